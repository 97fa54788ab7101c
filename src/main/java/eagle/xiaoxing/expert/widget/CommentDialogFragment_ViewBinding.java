/*
 * The constructor fills the CommentDialogFragment's input and avatar fields from source and
 * attaches debounced listeners that call close and send. unbind clears the fields, detaches both
 * listeners and can run only once.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class CommentDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CommentDialogFragment target;

  private View closeView;

  private View sendView;

  public CommentDialogFragment_ViewBinding(final CommentDialogFragment target, View source) {
    this.target = target;

    View view;
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputView'", EditText.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", SimpleDraweeView.class);
    // close and send have no field; the view is held only in closeView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'send'");
    sendView = view;
    // The debouncing listener lets one click through until its main-thread reset runs, so a double
    // tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    CommentDialogFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.avatarView = null;

    // Detaching the listeners stops the views from holding the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
