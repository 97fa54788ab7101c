/*
 * Fills VideoDetailActivity's placeholder image, pager and player fields from views under a source
 * view, and nulls them on unbind so the activity keeps no references to those views afterwards.
 */
package eagle.xiaoxing.expert.module.video;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.media.MzVideoPlayerView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of the wrong type stops binding with an exception
    // that names the field.
    target.videoPlaceHolder = Utils.findRequiredViewAsType(source, R.id.video_place_holder, "field 'videoPlaceHolder'", SimpleDraweeView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.mz_video_player_view, "field 'videoPlayerView'", MzVideoPlayerView.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.videoPlaceHolder = null;
    target.viewPager = null;
    target.videoPlayerView = null;
  }
}
