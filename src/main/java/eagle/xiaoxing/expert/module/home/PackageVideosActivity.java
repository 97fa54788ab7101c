/*
 * Shows the videos of one package as a pageable, refreshable list. initData reads the title and
 * package id from the launching intent and attaches the adapter. afterInit fetches the package's
 * videos, hides the list when there are none, and stores the returned playlist id. loadMore then
 * pages that playlist, using the adapter's item count as the offset. MzRecyclerView calls
 * afterInit to refresh and loadMore to page, and each request ends by finishing the view's refresh
 * or load-more state.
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

public class PackageVideosActivity extends MzBaseActivity implements
	VideoListAdapter.OnVideoClickListener,
	MzRecyclerView.MzRecyclerViewCallback {
	private VideoListAdapter videoAdapter;
	private int packageId;

	@BindView(R.id.recycler_both) MzRecyclerView mainView;
	@BindView(R.id.titleView) TextView titleView;
	@BindView(R.id.spaceView) SpaceView spaceView;

	@Override
	public int getLayoutId() {
		// The same screen as a_collected_videos under the view ids PackageVideosActivity_ViewBinding
		// binds.
		return R.layout.a_package_videos;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent != null) {
			String title = intent.getStringExtra("title");
			titleView.setText(title);
			// The "pk" extra must be a decimal string; if it is missing or not a number,
			// Integer.parseInt throws and initData stops here. Without an intent, packageId stays
			// 0.
			packageId = Integer.parseInt(
				intent.getStringExtra("pk"));
		}
		videoAdapter = new VideoListAdapter(this);
		mainView.setIAdapter(videoAdapter);
		mainView.setCallback(this);

		// The empty view stays hidden; the response handler only switches the list's visibility.
		spaceView.setVisibility(View.GONE);
	}

	@Override
	public void afterInit() {
		ApiClient.getService().getPackageVideos(packageId)
			.enqueue(new MzRequestCallback<PlaylistInfo>() {
				@Override
				public void onDataReceived(PlaylistInfo data) {
					// unbind nulls mainView, so a late response is ignored.
					if (mainView == null) {
						return;
					}

					if (data.getVideos().size() == 0) {
						mainView.setVisibility(View.INVISIBLE);
					} else {
						mainView.setVisibility(View.VISIBLE);
					}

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

		// The offset is the adapter's item count, so with 15 items loaded the next page starts at
		// offset 15 of the playlist stored by afterInit.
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

	@OnClick(R.id.backButton)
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
