/*
 * Shows a paged list of videos for the member id passed in the launching intent. Page 0 loads on
 * start and on pull-to-refresh, and later pages are appended when the list asks for more. Each
 * refresh replaces the adapter contents and bumps loadGeneration. Each load-more remembers the
 * generation it started under, and it drops both its data and its page rollback if a refresh has
 * happened since. Tapping a video opens its detail screen behind a repeat-click guard.
 */
package eagle.xiaoxing.expert.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.VideoListAdapter;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.video.VideoInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

import java.util.List;

public class UnlockVideosActivity extends MzBaseActivity implements VideoListAdapter.OnVideoClickListener, MzRecyclerView.MzRecyclerViewCallback {
    /**
     * Index of the last page requested. It is reset to 0 by loadFirstPage and advanced before each
     * load-more request, so it always names the page in flight or the last one received.
     */
    private int page;
    /**
     * Bumped on every refresh so that load-more responses from before it are ignored.
     */
    private int loadGeneration;
    private String mid;
    private VideoListAdapter adapter;

    @BindView(R.id.main_recycler)
    MzRecyclerView mainView;
    @BindView(R.id.title)
    TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_videos;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {
            // A missing "mid" extra is treated the same as a null value, and both end in
            // closeActivity.
            if(intent.hasExtra("mid")) {
                mid = intent.getStringExtra("mid");
            } else {
                mid = null;
            }
            if (mid == null) {
                // finish() does not return from this method, so the title, adapter and callback
                // below are still set up in this call.
                closeActivity();
            }

            String title = intent.getStringExtra("title");
            titleView.setText(title);
        }

        adapter = new VideoListAdapter(this);
        mainView.setIAdapter(adapter);
        mainView.setCallback(this);
    }

    @Override
    public void afterInit() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        page = 0;
        // Any load-more response that arrives after this increment carries an older generation and
        // is ignored by loadNextPage's callbacks.
        loadGeneration++;
        ApiClient.getService().getUnlockedVideos(mid, page).enqueue(new MzRequestCallback<List<VideoInfo>>() {

            @Override
            public void onDataReceived(List<VideoInfo> data) {
                // Clearing before appending makes a refresh replace the list rather than add page
                // 0 again after the pages already shown.
                adapter.clear();
                adapter.appendVideos(data);
            }

            @Override
            public void onFinished(boolean success) {
                mainView.completeRefresh();
            }
        });
    }

    private void loadNextPage() {
        if (adapter.isNoMoreData()) {
            return;
        }
        // The page is advanced before the request. On failure it is rolled back, so the next
        // trigger retries the same page: requesting page 2 and failing leaves page at 1, and the
        // next call asks for 2 again.
        page++;
        // Captured so the callbacks can tell whether a refresh has run since this request was
        // sent.
        final int generation = loadGeneration;
        ApiClient.getService().getUnlockedVideos(mid, page).enqueue(new MzRequestCallback<List<VideoInfo>>() {

            @Override
            public void onDataReceived(List<VideoInfo> data) {
                if (generation != loadGeneration) {
                    return;
                }
                adapter.appendVideos(data);
            }

            @Override
            public void onFinished(boolean success) {
                // The rollback is skipped for stale responses, because after a refresh page
                // belongs to the new sequence. For example, a refresh resets page to 0, and a
                // stale failure decrementing it would leave -1.
                if (!success && generation == loadGeneration) {
                    page--;
                }
                // Runs for stale and current responses alike, so the load-more indicator always
                // ends.
                mainView.completeLoadMore();
            }
        });
    }

    @OnClick(R.id.close)
    void closeActivity() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onVideoClick(String vid, int pk, String playlist) {
        // The "select_video" key throttles rapid taps on videos only, independent of other guarded
        // actions.
        if (!RepeatClickGuard.allowClick("select_video")) return;
        Navigator.openVideoDetail(this, pk, vid, playlist, false);
    }

    @Override
    public void onShouldLoadMore(MzRecyclerView recyclerView) {
        loadNextPage();
    }

    @Override
    public void onShouldRefresh(MzRecyclerView recyclerView) {
        loadFirstPage();
    }
}
