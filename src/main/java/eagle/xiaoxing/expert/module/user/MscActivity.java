/*
 * Shows the user's token balance and history, and hosts a withdraw dialog. afterInit fires two
 * independent requests: the balance goes into mscView and the history replaces the adapter's
 * contents. Each request ends the list's refresh state when it finishes. A successful withdrawal
 * calls afterInit again to reload both. The title's right button and the withdraw help action open
 * pages in the in-app browser.
 */
package eagle.xiaoxing.expert.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.MscAdapter;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.user.InviteInfo;
import eagle.xiaoxing.expert.entity.user.MscInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.widget.MscWithdrawDialogFragment;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

import java.util.List;

public class MscActivity extends MzBaseActivity implements MscWithdrawDialogFragment.DialogListener{
    @BindView(R.id.rightButton) TextView rightButton;
    @BindView(R.id.title_view) TextView titleView;
    @BindView(R.id.msc) TextView mscView;
    @BindView(R.id.msc_main_view) MzRecyclerView mainView ;

    private MscAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("通证");
        titleView.setTextColor(getResources().getColor(R.color.white));
        rightButton.setText("规则");
        rightButton.setTextColor(getResources().getColor(R.color.white));

        // The adapter holds the history rows; loadMscList refills it on every reload.
        adapter = new MscAdapter();
        mainView.setIAdapter(adapter);
    }

    @Override
    public void afterInit() {
        // The two requests run in parallel with no fixed completion order, and each calls
        // completeRefresh on its own.
        loadMscInfo();
        loadMscList();
    }

    private void loadMscInfo(){
        ApiClient.getService().getMscAccount().enqueue(new MzRequestCallback<MscInfo>() {
            @Override
            public void onDataReceived(MscInfo data) {
                mscView.setText(String.valueOf(data.getCount()));
            }

            @Override
            public void onFinished(boolean success) {
                mainView.completeRefresh();
            }
        });
    }

    private void loadMscList(){
        ApiClient.getService().getMscHistory().enqueue(new MzRequestCallback<List<MscInfo>>() {
            @Override
            public void onDataReceived(List<MscInfo> data) {
                // Clearing first makes a reload replace the rows instead of appending to them.
                adapter.clearMscs();
                adapter.addMscs(data);
            }

            @Override
            public void onFinished(boolean success) {
                mainView.completeRefresh();
            }
        });
    }

    @OnClick(R.id.rightButton) void onClickRightBtn(){
        Navigator.openBrowser(MscActivity.this, "https://www.app.example/inapp/memberrule.html", "通证详解", true);
    }

    @OnClick(R.id.msc_withdraw) void onClickMscWithdraw(){
        // Passing this registers the activity as the dialog's listener for onWithdraw and
        // onWithdrawHelp.
        MscWithdrawDialogFragment dialogFragment = MscWithdrawDialogFragment.newInstance(this);
        dialogFragment.show(getFragmentManager(), "dialogFragment");
    }

    @OnClick(R.id.go_back_btn)
    void closeActivity(){
        Intent intent = new Intent();
        this.setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onWithdraw(String address, int number) {
        // The request goes through getApiRequester rather than getService; on success afterInit
        // reloads both the balance and the history.
        ApiClient.getApiRequester().withdraw(address, number).enqueue(new MzRequestCallback<String>() {
            @Override
            public void onDataReceived(String data) {
                afterInit();
            }
        });
    }

    @Override
    public void onWithdrawHelp() {
        // The help URL comes from the server on each request and is then opened in the browser.
        ApiClient.getService().getMscUrl().enqueue(new MzRequestCallback<InviteInfo>() {
            @Override
            public void onDataReceived(InviteInfo data) {
                Navigator.openBrowser(MscActivity.this, data.getUrl(), "如何提现", true);
            }
        });
    }
}
