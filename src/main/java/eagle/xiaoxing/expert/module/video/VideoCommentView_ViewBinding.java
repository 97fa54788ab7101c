/*
 * Wires VideoCommentView's three view fields to views found by id under a source view, and clears
 * them again on unbind. The constructor does every lookup at once, and unbind may run only once.
 */
package eagle.xiaoxing.expert.module.video;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

public class VideoCommentView_ViewBinding implements Unbinder {
  private VideoCommentView target;

  public VideoCommentView_ViewBinding(VideoCommentView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view found
    // has another type.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mainView'", MzRecyclerView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_comment_button, "field 'addButton'", RelativeLayout.class);
    target.spaceView = Utils.findRequiredViewAsType(source, R.id.space_view, "field 'spaceView'", SpaceView.class);
  }

  @Override
  public void unbind() {
    VideoCommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.addButton = null;
    target.spaceView = null;
  }
}
