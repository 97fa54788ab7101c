/*
 * Ties SignInputPhoneFragment to its layout. It fills the title, send button, country label, input
 * and picker fields. Clicks on the send button, country label and back view go to sendVerifyCode,
 * chooseCountry and goBack, and edits to the input go to afterTextChanged. Each view that gets a
 * listener is kept in a field, so unbind can remove exactly those listeners and clear the
 * fragment's view fields.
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
import eagle.xiaoxing.expert.widget.CountryPicker;

public class SignInputPhoneFragment_ViewBinding implements Unbinder {
  private SignInputPhoneFragment target;

  private View sendButtonView;
  private View countryLabelView;
  private View inputEditView;
  private TextWatcher inputTextWatcher;
  private View backView;

  public SignInputPhoneFragment_ViewBinding(final SignInputPhoneFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts the view in one step; a missing id or a wrong view
    // type fails with an error that quotes the description.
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
    view = Utils.findRequiredView(source, R.id.country_view, "field 'countryView' and method 'chooseCountry'");
    target.countryView = Utils.castView(view, R.id.country_view, "field 'countryView'", TextView.class);
    countryLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCountry();
      }
    });
    // The input is kept in inputEditView so unbind can remove the watcher from the same view it
    // was added to.
    view = Utils.findRequiredView(source, R.id.input_view, "field 'inputView' and method 'afterTextChanged'");
    target.inputView = Utils.castView(view, R.id.input_view, "field 'inputView'", EditText.class);
    inputEditView = view;
    // Only the after-change callback reaches the fragment; the other two stay empty because the
    // fragment listens only for AFTER_TEXT_CHANGED.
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
    // The picker gets no listener here, because the fragment registers itself as the picker's
    // listener in initData.
    target.picker = Utils.findRequiredViewAsType(source, R.id.country_picker, "field 'picker'", CountryPicker.class);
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
    SignInputPhoneFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.sendButton = null;
    target.countryView = null;
    target.inputView = null;
    target.picker = null;

    // Click listeners and the text watcher are detached before the references are dropped, so the
    // views no longer call back into the fragment.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    countryLabelView.setOnClickListener(null);
    countryLabelView = null;
    ((TextView) inputEditView).removeTextChangedListener(inputTextWatcher);
    inputTextWatcher = null;
    inputEditView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
