/*
 * Drives the salon features from the app's start, using AppHost to sign in, launch, tap by text or
 * view id, type and wait: the list in MainActivity's salon tab, its card dialogs, and
 * SalonRoomActivity. A second user on another device is played in-process. The static login and
 * api helpers call AppHost.server's /api/v2 endpoints directly with OkHttp and an X-Token header,
 * and Client joins a salon's socket and records the codes it receives. Toasts are checked through
 * ShadowToast, icons through their drawable's resource id, and the media engine's published and
 * played streams by reflection on ZegoExpressEngine. Before each test, setUp calls
 * AppHost.backend() and builds a new AppHost, which tearDown closes.
 */
package eagle.xiaoxing.expert;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import eagle.xiaoxing.expert.application.EventBus;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.module.sign.SignStartActivity;
import eagle.xiaoxing.expert.module.user.AccountActivity;
import eagle.xiaoxing.expert.salonroom.main.view.SalonRoomActivity;
import im.zego.zegoexpress.ZegoExpressEngine;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Salons, run from the app's start: the salon tab of MainActivity, its cards,
 * dialogs and the room. A second user is played by a client of the backend stand-in (HTTP and the
 * salon socket). Seed: s1 running (host 1002, guest 1003, member 1001, special 1004), s2 not started
 * (price 10), s3 ended, s4 not started (code 6666), s5 running (member 1001), s6 running (price
 * 100), s7 not started (code 2468).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h2000dp")
public class SalonTest {
    /**
     * By the tests' own use, XIAOMING is member 1001, LIN host 1002, ZHOU guest 1003 and XIAOHONG
     * special member 1004 of the seed.
     */
    private static final String XIAOMING = "13800000001", LIN = "13800000002", ZHOU = "13800000003", XIAOHONG = "13800000004";
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.backend();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void openSalons(String phone, boolean grant) {
        // Camera and microphone are granted only when asked, so the host test can start without
        // them and see the permission request.
        if (grant) shadowOf(host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        host.signIn(phone);
        host.launch();
        assertTrue(host.current() instanceof MainActivity);
        host.tap("沙龙");
        // The s1 card's title showing is the sign that the list has loaded; settle then lets
        // pending work finish before the test taps.
        assertTrue(host.until(() -> host.find("情绪与历史") != null));
        host.settle();
    }

    /** Taps, and returns the toast the tap brings (null if none). */
    private String tapForToast(String key) {
        // The count is taken before the tap so an older toast is not mistaken for the new one;
        // only a rise in the count counts as a toast.
        int n = ShadowToast.shownToastCount();
        host.tap(key);
        return host.until(() -> ShadowToast.shownToastCount() > n) ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** A tap a second after the last one: the room's menus drop taps within a second of each other. */
    private void tapLater(String key) throws InterruptedException {
        // 1050 ms clears the one-second window with 50 ms to spare.
        Thread.sleep(1050);
        host.tap(key);
    }

    private boolean toastIs(String text) {
        return host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private int icon(String id) {
        return shadowOf(((ImageView) host.find(id)).getDrawable()).getCreatedFromResId();
    }

    /** The room is open and its stage shows this many users. */
    private void stage(int users) {
        // Exactly this many: for stage(2), nameView#2 must exist and nameView#3 must not.
        assertTrue(host.until(() -> host.current() instanceof SalonRoomActivity
                && host.find("nameView#" + users) != null && host.find("nameView#" + (users + 1)) == null));
    }

    private void leaveRoom() throws InterruptedException {
        tapLater("handRaiseMenuItemView");
        // Confirms the leave dialog that the hand-raise menu item opens.
        host.tap("确定");
        assertTrue(host.until(() -> host.current() instanceof MainActivity));
    }

    @Test
    public void listShowsCardsWithRolesAndLiveMarks() {
        openSalons(ZHOU, false);
        // The title's parent is the card, so the card's own views are looked up by id from it.
        View s1 = (View) host.find("情绪与历史").getParent();
        assertEquals(View.VISIBLE, s1.findViewById(R.id.mark_live).getVisibility());
        assertEquals("嘉宾", ((TextView) s1.findViewById(R.id.attend_text)).getText().toString());
        assertNotNull(host.find("林老师"));
        View s3 = (View) host.find("上周的沙龙").getParent();
        assertEquals(View.INVISIBLE, s3.findViewById(R.id.mark_live).getVisibility());
        assertEquals("邀请制 · 0人", ((TextView) s3.findViewById(R.id.num)).getText().toString());
        // Tapping the tab again must leave the list in place, with the not-started s2 card still
        // found.
        host.tap("沙龙");
        assertNotNull(host.find("读史沙龙"));
    }

    /** A destroyed salon list is not kept by the event bus. */
    @Test
    public void closedListLeavesTheEventBus() {
        openSalons(ZHOU, false);
        int handlers = EventBus.getInstance().countObservers();
        host.close();
        // Closing the host destroys the list, which must remove exactly its own observer.
        assertEquals(handlers - 1, EventBus.getInstance().countObservers());
    }

    @Test
    public void endedToastAndNotStartedShakes() {
        openSalons(XIAOHONG, false);
        assertEquals("沙龙已结束", tapForToast("上周的沙龙"));
        View card = (View) host.find("读史沙龙").getParent();
        ((View) card.getParent()).performClick();
        assertNotNull(card.getAnimation());
        assertTrue(toastIs("沙龙未开始"));
        assertTrue(host.current() instanceof MainActivity);
    }

    /** Special member 1004 enters s1 by mode 10; a gift above the balance is refused (retcode 6). */
    @Test
    public void specialMemberEntersAndAGiftAboveTheBalanceIsRefused() throws Exception {
        openSalons(XIAOHONG, true);
        host.tap("情绪与历史");
        stage(2);
        // iconView#2 opens the gift panel; the rocket is then tapped a second later so the menu
        // does not drop the tap.
        tapLater("iconView#2");
        assertTrue(host.until(() -> host.find("火箭") != null));
        tapLater("火箭");
        assertTrue(toastIs("余额不足"));
    }

    @Test
    public void codeUnlocksOnlyWithTheRightCode() {
        openSalons(XIAOMING, false);
        host.tap("茶话沙龙");
        host.type("code_input", "0000");
        // A wrong code is refused first; the seeded code 2468 then unlocks, the input disappears,
        // and a tap on the card reaches the not-started check.
        assertEquals("口令错误", tapForToast("确定"));
        host.type("code_input", "2468");
        assertEquals("解锁成功", tapForToast("确定"));
        assertNull(host.find("code_input"));
        assertEquals("沙龙未开始", tapForToast("茶话沙龙"));
    }

    @Test
    public void payFromBalanceElseRecharge() {
        openSalons(LIN, false);
        host.tap("读史沙龙");
        // Per the seed, the price-10 salon is paid from LIN's balance, while the price-100 one
        // offers a trip to the recharge screen.
        assertEquals("解锁成功", tapForToast("确认支付"));
        host.tap("名家沙龙");
        host.tap("余额不足，去充值");
        assertTrue(host.until(() -> host.current() instanceof AccountActivity));
    }

    @Test
    public void signedOutGoesToSignIn() {
        openSalons(XIAOMING, false);
        // User data is cleared after the list has loaded, so only the card tap finds the user
        // signed out.
        MzApplication.clearUserData();
        host.tap("名家沙龙");
        assertTrue(host.until(() -> host.current() instanceof SignStartActivity));
    }

    /** Guest 1003 enters s1 from the card; a mic toggle that the server refuses is undone. */
    @Test
    public void guestEntersFromTheCardAndARefusedToggleIsUndone() throws Exception {
        openSalons(ZHOU, true);
        host.tap("情绪与历史");
        host.tap("以嘉宾角色入场");
        stage(2);
        // iconView#4 is the mic toggle; it starts open and the first tap must switch it to closed.
        assertEquals(R.drawable.panel_salon_room_icon_mic_open, icon("iconView#4"));
        tapLater("iconView#4");
        assertTrue(host.until(() -> icon("iconView#4") == R.drawable.panel_salon_room_icon_mic_close));
        // Logging ZHOU in again from the second-device helper replaces the token the app holds, so
        // the next toggle is refused.
        login(ZHOU);
        tapLater("iconView#4");
        assertTrue(toastIs("用户信息失效，请重新登录"));
        // The refused toggle must leave the icon as it was before the tap.
        assertEquals(R.drawable.panel_salon_room_icon_mic_close, icon("iconView#4"));
    }

    @Test
    public void shareOpensTheShareSheet() {
        openSalons(XIAOMING, false);
        host.tap("share");
        assertNotNull(host.find("share_wx"));
    }

    @Test
    public void roomLoadsByStateAndShowsTheStage() throws Exception {
        openSalons(XIAOMING, true);
        host.tap("情绪与历史");
        stage(2);
        assertNotNull(host.find("林老师"));
        assertNotNull(host.find("周老师"));
        // The running salon's duration must show as hh:mm:ss and have moved past 00:00:00.
        assertTrue(host.until(() -> text("salonRoomDurationTextView").matches("\\d\\d:\\d\\d:\\d\\d") && !"00:00:00".equals(text("salonRoomDurationTextView"))));
        leaveRoom();

        // The room is opened directly for the ended s3; after its toast the test waits 11 s before
        // expecting MainActivity back.
        SalonRoomActivity.start(host.current(), "s3");
        host.settle();
        assertTrue(toastIs("沙龙已结束"));
        host.waitFor(11000);
        assertTrue(host.until(() -> host.current() instanceof MainActivity));
        // The not-started s2 returns to MainActivity without that wait.
        SalonRoomActivity.start(host.current(), "s2");
        host.settle();
        assertTrue(toastIs("沙龙未开始"));
        assertTrue(host.until(() -> host.current() instanceof MainActivity));
    }

    @Test
    public void closeCodes() throws Exception {
        openSalons(XIAOMING, true);
        // XIAOMING has not unlocked the paid s6, so entry fails with the not-logged-in toast.
        SalonRoomActivity.start(host.current(), "s6");
        host.settle();
        assertTrue(toastIs("进入房间失败，请检查是否登录"));
        leaveRoom();

        host.tap("情绪与历史");
        stage(2);
        // A second socket joined with the app's own token triggers the signed-in-elsewhere toast
        // in the app.
        Client same = Client.join("s1", MzApplication.getUserData().getToken());
        assertTrue(toastIs("您已在其它设备上登录"));
        same.close();
        leaveRoom();

        host.tap("周末沙龙");
        stage(1);
        // The host ends s5 through the API with state -1 while the app is in the room.
        api(login(LIN), "POST", "salon", "{\"sid\":\"s5\",\"state\":-1}");
        assertTrue(toastIs("沙龙已结束"));
        host.waitFor(11000);
        assertTrue(host.until(() -> host.current() instanceof MainActivity));
    }

    /** Host 1002 starts s4 in the app; 1004 is the second user, on another device. */
    @Test
    public void hostRunsASalonWithAGuestOnStage() throws Exception {
        openSalons(LIN, false);
        host.tap("夜读沙龙");
        host.tap("开始本场沙龙");
        host.waitFor(3000);
        // Without permissions the start tap only toasts and requests them with request code 9999;
        // granting and tapping again then starts the salon.
        assertEquals("开启权限后再次点击开始沙龙", ShadowToast.getTextOfLatestToast());
        assertEquals(9999, shadowOf(host.current()).getLastRequestedPermission().requestCode);
        shadowOf(host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        host.tap("夜读沙龙");
        host.tap("开始本场沙龙");
        stage(1);
        // Stream ids are sid_uid, so the host 1002 publishes s4_1002 and the guest 1004 below is
        // played as s4_1004.
        assertTrue(host.until(() -> "s4_1002".equals(zego("publishing"))));

        String hong = login(XIAOHONG);
        // XIAOHONG attends s4 with the seeded code 6666 before joining its socket.
        api(hong, "POST", "salon/attend", "{\"sid\":\"s4\",\"attendmode\":0,\"codeword\":\"6666\"}");
        Client guest = Client.join("s4", hong);
        assertTrue(host.until(() -> "2".equals(text("salonRoomNumberOfOnlineMemberTextView"))));
        assertEquals("小红刚入场", text("salonRoomIsClosedPromptTextView"));

        api(hong, "POST", "salon/microapply", "{\"sid\":\"s4\"}");
        // The mic request puts a red point with count 1 on the host's menu.
        assertTrue(host.until(() -> host.find("redPointView") != null && "1".equals(text("redPointView"))));
        tapLater("iconView#4");
        assertTrue(host.until(() -> host.find("上麦") != null));
        host.tap("上麦");
        stage(2);
        assertTrue(host.until(() -> ((Set<?>) zego("playing")).contains("s4_1004")));
        // Back closes the request list before the guest's states are changed.
        host.back();

        api(hong, "POST", "salon/micro/state", "{\"sid\":\"s4\",\"uid\":\"1004\",\"state\":0}");
        // The guest's mic goes off and camera on through the API; the camera change must bring a
        // video view into the room.
        api(hong, "POST", "salon/camera/state", "{\"sid\":\"s4\",\"uid\":\"1004\",\"state\":1}");
        assertTrue(host.until(() -> host.find("videoView") != null));
        host.tap("小红");
        host.tap("移出麦位");
        stage(1);
        // Removal must reach the guest's socket as code 1203 and stop playback of its stream.
        assertTrue(guest.got(1203));
        assertFalse(((Set<?>) zego("playing")).contains("s4_1004"));

        // The rocket (pk 3) is above the guest's balance and gets retcode 6; the flower (pk 1)
        // goes through and the hot value becomes 1.
        assertEquals(6, api(hong, "POST", "salon/gift", "{\"sid\":\"s4\",\"pk\":3}").get("retcode").getAsInt());
        api(hong, "POST", "salon/gift", "{\"sid\":\"s4\",\"pk\":1}");
        assertTrue(host.until(() -> "小红送出鲜花".equals(text("salonRoomIsClosedPromptTextView"))));
        assertEquals("1", text("salonRoomOnlineMemberHotValueTextView"));
        host.tap("flowerLayout");
        assertTrue(host.until(() -> host.find("gift_rank_list_item_name") != null));
        assertEquals("小红", text("gift_rank_list_item_name"));
        host.back();

        tapLater("handRaiseMenuItemView");
        assertNotNull(host.find("确定结束沙龙？"));
        host.tap("确定");
        assertTrue(host.until(() -> host.current() instanceof MainActivity));
        // Ending the salon closes the guest's socket with 4002, and the card's live mark must
        // clear.
        assertTrue(guest.closedWith(4002));
        View s4 = (View) host.find("夜读沙龙").getParent();
        assertTrue(host.until(() -> s4.findViewById(R.id.mark_live).getVisibility() != View.VISIBLE));
        assertEquals("沙龙已结束", tapForToast("夜读沙龙"));
    }

    /** Member 1001 in s1 raises a hand, is approved by the host (another device), toggles, gives, leaves. */
    @Test
    public void memberRaisesHandTogglesGivesAndLeaves() throws Exception {
        openSalons(XIAOMING, true);
        host.tap("情绪与历史");
        stage(2);
        String lin = login(LIN);
        Client hostDevice = Client.join("s1", lin);

        // For a member, iconView#3 is the raise-hand item; the host device must receive code 1100.
        tapLater("iconView#3");
        assertTrue(toastIs("举手成功"));
        assertTrue(hostDevice.got(1100));
        tapLater("iconView#3");
        assertTrue(toastIs("您已举手，请等待主理人同意"));
        JsonObject applies = api(lin, "GET", "salon/microapply?sid=s1&offset=0&size=100", null);
        // The host reads the pending requests and approves the first one with target 1, which puts
        // the member on stage.
        int pk = applies.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("pk").getAsInt();
        api(lin, "POST", "salon/microapply/manage", "{\"pk\":" + pk + ",\"target\":1}");
        stage(3);
        // Once on stage the member gets the mic toggle; its tap must reach the host as 1200, and
        // the camera toggle on iconView#3 as 1202.
        assertTrue(host.until(() -> host.find("iconView#4") != null));

        tapLater("iconView#4");
        assertTrue(hostDevice.got(1200));
        tapLater("iconView#3");
        assertTrue(hostDevice.got(1202));
        assertTrue(host.until(() -> host.find("videoView") != null));

        tapLater("iconView#2");
        assertTrue(host.until(() -> host.find("鲜花") != null));
        tapLater("鲜花");
        assertTrue(host.until(() -> "小明送出鲜花".equals(text("salonRoomIsClosedPromptTextView"))));
        api(lin, "POST", "salon/gift", "{\"sid\":\"s1\",\"pk\":3}");
        // A gift from the host must show in the app's prompt and start the gift animation.
        assertTrue(host.until(() -> "林老师送出火箭".equals(text("salonRoomIsClosedPromptTextView"))));
        ImageView effect = (ImageView) host.current().findViewById(R.id.gift_animation);
        assertTrue(host.until(() -> effect.getDrawable() != null));

        host.tap("小明");
        // Leaving the mic shrinks the stage back to two and removes the mic toggle before the
        // member leaves the room.
        host.tap("离开麦位");
        stage(2);
        assertTrue(host.until(() -> host.find("iconView#4") == null));
        leaveRoom();
        hostDevice.close();
    }

    // ---- the second user: the stand-in's HTTP API and salon socket, as another device ----

    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * checkcode has the backend send a code, which lastSmsCode() then reads, so the two calls must
     * run in this order; returns the token from data.usertoken.
     */
    private static String login(String phone) throws Exception {
        api(null, "POST", "checkcode", "{\"country_code\":\"86\",\"phone\":\"" + phone + "\"}");
        JsonObject r = api(null, "POST", "login", "{\"country_code\":\"86\",\"phone\":\"" + phone + "\",\"code\":\"" + AppHost.server.lastSmsCode() + "\"}");
        return r.getAsJsonObject("data").get("usertoken").getAsString();
    }

    /**
     * The method is applied only when a body is given; with json null the builder's default GET is
     * used. Any response body is parsed as a JSON object, and try-with-resources closes the
     * response.
     */
    private static JsonObject api(String token, String method, String path, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(AppHost.server.baseUrl() + "/api/v2/" + path);
        if (token != null) b.header("X-Token", token);
        if (json != null) b.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response r = HTTP.newCall(b.build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** The stand-in engine's state (the streams published and played), read as Zego's console would show it. */
    private static Object zego(String field) {
        try {
            Field f = ZegoExpressEngine.class.getDeclaredField("engine");
            f.setAccessible(true);
            Object engine = f.get(null);
            if (engine == null) return null;
            Field g = ZegoExpressEngine.class.getDeclaredField(field);
            g.setAccessible(true);
            return g.get(engine);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A salon socket client for the second device: every incoming code is recorded, and code 1000
     * is answered with code 2000 carrying this client's token.
     */
    static class Client extends WebSocketClient {
        final List<Integer> codes = new CopyOnWriteArrayList<>();
        final String token;
        /**
         * Written on the socket thread and polled from the test thread, hence volatile; codes uses
         * a copy-on-write list for the same reason.
         */
        volatile int closeCode;

        Client(URI uri, String token) {
            super(uri);
            this.token = token;
        }

        static Client join(String sid, String token) throws Exception {
            Client c = new Client(URI.create(AppHost.server.socketUrl() + "/salon/" + sid), token);
            // Waits for the handshake, so the socket is open before the test goes on.
            c.connectBlocking();
            return c;
        }

        @Override
        public void onOpen(ServerHandshake h) {
        }

        @Override
        public void onMessage(String message) {
            int code = new JsonParser().parse(message).getAsJsonObject().get("code").getAsInt();
            codes.add(code);
            if (code == 1000) send("{\"code\":2000,\"data\":{\"token\":\"" + token + "\"}}");
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            closeCode = code;
        }

        @Override
        public void onError(Exception ex) {
        }

        boolean got(int code) throws InterruptedException {
            // Polls for up to 200 × 25 ms, about 5 s, and returns whether the code arrived.
            for (int i = 0; i < 200 && !codes.contains(code); i++) Thread.sleep(25);
            return codes.contains(code);
        }

        boolean closedWith(int code) throws InterruptedException {
            // The same 5 s poll as got, on the code the socket was closed with.
            for (int i = 0; i < 200 && closeCode != code; i++) Thread.sleep(25);
            return closeCode == code;
        }
    }
}
