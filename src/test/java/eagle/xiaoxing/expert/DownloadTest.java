package eagle.xiaoxing.expert;

import android.app.Activity;
import android.app.Service;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.download.DownloadService;
import eagle.xiaoxing.expert.entity.realm.DownloadModel;
import eagle.xiaoxing.expert.media.EncryptedFileDataSourceFactory;
import eagle.xiaoxing.expert.module.common.LocalPlayerActivity;
import eagle.xiaoxing.expert.module.user.LocalVideoActivity;
import eagle.xiaoxing.expert.module.video.VideoDetailActivity;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.PrefsUtils;

import io.realm.RealmResults;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Downloads and offline playback, from the main shell of a signed-in user: the detail
 * page's download button, the download service, the offline list (Me item 4) and the offline player.
 * 小明 (13800000001) owns v2, and v1 is free; 陈老师 (13800000005) owns his own v6-v9.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownloadTest {
    private static final String XIAOMING = "13800000001", CHEN = "13800000005";
    private static final String V1 = "第一讲：认识情绪", V2 = "第二讲：焦虑从何而来";
    private final AppHost host = new AppHost();
    private Activity main;

    @Before
    public void setUp() {
        AppHost.backend().holdDownloads(-1);   // the stand-in's CDN at full speed
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The button refuses a video not bought; for an owned one it starts the service, which records the download. */
    @Test
    public void downloadButtonRefusesAnUnboughtVideoAndStartsAnOwnedOne() throws Exception {
        signIn(XIAOMING);
        openDetail("v3");
        host.tap("下载");
        assertEquals("您尚未购买本期内容", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, state("v3"));
        host.back();

        openDetail("v2");
        guardPasses();
        host.tap("下载");
        DownloadModel dm = model("v2");
        assertEquals(V2, dm.realmGet$title());
        assertEquals(2, dm.realmGet$pk());
        assertEquals(900, dm.realmGet$seconds());
        assertEquals(19, shadowOf(service()).getLastForegroundNotificationId());
    }

    /**
     * One download runs at a time, the next waits queued; a service started anew restores both
     * and fetches each file by ranges into <vid>.mzv, every 256 KiB chunk's first byte inverted.
     */
    @Test
    public void oneDownloadAtATimeRestoredAfterTheServiceStops() throws Exception {
        AppHost.server.holdDownloads(0);   // a stalled network
        signIn(XIAOMING);
        download("v1");
        download("v2");
        assertEquals(0, state("v1"));
        assertEquals(1, state("v2"));

        Service stopped = service();   // the system stops the service
        host.services.remove(stopped);
        stopped.onDestroy();
        AppHost.server.holdDownloads(-1);

        offlineList();
        assertTrue(host.until(() -> status(V1).startsWith("下载完成") && status(V2).startsWith("下载完成")));
        assertEquals("下载完成  600.0KB", status(V2));
        assertObfuscated("v1");
        assertObfuscated("v2");
    }

    /** A tap pauses a running download and resumes it from where it stopped; delete asks, then removes file and row. */
    @Test
    public void offlineListPausesResumesAndDeletes() throws Exception {
        AppHost.server.holdDownloads(1);   // the first chunk comes, then the network stalls
        signIn(XIAOMING);
        download("v2");
        offlineList();
        assertTrue(host.until(() -> status(V2).equals("下载中    42.7%")));

        host.tap(V2);
        assertEquals(2, state("v2"));
        assertTrue(host.until(() -> status(V2).equals("已暂停    42.7%")));
        AppHost.server.holdDownloads(-1);
        guardPasses();
        host.tap(V2);
        assertTrue(host.until(() -> status(V2).equals("下载完成  600.0KB")));
        assertObfuscated("v2");

        guardPasses();
        host.tap("删除");
        host.back();   // the confirmation is cancelled, and the row still opens
        guardPasses();
        host.tap(V2);
        assertTrue(host.current() instanceof LocalPlayerActivity);
        host.back();
        guardPasses();
        host.tap("删除");
        host.tap("确定");
        assertTrue(host.until(() -> state("v2") == -1));
        assertFalse(saved("v2").exists());
        host.waitFor(100);
        assertTrue(host.until(() -> list().getAdapter().getItemCount() == 0));
    }

    /** A finished row plays the .mzv offline; its data source gives back the served file. */
    @Test
    public void finishedDownloadPlaysOffline() throws Exception {
        signIn(XIAOMING);
        download("v1");
        offlineList();
        assertTrue(host.until(() -> status(V1).startsWith("下载完成")));
        host.tap(V1);
        assertTrue(host.current() instanceof LocalPlayerActivity);
        Field f = LocalPlayerActivity.class.getDeclaredField("player");
        f.setAccessible(true);
        Player player = (Player) f.get(host.current());
        assertTrue(host.until(() -> player.getPlaybackState() == Player.STATE_ENDED));

        DataSource source = new EncryptedFileDataSourceFactory(host.current(), "mozhi", null).createDataSource();
        source.open(new DataSpec(Uri.fromFile(saved("v1"))));
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buf = new byte[50000];
        for (int n; (n = source.read(buf, 0, buf.length)) != -1; ) read.write(buf, 0, n);
        source.close();
        assertArrayEquals(served("v1"), read.toByteArray());
    }

    /** Download rules: a video already listed is refused, and at most two downloads wait behind the running one. */
    @Test
    public void atMostTwoWaitingAndNoDuplicate() {
        AppHost.server.holdDownloads(0);
        signIn(CHEN);
        start("v6");
        start("v6");
        assertEquals("任务已存在", ShadowToast.getTextOfLatestToast());
        start("v7");
        start("v8");
        start("v9");
        assertEquals("下载任务过多，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, state("v6"));
        assertEquals(1, state("v7"));
        assertEquals(1, state("v8"));
        assertEquals(-1, state("v9"));

        AppHost.server.holdDownloads(-1);
        assertTrue(host.until(() -> state("v6") == 3 && state("v7") == 3 && state("v8") == 3));
    }

    /**
     * Failures: with the storage full the download stops, paused; resumed by a user who doesn't own
     * the video the server refuses it (error); resumed by its owner with room again it finishes.
     */
    @Test
    public void failedDownloadsResumeFromTheList() throws Exception {
        File dir = FileUtils.getDownloadDir();
        ShadowStatFs.registerStats(dir, 1000, 10, 10);   // 40 KiB free
        signIn(XIAOMING);
        download("v2");
        assertTrue(host.until(() -> state("v2") == 2));
        assertEquals("存储空间不足", ShadowToast.getTextOfLatestToast());

        host.signIn("13900000601");   // another user of this device
        offlineList();
        assertTrue(host.until(() -> status(V2).startsWith("已暂停")));
        host.tap(V2);
        assertTrue(host.until(() -> status(V2).startsWith("下载出错")));
        assertEquals("您尚未购买本期内容", ShadowToast.getTextOfLatestToast());

        host.signIn(XIAOMING);
        ShadowStatFs.registerStats(dir, 1 << 20, 1 << 19, 1 << 19);
        guardPasses();
        host.tap(V2);
        assertTrue(host.until(() -> status(V2).startsWith("下载完成")));
        assertObfuscated("v2");
    }

    private void signIn(String phone) {
        host.signIn(phone);
        main = host.launch();
    }

    private void openDetail(String vid) {
        Navigator.openVideoDetail((MzBaseActivity) main, 0, vid, "", false);
        host.settle();
        host.until(() -> host.current() instanceof VideoDetailActivity && ((TextView) host.find("title_view")).length() > 0);
    }

    /** Taps the download button on the video's detail page, then goes back to the main shell. */
    private void download(String vid) {
        openDetail(vid);
        host.tap("下载");
        host.back();
    }

    /** What the download button does for an owned video, from the main shell. */
    private void start(String vid) {
        DownloadService.start((MzBaseActivity) main, Integer.parseInt(vid.substring(1)), vid, 0, 480, vid, "", "陈老师");
        host.settle();
    }

    /** Me item 4. */
    private void offlineList() {
        host.tap("我的");
        host.tap("离线内容");
        assertTrue(host.current() instanceof LocalVideoActivity);
    }

    private RecyclerView list() {
        return (RecyclerView) host.find("main_view");
    }

    /** The status line of the offline list's row with this title, or "" when there is none. */
    private String status(String title) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_download_title)).getText().toString().equals(title))
                return ((TextView) row.findViewById(R.id.item_download_data)).getText().toString();
        }
        return "";
    }

    private DownloadModel model(String vid) {
        RealmResults<DownloadModel> rows = PrefsUtils.getRealm(host.app()).where(DownloadModel.class).equalTo("vid", vid).findAll();
        return rows.isEmpty() ? null : rows.first();
    }

    /** The stored state of the video's download, -1 when it has no row. */
    private int state(String vid) {
        DownloadModel dm = model(vid);
        return dm == null ? -1 : dm.realmGet$state();
    }

    private Service service() {
        for (Service s : host.services) if (s instanceof DownloadService) return s;
        throw new AssertionError("no download service");
    }

    private static File saved(String vid) {
        return new File(FileUtils.getDownloadDir(), vid + ".mzv");
    }

    /** The video file as the stand-in's CDN serves it. */
    private static byte[] served(String vid) throws Exception {
        try (InputStream in = new URL(AppHost.server.baseUrl() + "/media/video/" + vid + ".mp4").openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[65536];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** The saved file is the served one with the first byte of every 256 KiB chunk inverted. */
    private static void assertObfuscated(String vid) throws Exception {
        byte[] file = Files.readAllBytes(saved(vid).toPath()), media = served(vid);
        assertEquals(media.length, file.length);
        for (int i = 0; i < media.length; i++) {
            assertEquals("byte " + i, i % 262144 == 0 ? (byte) ~media[i] : media[i], file[i]);
        }
    }

    /** The app's repeat-click guard reads the wall clock: a second tap in the list counts after a second. */
    private static void guardPasses() throws InterruptedException {
        Thread.sleep(1100);
    }
}
