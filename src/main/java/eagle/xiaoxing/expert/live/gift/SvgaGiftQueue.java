/*
 * Plays SVGA gift animations one after another in a shared view. enqueue adds a gift and calls
 * playNext if idle. playNext uses the file GiftCache has downloaded when there is one and the gift
 * url otherwise, decodes it with the shared SVGAParser, and showEntity starts playback with a
 * PlaybackCallback whose finish calls playNext again. Each failure path also calls playNext, so
 * one bad gift does not stall the queue. playing drops to false only when the queue is empty.
 */
package eagle.xiaoxing.expert.live.gift;

import android.text.TextUtils;
import android.util.Log;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import eagle.xiaoxing.expert.live.model.Gift;

import java.io.FileInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.Queue;

public class SvgaGiftQueue {
    private boolean playing = false;
    private Queue<Gift> queue;

    private  static  class InstanceHolder{
        private static final SvgaGiftQueue instance = new SvgaGiftQueue();
    }

    private SvgaGiftQueue() {
        queue = new LinkedList<Gift>();
    }

    public static SvgaGiftQueue getInstance() {
        return InstanceHolder.instance;
    }

    public void enqueue(Gift gift, final SVGAImageView giftSVGAImageView) {
        // A null gift is ignored and does not start playback.
        if (gift == null) {
            return;
        }
        queue.offer(gift);
        // A gift enqueued during playback waits, and its view argument is not used; the running
        // chain keeps the view it started with.
        if (!playing) {
            playNext(giftSVGAImageView);
        }

    }

    private void playNext(final SVGAImageView giftSVGAImageView) {
        Gift firstGift = queue.poll();
        if (firstGift == null) {
            playing = false;
            return;
        }
        // Set before decoding starts, so gifts enqueued while a file is still being parsed wait
        // instead of starting a parallel chain.
        playing = true;
        // GiftCache returns an empty path when the file has not been downloaded yet, and playback
        // then goes to the remote url.
        String path = GiftCache.getInstance().getLocalSvgaPath(firstGift);
        if (!TextUtils.isEmpty(path)) {
            playLocal(path,giftSVGAImageView);
        } else {
            path = firstGift.url;
            playRemote(path,giftSVGAImageView);
        }
    }

    private void showEntity(final SVGAImageView giftSVGAImageView, SVGAVideoEntity svgaVideoEntity) {
        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
        giftSVGAImageView.setImageDrawable(drawable);
        playing = true;
        giftSVGAImageView.startAnimation();
        // The callback is bound to this view, so the next gift plays in the same view once this
        // one finishes.
        giftSVGAImageView.setCallback(new PlaybackCallback(giftSVGAImageView));
    }

    /**
     * If opening the file throws, the stack trace is printed and the queue moves on to the next
     * gift.
     */
    private void playLocal(String path, final SVGAImageView giftSVGAImageView) {

        try {
            FileInputStream fileInputStream = new FileInputStream(path);
            SVGAParser.Companion.shareParser().decodeFromInputStream(fileInputStream, path, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    showEntity(giftSVGAImageView, svgaVideoEntity);
                }

                @Override
                public void onError() {
                    Log.d("SVGAHelper", "onGiftItemClicked() decode local svga onError()");
                    SvgaGiftQueue.getInstance().playNext(giftSVGAImageView);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
            playNext(giftSVGAImageView);
        }

    }

    /**
     * An empty or malformed url skips this gift and goes on to the next one.
     */
    private void playRemote(String path, final SVGAImageView giftSVGAImageView) {
        if (TextUtils.isEmpty(path)) {
            playNext(giftSVGAImageView);
            return;
        }
        // Stays null when the string is not a valid URL, and the check below turns that into a
        // skip.
        URL url = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (url == null) {
            playNext(giftSVGAImageView);
            return;
        }
        SVGAParser.Companion.shareParser().decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                showEntity(giftSVGAImageView, svgaVideoEntity);
            }

            @Override
            public void onError() {
                Log.d("SVGAHelper", "onGiftItemClicked() decode remote svga onError()");
                SvgaGiftQueue.getInstance().playNext(giftSVGAImageView);
            }

        });
    }

    /**
     * Being static, it holds no outer reference and reaches the queue through getInstance. Only
     * onFinished acts.
     */
    private static class PlaybackCallback implements SVGACallback {
        private SVGAImageView view;

        PlaybackCallback(SVGAImageView svgaImageView) {
            this.view = svgaImageView;
        }

        // 播放结束后播放队列中的下一个
        @Override
        public void onFinished() {
            SvgaGiftQueue.getInstance().playNext(view);
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int frame, double percentage) {

        }
    }
}
