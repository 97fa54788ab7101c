/*
 * Connects LiveRoomDialogFragment's annotated fields and click methods to views in its inflated
 * layout, and undoes that connection on unbind. The constructor looks up each required view by id,
 * assigns the fragment's fields and installs debouncing click listeners that call submit and
 * close. unbind clears those fields and listeners exactly once.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class LiveRoomDialogFragment_ViewBinding implements Unbinder {
  private LiveRoomDialogFragment target;

  private View submitClickTarget;
  private View closeClickTarget;

  public LiveRoomDialogFragment_ViewBinding(final LiveRoomDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is missing from the
    // layout or the view is not a TextView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.view_message, "field 'messageView'", TextView.class);
    View view;
    // One lookup serves both the submitView field and the submit click handler, so both always
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.view_submit, "field 'submitView' and method 'submit'");
    target.submitView = Utils.castView(view, R.id.view_submit, "field 'submitView'", TextView.class);
    submitClickTarget = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread has
    // finished handling the first, so a double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_close, "method 'close'");
    closeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomDialogFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;
    target.submitView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep the fragment reachable.
    submitClickTarget.setOnClickListener(null);
    submitClickTarget = null;
    closeClickTarget.setOnClickListener(null);
    closeClickTarget = null;
  }
}
