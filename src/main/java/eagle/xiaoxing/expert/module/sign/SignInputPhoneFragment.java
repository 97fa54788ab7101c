/*
 * Collects a phone number and calling code for login and passes them to
 * SignStartActivity.requestVerifyCode. Typing enables the send button and caps the number at 15
 * characters. Tapping the country label hides the send button, disables input and shows the
 * CountryPicker. Its onSelectCode callback stores the new code, hides the picker and turns input
 * back on. setInputActive keeps the field's enabled state, its focus and the activity's keyboard
 * in step.
 */
package eagle.xiaoxing.expert.module.sign;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.widget.CountryPicker;

public class SignInputPhoneFragment extends MzBaseFragment implements CountryPicker.CountryPickerListener {
    public SignInputPhoneFragment() {

    }

    public static SignInputPhoneFragment newInstance() {

        Bundle args = new Bundle();

        SignInputPhoneFragment fragment = new SignInputPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Enabling requests focus before asking the activity to show the keyboard, and disabling
     * clears focus before hiding it.
     */
    public void setInputActive(boolean active) {
        if (active) {
            inputView.setEnabled(true);
            inputView.requestFocus();
            SignStartActivity activity = (SignStartActivity) getActivity();
            activity.toggleKeyboard(true);
        } else {
            inputView.setEnabled(false);
            inputView.clearFocus();
            SignStartActivity activity = (SignStartActivity) getActivity();
            activity.toggleKeyboard(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_input_phone;
    }


    @BindView(R.id.send_button)
    TextView sendButton;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.country_view)
    TextView countryView;
    @BindView(R.id.input_view)
    EditText inputView;
    @BindView(R.id.country_picker)
    CountryPicker picker;

    /**
     * Holds the calling code's digits without the plus sign, and the "+" is added only for
     * display. It starts as "86" and changes only in onSelectCode.
     */
    private String countryCode;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("登录");
        sendButton.setText("发送验证码");
        countryCode = "86";
        countryView.setText("+" + countryCode);
        inputView.requestFocus();
        picker.setPickerListener(this);
    }

    /**
     * The active state sets a colored background and active text color and makes the button
     * clickable; the inactive state removes the background entirely.
     */
    private void setSendButtonActive(boolean active) {
        if (active) {
            sendButton.setBackgroundResource(R.color.send_button_active);
            sendButton.setTextColor(getResources().getColor(R.color.button_text_active));
            sendButton.setEnabled(true);
        } else {
            sendButton.setBackground(null);
            sendButton.setTextColor(getResources().getColor(R.color.button_text_inactive));
            sendButton.setEnabled(false);
        }
    }

    /**
     * The button and the field are both disabled before the request goes out, so no more taps or
     * edits are accepted afterwards. The raw field text is sent, with nothing checked except the
     * length cap.
     */
    @OnClick(R.id.send_button)
    void sendVerifyCode() {
        setSendButtonActive(false);
        setInputActive(false);
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.requestVerifyCode(countryCode, inputView.getText().toString());
    }

    @OnClick(R.id.back_view)
    void goBack() {
        setInputActive(false);
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.popFragment();
    }


    /**
     * The send button is made invisible rather than gone, so the layout does not shift while the
     * picker covers the screen.
     */
    @OnClick(R.id.country_view)
    void chooseCountry() {
        sendButton.setVisibility(View.INVISIBLE);
        setInputActive(false);
        picker.setVisibility(View.VISIBLE);
        picker.requestFocus();
    }

    /**
     * Any non-empty text activates the send button. A 16-digit paste is cut to its first 15
     * digits, and setText calls this method again with the 15 digits, which pass unchanged. The
     * cursor is moved to the end because setText leaves it at the start.
     */
    @OnTextChanged(value = R.id.input_view, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        String number = inputView.getText().toString();
        if (number.length() > 0) {
            setSendButtonActive(true);
            if (number.length() > 15) {
                number = number.substring(0, 15);
                inputView.setText(number);
                inputView.setSelection(number.length());
            }
        } else {
            setSendButtonActive(false);
        }
    }

    /**
     * Undoes chooseCountry: the picker is hidden, the send button is shown again, and input and
     * the keyboard come back.
     */
    @Override
    public void onSelectCode(String code) {
        countryCode = code;
        countryView.setText("+" + countryCode);
        picker.setVisibility(View.INVISIBLE);
        sendButton.setVisibility(View.VISIBLE);
        setInputActive(true);
    }


}
