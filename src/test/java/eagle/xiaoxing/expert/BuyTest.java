package eagle.xiaoxing.expert;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.module.explore.MokerActivity;
import eagle.xiaoxing.expert.module.sign.SignStartActivity;
import eagle.xiaoxing.expert.module.user.AccountActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The balance, WeChat Pay top-up and purchases, from the app's start. The top-up, channel and
 * live ticket tests sign in a new user, who has no balance; only a test's own call makes WeChat Pay
 * answer paid.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BuyTest {
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.backend();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        WXAPIFactory.payNext = false;
        host.close();
    }

    /** A new user signs in and starts the app; the explore tab shows its programmes. */
    private void start(String phone) {
        host.signIn(phone);
        host.launch();
        assertTrue(host.until(() -> host.find("情绪管理十讲") != null));
    }

    /** Me, item 墨点账户: the account screen with the server's balance. */
    private void account() {
        host.tap("我的");
        host.tap("墨点账户");
        assertTrue(host.current() instanceof AccountActivity);
    }

    /** Taps an amount on the account screen; WeChat Pay answers paid only if told so. Returns the toast. */
    private String topUp(String amount, boolean paid) throws InterruptedException {
        Thread.sleep(1050);   // the amount buttons drop taps within a second of each other
        WXAPIFactory.payNext = paid;
        int n = ShadowToast.shownToastCount();
        host.tap(amount);
        assertTrue(host.until(() -> ShadowToast.shownToastCount() > n && host.current() instanceof AccountActivity));
        host.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    private String text(String idOrText) {
        return ((TextView) host.find(idOrText)).getText().toString();
    }

    /** From Me: WeChat Pay answering unpaid leaves the server's balance as it was; answering paid raises it. */
    @Test
    public void unpaidTopUpKeepsTheBalanceAPaidOneRaisesIt() throws Exception {
        start("13600001101");
        account();
        assertTrue(host.until(() -> "0.0".equals(text("tv_money"))));
        assertEquals("支付未完成", topUp("30元", false));
        assertEquals("0.0", text("tv_money"));
        assertEquals("支付成功", topUp("6元", true));
        assertEquals("6.0", text("tv_money"));
    }

    /** From the explore tab: without balance the dialog leads to the top-up; after a paid one the channel is bought. */
    @Test
    public void channelWithoutBalanceGoesToTopUpThenBuysIt() throws Exception {
        start("13600001102");
        host.tap("buyView");
        assertEquals("您的账户余额 ￥0.0", text("modian"));
        host.tap("余额不足，去充值");
        assertTrue(host.current() instanceof AccountActivity);
        assertEquals("支付成功", topUp("30元", true));
        assertEquals("30.0", text("tv_money"));
        host.back();
        host.tap("buyView");
        assertEquals("￥19.0", text("money"));
        host.tap("确认支付");
        View row = (View) host.find("情绪管理十讲").getParent();
        assertTrue(host.until(() -> row.findViewById(R.id.buyView).getVisibility() == View.INVISIBLE));
        account();
        assertTrue(host.until(() -> "11.0".equals(text("tv_money"))));
    }

    /** The balance check is the server's: a local balance that covers the price buys nothing the server's does not cover. */
    @Test
    public void aLocalBalanceAloneBuysNothing() throws Exception {
        start("13600001103");
        MzApplication.getUserData().setMoney(100f);
        host.tap("buyView");
        host.tap("确认支付");   // the server answers retcode 6, which the app answers with the sign-in screen
        assertTrue(host.until(() -> host.current() instanceof SignStartActivity));
        host.back();
        assertTrue(host.current() instanceof MainActivity);
        account();
        assertTrue(host.until(() -> "0.0".equals(text("tv_money"))));
    }

    /** A channel bought on the moker page is refused a second time from the explore tab's older list, at no cost. */
    @Test
    public void aRepeatedPurchaseIsRefusedAndCostsNothing() throws Exception {
        start("13600001104");
        account();
        topUp("60元", true);
        host.back();
        host.tap("发现");
        host.tap("林老师");
        assertTrue(host.until(() -> host.current() instanceof MokerActivity && host.find("￥19.0") != null));
        host.tap("￥19.0");
        host.tap("确认支付");
        assertTrue(host.until(() -> host.find("已购买") != null));
        host.back();
        host.tap("buyView");
        assertEquals("您的账户余额 ￥41.0", text("modian"));
        int n = ShadowToast.shownToastCount();
        host.tap("确认支付");
        assertTrue(host.until(() -> ShadowToast.shownToastCount() > n));
        assertEquals("您已购买该栏目", ShadowToast.getTextOfLatestToast());
        account();
        assertTrue(host.until(() -> "41.0".equals(text("tv_money"))));
    }

    /** From the live tab: a balance equal to the price buys the ticket; the room then counts as bought. */
    @Test
    public void liveTicketIsBoughtWithTheExactBalance() throws Exception {
        start("13600001105");
        account();
        topUp("6元", true);
        host.back();
        host.tap("直播");
        assertTrue(host.until(() -> host.find("周末答疑直播") != null));
        host.tap("周末答疑直播");
        assertEquals("解锁该直播内容", text("head"));
        host.tap("确认支付");
        int n = ShadowToast.shownToastCount();
        host.tap("周末答疑直播");
        assertTrue(host.until(() -> ShadowToast.shownToastCount() > n));
        assertEquals("请等待直播开始", ShadowToast.getTextOfLatestToast());
        account();
        assertTrue(host.until(() -> "0.0".equals(text("tv_money"))));
    }

    /** The recharge pages in a live room and a salon come from the server and hand their pay links to WeChat; unpaid, the balance stays. */
    @Test
    public void roomRechargePagesHandPayLinksToWechat() throws Exception {
        shadowOf(host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        host.signIn("13800000001");   // 小明 owns the live room 宋史夜话 and attends the salon 情绪与历史
        host.launch();
        float money = MzApplication.getUserData().getMoney();
        host.tap("直播");
        assertTrue(host.until(() -> host.find("宋史夜话") != null));
        host.tap("宋史夜话");
        host.tap("imageViewLiveRoomShowGiftList");
        host.tap("充值 >");
        handsPayLinksToWechat((WebView) host.find("charge_list_web_view"));
        host.tap("imageViewLiveRoomBack");
        account();
        assertTrue(host.until(() -> String.valueOf(money).equals(text("tv_money"))));
        host.back();

        host.tap("沙龙");
        host.tap("情绪与历史");
        assertTrue(host.until(() -> host.find("iconView#2") != null));
        Thread.sleep(1050);   // the room's menus drop taps within a second of the last
        host.tap("iconView#2");
        Thread.sleep(1050);
        host.tap("充值");
        handsPayLinksToWechat((WebView) host.find("web_view__charge_page"));
    }

    /**
     * The page the WebView was given is the server's recharge page; its 6元 link leads to a
     * weixin:// link, which the app hands to WeChat. Robolectric's WebView loads nothing, so the
     * test plays its part: it loads the page and follows the link to where it leads.
     */
    private void handsPayLinksToWechat(WebView web) throws Exception {
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page.startsWith(AppHost.server.baseUrl() + "/wap/appcz?_t=" + MzApplication.getUserData().getToken()));
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        String html = http.newCall(new Request.Builder().url(page).build()).execute().body().string();
        Matcher link = Pattern.compile("href=\"([^\"]+)\">6元").matcher(html);
        assertTrue(link.find());
        String weixin = http.newCall(new Request.Builder().url(HttpUrl.get(page).resolve(link.group(1))).build()).execute().header("Location");
        host.webLink(weixin);
        Intent wechat = host.elsewhere.get(host.elsewhere.size() - 1);
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        assertEquals(weixin, wechat.getDataString());
    }
}
