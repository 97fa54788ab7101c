/*
 * Shows every live room in a pull-to-refresh list and reacts to room actions from the adapter and
 * dialogs. initData sets up the adapter and list callbacks, afterInit does the first load, and the
 * same loadLiveRooms runs again on refresh, after a purchase response with data, and when an
 * activity returns RESULT_CANCELED. Buying goes through LiveBuyDialogFragment, which calls
 * onSubmitBuyLive; sharing builds a ShareData, shows ShareDialogFragment, and finishes in
 * onShareTo.
 */
package eagle.xiaoxing.expert.live;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.LiveAdapter;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.LogUtil;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.util.ShareHelper;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.entity.live.HomeLiveInfo;
import eagle.xiaoxing.expert.widget.LiveBuyDialogFragment;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.ShareDialogFragment;

import java.util.List;

/**
 * 直播间列表
 */
public class LiveRoomListActivity extends MzBaseActivity implements LiveAdapter.LiveListener, MzRecyclerView.MzRecyclerViewCallback,
        LiveBuyDialogFragment.DialogListener, ShareDialogFragment.DialogListener {

    /**
     * Created in initData; loadLiveRooms and its callback use it, so no load may start before
     * initData has run.
     */
    private LiveAdapter adapter;

    @BindView(R.id.mainView)
    MzRecyclerView mainView;
    @BindView(R.id.titleView)
    TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room_list;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("全部直播");

        // The activity itself is passed as the listener that receives the row callbacks.
        adapter = new LiveAdapter(this, 1);
        mainView.setIAdapter(adapter);
        // Routes pull-to-refresh to onShouldRefresh and end-of-list to onShouldLoadMore.
        mainView.setCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any started activity that finishes with RESULT_CANCELED
        // triggers a full reload.
        if (resultCode == RESULT_CANCELED) {
            loadLiveRooms();
        }
    }

    @Override
    public void afterInit() {
        loadLiveRooms();
    }

    @OnClick({R.id.btnBack})
    void closeActivity() {
        Intent intent = new Intent();
        // The caller sees RESULT_CANCELED with an empty intent, the same code this screen reacts
        // to in onActivityResult.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void loadLiveRooms() {
        // Always requests page 0, and onDataReceived replaces the whole list, so repeated refreshes
        // never append duplicates. onFinished stops the refresh indicator whether or not the
        // request succeeded.
        ApiClient.getService().getLive(0).enqueue(new MzRequestCallback<List<HomeLiveInfo>>() {
            @Override
            public void onDataReceived(List<HomeLiveInfo> data) {
                adapter.clear();
                adapter.addRooms(data);
            }

            @Override
            public void onFinished(boolean success) {
                mainView.completeRefresh();
            }
        });
    }

    @Override
    public void onSubmitBuyLive(String id) {
        // The list is reloaded only from onDataReceived; no other outcome of the purchase request
        // is handled here.
        ApiClient.getApiRequester().buyLive(id).enqueue(new MzRequestCallback<String>() {
            @Override
            public void onDataReceived(String data) {
                // 刷新页面
                loadLiveRooms();
            }
        });
    }

    @Override
    public void onDeposit() {
        Navigator.openAccount();
    }

    @Override
    public void onEnterRoom(String id) {
        Navigator.openLiveRoom(this, id);
    }

    @Override
    public void onBuyRoom(String id, float dollar) {
        // The user's current money is handed to the dialog alongside the price, and this activity
        // receives the confirmation through onSubmitBuyLive.
        LiveBuyDialogFragment dialogFragment = LiveBuyDialogFragment.newInstance(
                id, dollar, MzApplication.getUserData().getMoney());
        dialogFragment.setLiveBuyDialogListener(this);
        dialogFragment.show(getFragmentManager(), "ChannelBuyDialogFragment");
    }

    @Override
    public void onShare(String roomId, String mokerName, String roomName, String imageUrl) {
        // Opening the share dialog and sending a share use separate guard keys, "share" and
        // "startShare".
        if (!RepeatClickGuard.allowClick("share"))
            return;
        ShareData data = new ShareData();
        data.setTitle(String.format(getResources().getString(R.string.live_share_title), roomName));
        data.setInfo(String.format(getResources().getString(R.string.live_share_desc), mokerName));
        String url;
        // Debuggable builds take the test URL template; both templates get roomId as their
        // argument.
        if (SystemUtils.isDebuggable())
            url = String.format(getResources().getString(R.string.share_live_url_test), roomId);
        else
            url = String.format(getResources().getString(R.string.share_live_url), roomId);
        data.setUrl(url);
        data.setImageUrl(imageUrl);

        ShareDialogFragment dialogFragment = ShareDialogFragment.newInstance(false, data);
        dialogFragment.setListener(this);
        dialogFragment.show(getFragmentManager(), "ShareDialogFragment");
    }

    @Override
    public void onShareTo(int type, ShareData data) {
        if (!RepeatClickGuard.allowClick("startShare"))
            return;
        ShareHelper.shareByKindSimple(type, data);
    }

    @Override
    public void onShouldRefresh(MzRecyclerView recyclerView) {
        loadLiveRooms();
    }

    @Override
    public void onShouldLoadMore(MzRecyclerView recyclerView) {
        // No paging exists: loads always request page 0, so reaching the end only logs.
        LogUtil.log("加载更多");
    }

}
