/*
 * Ties SignBindWechatFragment to its inflated layout. The constructor finds the two buttons and
 * the back view, stores the buttons in the fragment's fields and sends each view's clicks to the
 * matching fragment method. unbind undoes all of it, and the view references are kept here only so
 * unbind can detach those listeners.
 */
package eagle.xiaoxing.expert.module.sign;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class SignBindWechatFragment_ViewBinding implements Unbinder {
  private SignBindWechatFragment target;

  private View rightButtonView;
  private View bindButtonView;
  private View backView;

  public SignBindWechatFragment_ViewBinding(final SignBindWechatFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description if the id is missing, so
    // the layout must contain right_button, bind_button and back_view.
    view = Utils.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'skipBindWechat'");
    target.rightButton = Utils.castView(view, R.id.right_button, "field 'rightButton'", TextView.class);
    rightButtonView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap calls skipBindWechat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipBindWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_button, "field 'bindButton' and method 'bindWechat'");
    target.bindButton = Utils.castView(view, R.id.bind_button, "field 'bindButton'", TextView.class);
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SignBindWechatFragment target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws instead of
    // failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so it no longer refers to views from the torn-down
    // layout.
    target.rightButton = null;
    target.bindButton = null;

    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
