/*
 * Shows the friends the user has invited, the reward credited for them, and a button to share an
 * invite link. afterInit fetches the invite data once, stores it in inviteInfo, writes the count
 * text and hands the friend list to the adapter. shareInvite builds a ShareData from string
 * resources, the user's name and the fetched URL, then opens ShareDialogFragment with this
 * activity as its listener. The chosen share target comes back through onShareTo, which passes it
 * to ShareHelper.
 */
package eagle.xiaoxing.expert.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.InviteUsersAdapter;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.entity.user.InviteInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.util.ShareHelper;
import eagle.xiaoxing.expert.widget.ShareDialogFragment;

public class InvitePageActivity extends MzBaseActivity implements ShareDialogFragment.DialogListener {

    @BindView(R.id.rcv_phones)
    RecyclerView mainView;

    @BindView(R.id.tv_count)
    TextView countView;

    @BindView(R.id.tv_title)
    TextView titleView;

    private InviteUsersAdapter adapter;

    /**
     * Null until the first fetch succeeds; shareInvite needs it for the share URL.
     */
    private InviteInfo inviteInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_invite;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("邀请有礼");

        mainView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new InviteUsersAdapter();
        mainView.setAdapter(adapter);
    }

    @Override
    public void afterInit() {
        ApiClient.getService().getUserInvite()
                .enqueue(new MzRequestCallback<InviteInfo>() {
                    @Override
                    public void onDataReceived(InviteInfo inviteInfo) {
                        InvitePageActivity.this.inviteInfo = inviteInfo;

                        // The credited amount is one per friend, capped at 50. For example, 12
                        // friends shows 12 and 12, while 73 friends shows 73 and 50.
                        int count = inviteInfo.getFriends().size();
                        int amount = count;
                        if(amount >= 50){
                            amount = 50;
                        }

                        countView.setText(String.format("成功邀请%d名好友，共%d墨点已发放账户", count, amount));
                        adapter.setPhones(inviteInfo.getFriends());
                    }
                });
    }

    @OnClick(R.id.iv_close)
    void closeActivity() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @OnClick(R.id.tv_share_invite)
    void shareInvite(){
        // Taps before inviteInfo has arrived are ignored, since the share URL comes from it.
        if(inviteInfo == null){
            return;
        }
        if(!RepeatClickGuard.allowClick("share")){
            return;
        }

        ShareData data = new ShareData();

        String name = MzApplication.getUserData().getName();
        // Each resource string is used as a format pattern, with the user's name as its argument.
        data.setTitle(String.format(getResources().getString(R.string.youyue_invite_title), name));
        data.setInfo(String.format(getResources().getString(R.string.text_invite_share), name));
        data.setImageUrl(getResources().getString(R.string.text_invite_share_image));

        data.setUrl(inviteInfo.getUrl());

        ShareDialogFragment dialogFragment = ShareDialogFragment.newInstance(data);
        dialogFragment.setListener(this);
        dialogFragment.show(getFragmentManager(), "ShareDialogFragment");
    }

    @Override
    public void onShareTo(int kind, ShareData data) {
        // Guarded under its own key, separate from the one shareInvite uses.
        if (!RepeatClickGuard.allowClick("startShare")) {
            return;
        }

        ShareHelper.shareByKindSimple(kind, data);
    }
}
