/*
 * Connects UploadedVideosActivity to its layout. The constructor finds the placeholder, list and
 * title views, failing if any id is missing, and sends debounced clicks on the close view to
 * close(). unbind() nulls those fields, removes the click listener, and throws on a second call
 * because target is cleared first.
 */
package eagle.xiaoxing.expert.module.upload;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

public class UploadedVideosActivity_ViewBinding implements Unbinder {
  private UploadedVideosActivity target;

  private View closeView;

  public UploadedVideosActivity_ViewBinding(final UploadedVideosActivity target, View source) {
    this.target = target;

    View view;
    target.spaceView = Utils.findRequiredViewAsType(source, R.id.spaceView, "field 'spaceView'", SpaceView.class);
    // The list field is bound to the uploadedMainView id, not mainView as on the collect screens.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.uploadedMainView, "field 'mainView'", MzRecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeView, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    UploadedVideosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any later unbind fail fast with IllegalStateException
    // instead of touching null fields.
    this.target = null;

    target.spaceView = null;
    target.mainView = null;
    target.titleView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
