/*
 * Shows the user's collected videos as a pageable, refreshable list. afterInit fetches the
 * collection, switches between the list and an empty view, and resets the adapter with the
 * returned playlist id and videos. loadMore then pages that same playlist, using the adapter's
 * item count as the offset. MzRecyclerView drives both through onShouldRefresh and
 * onShouldLoadMore. Each request ends by telling the view to finish its refresh or load-more
 * state.
 */
package eagle.xiaoxing.expert.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.VideoListAdapter;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.video.PlaylistInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

public class CollectedVideosActivity extends MzBaseActivity implements
	VideoListAdapter.OnVideoClickListener,
	MzRecyclerView.MzRecyclerViewCallback {
	private VideoListAdapter videoAdapter;

	@BindView(R.id.video_list) MzRecyclerView mainView;
	@BindView(R.id.f_title) TextView titleView;
	@BindView(R.id.empty) SpaceView spaceView;

	@Override
	public int getLayoutId() {
		return R.layout.a_collected_videos;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		titleView.setText("\u6211\u7684\u6536\u85cf");
		videoAdapter = new VideoListAdapter(this);
		mainView.setIAdapter(videoAdapter);
		mainView.setCallback(this);

		spaceView.setVisibility(View.GONE);
		spaceView.setImageAndText(R.drawable.ic_empty_my,
			"\u60a8\u8fd8\u6ca1\u6709\u6536\u85cf\u4efb\u4f55\u5185\u5bb9");
	}

	@Override
	public void afterInit() {
		ApiClient.getService().getCollectedVideos()
			.enqueue(new MzRequestCallback<PlaylistInfo>() {
				@Override
				public void onDataReceived(PlaylistInfo data) {
					// The response can arrive after unbind has nulled mainView; the callback then
					// does nothing.
					if (mainView == null) {
						return;
					}
					if (data.getVideos().size() == 0) {
						spaceView.setVisibility(View.VISIBLE);
						// INVISIBLE keeps the list's space in the layout while the empty view is
						// shown, unlike GONE.
						mainView.setVisibility(View.INVISIBLE);
					} else {
						spaceView.setVisibility(View.GONE);
						mainView.setVisibility(View.VISIBLE);
					}

					// The playlist id must be stored here because loadMore reads it back through
					// getPlaylist to request later pages.
					videoAdapter.setPlaylist(data.getPid());
					videoAdapter.clear();
					videoAdapter.appendVideos(data.getVideos());
				}

				@Override
				public void onFinished(boolean success) {
					if (mainView == null) {
						return;
					}
					mainView.completeRefresh();
				}
			});
	}

	private void loadMore() {
		// Once the adapter reports no more data, no request is sent and completeLoadMore is not
		// called.
		if (videoAdapter.isNoMoreData()) {
			return;
		}

		// The offset is the adapter's current item count, so with 20 items shown the request asks
		// for the playlist from offset 20.
		ApiClient.getService()
			.getPlaylist(videoAdapter.getPlaylist(), videoAdapter.getItemCount())
			.enqueue(new MzRequestCallback<PlaylistInfo>() {
				@Override
				public void onDataReceived(PlaylistInfo data) {
					videoAdapter.appendVideos(data.getVideos());
				}

				@Override
				public void onFinished(boolean success) {
					if (mainView == null) {
						return;
					}
					mainView.completeLoadMore();
				}
			});
	}

	@OnClick(R.id.back)
	void onClickBackButton() {
		Intent intent = new Intent();
		setResult(Activity.RESULT_CANCELED, intent);
		finish();
	}

	@Override
	public void onVideoClick(String vid, int pk, String playlist) {
		Navigator.openVideoDetail(this,
			pk,
			vid,
			playlist,
			false);
	}

	@Override
	public void onShouldLoadMore(MzRecyclerView recyclerView) {
		loadMore();
	}

	@Override
	public void onShouldRefresh(MzRecyclerView recyclerView) {
		afterInit();
	}
}
