/*
 * Binds seven child views of a MokerDetailView into its fields by id, and sets those fields back
 * to null in unbind.
 */
package eagle.xiaoxing.expert.module.explore;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class MokerDetailView_ViewBinding implements Unbinder {
  private MokerDetailView target;

  /**
   * Each lookup throws an exception with the quoted field name if the id is missing from source or
   * the view is not the expected type. view_moker_detail must therefore contain all seven ids.
   */
  public MokerDetailView_ViewBinding(MokerDetailView target, View source) {
    this.target = target;

    target.avatarView = Utils.findRequiredViewAsType(source, R.id.fd_avatar, "field 'avatarView'", SimpleDraweeView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.moker_detail, "field 'titleView'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.moker_follow, "field 'dataView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.moker_info, "field 'infoView'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.moker_follow_btn, "field 'followBtn'", Button.class);
    target.videosBtn = Utils.findRequiredViewAsType(source, R.id.moker_videos, "field 'videosBtn'", TextView.class);
    target.channelsBtn = Utils.findRequiredViewAsType(source, R.id.moker_channels, "field 'channelsBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MokerDetailView target = this.target;
    // A second unbind throws instead of passing silently. this.target is cleared before the
    // fields, so the check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.titleView = null;
    target.dataView = null;
    target.infoView = null;
    target.followBtn = null;
    target.videosBtn = null;
    target.channelsBtn = null;
  }
}
