/*
 * Shows the author's settlement entries in a list that reloads in full on refresh and never pages,
 * since onShouldLoadMore does nothing. The adapter reports withdraw taps back to this view through
 * onWithdraw. That method asks for confirmation in a dialog and, once the server replies with data
 * for that entry's pk, refreshes the whole list so the changed entry appears.
 */
package eagle.xiaoxing.expert.module.income;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.moker.MySettleInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

import java.util.List;

public class IncomeSettlePageView extends ConstraintLayout implements MzRecyclerView.MzRecyclerViewCallback, IncomeSettleAdapter.OnWithdrawListener {

    @BindView(R.id.mainView)
    public MzRecyclerView mainView;

    private IncomeSettleAdapter adapter;
    /**
     * Kept from the constructor because the withdraw dialog needs a context to be built on.
     */
    private Context context;

    public IncomeSettlePageView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_moker_income_settle,this,true);
        ButterKnife.bind(this);

        adapter = new IncomeSettleAdapter(this);
        mainView.setIAdapter(adapter);
        mainView.setCallback(this);
    }

    public void refresh() {
        ApiClient.getService().getAuthorAccount().enqueue(new MzRequestCallback<List<MySettleInfo>>() {
            @Override
            public void onFinished(boolean isSuccess) {
                mainView.completeRefresh();
            }

            @Override
            public void onDataReceived(List<MySettleInfo> data) {
                // Cleared first so that a refresh replaces the list instead of appending a second
                // copy of the entries.
                adapter.clear();
                adapter.addData(data);
            }
        });
    }

    @Override
    public void onShouldRefresh(MzRecyclerView view) {
        refresh();
    }

    @Override
    public void onShouldLoadMore(MzRecyclerView view) {}

    @Override
    public void onWithdraw(final int pk) {
        new AlertDialog.Builder(context).setTitle("确定提现吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // pk is final so the nested listeners can capture it. This callback handles only
                // received data, so the list is refreshed only after a reply with data.
                ApiClient.getApiRequester().updateAuthorAccount(pk).enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String data) {
                        IncomeSettlePageView.this.refresh();
                    }
                });
            }
        }).setNegativeButton("取消", null).show();
    }
}
