/*
 * Shows the author's orders as a paged list, which the recycler view asks to refresh or extend
 * through its callback. refresh starts again at page 0 and replaces the adapter's contents, while
 * getMoreOrders moves the page counter forward and appends. Both request paths share that counter,
 * so each load-more request remembers its own page and ignores its reply if a refresh has reset
 * the counter in the meantime.
 */
package eagle.xiaoxing.expert.module.income;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.moker.MyOrderInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

import java.util.List;

public class IncomeOrderPageView extends ConstraintLayout implements MzRecyclerView.MzRecyclerViewCallback {

    @BindView(R.id.mainView)
    public MzRecyclerView mainView;

    private IncomeOrderAdapter adapter;

    /**
     * Index of the last page asked for: 0 after a refresh, one higher for each load-more, and
     * moved back by one when that load-more fails.
     */
    private int page = 0;

    public IncomeOrderPageView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_moker_income_order,this,true);
        ButterKnife.bind(this);

        adapter = new IncomeOrderAdapter();
        mainView.setIAdapter(adapter);
        mainView.setCallback(this);
    }

    public void refresh() {
        page = 0;
        ApiClient.getService().getAuthorOrders(page).enqueue(new MzRequestCallback<List<MyOrderInfo>>() {
            @Override
            public void onFinished(boolean isSuccess) {
                mainView.completeRefresh();
            }

            @Override
            public void onDataReceived(List<MyOrderInfo> data) {
                adapter.clear();
                adapter.addData(data);
            }
        });
    }

    private void getMoreOrders() {
        // nothing left to page through
        if (adapter.isAllLoaded()) return;
        page++;
        // E.g. page goes from 0 to 1 and requestedPage is 1; if a refresh sets page back to 0
        // before the reply comes, the reply is dropped and the counter is left alone.
        final int requestedPage = page;

        ApiClient.getService().getAuthorOrders(page).enqueue(new MzRequestCallback<List<MyOrderInfo>>() {
            @Override
            public void onFinished(boolean isSuccess) {
                // A failed page is asked for again on the next load-more.
                if (!isSuccess && page == requestedPage) page--;
                mainView.completeLoadMore();
            }

            @Override
            public void onDataReceived(List<MyOrderInfo> data) {
                // A refresh since the request has started the list again at page 0.
                if (page != requestedPage) return;
                adapter.addData(data);
            }
        });
    }


    @Override
    public void onShouldRefresh(MzRecyclerView view) {
        refresh();
    }

    @Override
    public void onShouldLoadMore(MzRecyclerView view) {
        getMoreOrders();
    }
}
