/*
 * Lists the videos of one channel in a list with pull-to-refresh and load-more, for a channel id
 * and title passed in as fragment arguments. onShow starts the first load behind a loading dialog.
 * A refresh fetches from offset 0 and replaces the list. Load-more asks for the next page of the
 * playlist id saved by the last full load, using the adapter's item count as the offset. The video
 * and back-button handlers act differently depending on whether the host is MainActivity or
 * MokerActivity.
 */
package eagle.xiaoxing.expert.module.explore;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.VideoListAdapter;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.video.PlaylistInfo;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

import retrofit2.Call;

public class ChannelFragment extends MzBaseFragment implements VideoListAdapter.OnVideoClickListener, MzRecyclerView.MzRecyclerViewCallback {

    /**
     * Both are read from the arguments in initData: cid selects the channel to fetch and title
     * fills the header.
     */
    private String cid, title;
    private VideoListAdapter videoAdapter;
    @BindView(R.id.mainView)
    MzRecyclerView mainView;
    @BindView(R.id.titleTextView)
    TextView titleView;

    /**
     * Use this factory so the "cid" and "title" arguments that initData reads are present.
     */
    public static ChannelFragment newInstance(String cid, String title) {

        Bundle args = new Bundle();
        ChannelFragment fragment = new ChannelFragment();
        args.putString("cid", cid);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        cid = getArguments().getString("cid");
        title = getArguments().getString("title");
        titleView.setText(title);
        videoAdapter = new VideoListAdapter(this);
        mainView.setIAdapter(videoAdapter);
        mainView.setCallback(this);
    }

    @Override
    public void onShow(boolean isFirstTime) {
        // Only the first showing loads. Later showings keep the current list, and reloading then
        // goes through pull-to-refresh.
        if (isFirstTime) {
            DialogUtils.showLoading(getActivity());
            loadPlaylist();
        }
    }

    /**
     * 加载视频列表
     */
    private void loadPlaylist(){
        // Always requests from offset 0, so each call fetches the first page of the channel.
        ApiClient.getService().getMokerChannelVideos(0, cid)
                .enqueue(new MzRequestCallback<PlaylistInfo>() {

            @Override
            public void onDataReceived(PlaylistInfo data) {
                // Saves the playlist id that loadMoreVideos passes back later. It then clears and
                // refills the list, so a refresh replaces the videos rather than appending to
                // them.
                videoAdapter.setPlaylist(data.getPid());
                videoAdapter.clear();
                videoAdapter.appendVideos(data.getVideos());
            }

            @Override
            public void onError(Call<MzRespsonse> call, RequestException exception) {
                DialogUtils.dismissLoading();
            }

            @Override
            public void onFinished(boolean success) {
                if (mainView != null) {
                    mainView.completeRefresh();
                }
                DialogUtils.dismissLoading();
            }

        });
    }

    private void loadMoreVideos(){
        // Once the adapter reports the end of the playlist, no request is sent.
        if (videoAdapter.isNoMoreData())
            return;
        // The number of videos already shown serves as the offset: with 20 in the list, the next
        // page starts at 20.
        ApiClient.getService().getPlaylist(videoAdapter.getPlaylist(), videoAdapter.getItemCount())
                .enqueue(new MzRequestCallback<PlaylistInfo>() {
            @Override
            public void onDataReceived(PlaylistInfo data) {
                videoAdapter.appendVideos(data.getVideos());
            }

            @Override
            public void onFinished(boolean success) {
                if (mainView != null) {
                    mainView.completeLoadMore();
                }
            }
        });
    }

    @Override
    public void onVideoClick(String vid, int pk, String playlist) {
        if (getActivity() instanceof MainActivity) {
            Navigator.openVideoDetail((MainActivity)getActivity(), pk, vid, playlist, false);
        } else {
            MokerActivity activity = (MokerActivity) getActivity();
            activity.finishWithVideo(vid, playlist);
        }

    }

    @OnClick(R.id.backButton)
    void onClickBackButton(){
        // In MainActivity, back pops this fragment; in MokerActivity, it hides this fragment
        // instead.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity)getActivity();
            activity.popFragment();
        } else {
            MokerActivity activity = (MokerActivity)getActivity();
            activity.hideFragment(this);
        }

    }

    @Override
    public void onShouldRefresh(MzRecyclerView m) {
        loadPlaylist();
    }

    @Override
    public void onShouldLoadMore(MzRecyclerView m) {
        loadMoreVideos();
    }

}
