/*
 * Robolectric tests of the income screen of a seeded moker account. Each test starts from setUp,
 * which signs in, launches the app and walks the Me tab to the income page. The tests then read
 * the summary cards, page through the order list, and withdraw settlements, where each withdraw
 * waits on a confirmation dialog. Rows are found by their visible text, and the list by walking up
 * from a row. The server state outlives each test, so order counts and sums are checked as ranges,
 * not exact values.
 */
package eagle.xiaoxing.expert;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import eagle.xiaoxing.expert.module.income.MokerIncomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The moker's income, opened from the Me tab by the seeded moker 林老师 (m1), whose sales
 * are seeded orders of other users; the settlements 2024-05 and 2024-06 can be withdrawn.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IncomeTest {
    private static final String LIN = "13800000002";
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.backend();
        // The host is made here, not as a field initializer, so cancelledWithdrawAsksNothing can
        // close it and call setUp again for a fresh session against the same server.
        host = new AppHost();
        host.signIn(LIN);
        host.launch();
        host.tap("我的");
        host.tap("收入统计");
        // The exact class is compared, so any other screen fails every test here, before its body
        // runs.
        assertEquals(MokerIncomeActivity.class, host.current().getClass());
    }

    @Test
    public void summaryShowsTheIncomeBySourceAndTheAudience() {
        assertNotNull(host.find("收入概况"));
        String[] sources = {"单期购", "合辑购", "会员订", "直播购", "直播礼物", "赞赏"};
        double sum = 0;
        for (String source : sources) {
            // Each card is reached through its label's parent, so the label and its value views
            // must share that parent.
            View card = (View) host.find(source).getParent();
            sum += number(((TextView) card.findViewById(R.id.view_data)).getText());
            assertEquals("元", ((TextView) card.findViewById(R.id.view_extra)).getText().toString());
        }
        assertTrue(sum >= 88);   // the seeded sales of m1
        // The 0.5 tolerance absorbs rounding in the six displayed values; the balance must match
        // their sum.
        assertEquals(sum, number(text("balance")), 0.5);
        View single = (View) host.find("单期购").getParent();   // today's sales of single videos: two seeded orders
        assertTrue(number(((TextView) single.findViewById(R.id.value_change_text)).getText()) >= 7);
        View paid = (View) host.find("月总付费人数").getParent();
        assertTrue(number(((TextView) paid.findViewById(R.id.view_data)).getText()) >= 5);
    }

    @Test
    public void ordersShowTheNewestTenWithWhatAndHowMuch() {
        host.tap("订单");
        RecyclerView.Adapter<?> orders = orders();
        assertEquals(10, orders.getItemCount());
        View row = (View) host.find("情绪管理十讲").getParent();
        assertEquals("¥19.0", ((TextView) row.findViewById(R.id.cView)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.aView)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void ordersLoadTheNextPageAtTheEndUntilAPageComesBackEmpty() {
        host.tap("订单");
        host.scroll("情绪管理十讲");
        int all = orders().getItemCount();
        assertTrue(all > 10 && all < 20);   // 13 seeded, plus what other tests bought
        host.scroll("情绪管理十讲");   // the third page comes back empty: the list has ended
        assertNotNull(host.find("周末答疑直播"));   // the oldest orders, from the second page
        host.scroll("周末答疑直播");
        assertEquals(all, orders().getItemCount());
    }

    @Test
    public void aConfirmedWithdrawChangesTheStateAndASecondIsRefused() {
        host.tap("结算");
        View row = (View) host.find("可提现").getParent();
        String date = ((TextView) row.findViewById(R.id.aView)).getText().toString();
        // The button is clicked directly, and settle runs the paused looper so the confirmation
        // dialog is showing before it is looked for.
        row.findViewById(R.id.dView).performClick();
        host.settle();
        assertNotNull(host.find("确定提现吗？"));
        host.tap("确定");
        // The row is looked up again by its date, so the state is read from whatever row shows
        // that settlement once the reply has arrived.
        row = (View) host.find(date).getParent();
        assertEquals("提现中", state(row));

        // A second withdraw of the same settlement goes through the same dialog, but the server
        // refuses it, and the state stays as it was.
        row.findViewById(R.id.dView).performClick();
        host.settle();
        host.tap("确定");
        assertEquals("该笔结算不可提现", ShadowToast.getTextOfLatestToast());
        assertEquals("提现中", state((View) host.find(date).getParent()));
    }

    @Test
    public void cancelledWithdrawAsksNothing() {
        host.tap("结算");
        View row = (View) host.find("可提现").getParent();
        String date = ((TextView) row.findViewById(R.id.aView)).getText().toString();
        row.findViewById(R.id.dView).performClick();
        host.settle();
        host.tap("取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        host.close();
        setUp();   // opened again: the settlement is still as it was on the server
        host.tap("结算");
        assertEquals("可提现", state((View) host.find(date).getParent()));
    }

    private RecyclerView.Adapter<?> orders() {
        View v = host.find("情绪管理十讲");
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        return ((com.aspsine.irecyclerview.IRecyclerView) v).getIAdapter();
    }

    private static String state(View row) {
        return ((TextView) row.findViewById(R.id.item_income_other_td_3_text)).getText().toString();
    }

    private static double number(CharSequence text) {
        // Thousands separators are dropped before parsing, so "1,234.5" reads as 1234.5.
        return Double.parseDouble(text.toString().replace(",", ""));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
