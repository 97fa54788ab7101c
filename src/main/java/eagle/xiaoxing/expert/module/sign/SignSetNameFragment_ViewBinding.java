/*
 * Wires a SignSetNameFragment to its layout. It finds the title, the text input and the next
 * button, stores them in the fragment's fields, and forwards text changes and clicks to the
 * fragment's afterTextChanged, goNext and goBack. The binding keeps its own references to the
 * views it listens on, so that unbind can detach each listener and clear every field. unbind may
 * run only once, because a second call throws.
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

public class SignSetNameFragment_ViewBinding implements Unbinder {
  private SignSetNameFragment target;

  private View inputView;

  private TextWatcher inputViewTextWatcher;

  private View nextButton;

  private View backButton;

  public SignSetNameFragment_ViewBinding(final SignSetNameFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    // The description string goes into the error thrown when a required view is missing, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.et_upload_authorization_title, "field 'inputView' and method 'afterTextChanged'");
    target.inputView = Utils.castView(view, R.id.et_upload_authorization_title, "field 'inputView'", EditText.class);
    inputView = view;
    // Only afterTextChanged forwards anything. The other two callbacks are required by the
    // interface and do nothing.
    inputViewTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(inputViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.publishTextView, "field 'nextButton' and method 'goNext'");
    target.nextButton = Utils.castView(view, R.id.publishTextView, "field 'nextButton'", TextView.class);
    nextButton = view;
    // DebouncingOnClickListener drops a click that comes right after the previous one, so a quick
    // double tap calls goNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    // The toolbar is bound for its click only and gets no field in the fragment.
    view = Utils.findRequiredView(source, R.id.view_toolbar, "method 'goBack'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SignSetNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputView = null;
    target.nextButton = null;

    ((TextView) inputView).removeTextChangedListener(inputViewTextWatcher);
    inputViewTextWatcher = null;
    inputView = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
