/*
 * Robolectric tests of the upload flow. A moker user, LIN or ZHOU, signs in, opens the upload
 * manager from the Me tab, picks a file that media() wrote and registered in the device's media
 * store, fills in name, info, price and channel, and publishes. The file then reaches
 * AppHost.server, where upload(name) returns what arrived as a map with file, key, cid, price,
 * kind and state, or null when nothing came. Tests treat the queued row vanishing from the manager
 * as the sign that the upload ended.
 */
package eagle.xiaoxing.expert;

import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;

import eagle.xiaoxing.expert.module.upload.UploadedVideosActivity;
import eagle.xiaoxing.expert.module.upload.VideoCompressFragment;
import eagle.xiaoxing.expert.module.upload.VideoManagerActivity;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Uploads: a moker opens 发布音视频 on the Me tab, picks a video or audio from the device's
 * media store, fills in the details and publishes; the file goes to the upload host (the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UploadTest {
    /**
     * Phones of the two users the server treats as mokers; their upload keys start with m1 and m2.
     */
    private static final String LIN = "13800000002", ZHOU = "13800000003";
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.backend();
        host = new AppHost();
    }

    @Test
    public void managerShowsTheRunningUploadAndOpensNoOtherMeanwhile() throws Exception {
        // A 200 000-byte, 30 s video, the only media on the device, so details picks it.
        media("video", "queued.mp4", 200_000, 30_000);
        manager(LIN);
        assertEquals("音视频管理", text("titleView"));
        AppHost.server.holdUploads(true);   // the network stalls: the upload stays in the queue
        try {
            details("排队的一课");
            host.tap("发布");
            host.waitFor(300);
            assertNotNull(host.find("排队的一课"));
            // The row shows either a progress text or the not-yet-started text, depending on how
            // far the held upload got.
            assertTrue(text("state").startsWith("上传进度：") || text("state").equals("开始上传"));
            // A second upload is refused with a toast, and the picker menu item 上传视频 never
            // appears.
            host.tap("uploadButton");
            assertEquals("请等待当前文件上传完成", ShadowToast.getTextOfLatestToast());
            assertNull(host.find("上传视频"));
        } finally {
            // Released in finally, so a failing assertion cannot leave the server holding uploads.
            AppHost.server.holdUploads(false);
        }
        assertTrue(host.until(() -> host.find("排队的一课") == null));
        // Once released, the row leaves the queue and the server records state 0.
        assertEquals(0, AppHost.server.upload("排队的一课").get("state"));
    }

    @Test
    public void pickersListTheDevicesMediaNewestFirstInBatches() throws Exception {
        // Videos of 1 s to 32 s; clip32, added last, comes first as 00:32. The first batch holds
        // 31 items and scrolling loads the 32nd.
        for (int i = 1; i <= 32; i++) media("video", "clip" + i + ".mp4", 16, i * 1000);
        media("audio", "talk.m4a", 16, 125_000);
        manager(LIN);
        host.tap("uploadButton");
        host.tap("上传视频");
        host.waitFor(300);
        assertEquals("选择视频", text("titleView"));
        MzRecyclerView grid = (MzRecyclerView) host.find("mainView");
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(31, grid.getIAdapter().getItemCount());
        assertEquals("00:32", text("timeView"));
        host.scroll("mainView");   // the next batch
        assertEquals(32, grid.getIAdapter().getItemCount());
        host.tap("closeView");
        host.waitFor(300);
        // Lets a second of real time pass before the next tap on uploadButton.
        Thread.sleep(1000);
        host.tap("uploadButton");
        host.tap("上传音频");
        host.waitFor(300);
        assertEquals("选择音频", text("titleView"));
        // The audio's 125 000 ms shows as 02:05; tapping it goes straight to the details page.
        host.tap("02:05");
        host.waitFor(300);
        assertEquals("编辑信息", text("titleView"));
    }

    // The file goes up under <mid>_<time>.mp4, with the chosen channel and price
    @Test
    public void publishedVideoReachesTheUploadHostWithItsDetails() throws Exception {
        // 300 000 random bytes whose exact copy must come back from the server.
        byte[] bytes = media("video", "lesson.mp4", 300_000, 65_000);
        manager(LIN);
        details("第三讲：与情绪相处");
        host.type("priceView", "6.5");
        host.tap("情绪管理十讲");
        host.tap("发布");
        host.waitFor(300);
        assertEquals("音视频管理", text("titleView"));
        assertTrue(host.until(() -> host.find("第三讲：与情绪相处") == null));   // the queue's row ends with the upload
        Map<String, Object> up = AppHost.server.upload("第三讲：与情绪相处");
        assertArrayEquals(bytes, (byte[]) up.get("file"));
        // Key is the user's mid m1, an underscore, digits, then the file's extension.
        assertTrue(((String) up.get("key")).matches("m1_\\d+\\.mp4"));
        assertEquals("c1", up.get("cid"));
        assertEquals(6.5, (double) up.get("price"), 0);
        assertEquals(0, up.get("kind"));
    }

    // Name and info are needed, the info is cut at 120, the price is a number or empty (-1)
    @Test
    public void detailsNeedNameAndInfoAndAValidPrice() throws Exception {
        media("video", "rules.mp4", 1000, 10_000);
        manager(LIN);
        host.tap("uploadButton");
        host.tap("上传视频");
        host.waitFor(300);
        host.tap("00:10");
        host.waitFor(300);
        // Next stays off until both name and info are filled.
        assertFalse(host.find("nextView").isEnabled());
        host.type("nameView", "定价规则");
        assertFalse(host.find("nextView").isEnabled());
        // 130 copies of one character; the field keeps 120.
        host.type("infoView", new String(new char[130]).replace('\0', '字'));
        assertEquals(120, text("infoView").length());
        assertTrue(host.find("nextView").isEnabled());
        host.type("nameView", "");
        assertFalse(host.find("nextView").isEnabled());
        host.type("nameView", "定价规则");
        // A price that is not a number is rejected with a toast, and nothing reaches the server.
        host.type("priceView", "九块");
        host.tap("发布");
        assertEquals("无效的定价", ShadowToast.getTextOfLatestToast());
        assertEquals("编辑信息", text("titleView"));
        assertNull(AppHost.server.upload("定价规则"));
        Thread.sleep(1000);   // the app ignores a second tap within a second
        host.type("priceView", "");
        host.tap("发布");
        assertEquals(-1, (double) AppHost.server.upload("定价规则").get("price"), 0);
    }

    // A failed put is reported with its key, and the stand-in forgets the upload
    @Test
    public void failedUploadIsReportedAndLeavesTheQueue() throws Exception {
        media("video", "removed.mp4", 1000, 20_000);
        manager(LIN);
        details("被删掉的视频");
        new File(host.app().getExternalFilesDir(null), "removed.mp4").delete();   // gone from the device meanwhile
        host.tap("发布");
        // The failure shows as a toast; the row then leaves the queue.
        assertTrue(host.until(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast())));
        host.settle();
        assertNull(host.find("被删掉的视频"));
        assertNull(AppHost.server.upload("被删掉的视频"));
    }

    // An audio's way through the pick, and the published list
    @Test
    public void publishedListShowsWhatArrived() throws Exception {
        // A 90 s audio, shown as 01:30 in the audio picker.
        byte[] bytes = media("audio", "lecture.m4a", 50_000, 90_000);
        manager(ZHOU);
        // ZHOU has published nothing yet, so the list shows its empty text.
        host.tap("已发布");
        assertEquals(UploadedVideosActivity.class, host.current().getClass());
        assertNotNull(host.find("暂未上传音视频"));
        host.back();
        host.tap("uploadButton");
        host.tap("上传音频");
        host.waitFor(300);
        host.tap("01:30");
        host.waitFor(300);
        host.type("nameView", "靖康之变");
        host.type("infoView", "北宋的最后一年。");
        host.tap("两宋风云");
        host.tap("发布");
        host.waitFor(300);
        assertTrue(host.until(() -> host.find("靖康之变") == null));
        assertArrayEquals(bytes, (byte[]) AppHost.server.upload("靖康之变").get("file"));
        assertTrue(((String) AppHost.server.upload("靖康之变").get("key")).matches("m2_\\d+\\.m4a"));
        // A real second passes before 已发布 is tapped again.
        Thread.sleep(1000);
        host.tap("已发布");
        assertNotNull(host.find("靖康之变"));
        assertNotNull(host.find("两宋风云"));
        // The new item is listed under its channel with the review status.
        assertNotNull(host.find("正在审核"));
        assertNull(host.find("暂未上传音视频"));
    }

    // Nothing in the app opens the compress screen or hands it a video; here the test does both
    @Test
    public void compressScreenCopiesTheVideoThenLeadsToTheDetails() throws Exception {
        byte[] bytes = media("video", "raw.mp4", 500_000, 5_000);
        manager(LIN);
        // sourcePath is private, so set writes it by reflection before the fragment is pushed onto
        // the manager's stack.
        VideoCompressFragment compress = new VideoCompressFragment();
        set(compress, "sourcePath", new File(host.app().getExternalFilesDir(null), "raw.mp4").getPath());
        ((VideoManagerActivity) host.current()).pushFragment(compress);
        host.waitFor(300);
        // The processed file must still hold the original bytes, as the final upload check shows.
        assertTrue(host.until(() -> "视频处理完成".equals(text("tipView"))));
        assertTrue(host.find("nextView").isEnabled());
        host.tap("下一步");
        host.waitFor(300);
        assertEquals("编辑信息", text("titleView"));
        host.type("nameView", "压缩后的一课");
        host.type("infoView", "处理过的视频。");
        Thread.sleep(1000);
        host.tap("发布");
        host.waitFor(300);
        assertTrue(host.until(() -> host.find("压缩后的一课") == null));
        assertArrayEquals(bytes, (byte[]) AppHost.server.upload("压缩后的一课").get("file"));
    }

    /** The Me tab's 发布音视频 (shown to mokers) opens the upload manager. */
    private void manager(String phone) {
        // The entry is shown only to mokers, so the phone must belong to one; the helper ends on
        // VideoManagerActivity.
        host.signIn(phone);
        host.launch();
        host.tap("我的");
        host.tap("发布音视频");
        assertEquals(VideoManagerActivity.class, host.current().getClass());
    }

    /** Picks the newest video and fills in its name and info. */
    private void details(String name) {
        host.tap("uploadButton");
        host.tap("上传视频");
        // Both waits let first the picker and then the details page slide in.
        host.waitFor(300);
        host.tap("timeView");
        host.waitFor(300);
        host.type("nameView", name);
        host.type("infoView", "一段说明。");
    }

    /** A file of random bytes on the device, added to its media store; its bytes. */
    private byte[] media(String kind, String name, int size, long ms) throws Exception {
        byte[] bytes = new byte[size];
        // Seeded with the name's hash, so the same name always gives the same bytes; the file is
        // then registered with its kind and duration in ms.
        new Random(name.hashCode()).nextBytes(bytes);
        File f = new File(host.app().getExternalFilesDir(null), name);
        Files.write(f.toPath(), bytes);
        host.media(kind, f, ms);
        return bytes;
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static void set(Object target, String field, Object value) throws Exception {
        // getDeclaredField looks only at the object's own class, so an inherited field would not
        // be found.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }
}
