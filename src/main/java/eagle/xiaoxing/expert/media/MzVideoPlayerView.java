/*
 * Custom RelativeLayout that inflates the player layout and exposes calls to drive its video
 * surface, control bar, progress bars, end screen with buy button, and a text loading animation.
 * Progress is drawn by setting bar widths in pixels inside processView, with an edgeMargin inset
 * at both ends, and clampProcessX and toProgressFraction map a touch x back to a fraction.
 * Full-screen mode swaps layout params and moves the progress bar, saving the first params so
 * exitFullScreen can restore them.
 */
package eagle.xiaoxing.expert.media;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.rtmp.ui.TXCloudVideoView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.util.DensityUtil;

public class MzVideoPlayerView extends RelativeLayout {
    /**
     * Inset in pixels at each end of the progress track, converted once from 8dp when the class
     * loads.
     */
    private static int edgeMargin = DensityUtil.dpToPx(8.0F);
    /**
     * Cycled by the loading animator so the trailing dots grow from one to three.
     */
    private String[] loadingDots = {" . ", " . . ", " . . ."};
    @BindView(R.id.video_view)
    public TXCloudVideoView videoView;
    @BindView(R.id.video_view_bg)
    public RelativeLayout videoViewBg;
    @BindView(R.id.ctrl_view)
    public RelativeLayout ctrlView;
    @BindView(R.id.ctrl_buttons)
    public RelativeLayout ctrlButtons;
    @BindView(R.id.back_button)
    public ImageView backButton;
    @BindView(R.id.share_button)
    public ImageView shareButton;
    @BindView(R.id.play_button)
    public ImageView playButton;
    @BindView(R.id.au_back_button)
    public ImageView auBackButton;
    @BindView(R.id.au_for_button)
    public ImageView auForButton;
    @BindView(R.id.audio_back_cover)
    public ImageView audioBackCover;
    @BindView(R.id.played_seconds)
    public TextView playedSecondsView;
    @BindView(R.id.total_seconds)
    public TextView totalSecondsView;
    @BindView(R.id.scale_button)
    public ImageView scaleButton;
    @BindView(R.id.end_view)
    public RelativeLayout endView;
    @BindView(R.id.buy_button)
    public TextView buyButton;
    @BindView(R.id.process_view)
    public RelativeLayout processView;
    @BindView(R.id.process_cache_bar)
    public View processCacheBar;
    @BindView(R.id.process_played_bar)
    public View processPlayedBar;
    @BindView(R.id.process_point)
    public View processPoint;
    @BindView(R.id.replay_button)
    public RelativeLayout replayButton;
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.loading)
    TextView loading;
    ValueAnimator loadingAnimator;
    /**
     * Params this view had before its first enterFullScreen; null until then.
     */
    private ViewGroup.LayoutParams defaultLayoutParams;

    public MzVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.view_video_player, this, true);
        // Fills the @BindView fields from the inflated children; every widget method below relies
        // on this having run.
        ButterKnife.bind(this);
    }

    public void setPlayedSeconds(String seconds) {
        playedSecondsView.setText(seconds);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * true means video: the audio skip buttons hide but keep their space, the scale button shows
     * and the audio cover is removed. false does the reverse.
     */
    public void setMediaKind(boolean video) {
        if (video) {
            auBackButton.setVisibility(INVISIBLE);
            auForButton.setVisibility(INVISIBLE);
            scaleButton.setVisibility(VISIBLE);
            audioBackCover.setVisibility(GONE);
        } else {
            auBackButton.setVisibility(VISIBLE);
            auForButton.setVisibility(VISIBLE);
            scaleButton.setVisibility(GONE);
            audioBackCover.setVisibility(VISIBLE);
        }
    }

    public void setTotalSeconds(String seconds) {
        totalSecondsView.setText(seconds);
    }

    public void setPrice(float price) {
        // The cast truncates, so a price of 9.9 shows as 9.
        String buyText = (int) price + "元解锁，观看完整内容";
        buyButton.setText(buyText);
    }

    public void setBuyButtonVisible(boolean visible) {
        if (visible) {
            buyButton.setVisibility(VISIBLE);
        } else {
            buyButton.setVisibility(GONE);
        }
    }

    public void setControlsVisible(boolean show) {
        if (show) {
            processPoint.setVisibility(VISIBLE);
            ctrlView.setVisibility(VISIBLE);
            // Raising ctrlView and then processView draws both over the video, with the progress
            // bar on top.
            bringChildToFront(ctrlView);
            bringChildToFront(processView);
        } else {
            processPoint.setVisibility(INVISIBLE);
            ctrlView.setVisibility(INVISIBLE);
        }
    }

    public void setEndViewVisible(boolean show) {
        if (show) {
            // The end screen keeps the progress bar but hides the control buttons; hiding the end
            // screen does not hide the controls again.
            setControlsVisible(show);
            ctrlButtons.setVisibility(INVISIBLE);
            endView.setVisibility(VISIBLE);
        } else {
            ctrlButtons.setVisibility(VISIBLE);
            endView.setVisibility(GONE);
        }
    }

    public void enterFullScreen() {
        // Only the first call saves params, so a repeated call does not overwrite them with the
        // full-screen ones.
        if (defaultLayoutParams == null) {
            defaultLayoutParams = getLayoutParams();
        }
        RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        videoViewBg.setLayoutParams(lp);
        setProcessViewLocation(3);
        titleView.setVisibility(VISIBLE);
        shareButton.setVisibility(INVISIBLE);
        backButton.setVisibility(INVISIBLE);
    }

    public void exitFullScreen() {
        // Restores the params saved by enterFullScreen, and makes the background fill the parent
        // while sitting 7dp above the bottom.
        setLayoutParams(defaultLayoutParams);
        RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = DensityUtil.dpToPx(7.0F);
        videoViewBg.setLayoutParams(lp);
        setProcessViewLocation(1);
        titleView.setVisibility(INVISIBLE);
        shareButton.setVisibility(VISIBLE);
        backButton.setVisibility(VISIBLE);
    }

    public void setProcessViewLocation(int location) {
        // The copy goes through the ViewGroup.LayoutParams constructor, so only width and height
        // carry over, and each case starts with no rules or margins.
        LayoutParams processLp = new LayoutParams(processView.getLayoutParams());
        // 1 sits flush at the bottom, 2 sinks 4dp below it, and 3 lifts 16dp with a 65dp start
        // inset and a width of screen width minus 158dp. Any other value leaves the view
        // unchanged.
        switch (location) {
            case 1:
                processLp.addRule(ALIGN_PARENT_BOTTOM);
                processLp.bottomMargin = 0;
                processView.setLayoutParams(processLp);
                break;
            case 2:
                processLp.addRule(ALIGN_PARENT_BOTTOM);
                processLp.bottomMargin = -DensityUtil.dpToPx(4.0F);
                processView.setLayoutParams(processLp);
                break;
            case 3:
                processLp.addRule(ALIGN_PARENT_BOTTOM);
                processLp.bottomMargin = DensityUtil.dpToPx(16.0F);
                processLp.setMarginStart(DensityUtil.dpToPx(65.0F));
                processLp.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(158.0F);
                processView.setLayoutParams(processLp);
                break;
        }
    }

    /**
     * Sets the play drawable. The controller calls this after pausing, and calls showPlayButton
     * after resuming.
     */
    public void showPauseButton() {
        playButton.setImageResource(R.drawable.ve_full_screen__play);
    }

    public void showPlayButton() {
        playButton.setImageResource(R.drawable.ve_full_screen__pause);
    }

    public void resetControls() {
        // Hides the end view and the controls, shrinks the played bar to the edgeMargin stub, and
        // restores the buttons and the pause drawable.
        setEndViewVisible(false);
        setControlsVisible(false);
        setPlayedProcess(0.0);
        ctrlButtons.setVisibility(VISIBLE);
        playButton.setImageResource(R.drawable.ve_full_screen__pause);
    }

    public void setBarWidth(View bar, int length) {
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        params.width = length;
        bar.setLayoutParams(params);
    }

    public float clampProcessX(float length) {
        // Keeps a touch x between edgeMargin and width minus edgeMargin; e.g. with edgeMargin 24
        // and width 400, -5 becomes 24 and 390 becomes 376.
        length = Math.max(edgeMargin, length);
        length = Math.min(processView.getWidth() - edgeMargin, length);
        return length;
    }

    public void setPlayedProcess(double process) {
        int length = processView.getWidth();
        // The bar is edgeMargin plus the fraction of the inner track; with width 400, edgeMargin
        // 24 and 0.5, it is 24 + 176 = 200px. At 0.0 it is just edgeMargin wide, whatever the
        // width.
        length = (int) ((length - edgeMargin * 2) * process);
        setBarWidth(processPlayedBar, edgeMargin + length);
    }

    public void setCacheProcess(double process) {
        int length = processView.getWidth();
        length = (int) ((length - edgeMargin * 2) * process);
        setBarWidth(processCacheBar, edgeMargin + length);
    }

    public double toProgressFraction(float length) {
        // Inverse of setPlayedProcess: x 200 on a 400px track with edgeMargin 24 gives 176 / 352 =
        // 0.5. Pass x through clampProcessX first to stay within 0 to 1.
        float process = length - edgeMargin;
        return process / (processView.getWidth() - edgeMargin * 2);
    }

    public void showLoading() {
        playButton.setVisibility(INVISIBLE);
        if (loadingAnimator == null) {
            // Animates from 0 to 3 each second, repeating forever. Value 3 wraps to index 0
            // through the modulo, so the dots cycle through one, two and three.
            loadingAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            loadingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int i = (int) animation.getAnimatedValue();
                    loading.setText("加载中" + loadingDots[i % loadingDots.length]);
                }
            });

        }
        loadingAnimator.start();
    }

    public void hideLoading() {
        playButton.setVisibility(VISIBLE);
        loading.setText("");
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
    }

    public void release() {
        // Cancels the animation and drops its update listener, so it no longer writes to the
        // loading text.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator.removeAllUpdateListeners();
        }
    }
}
