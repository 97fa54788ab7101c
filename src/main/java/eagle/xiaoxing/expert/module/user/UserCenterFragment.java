/*
 * Shows the user center as a menu list whose adapter is first seeded from locally stored user data
 * and then refreshed from the user-home endpoint. updateAccount copies live status, room id,
 * member id, money and state into fields and stored user data, saves them, and pushes live state
 * and moker mode into the adapter. On resume a pending event of type 1 is treated as a WeChat
 * authorization code: it is exchanged for an access token, then bound through wechatLogin, and the
 * adapter is marked bound. Menu taps map adapter positions to screens.
 */
package eagle.xiaoxing.expert.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.UserMenuAdapter;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.app.AppUserData;
import eagle.xiaoxing.expert.entity.app.EventData;
import eagle.xiaoxing.expert.entity.thirdpart.WechatAuthBean;
import eagle.xiaoxing.expert.entity.user.AccountInfo;
import eagle.xiaoxing.expert.entity.user.UserInfo;
import eagle.xiaoxing.expert.live.LiveSetActivity;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.module.income.MokerIncomeActivity;
import eagle.xiaoxing.expert.module.upload.VideoManagerActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.wxapi.WechatSender;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCenterFragment extends MzBaseFragment implements UserMenuAdapter.OnMenuItemClickListener {
    @BindView(R.id.main_recycler_view)
    RecyclerView mainView;

    /**
     * Starts empty and is replaced by the member id from the account response; it is passed as the
     * "mid" extra when position 9 is tapped.
     */
    private String userMid = "";
    private String roomId;
    private UserMenuAdapter adapter;
    /**
     * Read at position 11: the value 2 opens LiveSetActivity, and any other value opens the live
     * room with roomId.
     */
    private int liveStatus = 2;

    public static UserCenterFragment newInstance() {
        Bundle args = new Bundle();
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mainView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AppUserData userData = MzApplication.getUserData();
        adapter = new UserMenuAdapter(this, userData.getName(), userData.getAvatar(), userData.isMoker(), userData.didBindWechat());
        mainView.setAdapter(adapter);

        // Called after the adapter exists, because loadAccountInfo writes to it before sending the
        // request.
        loadAccountInfo();
    }

    public void updateAccount(AccountInfo accountInfo) {
        AppUserData appUserData = MzApplication.getUserData();
        liveStatus = accountInfo.getLive();
        roomId = accountInfo.getRid();
        appUserData.setMoney(accountInfo.getMoney());
        userMid = accountInfo.getMid();
        appUserData.setState(accountInfo.getState());
        // Saved only after both money and state are set, so the stored copy holds one consistent
        // update.
        MzApplication.saveUserData();

        adapter.setLiveState(liveStatus);
        // Moker mode follows the stored user data as it stands after the new state was applied,
        // and it is set on every update, so it can switch either way.
        if (appUserData.isMoker()) {
            adapter.setMokerMode(true);
        } else {
            adapter.setMokerMode(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The event's data is cast to String, so it must carry the WeChat code; a different type
        // throws ClassCastException here.
        EventData dataBean = MzApplication.getInstance().takePendingEvent(1);
        if (dataBean != null) {
            String code = (String) dataBean.getData();
            handleWechatCode(code);
        }
        // Back from UserInfoEditActivity, the header shows the name and avatar it saved.
        if (adapter != null) {
            adapter.setUserName(MzApplication.getUserData().getName());
            adapter.setAvatarUrl(MzApplication.getUserData().getAvatar());
        }
    }

    @Override
    public void onShow(boolean isFirstCall) {
        // The first show is skipped because initData already loads account info. The adapter check
        // matters because loadAccountInfo writes to it directly.
        if (isFirstCall || adapter == null) return;
        loadAccountInfo();
    }

    public void loadAccountInfo() {
        // Cached name and avatar are shown at once, before the network response replaces money,
        // state and live status.
        adapter.setAvatarUrl(MzApplication.getUserData().getAvatar());
        adapter.setUserName(MzApplication.getUserData().getName());

        ApiClient.getService().getUserHome().enqueue(new MzRequestCallback<AccountInfo>() {

            @Override
            public void onDataReceived(AccountInfo data) {
                updateAccount(data);
            }

        });
    }

    private void handleWechatCode(String code) {
        // First of two steps: the code is exchanged for a token here, and bindWechat then sends
        // that token to the app server.
        WechatSender.requestAccessToken(code).enqueue(new Callback<WechatAuthBean>() {

            @Override
            public void onResponse(Call<WechatAuthBean> call, Response<WechatAuthBean> response) {
                WechatAuthBean body = response.body();
                // An HTTP error and an empty body get the same toast as a transport failure, and
                // none of them reaches bindWechat.
                if (!response.isSuccessful() || body == null) {
                    DialogUtils.showToast("微信授权失败");
                    return;
                }
                bindWechat(body.getAccess_token(), body.getOpenid());
            }

            @Override
            public void onFailure(Call<WechatAuthBean> call, Throwable t) {
                DialogUtils.showToast("微信授权失败");
            }
        });
    }

    private void bindWechat(String access_token, String openid) {
        ApiClient.getApiRequester().wechatLogin(access_token, openid).enqueue(new MzRequestCallback<UserInfo>() {

            @Override
            public void onDataReceived(UserInfo data) {
                // Stores the openid that was sent, not a value from the response, and saves it
                // before the menu shows the bound state.
                MzApplication.getUserData().setWechat(openid);
                MzApplication.saveUserData();
                adapter.setWechatBound(true);
            }

        });
    }

    @Override
    public void onItemClick(int position) {
        if (!RepeatClickGuard.allowClick("select_item")) return;
        // The host must be MainActivity; any other host makes this cast throw.
        MainActivity activity = (MainActivity) getActivity();
        switch (position) {
            case 0:
                Navigator.startActivity(activity, UserInfoEditActivity.class);
                break;
            case 1:
                Navigator.startActivity(activity, MscActivity.class);
                break;
            case 2:
                Navigator.startActivity(activity, AccountActivity.class);
                break;
            case 3:
                Navigator.startActivity(activity, UnlockMokerActivity.class);
                break;
            case 4:
                Navigator.startActivity(activity, LocalVideoActivity.class);
                break;
            case 5:
                Navigator.startActivity(activity, ApplyActivity.class);
                break;
            // When WeChat is already bound, this position does nothing. Position 7 has no case, so
            // tapping it does nothing either.
            case 6:
                if (!MzApplication.getUserData().didBindWechat()) {
                    WechatSender sender = new WechatSender(getActivity());
                    sender.sendAuthRequest();
                }
                break;
            case 8:
                Navigator.startActivity(activity, SettingActivity.class);
                break;
            case 9:
                // Uses the member id from the latest account response, which is still empty if
                // that response has not arrived.
                Intent it = new Intent(activity, VideoManagerActivity.class);
                it.putExtra("mid", userMid);
                activity.startActivity(it);
                break;
            case 10:
                Navigator.startActivity(activity, MokerIncomeActivity.class);
                break;
            case 11:
                if (liveStatus == 2) {
                    Navigator.startActivity(activity, LiveSetActivity.class);
                } else {
                    Navigator.openLiveRoom(activity, roomId);
                }
                break;
        }
    }

}
