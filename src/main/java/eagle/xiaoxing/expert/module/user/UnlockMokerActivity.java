/*
 * Lists unlocked items fetched from the server in an MzRecyclerView. afterInit and pull-to-refresh
 * both call loadUnlockers, which replaces the adapter's contents and ends the refresh. Load-more
 * completes at once without a request, since the whole list comes from one call. Tapping an item
 * opens UnlockVideosActivity with the item's id and title as extras.
 */
package eagle.xiaoxing.expert.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.UnlockMokerAdapter;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.user.UnlockMokerInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnlockMokerActivity extends MzBaseActivity implements MzRecyclerView.MzRecyclerViewCallback, UnlockMokerAdapter.UnlockMokerListener {
    @BindView(R.id.title_view)
    TextView titleView;

    @BindView(R.id.unlock_main_view)
    MzRecyclerView mainView;

    private UnlockMokerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_moker;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("单期解锁");

        // The callback is set so that refresh and load-more events reach this activity.
        mainView.setCallback(this);
        adapter = new UnlockMokerAdapter(this);
        mainView.setIAdapter(adapter);
    }

    @Override
    public void afterInit() {
        loadUnlockers();
    }

    private void loadUnlockers() {
        ApiClient.getService().getUnlockedMokers().enqueue(new MzRequestCallback<List<UnlockMokerInfo>>() {
            @Override
            public void onDataReceived(List<UnlockMokerInfo> data) {
                // Clearing first makes a refresh replace the list instead of appending duplicates.
                adapter.clear();
                adapter.addUnlockMokers(data);
            }

            @Override
            public void onFinished(boolean success) {
                // Ends the pull-to-refresh indicator once the request finishes.
                mainView.completeRefresh();
            }
        });
    }

    @OnClick(R.id.go_back_btn)
    void closeActivity() {
        Intent intent = new Intent();
        this.setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onShouldLoadMore(MzRecyclerView recyclerView) {
        // There is no paging, so load-more is ended at once without fetching.
        mainView.completeLoadMore();
    }

    @Override
    public void onShouldRefresh(MzRecyclerView recyclerView) {
        loadUnlockers();
    }

    @Override
    public void onUnlockMokerClick(String mid, String program) {
        if (!RepeatClickGuard.allowClick("select_program")) {
            return;
        }

        // The program value is sent under the key "title".
        Map<String, String> map = new HashMap<>();
        map.put("mid", mid);
        map.put("title", program);
        // Opens UnlockVideosActivity with the map entries as intent extras.
        Navigator.startActivityWithExtras(this, UnlockVideosActivity.class, map);
    }
}
