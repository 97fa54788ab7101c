/*
 * Lists the user's purchase history in a paged MzRecyclerView and shows a placeholder text when
 * there is nothing. afterInit fetches the first page with a cursor of 0 and replaces the adapter's
 * items; pull-to-refresh calls back into that same method. Load-more sends the pk of the last item
 * held and appends the result. Each request ends by telling the list that its refresh or load-more
 * has finished, whether or not it succeeded.
 */
package eagle.xiaoxing.expert.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.BoughtHistoryAdapter;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.user.HistoryInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

import java.util.List;

public class BoughtHistoryActivity extends MzBaseActivity implements MzRecyclerView.MzRecyclerViewCallback {

    @BindView(R.id.tv_title)
    TextView titleView;

    @BindView(R.id.view_space)
    SpaceView spaceView;

    @BindView(R.id.rcv_bought_history)
    MzRecyclerView mainView;

    private BoughtHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_bought_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("购买历史");
        spaceView.setText("暂无购买历史");

        adapter = new BoughtHistoryAdapter();

        mainView.setIAdapter(adapter);
        // Registers this activity for onShouldRefresh and onShouldLoadMore, which drive the two
        // fetch paths below.
        mainView.setCallback(this);
    }

    @Override
    public void afterInit() {
        // 0 is the cursor for the first page; later pages pass the pk of the last item shown.
        ApiClient.getService().getUserHistory(0)
                .enqueue(new MzRequestCallback<List<HistoryInfo>>() {
                    @Override
                    public void onDataReceived(List<HistoryInfo> historyInfos) {
                        // An empty first page shows the placeholder and hides the list with
                        // INVISIBLE, while a non-empty page removes the placeholder from layout
                        // with GONE.
                        if(historyInfos.size() == 0){
                            spaceView.setVisibility(View.VISIBLE);
                            mainView.setVisibility(View.INVISIBLE);
                        }
                        else{
                            spaceView.setVisibility(View.GONE);
                            mainView.setVisibility(View.VISIBLE);
                        }

                        // Clearing before adding makes a refresh replace the list rather than
                        // append a second copy of the first page.
                        adapter.clearItems();
                        adapter.addItems(historyInfos);
                    }

                    @Override
                    public void onFinished(boolean success) {
                        // Called in onFinished rather than onDataReceived so the refresh indicator
                        // also stops when the request fails.
                        mainView.completeRefresh();
                    }
                });
    }

    private void loadMoreHistory(){
        // The last item's pk is the cursor. For example, if the list ends with pk 120, the server
        // is passed 120 and the items it returns are appended after the current ones.
        int lastPK = adapter.getLastItem().getPk();

        ApiClient.getService().getUserHistory(lastPK)
                .enqueue(new MzRequestCallback<List<HistoryInfo>>() {
                    @Override
                    public void onDataReceived(List<HistoryInfo> historyInfos) {
                        adapter.addItems(historyInfos);
                    }

                    @Override
                    public void onFinished(boolean success) {
                        mainView.completeLoadMore();
                    }
                });
    }

    @OnClick(R.id.iv_close)
    void closeActivity() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onShouldRefresh(MzRecyclerView recyclerView) {
        afterInit();
    }

    @Override
    public void onShouldLoadMore(MzRecyclerView recyclerView) {
        loadMoreHistory();
    }
}
