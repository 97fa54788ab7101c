/*
 * Shows the live rooms in a two-column grid and routes each tap either to entering a room, to a
 * paid-purchase dialog, or to a share dialog. initData wires the adapter, its click listener and
 * pull-to-refresh, then makes the first loadLiveList call. The purchase and refresh paths both end
 * in loadLiveList, which uses the readyToLoad flag so only one list request is in flight at a
 * time. The share dialog calls back into onShareTo, which hands the chosen target and prepared
 * ShareData to ShareHelper.
 */
package eagle.xiaoxing.expert.module.notice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.LiveRoomAdapter;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.entity.live.HomeLiveInfo;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.ShareHelper;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.widget.LiveBuyDialogFragment;
import eagle.xiaoxing.expert.widget.ShareDialogFragment;

import java.util.List;

public class LiveFragment extends MzBaseFragment implements ShareDialogFragment.DialogListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private LiveRoomAdapter adapter;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Guard shared by every caller of loadLiveList: true means no list request is pending. It
     * starts true so the first load in initData can run.
     */
    private boolean readyToLoad = true;


    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments itself.
     */
    public static LiveFragment newInstance() {
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view, so the background is set only when it returned one.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundColor(Color.WHITE);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void initData(Bundle bundle) {
        adapter = new LiveRoomAdapter(getActivity());
        // Two columns, so rooms are laid out in pairs per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);

        adapter.setListener(new LiveRoomAdapter.LiveRoomClickListener() {
            @Override
            public void onItemClick(int v, HomeLiveInfo info) {
                // A value of 1 takes the enter-room path; any other value opens the share dialog
                // for that room.
                if (v == 1) {
                    //直播放映厅
                    if (info.getMy_room() == 0) {
                        // Reached only when getMy_room() is 0. An own value of 0 leads to the
                        // purchase flow; anything else leads to the start-state check before
                        // entering.
                        if (info.getOwn() == 0) {
                            //先补交钱
                            if (info.getState() == 2) {
                                DialogUtils.showToast("直播结束，无法购买");
                            } else {
                                // The dialog gets the room id, its price and the current user's
                                // balance from MzApplication.
                                LiveBuyDialogFragment dialogFragment = LiveBuyDialogFragment.newInstance(info.getRid(), info.getPrice(), MzApplication.getUserData().getMoney());

                                dialogFragment.setLiveBuyDialogListener(new LiveBuyDialogFragment.DialogListener() {
                                    @Override
                                    public void onSubmitBuyLive(String live) {

                                        ApiClient.getApiRequester().buyLive(live)
                                                .enqueue(new MzRequestCallback<String>() {
                                                    @Override
                                                    public void onDataReceived(String o) {
                                                        // After a successful purchase the list is reloaded
                                                        // so the room's new own state is shown. If a load is
                                                        // already pending this reload is skipped by the
                                                        // readyToLoad guard.
                                                        loadLiveList();
                                                    }

                                                });

                                    }

                                    @Override
                                    public void onDeposit() {
                                        // Sends the user to the account screen to add funds
                                        // instead of buying.
                                        Navigator.openAccount();
                                    }
                                });

                                dialogFragment.show(getFragmentManager(), "ChannelBuyDialogFragment");
                            }
                        } else {
                            // State 0 keeps the user out with a wait-for-start toast; every other
                            // state enters the room.
                            if (info.getState() == 0) {
                                DialogUtils.showToast("请等待直播开始");
                            } else {
                                // Assumes the host activity is MainActivity; any other host would
                                // throw ClassCastException here.
                                MainActivity activity = (MainActivity) getActivity();
                                Navigator.openLiveRoom(activity, info.getRid());
                            }
                        }

                    } else {
                        // When getMy_room() is non-zero the room opens directly, with no ownership
                        // or state checks.
                        MainActivity activity = (MainActivity) getActivity();
                        Navigator.openLiveRoom(activity, info.getRid());
                    }

                } else {
                    showShareDialog(info);
                }
            }
        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLiveList();
            }
        });

        loadLiveList();

    }


    /**
     * 加载直播列表，上一次请求未结束时跳过
     */
    public void loadLiveList() {
        // Returns early while an earlier request is pending, so pull-to-refresh, purchase reloads
        // and the first load cannot overlap.
        if (!readyToLoad) {
            return;
        }
        readyToLoad = false;

        // Always requests with 0; this list has no paging.
        ApiClient.getService().getLive(0).
                enqueue(new MzRequestCallback<List<HomeLiveInfo>>() {
                    @Override
                    public void onDataReceived(final List<HomeLiveInfo> data) {
                        // Null-checked because the callback can arrive after the fragment's state
                        // has changed.
                        if (adapter != null) {
                            adapter.setLiveList(data);
                            adapter.notifyDataSetChanged();
                        }
                        // A null or empty result shows the no-data panel; any row hides it.
                        if (data != null && data.size() > 0) {
                            noDataLl.setVisibility(View.GONE);
                        } else {
                            noDataLl.setVisibility(View.VISIBLE);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // The flag is reset in both this callback and onFinished, so whichever one
                        // runs re-enables loading and stops the refresh spinner.
                        readyToLoad = true;
                    }

                    @Override
                    public void onFinished(boolean isSuccess) {
                        swipeRefreshLayout.setRefreshing(false);
                        readyToLoad = true;
                    }

                });
    }


    private void showShareDialog(HomeLiveInfo info) {

        ShareData data = new ShareData();
        // Title and description are filled from string-resource formats using the room's title and
        // its getMoker() value.
        data.setTitle(String.format(getResources().getString(R.string.live_share_title), info.getTitle()));
        data.setInfo(String.format(getResources().getString(R.string.live_share_desc), info.getMoker()));
        String url = "";
        // Debuggable builds format the link with the expert URL resource, other builds with the
        // release one; both receive the room id.
        if (SystemUtils.isDebuggable()) {
            url = String.format(getResources().getString(R.string.channel_share_url_expert), info.getRid());
        } else {
            url = String.format(getResources().getString(R.string.channel_share_url_release), info.getRid());
        }
        data.setUrl(url);
        data.setImageUrl(info.getCover());
        ShareDialogFragment dialogFragment = ShareDialogFragment.newInstance(false, data);
        // This fragment receives the selected share target through onShareTo.
        dialogFragment.setListener(this);
        dialogFragment.show(getFragmentManager(), "ShareDialogFragment");
    }


    @Override
    public void onShareTo(int v, ShareData shareData) {
        // Passes the target kind chosen in the dialog straight through with the same ShareData.
        ShareHelper.shareByKindSimple(v, shareData);
    }

}
