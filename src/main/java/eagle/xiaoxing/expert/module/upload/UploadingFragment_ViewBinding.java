/*
 * Connects UploadingFragment to its layout and routes debounced clicks: the right button to
 * next(), the upload button to upload(), and the close view to close(). Views that are both a
 * field and a click target are looked up once and then cast to TextView. Each clickable view is
 * kept in its own field so that unbind() can remove its listener. unbind() nulls the four view
 * fields and the three listeners, and throws if it is called twice.
 */
package eagle.xiaoxing.expert.module.upload;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class UploadingFragment_ViewBinding implements Unbinder {
  private UploadingFragment target;

  private View nextView;

  private View uploadView;

  private View closeView;

  public UploadingFragment_ViewBinding(final UploadingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'next'");
    // castView checks that the found view is a TextView, so changing the widget type in the layout
    // makes binding fail here.
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.uploadingMainView, "field 'mainView'", MzRecyclerView.class);
    // The local view variable is reused for each clickable view, so its value is stored in a field
    // before being overwritten.
    view = Utils.findRequiredView(source, R.id.uploadButton, "field 'uploadButton' and method 'upload'");
    target.uploadButton = Utils.castView(view, R.id.uploadButton, "field 'uploadButton'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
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
    UploadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightButton = null;
    target.titleView = null;
    target.mainView = null;
    target.uploadButton = null;

    nextView.setOnClickListener(null);
    nextView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
