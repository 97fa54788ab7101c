/*
 * Shows the user's account balance and lets them top it up by one of four fixed amounts through
 * WeChat payment. initData sets the header text once. onResume re-fetches the balance on every
 * return to the foreground and writes it both to the screen and to the shared user data in
 * MzApplication. Each amount button leads into startDeposit, which asks the server for payment
 * parameters and hands them to WechatSender.
 */
package eagle.xiaoxing.expert.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.user.AccountInfo;
import eagle.xiaoxing.expert.entity.user.WechatPayInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.wxapi.WechatSender;

public class AccountActivity extends MzBaseActivity {

    @BindView(R.id.tv_money)
    TextView moneyView;

    @BindView(R.id.tv_title)
    TextView titleView;

    @BindView(R.id.tv_right)
    TextView rightView;

    @Override
    public int getLayoutId() {
        return R.layout.act_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("账户");
        rightView.setText("购买历史");
        rightView.setTextColor(getResources().getColor(R.color.textHighLight));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume rather than once in initData, so the shown balance is refreshed
        // after coming back from any other screen, such as the history screen opened below.
        loadBalance();
    }

    private void loadBalance(){
        ApiClient.getService().getUserHome()
                .enqueue(new MzRequestCallback<AccountInfo>() {
                    @Override
                    public void onDataReceived(AccountInfo info) {
                        moneyView.setText(String.valueOf(info.getMoney()));

                        // The balance is stored in the application-wide user data and persisted at
                        // once, so other screens that read MzApplication.getUserData see the same
                        // value.
                        MzApplication.getUserData().setMoney(info.getMoney());
                        MzApplication.saveUserData();
                    }
                });
    }

    private void startDeposit(int amount){
        // All four amount buttons share the key "deposit", so the guard treats taps on different
        // amounts as one action.
        if(!RepeatClickGuard.allowClick("deposit")){
            return;
        }
        // Kept in a local because inside the anonymous callback `this` refers to the callback, not
        // the activity.
        AccountActivity activity = this;

        ApiClient.getApiRequester().topUpWechat(amount)
                .enqueue(new MzRequestCallback<WechatPayInfo>() {
                    @Override
                    public void onDataReceived(WechatPayInfo wechatPayInfo) {
                        new WechatSender(activity).sendPayRequest(wechatPayInfo);
                    }
                });
    }

    @OnClick(R.id.tv_right)
    void showHistory(){
        Intent intent = new Intent(this, BoughtHistoryActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_close)
    void closeActivity() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @OnClick(R.id.tv_6)
    void depositSix(){
        startDeposit(6);
    }

    @OnClick(R.id.tv_30)
    void depositThirty(){
        startDeposit(30);
    }

    @OnClick(R.id.tv_60)
    void depositSixty(){
        startDeposit(60);
    }

    @OnClick(R.id.tv_98)
    void depositNinetyEight(){
        startDeposit(98);
    }
}
