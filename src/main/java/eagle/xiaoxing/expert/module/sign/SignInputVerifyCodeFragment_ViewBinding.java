/*
 * Ties SignInputVerifyCodeFragment to its layout. It fills the title, send button, input and six
 * digit fields. Clicks on the send button and back view go to sendVerifyCode and goBack, and input
 * edits go to afterTextChanged. The views that get listeners are kept here so unbind can detach
 * them before clearing every fragment field it set.
 */
package eagle.xiaoxing.expert.module.sign;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class SignInputVerifyCodeFragment_ViewBinding implements Unbinder {
  private SignInputVerifyCodeFragment target;

  private View sendButtonView;
  private View inputView;
  private TextWatcher inputTextWatcher;
  private View backView;

  public SignInputVerifyCodeFragment_ViewBinding(final SignInputVerifyCodeFragment target,
      View source) {
    this.target = target;

    View view;
    // The title gets no listener, so only the fragment field holds it and unbind just clears that
    // field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'sendVerifyCode'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", TextView.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_view, "field 'inputView' and method 'afterTextChanged'");
    target.inputView = Utils.castView(view, R.id.input_view, "field 'inputView'", EditText.class);
    inputView = view;
    // Only the after-change callback is forwarded, to match the fragment's AFTER_TEXT_CHANGED
    // handler.
    inputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(inputTextWatcher);
    // The six digit slots must all exist in the layout under these ids; a missing one fails with
    // an error that names the field.
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number_view_1, "field 'number1'", TextView.class);
    target.number2 = Utils.findRequiredViewAsType(source, R.id.number_view_2, "field 'number2'", TextView.class);
    target.number3 = Utils.findRequiredViewAsType(source, R.id.number_view_3, "field 'number3'", TextView.class);
    target.number4 = Utils.findRequiredViewAsType(source, R.id.number_view_4, "field 'number4'", TextView.class);
    target.number5 = Utils.findRequiredViewAsType(source, R.id.number_view_5, "field 'number5'", TextView.class);
    target.number6 = Utils.findRequiredViewAsType(source, R.id.number_view_6, "field 'number6'", TextView.class);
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
    SignInputVerifyCodeFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.sendButton = null;
    target.inputView = null;
    target.number1 = null;
    target.number2 = null;
    target.number3 = null;
    target.number4 = null;
    target.number5 = null;
    target.number6 = null;

    // Each listener is removed from the view it was added to, and the watcher is removed from the
    // input by reference.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    ((TextView) inputView).removeTextChangedListener(inputTextWatcher);
    inputTextWatcher = null;
    inputView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
