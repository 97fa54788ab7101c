/*
 * Shows the author's income and audience figures on a scrolling page inflated from its own layout.
 * loadData fetches the whole summary on each call; when the reply carries data, it stores it and
 * fills each widget, found by id. Nothing is shown before the first reply arrives. Six
 * MokerIncomeDataA widgets each get an income total and its change, with a label and a currency
 * unit. Eight MokerIncomeDataB widgets get audience counts, some with a change value and some with
 * a unit.
 */
package eagle.xiaoxing.expert.module.income;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.moker.MokerData;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.widget.MokerIncomeDataA;
import eagle.xiaoxing.expert.widget.MokerIncomeDataB;

public class MokerIncomeSummaryView extends ScrollView {

    /**
     * The latest reply from loadData, null until the first one arrives. bindData reads it without
     * a check, so bindData must run only after this is set.
     */
    private MokerData data;

    public MokerIncomeSummaryView(Context context) {
        super(context);
        inflateView(context);
    }

    private void inflateView(Context context) {
        // Attaching the layout to this view lets bindData find the inflated widgets through its
        // own findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_moker_income_summary,this,true);
    }

    public void loadData() {
        ApiClient.getService().getAuthorData().enqueue(new MzRequestCallback<MokerData>() {
            @Override
            public void onDataReceived(MokerData data) {
                MokerIncomeSummaryView.this.data = data;
                bindData();
            }
        });
    }

    /**
     * The lint warning is suppressed because the format uses the default locale, so grouping and
     * decimal marks follow the device setting.
     */
    @SuppressLint("DefaultLocale")
    private void bindData() {

        TextView balance = findViewById(R.id.balance);
        // E.g. a total of 12345.67 shows as 12,345.7 under an English locale, with comma grouping
        // and one decimal place.
        balance.setText(String.format("%,.1f",data.getIncome().getTotal()));

        MokerIncomeDataA dataA1 = findViewById(R.id.totalSingle);
        dataA1.setValue(data.getIncome().getSingle_sum(), data.getIncome().getSingle_inc(), "单期购", "元");

        MokerIncomeDataA dataA2 = findViewById(R.id.totalPackage);
        dataA2.setValue(data.getIncome().getPackage_sum(),data.getIncome().getPackage_inc(),"合辑购", "元");

        MokerIncomeDataA dataA3 = findViewById(R.id.totalVIP);
        dataA3.setValue(data.getIncome().getMember_sum(),data.getIncome().getMember_inc(),"会员订", "元");

        MokerIncomeDataA dataA4 = findViewById(R.id.totalLive);
        dataA4.setValue(data.getIncome().getLive_sum(),data.getIncome().getLive_inc(),"直播购", "元");

        MokerIncomeDataA dataA5 = findViewById(R.id.totalGift);
        dataA5.setValue(data.getIncome().getGift_sum(),data.getIncome().getGift_inc(),"直播礼物", "元");

        MokerIncomeDataA dataA6 = findViewById(R.id.totalDonate);
        dataA6.setValue(data.getIncome().getAward_sum(),data.getIncome().getAward_inc(),"赞赏", "元");

        MokerIncomeDataB dataB1 = findViewById(R.id.followersCount);
        dataB1.setValue(data.getPeople().getSubscribe_sum(),data.getPeople().getSubscribe_inc(), "当前订阅数");

        MokerIncomeDataB dataB2 = findViewById(R.id.memberCount);
        dataB2.setValue(data.getPeople().getMember_sum(),data.getPeople().getMember_inc(), "当前会员数");

        MokerIncomeDataB dataB3 = findViewById(R.id.fansCount);
        dataB3.setValue(data.getPeople().getFan_sum(),data.getPeople().getFan_inc(), "铁粉数");

        MokerIncomeDataB dataB4 = findViewById(R.id.payCount);
        // From here on each widget shows a single figure with no change value, and the last two
        // also pass a unit.
        dataB4.setValue(data.getPeople().getPaid_inc(), "月新付费人数");

        MokerIncomeDataB dataB5 = findViewById(R.id.paidCount);
        dataB5.setValue(data.getPeople().getPaid_sum(), "月总付费人数");

        MokerIncomeDataB dataB6 = findViewById(R.id.activeCount);
        dataB6.setValue(data.getPeople().getActive_count(), "月活跃数");

        MokerIncomeDataB dataB7 = findViewById(R.id.mediaCount);
        dataB7.setValue(data.getPeople().getMedia_count(), "月节目数", "期");

        MokerIncomeDataB dataB8 = findViewById(R.id.cashHour);
        dataB8.setValue(data.getPeople().getPoint_hour(), "八成收入点","小时");
    }
}
