/*
 * Connects the take_photo and open_album views found in the given root view to
 * PictureDialogFragment's takePhoto and openAlbum methods through click listeners. The constructor
 * does all the wiring at once. unbind removes both listeners and drops every reference, and it may
 * run only once.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import eagle.xiaoxing.expert.R;

public class PictureDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * released.
   */
  private PictureDialogFragment target;

  /**
   * Both clicked views are kept in fields so unbind can detach their listeners later.
   */
  private View view2131297055;

  private View view2131296869;

  public PictureDialogFragment_ViewBinding(final PictureDialogFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, findRequiredView fails with an exception, and the
    // description string names the bound method.
    view = Utils.findRequiredView(source, R.id.take_photo, "method 'takePhoto'");
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_album, "method 'openAlbum'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAlbum();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
  }
}
