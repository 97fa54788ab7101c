/*
 * Plays a banner animation for ordinary gifts one at a time. enqueue stores the display data and,
 * when nothing is running, calls playNext. Each item moves the view 200dp right over 600 ms, holds
 * it for 1500 ms, then moves it back over 800 ms, and the end of that move starts the next item,
 * about 2.9 s per banner. The playing flag is the only guard against a second chain.
 */
package eagle.xiaoxing.expert.live.gift;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import eagle.xiaoxing.expert.live.model.NormalGiftAnimationData;
import eagle.xiaoxing.expert.live.widget.PresentNormalGiftInfoView;
import eagle.xiaoxing.expert.util.DensityUtil;
import eagle.xiaoxing.expert.task.TaskRunner;

import java.util.LinkedList;
import java.util.Queue;

// 普通礼物动画
public class NormalGiftAnimationQueue {
    private boolean playing = false;
    /**
     * Holds items that wait while another banner is on screen; the item being shown has already
     * been polled out.
     */
    private Queue<NormalGiftAnimationData> queue;

    private static final class InstanceHolder {
        private static final NormalGiftAnimationQueue instance = new NormalGiftAnimationQueue();
    }

    private NormalGiftAnimationQueue() {
        queue = new LinkedList<NormalGiftAnimationData>();
    }

    public static NormalGiftAnimationQueue getInstance() {
        return InstanceHolder.instance;
    }

    public void enqueue(String avatar, String nick, String giftName, String giftUrl, PresentNormalGiftInfoView giftInfoView) {
        NormalGiftAnimationData data = new NormalGiftAnimationData();
        data.avatar = avatar;
        data.nick = nick;
        data.giftName = giftName;
        data.giftUrl = giftUrl;
        queue.offer(data);
        // While playing is true the item only waits, and its view argument is not used. The
        // running chain reaches the item from slideOut's end callback, with the view it started
        // with.
        if (!playing) {
            playNext(giftInfoView);
        }

    }

    private void playNext(final PresentNormalGiftInfoView giftInfoView) {
        NormalGiftAnimationData data = queue.poll();
        // Once the queue is drained, the view is cleared and the flag dropped, so the next enqueue
        // starts a fresh chain.
        if (data == null) {
            giftInfoView.clearAnimation();
            playing = false;
            return;
        }
        playing = true;
        giftInfoView.clearAnimation();
        // The gift name is shown after the fixed label "送出了 ".
        giftInfoView.bind(data.avatar, data.nick, "送出了 " + data.giftName, data.giftUrl);

        Animation translateAnimation = new TranslateAnimation(0, DensityUtil.dpToPx(200), 0, 0);
        translateAnimation.setAnimationListener(null);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                playing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playing = true; // inside for sure
                // 出现动画之后, 等1500毫秒
                TaskRunner.getMainHandler().postDelayed(() -> slideOutAfterDelay(giftInfoView), 1500);
            }

            private void slideOutAfterDelay(PresentNormalGiftInfoView giftInfoView) {
                slideOut(giftInfoView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                playing = true;
            }
        });
        // setFillAfter(true) keeps the view at its shifted position during the 1500 ms wait.
        // Without it the banner would jump back before slideOut runs.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(600);//设置动画持续时间
        giftInfoView.startAnimation(translateAnimation);
    }

    private void slideOut(PresentNormalGiftInfoView giftInfoView) {
        giftInfoView.clearAnimation();
        // Starts from the same 200dp offset where the first move left the view and returns the
        // view to its laid-out position.
        Animation translateAnimation = new TranslateAnimation(DensityUtil.dpToPx(200),0, 0, 0);
        translateAnimation.setAnimationListener(null);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                playing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is cleared first, and playNext sets it again if another item is
                // waiting.
                playing = false;
                playNext(giftInfoView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                playing = true;
            }
        });
        translateAnimation.setFillAfter(false);
        translateAnimation.setDuration(800);//设置动画持续时间
        giftInfoView.startAnimation(translateAnimation);
    }






}
