/*
 * The constructor looks up the fragment's views in source, stores them into the fragment's fields
 * and attaches debounced click listeners that call submit and cancel. The clicked views are kept
 * so unbind can detach those listeners; unbind works once and then throws.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

/**
 * Binds the message, submit and cancel views of an AlertFragment and its submit and cancel clicks.
 */
public class AlertFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AlertFragment target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View submitClickView;
  private View cancelClickView;

  public AlertFragment_ViewBinding(final AlertFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description when the id is missing or the view has
    // another type.
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitButton' and method 'submit'");
    target.submitButton = Utils.castView(view, R.id.submit, "field 'submitButton'", TextView.class);
    submitClickView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelTextView' and method 'cancel'");
    target.cancelTextView = Utils.castView(view, R.id.cancel, "field 'cancelTextView'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    AlertFragment target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
    target.submitButton = null;
    target.cancelTextView = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
