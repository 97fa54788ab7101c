/*
 * Wires MzVideoPlayerView's annotated fields to the views in its inflated layout, and clears them
 * again. ButterKnife.bind finds this class by the target's class name plus _ViewBinding. The
 * constructor looks up each id under source and assigns it, and unbind nulls the same fields once
 * and refuses a second call.
 */
package eagle.xiaoxing.expert.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import eagle.xiaoxing.expert.R;

public class MzVideoPlayerView_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; null after unbinding.
   */
  private MzVideoPlayerView target;

  /**
   * source is the root searched for ids; MzVideoPlayerView binds with itself as the source.
   */
  public MzVideoPlayerView_ViewBinding(MzVideoPlayerView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view has another type, so a layout lacking any of these ids fails here.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.videoViewBg = Utils.findRequiredViewAsType(source, R.id.video_view_bg, "field 'videoViewBg'", RelativeLayout.class);
    target.audioBackCover = Utils.findRequiredViewAsType(source, R.id.audio_back_cover, "field 'audioBackCover'", ImageView.class);
    target.ctrlView = Utils.findRequiredViewAsType(source, R.id.ctrl_view, "field 'ctrlView'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", ImageView.class);
    target.ctrlButtons = Utils.findRequiredViewAsType(source, R.id.ctrl_buttons, "field 'ctrlButtons'", RelativeLayout.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
    target.auBackButton = Utils.findRequiredViewAsType(source, R.id.au_back_button, "field 'auBackButton'", ImageView.class);
    target.auForButton = Utils.findRequiredViewAsType(source, R.id.au_for_button, "field 'auForButton'", ImageView.class);
    target.playedSecondsView = Utils.findRequiredViewAsType(source, R.id.played_seconds, "field 'playedSecondsView'", TextView.class);
    target.totalSecondsView = Utils.findRequiredViewAsType(source, R.id.total_seconds, "field 'totalSecondsView'", TextView.class);
    target.scaleButton = Utils.findRequiredViewAsType(source, R.id.scale_button, "field 'scaleButton'", ImageView.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endView'", RelativeLayout.class);
    target.replayButton = Utils.findRequiredViewAsType(source, R.id.replay_button, "field 'replayButton'", RelativeLayout.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'buyButton'", TextView.class);
    target.processView = Utils.findRequiredViewAsType(source, R.id.process_view, "field 'processView'", RelativeLayout.class);
    // These three fields are plain Views, so they are looked up without a type check.
    target.processCacheBar = Utils.findRequiredView(source, R.id.process_cache_bar, "field 'processCacheBar'");
    target.processPlayedBar = Utils.findRequiredView(source, R.id.process_played_bar, "field 'processPlayedBar'");
    target.processPoint = Utils.findRequiredView(source, R.id.process_point, "field 'processPoint'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // loading is package-private rather than public, which still allows this class in the same
    // package to assign it.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
  }

  @Override
  public void unbind() {
    MzVideoPlayerView target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer keeps the view reachable.
    this.target = null;

    // Clears all 22 fields set in the constructor, so any later use of these widgets on the view
    // throws NullPointerException.
    target.videoView = null;
    target.videoViewBg = null;
    target.audioBackCover = null;
    target.ctrlView = null;
    target.backButton = null;
    target.shareButton = null;
    target.ctrlButtons = null;
    target.playButton = null;
    target.auBackButton = null;
    target.auForButton = null;
    target.playedSecondsView = null;
    target.totalSecondsView = null;
    target.scaleButton = null;
    target.endView = null;
    target.replayButton = null;
    target.buyButton = null;
    target.processView = null;
    target.processCacheBar = null;
    target.processPlayedBar = null;
    target.processPoint = null;
    target.titleView = null;
    target.loading = null;
  }
}
