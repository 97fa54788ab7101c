/*
 * Handles the six-digit verification code. A hidden-cursor EditText takes the typed digits and
 * mirrors each into one of six TextViews. On the sixth digit the field is disabled and the code
 * goes to SignStartActivity.submitVerifyCode. Meanwhile a java.util.Timer counts down from 60
 * seconds and posts label and button updates to the main thread. stopCountdown runs on resend, on
 * back and in onDestroyView, so the timer stops when the screen is left.
 */
package eagle.xiaoxing.expert.module.sign;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.base.MzBaseFragment;

import java.util.Timer;
import java.util.TimerTask;

public class SignInputVerifyCodeFragment extends MzBaseFragment {
    public SignInputVerifyCodeFragment() {

    }

    public static SignInputVerifyCodeFragment newInstance() {

        Bundle args = new Bundle();

        SignInputVerifyCodeFragment fragment = new SignInputVerifyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_input_verify_code;
    }


    @BindView(R.id.input_view)
    EditText inputView;
    @BindView(R.id.number_view_1)
    TextView number1;
    @BindView(R.id.number_view_2)
    TextView number2;
    @BindView(R.id.number_view_3)
    TextView number3;
    @BindView(R.id.number_view_4)
    TextView number4;
    @BindView(R.id.number_view_5)
    TextView number5;
    @BindView(R.id.number_view_6)
    TextView number6;
    @BindView(R.id.send_button)
    TextView sendButton;
    @BindView(R.id.title_view)
    TextView titleView;
    /**
     * Holds the seconds left before a resend is allowed. The timer thread decrements it and the
     * main-thread runnable reads it.
     */
    private int countdownSeconds;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("输入验证码");
        countdownSeconds = 60;
        inputView.setCursorVisible(false);
        inputView.requestFocus();
        startCountdown();
    }

    public void setInputEnabled(boolean active) {
        inputView.setEnabled(active);
    }

    /**
     * Zero or below shows the plain resend label; otherwise the seconds are formatted in, so 42
     * gives "42s 重新发送".
     */
    private void updateButtonText() {
        String text;
        if (countdownSeconds <= 0) {
            text = "重新发送验证码";
        } else {
            text = String.format("%ds 重新发送", countdownSeconds);
        }
        sendButton.setText(text);
    }

    public void setSendButtonActive(boolean active) {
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
     * Returns the one character at index, or "" when the text is too short; for "123", index 4
     * gives "".
     */
    private String getCharAt(String text, int index) {
        if (text.length() <= index) {
            return "";
        } else {
            return text.substring(index, index + 1);
        }
    }

    /**
     * A filled slot gets the active underline drawable and an empty slot the inactive one, so
     * deleting a digit also resets its slot.
     */
    private void setDigitView(TextView view, String text, int index) {
        String char1 = getCharAt(text, index);
        view.setText(char1);
        if (char1.length() > 0) {
            view.setBackgroundResource(R.drawable.shape_sign_number_bottom_active);
        } else {
            view.setBackgroundResource(R.drawable.shape_sign_number_bottom_inactive);
        }
    }

    /**
     * Cancels any earlier timer first so two never tick at once, then resets the count to 60 and
     * disables the resend button.
     */
    public void startCountdown() {
        stopCountdown();
        countdownSeconds = 60;
        setSendButtonActive(false);
        timerTask = new TimerTask() {
            public void run() {
                // This runs on the Timer thread, so view changes are posted to the main looper.
                // The first tick comes one second after scheduling and turns 60 into 59, showing
                // "59s 重新发送". The sixtieth tick reaches 0, cancels the timer and posts finished =
                // true, which shows the resend label and enables the button.
                countdownSeconds--;
                boolean finished = false;
                if (countdownSeconds <= 0) {
                    stopCountdown();
                    finished = true;
                }
                Handler handler = new Handler(Looper.getMainLooper());
                final boolean finishedFinal = finished;
                handler.post(new Runnable() {
                    public void run() {
                        // Any exception from the view updates is swallowed inside the posted
                        // runnable.
                        try {
                            updateButtonText();
                            setSendButtonActive(finishedFinal);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 1000, 1000);//1000ms after, every 1000ms execute one time
    }

    /**
     * timer and timerTask are each cancelled only if set and then nulled, so a repeated call does
     * nothing.
     */
    public void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        stopCountdown();
        super.onDestroyView();
    }

    /**
     * The countdown is stopped and the button disabled before the resend; counting resumes only
     * when startCountdown is called again.
     */
    @OnClick(R.id.send_button)
    void sendVerifyCode() {
        stopCountdown();
        setSendButtonActive(false);
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.resendVerifyCode();
    }

    @OnClick(R.id.back_view)
    void goBack() {
        inputView.clearFocus();
        stopCountdown();
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.popFragment();
    }

    /**
     * Text longer than six characters is cut to six and the method returns, because setText calls
     * it again with the six characters. For example, "1234567" becomes "123456", and the second
     * pass fills the slots and submits once.
     */
    @OnTextChanged(value = R.id.input_view, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        String number = inputView.getText().toString();
        if (number.length() > 6) {
            number = number.substring(0, 6);
            inputView.setText(number);
            inputView.setSelection(number.length());
            return;
        }
        setDigitView(number6, number, 5);
        setDigitView(number5, number, 4);
        setDigitView(number4, number, 3);
        setDigitView(number3, number, 2);
        setDigitView(number2, number, 1);
        setDigitView(number1, number, 0);
        // When the sixth digit arrives, the field is disabled and unfocused before submitting, so
        // the code cannot be edited afterwards.
        if (number.length() == 6) {
            SignStartActivity activity = (SignStartActivity) getActivity();
            setInputEnabled(false);
            inputView.clearFocus();
            activity.submitVerifyCode(number);
        }
    }
}
