/*
 * Hosts three swipeable pages (a summary, the order list and the settlement list) in a ViewPager
 * linked to a tab strip. initData builds the pages and adds them to the adapter in that order,
 * which sets their tab positions. afterInit then starts each page's first load, so it depends on
 * initData having created the page fields. The close view ends the activity with RESULT_CANCELED.
 */
package eagle.xiaoxing.expert.module.income;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gigamole.navigationtabstrip.NavigationTabStrip;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.CommonPageAdapter;
import eagle.xiaoxing.expert.base.MzBaseActivity;

public class MokerIncomeActivity extends MzBaseActivity {

    @BindView(R.id.tabStrip)
    NavigationTabStrip tabStrip;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private CommonPageAdapter pageAdapter;

    private MokerIncomeSummaryView summaryView;
    private IncomeOrderPageView orderView;
    private IncomeSettlePageView settleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_moker_income;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pageAdapter = new CommonPageAdapter();

        setupSummaryPage();
        setupOrderPage();
        setupSettlePage();

        viewPager.setAdapter(pageAdapter);
        // Position 0 is the summary page, since it was added first.
        viewPager.setCurrentItem(0);

        tabStrip.setViewPager(viewPager);
    }

    private void setupSummaryPage() {
        summaryView = new MokerIncomeSummaryView(this);
        summaryView.setTag(0);
        pageAdapter.addPage(summaryView);
    }

    private void setupOrderPage() {
        orderView = new IncomeOrderPageView(this);
        pageAdapter.addPage(orderView);
    }

    private void setupSettlePage() {
        settleView = new IncomeSettlePageView(this);
        pageAdapter.addPage(settleView);
    }


    @Override
    public void afterInit() {
        summaryView.loadData();
        orderView.refresh();
        settleView.refresh();
    }

    @OnClick(R.id.closeView)
    void closeActivity() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED,intent);
        finish();
    }
}
