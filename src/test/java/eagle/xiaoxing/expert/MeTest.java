/*
 * Drives the Me tab and the screens reached from it, including logout, notices, push clicks, deep
 * links and the update check. Everything runs through AppHost under Robolectric with a paused
 * looper, after the static AppHost.backend() call and a fresh host in setUp. me, notices and link
 * open the starting points. freshPhone gives tests that edit a user, send feedback or log out a
 * random 137 number, apart from the seeded 138 users. Tests that change the server's latest
 * version restore it in a finally block, so a failed assertion still leaves 1.0.0.
 */
package eagle.xiaoxing.expert;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.live.LiveRoomListActivity;
import eagle.xiaoxing.expert.module.common.BrowserActivity;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.module.common.WebViewActivity;
import eagle.xiaoxing.expert.module.explore.MokerActivity;
import eagle.xiaoxing.expert.module.notice.NotificationFragment;
import eagle.xiaoxing.expert.module.sign.SignStartActivity;
import eagle.xiaoxing.expert.module.user.ApplyActivity;
import eagle.xiaoxing.expert.module.user.BoughtHistoryActivity;
import eagle.xiaoxing.expert.module.user.FeedbackActivity;
import eagle.xiaoxing.expert.module.user.InvitePageActivity;
import eagle.xiaoxing.expert.module.user.MscActivity;
import eagle.xiaoxing.expert.module.user.SettingActivity;
import eagle.xiaoxing.expert.module.user.UnlockVideosActivity;
import eagle.xiaoxing.expert.module.user.UserInfoEditActivity;
import eagle.xiaoxing.expert.module.video.VideoDetailActivity;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The Me tab and its screens, settings and logout, notices, push
 * clicks, deep links and the update check, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeTest {
    /**
     * Phones of seeded users; LIN's account gets the fuller Me menu.
     */
    private static final String XIAOMING = "13800000001", LIN = "13800000002", XIAOMEI = "13800000009";
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.backend();
        host = new AppHost();
    }

    @Test
    public void meTabShowsTheStoredUserThenTheMenuForHisAccount() {
        // XIAOMING's menu has 8 items and no upload entry.
        me(XIAOMING);
        assertNotNull(host.find("小明"));
        assertNotNull(host.find("已绑定"));
        assertNull(host.find("发布音视频"));
        assertEquals(8, ((android.support.v7.widget.RecyclerView) host.find("main_recycler_view")).getAdapter().getItemCount());
        // Closed before the second sign-in, so LIN's Me tab is built from a new launch.
        host.close();

        me(LIN);   // a moker: upload, live (with the room's state) and income join the menu
        assertNotNull(host.find("林老师"));
        assertNotNull(host.find("发布音视频"));
        assertTrue(host.find("直播预告") != null || host.find("直播中") != null);
        assertNotNull(host.reach("收入统计"));
    }

    @Test
    public void editedAvatarAndNameAreSavedAndShown() {
        // A fresh account, so the changed avatar and name touch no seeded user.
        me(freshPhone());
        host.tap("item_userpic");
        assertEquals(UserInfoEditActivity.class, host.current().getClass());
        host.tap("avatar_view");
        host.tap("从相册选择");
        host.answerPicture();
        host.answerPicture();
        host.tap("修改");
        host.type("user_name_view", "新名字");
        host.tap("保存");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved name is written to prefs under the key Einstein as well as to the user data.
        assertEquals("新名字", PrefsUtils.getString("Einstein"));
        // The new avatar points at the server's uploaded-avatar path.
        assertTrue(MzApplication.getUserData().getAvatar().contains("/files/upload/avatar-"));
        host.back();
        assertNotNull(host.find("新名字"));
    }

    @Test
    public void nameMustBeOneToTwelveCharacters() throws Exception {
        me(freshPhone());
        String name = MzApplication.getUserData().getName();
        host.tap("item_userpic");
        host.tap("修改");
        // An empty name is refused with a toast.
        host.type("user_name_view", "");
        host.tap("保存");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);
        // Thirteen characters are refused, and the stored name stays as it was.
        host.type("user_name_view", "一二三四五六七八九十一二三");
        host.tap("保存");
        assertEquals("用户名不能超过12个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(name, MzApplication.getUserData().getName());
        Thread.sleep(1000);
        // Exactly twelve characters are accepted and saved.
        host.type("user_name_view", "一二三四五六七八九十一二");
        host.tap("保存");
        assertEquals("一二三四五六七八九十一二", MzApplication.getUserData().getName());
    }

    @Test
    public void tokensShowTheCountTheHistoryAndTheRules() {
        me(XIAOMING);
        host.tap("社区通证");
        assertEquals(MscActivity.class, host.current().getClass());
        // XIAOMING holds 100.0 tokens, and his history lists the +50.0 invite reward.
        assertEquals("100.0", text("msc"));
        assertNotNull(host.find("邀请好友奖励"));
        assertNotNull(host.find("+50.0"));
        host.tap("规则");
        assertEquals(BrowserActivity.class, host.current().getClass());
        assertEquals("https://www.app.example/inapp/memberrule.html", host.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void withdrawSendsTheTokensAndShowsTheNewCount() {
        me(XIAOMEI);
        host.tap("社区通证");
        // The count is read before withdrawing, so the check does not depend on the seed's amount.
        double before = Double.parseDouble(text("msc"));
        host.tap("提现");
        host.type("view_address", "0xA11CE");
        host.type("view_number", "60");
        host.tap("确认提现");
        // The dialog closes on success.
        assertNull(host.find("view_number"));
        // The expected text is the float of before − 60 printed by String.valueOf; for example, a
        // count of 600.0 would read 540.0 afterwards.
        assertEquals(String.valueOf((float) (before - 60)), text("msc"));
        assertNotNull(host.find("提现至 0xA11CE"));
        assertNotNull(host.find("-60.0"));

        host.tap("提现");
        host.tap("如何提现？");
        assertEquals(BrowserActivity.class, host.current().getClass());
        assertEquals(AppHost.server.baseUrl() + "/share/help/msc", host.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void withdrawAmountMustBeAWholeNumberFromOneTo560() {
        me(XIAOMEI);
        host.tap("社区通证");
        String before = text("msc");
        host.tap("提现");
        host.type("view_address", "0xA11CE");
        host.type("view_number", "561");
        host.tap("确认提现");
        // 561 is over the limit.
        assertEquals("提现数量不能超过560个", ShadowToast.getTextOfLatestToast());
        host.type("view_number", "0");
        host.tap("确认提现");
        // Zero is refused with the generic invalid-amount toast.
        assertEquals("请输入有效的提现数量", ShadowToast.getTextOfLatestToast());
        host.type("view_number", "12.5");
        host.tap("确认提现");
        // A fraction gets the same toast, and the dialog stays open after each refusal.
        assertEquals("请输入有效的提现数量", ShadowToast.getTextOfLatestToast());
        assertNotNull(host.find("view_number"));
        host.tap("关闭");
        host.tap("提现");
        host.type("view_address", "0xA11CE");
        host.type("view_number", "560");
        host.tap("确认提现");
        // The limit itself, 560, goes through and is taken off the count read at the start.
        assertEquals(String.valueOf((float) (Double.parseDouble(before) - 560)), text("msc"));
    }

    @Test
    public void unlockedProgrammesListTheirVideosAndAVideoOpens() {
        me(XIAOMING);
        host.tap("单期解锁");
        host.tap("林间心理课");
        assertEquals(UnlockVideosActivity.class, host.current().getClass());
        assertEquals("林间心理课", text("title"));
        host.tap("第二讲：焦虑从何而来");
        assertEquals(VideoDetailActivity.class, host.current().getClass());
        // Tapping the second lecture opens its video detail with vid v2.
        assertEquals("v2", host.current().getIntent().getStringExtra("vid"));
    }

    @Test
    public void createMyProgrammeIsAStaticPage() {
        me(XIAOMING);
        host.tap("创建我的节目");
        assertEquals(ApplyActivity.class, host.current().getClass());
        assertEquals("创建我的节目", text("tv_title"));
        host.tap("iv_close");
        assertEquals(MainActivity.class, host.current().getClass());
    }

    // Nothing in the app starts the invite page, so it is opened by its intent.
    @Test
    public void invitePageCountsInvitedFriendsAndSharesTheLink() {
        host.signIn(XIAOMING);
        // Started by an explicit intent to InvitePageActivity after signing in.
        host.start(new Intent(host.app(), InvitePageActivity.class), -1);
        assertEquals("成功邀请1名好友，共1墨点已发放账户", text("tv_count"));
        // The invited friend's phone is listed masked.
        assertNotNull(host.find("138****0004"));
        host.tap("邀请好友");
        assertNotNull(host.find("share_link"));
    }

    @Test
    public void purchaseHistoryFromTheAccountScreen() {
        me(XIAOMING);
        host.tap("墨点账户");
        host.tap("购买历史");
        assertEquals(BoughtHistoryActivity.class, host.current().getClass());
        assertNotNull(host.reach("宋史夜话"));
        assertNotNull(host.reach("第二讲：焦虑从何而来"));
    }

    @Test
    public void feedbackIsSentFromSettingsAndTheScreenCloses() throws Exception {
        // A fresh account, so the feedback list only grows by this test's entry.
        me(freshPhone());
        host.tap("设置");
        host.tap("客服与反馈");
        assertEquals(FeedbackActivity.class, host.current().getClass());
        host.type("et_wechat", "wx_feedback");
        // With only a contact filled in, the tap sends nothing and the screen stays.
        host.tap("提交");   // no message yet: nothing is sent
        assertEquals(FeedbackActivity.class, host.current().getClass());
        Thread.sleep(1000);
        host.type("et_content", "希望增加倍速播放");
        host.tap("提交");
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingActivity.class, host.current().getClass());
        List<String[]> sent = AppHost.server.feedback();
        String[] last = sent.get(sent.size() - 1);
        // Each entry is an array; index 1 is the contact and index 2 the message.
        assertEquals("wx_feedback", last[1]);
        assertEquals("希望增加倍速播放", last[2]);
    }

    @Test
    public void settingsShowTheVersionClearTheCacheAndOpenThePolicyAndMarket() throws Exception {
        // A 4096-byte file in the external cache makes the shown size come out in KB.
        File junk = new File(host.app().getExternalCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        me(XIAOMING);
        host.tap("设置");
        assertEquals("1.0.0", text("version_view"));
        assertTrue(text("cache_view").endsWith("KB"));
        host.tap("清除缓存");
        assertEquals("正在清理...", ShadowToast.getTextOfLatestToast());
        // Waits 3.6 s of looper time for the clearing to finish before the file and the label are
        // checked.
        host.waitFor(3600);
        assertFalse(junk.exists());
        assertEquals("0B", text("cache_view"));

        host.tap("给我们评分");
        // host.elsewhere holds intents aimed outside the app, and the rating tap adds a market
        // link for this package.
        Intent market = host.elsewhere.get(host.elsewhere.size() - 1);
        assertEquals("market://details?id=eagle.xiaoxing.expert", market.getDataString());
        host.tap("隐私政策");
        assertEquals(WebViewActivity.class, host.current().getClass());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToSignIn() {
        me(freshPhone());
        host.tap("设置");
        host.tap("退出登录");
        assertEquals(SignStartActivity.class, host.current().getClass());
        // Logout leaves state -100 and an empty token in the user data, and writes "-100" to prefs
        // under the key Descartes.
        assertEquals(-100, MzApplication.getUserData().getState());
        assertEquals("", MzApplication.getUserData().getToken());
        assertEquals("-100", PrefsUtils.getString("Descartes"));
        host.close();
        // A new launch after logout opens the sign-in start again.
        host.launch();
        assertEquals(SignStartActivity.class, host.current().getClass());
    }

    @Test
    public void afterLogoutTheNextSignInResetsTheMainScreen() {
        me(freshPhone());
        // The main screen from before logout is kept for comparison.
        Activity main = host.current();
        host.tap("设置");
        host.tap("退出登录");
        host.waitFor(300);
        host.tap("同意");
        host.tap("手机号登录");
        host.waitFor(300);
        // The sign-in flow takes the phone, sends for a code, and then types the code the server
        // recorded; each step waits 300 ms of looper time.
        host.type("input_view", XIAOMING);
        host.tap("send_button");
        host.waitFor(300);
        host.type("input_view", AppHost.server.lastSmsCode());
        host.waitFor(300);
        // The same MainActivity instance returns, now showing XIAOMING's name.
        assertSame(main, host.current());
        assertNotNull(host.find("小明"));
    }

    // Nothing in the app shows the notification list, so it is pushed as MainActivity pushes its pages.
    @Test
    public void noticesOpenTheirTargetAndAreMarkedRead() {
        notices();
        // The first notice starts unread.
        assertEquals(View.VISIBLE, dot("来看看《周说历史》"));
        host.tap("来看看《周说历史》");
        assertEquals(MokerActivity.class, host.current().getClass());
        // The notice opens the moker screen with mid m2.
        assertEquals("m2", host.current().getIntent().getStringExtra("mid"));
        host.back();
        // Coming back, the opened notice's dot is INVISIBLE while the other one stays VISIBLE.
        assertEquals(View.INVISIBLE, dot("来看看《周说历史》"));
        assertEquals(View.VISIBLE, dot("《宋史夜话》正在直播"));
        host.tap("全部已读");
        // After marking all read, no unread circle can be found at all.
        assertNull(host.find("item_notice_unread_circle"));
    }

    /** The unread dot's visibility on the notice row showing this message. */
    private int dot(String message) {
        // Depends on the layout depth: the message view's grandparent is the row that holds the
        // dot.
        View row = (View) host.find(message).getParent().getParent();
        return row.findViewById(R.id.item_notice_unread_circle).getVisibility();
    }

    @Test
    public void noticesPageByTheLastPk() {
        notices();
        IRecyclerView list = (IRecyclerView) host.find("main_view");
        // The first page holds 10 notices.
        assertEquals(10, list.getIAdapter().getItemCount());
        assertNotNull(host.reach("免费试听《第一讲：认识情绪》"));
        // Scrolling to the oldest notice loads the next page, making 12 in total.
        assertEquals(12, list.getIAdapter().getItemCount());
    }

    @Test
    public void pushClicksOpenTheirScreens() {
        host.signIn(XIAOMING);
        host.launch();
        Activity main = host.current();
        // Kind 5 opens a video by its key as pk (1 here).
        host.pushClick("{\"kind\":5,\"key\":\"1\",\"playlist\":\"channel:c1\"}");
        assertEquals(VideoDetailActivity.class, host.current().getClass());
        assertEquals(1, host.current().getIntent().getIntExtra("pk", 0));
        // Kind 6 opens the moker named by key, kind 7 the live list, and kind 100 a browser at the
        // URL in key.
        host.pushClick("{\"kind\":6,\"key\":\"m2\",\"playlist\":\"\"}");
        assertEquals(MokerActivity.class, host.current().getClass());
        host.pushClick("{\"kind\":7,\"key\":\"\",\"playlist\":\"\"}");
        assertEquals(LiveRoomListActivity.class, host.current().getClass());
        host.pushClick("{\"kind\":100,\"key\":\"https://www.app.example/inapp/memberrule.html\",\"playlist\":\"\"}");
        assertEquals(BrowserActivity.class, host.current().getClass());
        host.back();
        // Back from the browser lands on the same main screen, so the pushed screens were stacked
        // above it.
        assertSame(main, host.current());
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        host.signIn(XIAOMING);
        host.launch();
        // Each link goes through link(), so the manifest's intent filters decide which activity
        // receives it.
        link("mzexpert://video?pk=3&vid=v3");
        assertEquals(VideoDetailActivity.class, host.current().getClass());
        assertEquals("v3", host.current().getIntent().getStringExtra("vid"));
        link("mzexpert://moker?pk=1&mid=m1");
        assertEquals(MokerActivity.class, host.current().getClass());
        assertEquals("m1", host.current().getIntent().getStringExtra("mid"));
        // The web link's redirect_uri is URL-decoded into the browser's url extra.
        link("mzexpert://web?redirect_uri=https%3A%2F%2Fwww.app.example%2Finapp%2Fmemberrule.html&title=rules");
        assertEquals(BrowserActivity.class, host.current().getClass());
        assertEquals("https://www.app.example/inapp/memberrule.html", host.current().getIntent().getStringExtra("url"));
        link("mzexpert://live");
        assertEquals(LiveRoomListActivity.class, host.current().getClass());
        // a pk that is not a number: the video and the moker still open, by vid and mid
        link("mzexpert://video?pk=abc&vid=v3");
        assertEquals(VideoDetailActivity.class, host.current().getClass());
        assertEquals("v3", host.current().getIntent().getStringExtra("vid"));
        link("mzexpert://moker?pk=abc&mid=m1");
        assertEquals(MokerActivity.class, host.current().getClass());
    }

    @Test
    public void newerVersionDownloadsTheApkAndOpensTheInstaller() {
        // A newer version with flag 0 makes the update prompt a question that can be declined.
        AppHost.server.setLatestVersion("1.0.1", 0);
        try {
            host.signIn(XIAOMING);
            host.launch();
            assertNotNull(host.find("有新版本，是否立即更新？"));
            host.tap("确定");
            // Polls up to 100 × 100 ms for the download to finish and the app to ask outward.
            for (int i = 0; i < 100 && host.external() == null; i++) host.waitFor(100);
            // The first outward request is the system page for installing from unknown sources.
            assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, host.external().getAction());
            // Granting it leads the app to send the installer intent for the downloaded APK.
            host.answer(Activity.RESULT_OK, null);
            Intent install = host.elsewhere.get(host.elsewhere.size() - 1);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is handed over through the app's FileProvider authority, not as a file URI.
            assertEquals("eagle.xiaoxing.expert.fileprovider", install.getData().getAuthority());
            assertTrue(new File(FileUtils.getDownloadDir(), "app.apk").length() > 0);
        } finally {
            AppHost.server.setLatestVersion("1.0.0", 0);
        }
    }

    @Test
    public void cancellingAForcedUpdateEndsTheApp() {
        // With flag 0, declining the update leaves the process running.
        AppHost.server.setLatestVersion("1.1.0", 0);
        try {
            host.signIn(XIAOMING);
            host.launch();
            host.tap("取消");
            assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
            host.close();
            // The same version with flag 1 makes the prompt forced, and declining it kills the
            // process.
            AppHost.server.setLatestVersion("1.1.0", 1);
            host.launch();
            assertNotNull(host.find("有新版本需要升级后才能继续使用，是否立即更新？"));
            host.tap("取消");
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            AppHost.server.setLatestVersion("1.0.0", 0);
        }
    }

    /** Signs this phone's user in, starts the app and opens the Me tab. */
    private void me(String phone) {
        host.signIn(phone);
        host.launch();
        host.tap("我的");
    }

    private void notices() {
        host.signIn(XIAOMING);
        host.launch();
        ((MainActivity) host.current()).pushFragment(new NotificationFragment());
        host.waitFor(300);
        assertEquals("通知", text("title_tv"));
    }

    /** Opens the link as the device does: the activity its intent filter names gets it. */
    private void link(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Resolving through the package manager picks the activity whose intent filter matches,
        // and this throws NullPointerException if none does.
        android.content.pm.ResolveInfo info = host.app().getPackageManager().resolveActivity(intent, 0);
        // The resolved class is set explicitly, so host.start delivers the intent to that
        // activity.
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        host.start(intent, -1);
    }

    private String text(String id) {
        // Unlike the LiveTest helper, this throws when no view matches.
        return ((TextView) host.find(id)).getText().toString();
    }

    private static String freshPhone() {
        // "137" plus eight zero-padded digits always makes 11 digits; for example, nextInt 42
        // gives 13700000042, which never matches the seeded 138 numbers.
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }
}
