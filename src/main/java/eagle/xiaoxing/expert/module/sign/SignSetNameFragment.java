/*
 * Collects a nickname for sign-up. On start the field is focused and the keyboard shown, and
 * typing is capped at 12 characters. Next sends a non-empty name through
 * SignStartActivity.submitName, and back pops the fragment.
 */
package eagle.xiaoxing.expert.module.sign;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.util.DialogUtils;

public class SignSetNameFragment extends MzBaseFragment {
    public SignSetNameFragment() {

    }

    public static SignSetNameFragment newInstance() {

        Bundle args = new Bundle();

        SignSetNameFragment fragment = new SignSetNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_set_name;
    }
    @BindView(R.id.input_view)
    EditText inputView;
    @BindView(R.id.next_button)
    TextView nextButton;
    @BindView(R.id.title_view)
    TextView titleView;
    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("设置昵称");
        nextButton.setText("开始");
        inputView.requestFocus();
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.toggleKeyboard(true);
    }

    public void setInputEnabled(boolean active) {
        inputView.setEnabled(active);
    }

    /**
     * An empty name shows a toast and stops here. Otherwise the field is disabled and unfocused
     * before submitting, so the name cannot be edited afterwards unless setInputEnabled(true) is
     * called.
     */
    @OnClick(R.id.next_button)
    void goNext() {
        String text = inputView.getText().toString();
        if (text.length() == 0) {
            DialogUtils.showToast("请输入昵称");
            return;
        }
        setInputEnabled(false);
        inputView.clearFocus();
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.submitName(text);
    }
    @OnClick(R.id.back_view)
    void goBack() {
        inputView.clearFocus();
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.popFragment();
    }

    /**
     * A 13-character name is cut to its first 12. setText calls this method again with the 12
     * characters, which pass unchanged, and setSelection puts the cursor back at the end.
     */
    @OnTextChanged(value = R.id.input_view, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        String name = inputView.getText().toString();
        if (name.length() > 12) {
            name = name.substring(0, 12);
            inputView.setText(name);
            inputView.setSelection(name.length());
        }
    }
}
