/*
 * Shows the feed as a pageable video list with an empty-state view, and opens the collected-videos
 * screen from the collection button. initData builds the adapter and adds a container holding the
 * empty view beside the list. loadFeed fetches the feed, switches the empty view, stores the
 * feed's playlist id and replaces the list contents. loadMoreVideos pages that playlist from the
 * current item count. onResume loads only while the list is empty, refresh clears and reloads, and
 * MzRecyclerView triggers loadFeed or loadMoreVideos. onEnterRoom opens LiveRoomListActivity.
 */
package eagle.xiaoxing.expert.module.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.LiveAdapter;
import eagle.xiaoxing.expert.adapter.VideoListAdapter;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.video.FeedInfo;
import eagle.xiaoxing.expert.entity.video.PlaylistInfo;
import eagle.xiaoxing.expert.live.LiveRoomListActivity;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.LogUtil;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

public class HomePageFragment extends MzBaseFragment implements
	VideoListAdapter.OnVideoClickListener,
	View.OnClickListener,
	LiveAdapter.LiveListener,
	MzRecyclerView.MzRecyclerViewCallback {

	@BindView(R.id.video_list) MzRecyclerView mainView;
	@BindView(R.id.f_title)TextView titleView;
	@BindView(R.id.collection) ImageView collectionButton;

	VideoListAdapter videoAdapter;
	SpaceView emptyView;

	public static HomePageFragment newInstance() {
		Bundle args = new Bundle();
		HomePageFragment f = new HomePageFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	public int getLayoutId() {
		return R.layout.f_home_page;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		titleView.setText("\u6b63\u5728\u8ba2\u9605");
		collectionButton.setOnClickListener(this);

		videoAdapter = new VideoListAdapter(1, this);
		// The empty view sits in its own full-size RelativeLayout added to the list's parent. That
		// keeps it outside the adapter, so its visibility switches independently of the list
		// items.
		RelativeLayout secView = new RelativeLayout(getActivity());
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.MATCH_PARENT);
		secView.setLayoutParams(rl);

		emptyView = new SpaceView(getActivity());
		emptyView.setVisibility(View.GONE);
		emptyView.setImageAndText(R.drawable.ic_empty_feed, "\u6682\u65e0\u8ba2\u9605");
		secView.addView(emptyView);
		((ViewGroup) mainView.getParent()).addView(secView);

		mainView.setIAdapter(videoAdapter);
		mainView.setCallback(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// mainView is null once views are unbound. A non-empty adapter means a feed is already
		// shown, so returning to this screen does not refetch.
		if (mainView != null && videoAdapter.getItemCount() == 0) {
			loadFeed();
		}
	}

	public void refresh() {
		// Clearing first empties the list at once; loadFeed clears again when the new data
		// arrives.
		videoAdapter.clear();
		loadFeed();
	}

	/**
	 * videoAdapter的接口实现 点击了查看视频
	 */
	@Override
	public void onVideoClick(String videoId, int videoPk, String playlistPk) {
		if (!RepeatClickGuard.allowClick("select_video")) {
			return;
		}

		MainActivity activity = (MainActivity) getActivity();
		Navigator.openVideoDetail(activity,
			videoPk,
			videoId,
			playlistPk,
			false);
	}

	private void loadFeed() {
		ApiClient.getService().getExploreFeed()
			.enqueue(new MzRequestCallback<FeedInfo>() {
				@Override
				public void onDataReceived(FeedInfo data) {
					// loadMoreVideos later pages the playlist id stored here, so it is set before
					// any view check.
					videoAdapter.setPlaylist(data.getPid());
					// unbind nulls mainView. A late response then skips the visibility switch but
					// still refills the adapter.
					if (mainView != null && emptyView != null) {
						if (data.getItems().size() == 0) {
							emptyView.setVisibility(View.VISIBLE);
							mainView.setVisibility(View.INVISIBLE);
						} else {
							emptyView.setVisibility(View.GONE);
							mainView.setVisibility(View.VISIBLE);
						}
					}

					videoAdapter.clear();
					videoAdapter.appendVideos(data.getItems());
				}

				@Override
				public void onFinished(boolean success) {
					if (mainView != null) {
						mainView.completeRefresh();
					}
				}
			});
	}

	private void loadMoreVideos() {
		// When the adapter reports no more data, no request goes out and completeLoadMore is not
		// called.
		if (videoAdapter.isNoMoreData()) {
			return;
		}

		// Example: with 20 items shown, the request asks the stored playlist for entries from
		// offset 20.
		int offset = videoAdapter.getItemCount();
		String pid = videoAdapter.getPlaylist();
		ApiClient.getService().getPlaylist(pid, offset)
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
	public void onClick(View view) {
		// In this class only collectionButton registers this listener, so any click here opens the
		// collected videos screen.
		MainActivity activity = (MainActivity) getActivity();
		Navigator.startActivity(activity, CollectedVideosActivity.class);
	}

	@Override
	public void onShouldRefresh(MzRecyclerView recyclerView) {
		LogUtil.log("\u66f4\u65b0");
		loadFeed();
	}

	@Override
	public void onShouldLoadMore(MzRecyclerView recyclerView) {
		LogUtil.log("\u52a0\u8f7d\u66f4\u591a");
		loadMoreVideos();
	}

	/**************************** 以下为LiveAdapter的回调 ****************************/

	@Override
	public void onShare(String url, String description,
	                    String title, String cover) {
	}

	@Override
	public void onEnterRoom(String room_id) {
		MainActivity activity = (MainActivity) getActivity();
		Navigator.startActivity(activity, LiveRoomListActivity.class);
	}

	@Override
	public void onBuyRoom(String room_id, float credit) {
	}
}
