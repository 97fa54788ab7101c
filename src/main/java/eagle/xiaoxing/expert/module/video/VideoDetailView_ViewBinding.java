/*
 * Assigns the eleven view fields of VideoDetailView from views found by id under a source view,
 * and nulls them on unbind. Field names and ids differ in places, so the mapping here, not the
 * field name, decides which view each field gets. Unbind may be called only once.
 */
package eagle.xiaoxing.expert.module.video;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class VideoDetailView_ViewBinding implements Unbinder {
  private VideoDetailView target;

  public VideoDetailView_ViewBinding(VideoDetailView target, View source) {
    this.target = target;

    target.buyButton = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'buyButton'", Button.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", TextView.class);
    // The avatar field takes the promoter area view as a SimpleDraweeView; the lookup throws if
    // the view at that id has another type.
    target.mokerAvatarView = Utils.findRequiredViewAsType(source, R.id.promoter_area, "field 'mokerAvatarView'", SimpleDraweeView.class);
    target.mokerButton = Utils.findRequiredViewAsType(source, R.id.promoter_expert_button, "field 'mokerButton'", SimpleDraweeView.class);
    target.mokerProgramView = Utils.findRequiredViewAsType(source, R.id.promoter_info_view, "field 'mokerProgramView'", TextView.class);
    target.mokerTitleView = Utils.findRequiredViewAsType(source, R.id.promoter_title_view, "field 'mokerTitleView'", TextView.class);
    target.playlistNameView = Utils.findRequiredViewAsType(source, R.id.playlist_name_view, "field 'playlistNameView'", TextView.class);
    // The tool bar is typed as VideoSetToolBar, so the layout must declare that class at this id.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", VideoSetToolBar.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_area, "field 'mainView'", MzRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoDetailView target = this.target;
    // Once cleared, target is null and any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the panel's references to its child views after unbinding.
    target.buyButton = null;
    target.titleView = null;
    target.dataView = null;
    target.infoView = null;
    target.mokerAvatarView = null;
    target.mokerButton = null;
    target.mokerProgramView = null;
    target.mokerTitleView = null;
    target.playlistNameView = null;
    target.toolBar = null;
    target.mainView = null;
  }
}
