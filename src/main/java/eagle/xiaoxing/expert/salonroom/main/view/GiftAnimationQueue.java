/*
 * Plays gift animations one at a time on a single SVGA view, in the order they are enqueued.
 * enqueue adds a GiftTask and starts playback only when nothing is running. playNext takes the
 * head task and decodes it from its local file or, when that path is empty, from its remote URL,
 * and onEntityLoaded draws and starts it. Every decode failure and every finished animation calls
 * playNext again, so the queue drains itself until poll returns null and playing drops back to
 * false.
 */
package eagle.xiaoxing.expert.salonroom.main.view;

import android.text.TextUtils;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.FileInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 动画队列执行
 */
public class GiftAnimationQueue {
    /**
     * The only view tasks are drawn into; each loaded animation replaces the previous drawable and
     * callback on it.
     */
    private SVGAImageView svgaImageView;
    private Queue<GiftTask> taskQueue;
    // 是否正在执行
    private boolean playing;

    public GiftAnimationQueue(SVGAImageView svgaImageView) {
        this.svgaImageView = svgaImageView;
        taskQueue = new LinkedList<>();
        playing = false;
    }

    /**
     * Drops tasks that have not started yet by swapping in a new empty queue; an animation already
     * on screen is left running.
     */
    public void clear() {
        taskQueue = new LinkedList<>();
    }

    public void enqueue(GiftTask downloadTask) {
        if (downloadTask == null) {
            return;
        }
        taskQueue.add(downloadTask);
        // While playing is true, the running task's finish or failure callback will reach this
        // task through playNext, so starting here too would overlap two animations.
        if (!playing) {
            playNext();
        }
    }

    /**
     * Marks playing true before the asynchronous decode, so enqueue calls made while a file or URL
     * is still loading only add to the queue.
     */
    private void playNext() {
        GiftTask task = taskQueue.poll();
        if (task == null) {
            playing = false;
            return;
        }
        playing = true;

        // An empty or null local path falls back to the remote URL; e.g. a task built with "" and
        // a URL is fetched over the network.
        if (TextUtils.isEmpty(task.localPath)) {
            playUrl(task.remoteUrl);
        } else {
            playFile(task.localPath);
        }
    }

    private void playFile(String filePath) {
        try {
            FileInputStream inputStream = new FileInputStream(filePath);
            SVGAParser.Companion.shareParser().decodeFromInputStream(inputStream, filePath, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    onEntityLoaded(svgaVideoEntity);
                }

                @Override
                public void onError() {
                    playNext();
                }
            }, true);
        } catch (Exception e) {
            // An unreadable or missing file skips this task instead of stalling the queue with
            // playing stuck at true.
            playNext();
        }
    }

    private void playUrl(String urlPath) {
        if (TextUtils.isEmpty(urlPath)) {
            playNext();
            return;
        }

        URL url = null;
        try {
            url = new URL(urlPath);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // A malformed address leaves url null, so this task is skipped and the next one is tried.
        if (url == null) {
            playNext();
            return;
        }

        SVGAParser.Companion.shareParser().decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                onEntityLoaded(svgaVideoEntity);
            }

            @Override
            public void onError() {
                playNext();
            }
        });
    }

    private void onEntityLoaded(SVGAVideoEntity svgaVideoEntity) {
        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
        svgaImageView.setImageDrawable(drawable);
        svgaImageView.startAnimation();

        // The callback is attached on every load; onFinished is the only route from a successfully
        // shown animation to the next task.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // 继续播放队列中的下一个
                playNext();
            }
            @Override
            public void onRepeat() {}

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }
}
