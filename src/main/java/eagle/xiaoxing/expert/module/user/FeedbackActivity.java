/*
 * Collects a WeChat contact and a feedback message and sends both to the server. The submit text
 * in the header calls sendFeedback, which does nothing if the click guard refuses or either field
 * is empty. Otherwise it posts the pair, and when the request finishes it closes the screen on
 * success or shows a failure toast and stays open so the user can try again.
 */
package eagle.xiaoxing.expert.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.RepeatClickGuard;

public class FeedbackActivity extends MzBaseActivity {

    @BindView(R.id.et_wechat)
    EditText wechatView;

    @BindView(R.id.et_content)
    EditText contentView;

    @BindView(R.id.tv_title)
    TextView titleView;

    @BindView(R.id.tv_right)
    TextView rightView;

    @Override
    public int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("客服与反馈");
        rightView.setText("提交");
        rightView.setTextColor(getResources().getColor(R.color.textHighLight));
    }

    @OnClick(R.id.tv_right)
    void sendFeedback(){
        if(!RepeatClickGuard.allowClick("send_feedback")){
            return;
        }

        String wechat = wechatView.getText().toString();
        String content = contentView.getText().toString();

        // Both fields are required. The input is not trimmed, so a field holding only spaces
        // counts as filled.
        if(wechat.length() <= 0 || content.length() <= 0){
            return;
        }

        ApiClient.getApiRequester().sendFeedback(wechat, content)
                .enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String data) {
                        DialogUtils.showToast("提交成功，感谢您的反馈");
                    }

                    @Override
                    public void onFinished(boolean success) {
                        // The success toast comes from onDataReceived; closing here finishes the
                        // screen with RESULT_CANCELED, the same result the close button gives.
                        if(success){
                            closeActivity();
                        }
                        else{
                            DialogUtils.showToast("提交失败，请稍后再试");
                        }
                    }
                });
    }

    @OnClick(R.id.iv_close)
    void closeActivity() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
