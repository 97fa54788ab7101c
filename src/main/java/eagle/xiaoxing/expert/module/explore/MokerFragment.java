/*
 * Shows one moker's profile above a two-page ViewPager, with videos first and channels second, and
 * handles follow, share, channel purchase and navigation from it. onShow loads the detail on first
 * display, then the playlist and the channel list. The loading dialog opened there closes when the
 * playlist request finishes or when the detail request fails. Each list carries an invisible
 * MokerDetailView header that reserves space under the visible detailView. One shared scroll
 * listener moves detailView and the other page in step with the list being scrolled. Navigation
 * goes through MainActivity when that is the host, and through MokerActivity otherwise.
 */
package eagle.xiaoxing.expert.module.explore;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.ChannelAdapter;
import eagle.xiaoxing.expert.adapter.CommonPageAdapter;
import eagle.xiaoxing.expert.adapter.VideoListAdapter;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.entity.moker.ChannelInfo;
import eagle.xiaoxing.expert.entity.moker.MokerDetail;
import eagle.xiaoxing.expert.entity.user.UserShareInfo;
import eagle.xiaoxing.expert.entity.video.PlaylistInfo;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.util.DensityUtil;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.util.ShareHelper;
import eagle.xiaoxing.expert.widget.ChannelBuyDialogFragment;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.ShareDialogFragment;

import java.util.List;

import retrofit2.Call;

public class MokerFragment extends MzBaseFragment implements VideoListAdapter.OnVideoClickListener, ChannelAdapter.ChannelListener, ViewPager.OnPageChangeListener, MzRecyclerView.MzRecyclerViewCallback, ChannelBuyDialogFragment.DialogListener,ShareDialogFragment.DialogListener {
    /**
     * pk and mid are kept on a placeholder MokerDetail in the field, and the arguments bundle
     * stays empty. onShow reads them back for the first request, and bindDetail later replaces the
     * placeholder with the server's object.
     */
    public static MokerFragment newInstance(int pk, String mid) {
        Bundle args = new Bundle();

        MokerFragment fragment = new MokerFragment();
        MokerDetail detail = new MokerDetail();
        detail.setPk(pk);
        detail.setMid(mid);
        fragment.detail = detail;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moker;
    }

    @BindView(R.id.detail_view)
    MokerDetailView detailView;
    @BindView(R.id.header_view)
    ConstraintLayout headerView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MzRecyclerView videoRecycler;
    private MzRecyclerView channelRecycler;
    private CommonPageAdapter pageAdapter;
    private VideoListAdapter videoAdapter;
    private ChannelAdapter channelAdapter;
    private MokerDetailView videoHeader;
    private MokerDetailView channelHeader;
    private MokerDetail detail;
    /**
     * Price of the channel last opened in the buy dialog. onBuyClick sets it and onBuyChannel
     * reads it.
     */
    private float buyPrice;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Brought to the front of its parent so it draws above its siblings, which move upward
        // under it while the lists scroll.
        headerView.getParent().bringChildToFront(headerView);
        headerView.setBackgroundResource(R.color.colorPrimary);

        // Scrolling one list moves the other page and the floating detail header along with it
        scrollListener = new RecyclerView.OnScrollListener() {
            // Height of detailView that stays on screen once it has moved up as far as it can.
            private int offset = DensityUtil.dpToPx(45.0F);
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView reports dy of 0 after layout passes, and those calls are ignored.
                // So are scroll events that arrive after the bindings have set detailView to null.
                if (dy == 0 || detailView == null) {return;}
                int dt;
                if (recyclerView == videoRecycler) {
                    videoScrollY += dy;
                    // The other page moves up by the same total, so its content lines up with this
                    // list when the user swipes across.
                    channelRecycler.setTranslationY(-videoScrollY);
                    // Example: a detailView 300px tall with an offset of 135px (45dp at density 3)
                    // gives a cap of 165px. After 200px of scrolling, detailView is shifted up
                    // 165px, while the other list is shifted up the full 200px.
                    dt=Math.min(videoScrollY,detailView.getHeight()-offset);
                    detailView.setTranslationY(-dt);
                } else {
                    channelScrollY += dy;
                    videoRecycler.setTranslationY(-channelScrollY);
                    dt=Math.min(channelScrollY,detailView.getHeight()-offset);
                    detailView.setTranslationY(-dt);
                }
            }
        };
        // The scroll listener and the page adapter must exist before createRecyclerView runs,
        // because it attaches the listener and adds each list as a page.
        videoAdapter = new VideoListAdapter(2, this);
        channelAdapter = new ChannelAdapter(this);

        pageAdapter = new CommonPageAdapter();


        // Page order follows call order: the video list becomes page 0 and the channel list page
        // 1. These are the indices used by the tab clicks, onPageSelected and
        // onPageScrollStateChanged.
        videoRecycler = createRecyclerView();
        videoRecycler.setIAdapter(videoAdapter);
        videoHeader = new MokerDetailView(getActivity());
        // The header is invisible but keeps its height, so the first rows start below the real
        // detailView drawn over the pager.
        videoHeader.setVisibility(View.INVISIBLE);
        videoRecycler.addHeaderView(videoHeader);
        // Only the video list gets a footer, since only it loads more items through
        // onShouldLoadMore.
        videoRecycler.setFooterView(true);

        channelRecycler = createRecyclerView();
        channelRecycler.setIAdapter(channelAdapter);
        channelHeader = new MokerDetailView(getActivity());
        channelHeader.setVisibility(View.INVISIBLE);
        channelRecycler.addHeaderView(channelHeader);

        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);

        detailView.followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow state 2 leaves the button with no action. Otherwise add flips the state:
                // 0 gives 1 (follow) and 1 gives 0 (unfollow). The button stays disabled until
                // updateFollow's onFinished enables it, so no second request starts in the
                // meantime.
                if (detail.getFollow_state()==2){return;}
                final int add=1-detail.getFollow_state();
                detailView.followBtn.setEnabled(false);
                updateFollow(add);
            }
        });
        detailView.videosBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        detailView.channelsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    private MzRecyclerView createRecyclerView(){
        MzRecyclerView recyclerView = new MzRecyclerView(getActivity());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        int h = DensityUtil.dpToPx(16.0F);
        recyclerView.setPadding(h, 0, h, 0);

        recyclerView.setCallback(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.addOnScrollListener(scrollListener);
        pageAdapter.addPage(recyclerView);
        return recyclerView;
    }

    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onShow(boolean isFirst) {
        // Data loads only on the first showing; later showings keep what is already displayed.
        if (isFirst) {
            if (detail==null){
                DialogUtils.showToast("数据获取失败，请重试");
                return;
            }
            DialogUtils.showLoading(getActivity());
            ApiClient.getService()
                    .getMokerDetail(detail.getPk(),detail.getMid())
                    .enqueue(new MzRequestCallback<MokerDetail>() {
                        @Override
                        public void onDataReceived(MokerDetail data) {
                            // The detail is bound before the two loads start, because both read pk
                            // and mid from the replaced detail. The playlist and channel requests
                            // then run independently.
                            bindDetail(data);
                            loadPlaylist();
                            loadChannels();
                        }

                        @Override
                        public void onError(Call<MzRespsonse> call, RequestException exception) {
                            // On failure no playlist request follows, so the loading dialog is closed here.
                            DialogUtils.dismissLoading();
                        }
                    });
        }
    }

    private void bindDetail(MokerDetail data) {
        detail = data;
        detailView.setMokerDetail(data);
        videoHeader.setMokerDetail(data);
        channelHeader.setMokerDetail(data);

        videoAdapter.clear();

        channelAdapter.clear();
        // The total and price come from the detail, while the channel rows arrive separately in
        // loadChannels.
        channelAdapter.setTotal(data.getVideo_num());
        channelAdapter.setPrice(data.getPrice());
    }

    public void updateFollow(final int add) {
        ApiClient.getApiRequester()
                .operateMoker(detail.getMid(), "follow", add)
                .enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String data) {
                        // add doubles as the new follow_state, since it is 1 after following and 0
                        // after unfollowing. The follower count changes by one locally instead of
                        // being refetched: 120 becomes 121 on follow and 119 on unfollow.
                        detail.setFollow_state(add);
                        detailView.setFollowState(add);
                        if (add == 1) {
                            detail.setFollow_num(detail.getFollow_num() + 1);
                        } else {
                            detail.setFollow_num(detail.getFollow_num() - 1);
                        }
                        // Rebinding the whole view refreshes the count text and the button. It
                        // also resets the tab styles to videos bold.
                        detailView.setMokerDetail(detail);
                    }

                    @Override
                    public void onFinished(boolean success) {
                        detailView.followBtn.setEnabled(true);
                    }
                });
    }

    private void loadChannels() {
        ApiClient.getService()
                .getMokerChannels(detail.getPk(), detail.getMid())
                .enqueue(new MzRequestCallback<List<ChannelInfo>>() {
                    @Override
                    public void onDataReceived(List<ChannelInfo> data) {
                        // The list is cleared before adding, so a reload after a purchase replaces
                        // the rows instead of appending them a second time.
                        channelAdapter.clear();
                        channelAdapter.addChannels(data);
                    }
                });
    }

    private void loadPlaylist() {
        ApiClient.getService()
                .getMokerVideos(detail.getPk(), detail.getMid())
                .enqueue(new MzRequestCallback<PlaylistInfo>() {
                    @Override
                    public void onDataReceived(PlaylistInfo data) {
                        // The playlist id is kept on the adapter because loadMoreVideos requests
                        // further items by that id.
                        videoAdapter.setPlaylist(data.getPid());
                        videoAdapter.clear();
                        videoAdapter.appendVideos(data.getVideos());
                    }

                    @Override
                    public void onFinished(boolean success) {
                        // Closes the loading dialog opened in onShow, whatever the outcome of the
                        // playlist request.
                        DialogUtils.dismissLoading();
                    }
                });
    }

    private void loadMoreVideos() {
        if (videoAdapter.isNoMoreData()) {
            return;
        }
        // The adapter's current item count is sent as the offset for the next batch of the
        // playlist.
        ApiClient.getService()
                .getPlaylist(videoAdapter.getPlaylist(), videoAdapter.getItemCount())
                .enqueue(new MzRequestCallback<PlaylistInfo>() {
                    @Override
                    public void onDataReceived(PlaylistInfo data) {
                        videoAdapter.appendVideos(data.getVideos());
                    }

                    @Override
                    public void onFinished(boolean success) {
                        // Runs on success and failure alike, so the list's load-more state is not
                        // left pending after a failed request.
                        videoRecycler.completeLoadMore();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        // The fragment runs either inside MainActivity's stack or as MokerActivity's root. The
        // cast in the else branch needs MokerActivity as the only other host.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.popFragment();
        } else {
            MokerActivity activity = (MokerActivity) getActivity();
            activity.cancelAndFinish();
        }
    }

    @OnClick(R.id.iv_share)
    void onShareMoker() {
        ShareData shareData=new ShareData();
        shareData.setImageUrl(detail.getAvatar());
        shareData.setTypeString("M");
        // Both texts are format strings from resources, filled with the moker's name and program.
        shareData.setInfo(String.format(getResources().getString(R.string.share_moker_info),detail.getName()));
        shareData.setUrl(detail.getShare_url());
        shareData.setTitle(String.format(getResources().getString(R.string.share_moker_title),detail.getProgram()));
        ShareDialogFragment shareDialogFragment=ShareDialogFragment.newInstance(shareData);
        shareDialogFragment.setListener(this);
        shareDialogFragment.show(getFragmentManager(),"ShareDialogFragment");
    }

    @Override
    public void onShareTo(int type, ShareData shareData) {
        // Each action uses its own guard key, so a blocked share does not block buying or video
        // clicks.
        if (!RepeatClickGuard.allowClick("startShare")){
            return;
        }
        ShareHelper.shareByKindSimple(type,shareData);
        // The server is told about the share after the local share starts, and its reply is not
        // used.
        ApiClient.getApiRequester()
                .shareByKindZero()
                .enqueue(new MzRequestCallback<UserShareInfo>() {
                    @Override
                    public void onDataReceived(UserShareInfo data) {

                    }
                });
    }

    @Override
    public void onShouldLoadMore(MzRecyclerView recycler) {
        loadMoreVideos();
    }

    @Override
    public void onShouldRefresh(MzRecyclerView rv) {

    }

    /**
     * Accumulated scroll of each list since the last pager state change, added to in onScrolled.
     */
    private int videoScrollY, channelScrollY;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // Both totals restart from zero on every pager state change. When the pager settles (state
        // 2, SCROLL_STATE_SETTLING), the page it lands on loses its translation, the other list
        // jumps back to its top, and detailView returns to its resting place.
        channelScrollY = 0;
        videoScrollY = 0;
        if (state == 2) {
            if (viewPager.getCurrentItem() == 0) {
                videoRecycler.setTranslationY(0);
                channelRecycler.scrollToPosition(0);
            } else {
                channelRecycler.setTranslationY(0);
                videoRecycler.scrollToPosition(0);
            }
            detailView.setTranslationY(0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            detailView.videosBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            detailView.channelsBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            detailView.channelsBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            detailView.videosBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void onBuyChannel(String cid) {
        if (!RepeatClickGuard.allowClick("onBuyChannel")){
            return;
        }
        // The new balance is computed at click time from the channel's price and stored only after
        // the purchase succeeds, when the channels reload.
        final float money=MzApplication.getUserData().getMoney()-buyPrice;
        ApiClient.getApiRequester()
                .createOrder("channel",cid)
                .enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String data) {
                        loadChannels();
                        MzApplication.getUserData().setMoney(money);
                    }
                });
    }

    @Override
    public void onDeposit() {
        if (!RepeatClickGuard.allowClick("onDeposit")){
            return;
        }
        Navigator.openAccount();
    }

    @Override
    public void onVideoClick(String vid, int pk, String pid) {
        if (!RepeatClickGuard.allowClick("select_video")){
            return;
        }
        // In MainActivity the video detail opens on top. In MokerActivity the choice goes to
        // finishWithVideo, which returns it to a calling video page or opens one.
        if (getActivity() instanceof MainActivity){
            Navigator.openVideoDetail((MainActivity) getActivity(), pk, vid, pid, true);
        } else {
            MokerActivity activity=(MokerActivity) getActivity();
            activity.finishWithVideo(vid,pid);
        }
    }

    @Override
    public void onChannelClick(String cid, String name) {
        if (!RepeatClickGuard.allowClick("select_channel")){
            return;
        }
        ChannelFragment fragment = ChannelFragment.newInstance(cid, name);
        // In MokerActivity the channel page is layered over this fragment, which stays hidden
        // underneath.
        if (getActivity() instanceof MainActivity){
            MainActivity activity=(MainActivity) getActivity();
            activity.pushFragment(fragment);
        } else {
            MokerActivity activity=(MokerActivity) getActivity();
            activity.showFragment(fragment);
        }
    }

    @Override
    public void onBuyClick(final ChannelInfo info) {
        if (!RepeatClickGuard.allowClick("buy_channel")){
            return;
        }
        // The price is kept for onBuyChannel, which the dialog calls through the listener set
        // below. The dialog also receives the current balance.
        buyPrice=info.getPrice();
        ChannelBuyDialogFragment dialogFragment=ChannelBuyDialogFragment.newInstance(info.getCid(),info.getPrice(), MzApplication.getUserData().getMoney());
        dialogFragment.setChannelBuyDialogListener(this);
        dialogFragment.show(getFragmentManager(),"ChannelBuyDialogFragment");
    }
}
