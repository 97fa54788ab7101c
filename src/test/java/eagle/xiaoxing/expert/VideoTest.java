package eagle.xiaoxing.expert;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.module.common.PlayerService;
import eagle.xiaoxing.expert.module.explore.MokerActivity;
import eagle.xiaoxing.expert.module.sign.SignStartActivity;
import eagle.xiaoxing.expert.module.video.VideoDetailActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.util.Navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video detail and playback, comments and the preview paywall, each from the
 * main shell of a signed-in user through Navigator.openVideoDetail, as the lists open a video.
 * Every test signs in its own new user (no balance, nothing bought).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.backend();
    }

    /** The detail of a video opened by pk alone, its playlist; the moker page's pick (result 100) loads another video. */
    @Test
    public void detailWithPlaylistAndAnotherVideoFromTheMokerPage() {
        open(signedIn("13900000101"), 1, "");
        assertEquals("第一讲：认识情绪", text(R.id.title_view));
        assertEquals("情绪管理十讲", text(R.id.playlist_name_view));
        assertNotNull(host.find("第二讲：焦虑从何而来"));

        host.tap("promoter_expert_button");
        assertTrue(host.current() instanceof MokerActivity);
        host.tap("第二讲：焦虑从何而来");
        assertTrue(host.current() instanceof VideoDetailActivity);
        host.until(() -> "第二讲：焦虑从何而来".equals(text(R.id.title_view)));
    }

    /** A free video plays through its full length to the end view; replay starts it again. */
    @Test
    public void freeVideoPlaysToItsEndViewAndReplays() {
        open(signedIn("13900000102"), 0, "v1");
        assertEquals("10:00", text(R.id.total_seconds));
        host.waitFor(300_000);
        assertEquals("05:00", text(R.id.played_seconds));
        assertEquals(View.GONE, view(R.id.end_view).getVisibility());
        host.waitFor(300_000);
        assertEquals(View.VISIBLE, view(R.id.end_view).getVisibility());
        assertNull(host.find("0元解锁，观看完整内容"));

        host.tap("replay_button");
        assertEquals(View.GONE, view(R.id.end_view).getVisibility());
        host.waitFor(2000);
        assertEquals("00:02", text(R.id.played_seconds));
    }

    /** An unowned video stops at 90 s with both buy banners; buying without balance is refused, after a paid top-up it unlocks the whole video. */
    @Test
    public void previewStopsAt90SecondsAndBuyingNeedsTheBalance() throws Exception {
        open(signedIn("13900000103"), 0, "v3");
        assertNotNull(host.find("您正在观看预览版，5.0元解锁观看"));
        assertEquals("01:30", text(R.id.total_seconds));
        host.waitFor(89_000);
        assertNull(host.find("5元解锁，观看完整内容"));
        host.waitFor(2000);
        assertEquals("01:30", text(R.id.played_seconds));
        assertEquals(View.VISIBLE, view(R.id.end_view).getVisibility());

        host.tap("5元解锁，观看完整内容");   // no balance: retcode 6, which the app answers with the sign-in screen
        assertTrue(host.current() instanceof SignStartActivity);
        host.back();
        assertTrue(host.current() instanceof VideoDetailActivity);
        assertNotNull(host.find("您正在观看预览版，5.0元解锁观看"));

        ApiClient.getApiRequester().topUpWechat(6).execute();
        assertNotNull(AppHost.server.payLatestTopup());
        guardPasses();
        host.tap("您正在观看预览版，5.0元解锁观看");
        host.until(() -> "20:00".equals(text(R.id.total_seconds)));
        assertNull(host.find("您正在观看预览版，5.0元解锁观看"));
    }

    /** The controls pause, resume and go full screen by rotation; the foreground service's notification opens the detail. */
    @Test
    public void controlsAndBackgroundPlayNotification() {
        Activity detail = open(signedIn("13900000104"), 0, "v1");
        host.tap("video_view_bg");
        host.tap("play_button");
        host.waitFor(5000);
        assertEquals("00:00", text(R.id.played_seconds));
        guardPasses();
        host.tap("play_button");
        host.waitFor(3000);
        assertEquals("00:03", text(R.id.played_seconds));
        host.tap("scale_button");
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());

        PlayerService service = null;
        for (android.app.Service s : host.services) if (s instanceof PlayerService) service = (PlayerService) s;
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("110", n.getChannelId());
        assertEquals("后台播放功能", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(((NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("110"));
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNull(shadowOf(n.contentIntent).getSavedIntent().getExtras());
    }

    /** Favour and collect toggle on the server and in the toolbar; the favour count changes by one. */
    @Test
    public void favourAndCollect() {
        open(signedIn("13900000105"), 0, "v4");
        assertTrue(text(R.id.data_view).endsWith(" · 3鼓掌"));
        host.tap("点赞");
        assertTrue(host.find("点赞").isSelected());
        assertTrue(text(R.id.data_view).endsWith(" · 4鼓掌"));
        host.tap("收藏");
        assertTrue(host.find("收藏").isSelected());
        host.tap("点赞");
        assertFalse(host.find("点赞").isSelected());
        assertTrue(text(R.id.data_view).endsWith(" · 3鼓掌"));
    }

    /** The comment page lists the video's comments; a video with taolun != 1 shows the closed-discussion note instead of the add button. */
    @Test
    public void commentsAndClosedDiscussion() {
        Activity main = signedIn("13900000106");
        open(main, 0, "v1");
        host.tap("评论");   // the toolbar turns to the comment page
        assertNotNull(host.find("讲得真好，受益匪浅"));
        assertNotNull(host.find("期待下一讲"));
        assertNotNull(host.find("写评论"));
        assertNull(host.find("该节目暂时关闭讨论区"));

        host.back();
        open(main, 0, "v3");
        host.tap("评论");
        assertNotNull(host.find("该节目暂时关闭讨论区"));
        assertNull(host.find("写评论"));
    }

    /** An empty comment is not sent; a comment sent closes the dialog and shows in the list. */
    @Test
    public void postComment() {
        open(signedIn("13900000107"), 0, "v5");
        host.tap("评论");
        host.tap("写评论");
        int toasts = ShadowToast.shownToastCount();
        host.tap("发送");
        assertNotNull(host.find("发送"));
        assertEquals(toasts, ShadowToast.shownToastCount());   // nothing went to the server, which would refuse it
        guardPasses();
        host.type("input", "第一条评论");
        host.tap("发送");
        assertNull(host.find("发送"));
        assertNotNull(host.find("第一条评论"));
    }

    /** Like, then dislike, then clear a comment, with the server's counts. */
    @Test
    public void likeDislikeAndClear() {
        open(signedIn("13900000108"), 0, "v1");
        host.tap("评论");
        host.tap("favor_button");
        assertEquals("1", text(R.id.favor_num_view));
        guardPasses();
        host.tap("unfavor_button");
        assertEquals("赞", text(R.id.favor_num_view));
        assertEquals("1", text(R.id.unfavor_num_view));
        guardPasses();
        host.tap("unfavor_button");
        assertEquals("踩", text(R.id.unfavor_num_view));
    }

    /** Signs in a new user and opens the main shell. */
    private Activity signedIn(String phone) {
        host.signIn(phone);
        return host.launch();
    }

    /** Opens the video from the main shell as a list does; waits until playback has begun. */
    private Activity open(Activity main, int pk, String vid) {
        Navigator.openVideoDetail((MzBaseActivity) main, pk, vid, "", false);
        host.settle();
        host.until(() -> host.current() instanceof VideoDetailActivity && text(R.id.title_view).length() > 0
                && view(R.id.play_button).getVisibility() == View.VISIBLE);
        return host.current();
    }

    /** The app's repeat-click guard reads the wall clock: a second tap on one control counts after a second. */
    private static void guardPasses() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private View view(int id) {
        return host.current().findViewById(id);
    }

    private String text(int id) {
        View v = view(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }
}
