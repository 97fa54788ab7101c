package eagle.xiaoxing.expert;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.opensource.svgaplayer.SVGADrawable;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnInfoListener;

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
import java.util.concurrent.CopyOnWriteArrayList;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.live.LiveRoomActivity;
import eagle.xiaoxing.expert.live.LiveRoomListActivity;
import eagle.xiaoxing.expert.live.LiveService;
import eagle.xiaoxing.expert.live.gift.GiftCache;
import eagle.xiaoxing.expert.live.LiveSetActivity;
import eagle.xiaoxing.expert.module.common.MainActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live rooms and live gifts, run from the app's start. Other people in a
 * room are played by clients of the backend stand-in (HTTP and the live socket). Seed: r1
 * scheduled (m1 林老师, price 6), r2 live (m2, audio, price 3), r3 ended and free, r4 ended (price
 * 5); 陈老师 (m3) has no room; 小刚 (balance 0) owns r1; 小丽 has 5, 小强 30.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h2000dp")
public class LiveTest {
    private static final String XIAOMING = "13800000001", LIN = "13800000002", ZHOU = "13800000003",
            CHEN = "13800000005", XIAOGANG = "13800000006", XIAOLI = "13800000007", XIAOQIANG = "13800000008";
    private static final OkHttpClient HTTP = new OkHttpClient();
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.backend();
        host = new AppHost();
        shadowOf(host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Leaves the app, then ends whatever room 陈老师 still has, so each test starts without one. */
    @After
    public void tearDown() throws Exception {
        host.close();
        String chen = login(CHEN);
        JsonObject home = api(chen, "GET", "user/home", null).getAsJsonObject("data");
        int state = home.get("live").getAsInt();
        String rid = home.get("rid").getAsString();
        if (state == 0) api(chen, "POST", "live/room", "{\"rid\":\"" + rid + "\",\"operate\":\"start\"}");
        if (state != 2) api(chen, "POST", "live/room", "{\"rid\":\"" + rid + "\",\"operate\":\"stop\"}");
    }

    private void openLiveTab(String phone) {
        host.signIn(phone);
        host.launch();
        assertTrue(host.current() instanceof MainActivity);
        host.tap("直播");
        assertTrue(host.until(() -> host.find("宋史夜话") != null));
    }

    /** Taps, and returns the toast the tap brings (null if none). */
    private String tapForToast(String key) {
        ShadowToast.reset();
        host.tap(key);
        return host.until(() -> ShadowToast.shownToastCount() > 0) ? ShadowToast.getTextOfLatestToast() : null;
    }

    private String text(String id) {
        View v = host.find(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private boolean shown(String idOrText) {
        return host.until(() -> host.find(idOrText) != null);
    }

    private LiveRoomActivity room() {
        assertTrue(host.until(() -> host.current() instanceof LiveRoomActivity));
        return (LiveRoomActivity) host.current();
    }

    /** The room's player, as the Qiniu player object the app drives. */
    private PLMediaPlayer player() throws Exception {
        return (PLMediaPlayer) field(field(room(), "liveController"), "player");
    }

    /** 陈老师 opens a live room through the server (the test's second client); its id. */
    private static String chenGoesLive() throws Exception {
        String chen = login(CHEN);
        String rid = api(chen, "POST", "live", "{\"title\":\"陈老师答疑\",\"kind\":0,\"price\":0,\"start\":0}")
                .getAsJsonObject("data").get("rid").getAsString();
        api(chen, "POST", "live/room", "{\"rid\":\"" + rid + "\",\"operate\":\"start\"}");
        return rid;
    }

    /** 小刚 enters a free video live of 陈老师 from the live tab; the room is connected. */
    private String enterChensLive() throws Exception {
        String rid = chenGoesLive();
        enter(XIAOGANG, "陈老师答疑");
        return rid;
    }

    /** Enters a live room from the live tab; the room's chat is connected. */
    private void enter(String phone, String title) {
        openLiveTab(phone);
        host.tap(title);
        room();
        assertTrue(host.until(() -> service() != null && service().connectionState == 1));
    }

    private LiveService service() {
        for (Object s : host.services) if (s instanceof LiveService) return (LiveService) s;
        return null;
    }

    @Test
    public void liveTabListsTheRoomsAndTheOwnRoomEnters() {
        openLiveTab(LIN);
        assertNotNull(host.find("北宋往事（回放）"));
        assertNotNull(host.find("周老师 直播中"));
        host.tap("周末答疑直播");
        room();
        assertTrue(shown("开始直播"));
        assertTrue(text("textViewLiveRoomInputNotify").startsWith("预告日期 "));
        host.tap("imageViewLiveRoomBack");
        assertTrue(host.until(() -> host.current() instanceof MainActivity));
    }

    /** The other branches of a row tap: ended and not bought, not bought, bought but not started. */
    @Test
    public void rowTapsRefuseEndedRoomsOfferUnboughtOnesAndHoldScheduledOnes() {
        openLiveTab(XIAOGANG);
        assertEquals("直播结束，无法购买", tapForToast("宋史夜话（上）"));
        assertEquals("请等待直播开始", tapForToast("周末答疑直播"));
        host.tap("宋史夜话");
        assertTrue(shown("解锁该直播内容"));
        assertNotNull(host.find("余额不足，去充值"));
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void allLiveListEntersBoughtRoomsAndOffersTheRest() {
        host.signIn(XIAOGANG);
        host.launch();
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("mzexpert://live"))
                .setComponent(new ComponentName(host.app(), MainActivity.class)), -1);
        assertTrue(host.until(() -> host.current() instanceof LiveRoomListActivity && host.find("宋史夜话") != null));
        assertNotNull(host.find("全部直播"));
        host.tap("宋史夜话");
        assertTrue(shown("解锁该直播内容"));
        host.back();
        host.tap("周末答疑直播");
        room();
        assertTrue(host.until(() -> text("textViewLiveRoomInputNotify") != null));
        assertTrue(text("textViewLiveRoomInputNotify").startsWith("本期直播预报\n"));
        host.tap("imageViewLiveRoomBack");
        assertTrue(host.until(() -> host.current() instanceof LiveRoomListActivity));
    }

    @Test
    public void mokerSchedulesALiveWithPriceTitleAndTime() throws Exception {
        host.signIn(CHEN);
        host.launch();
        host.tap("我的");
        assertTrue(shown("直播#2"));
        host.tap("直播");   // the Me tab's item; the bottom bar's comes second
        assertTrue(host.until(() -> host.current() instanceof LiveSetActivity));
        host.type("input_price", "2");
        host.type("input_title", "春季答疑");
        assertEquals("请输入有效的定价", tapForToast("提交"));
        host.type("input_price", "5");
        host.type("input_title", "一二三四五六七八九十一二三四五六七八九十一二三四五六");
        assertEquals(24, text("input_title").length());
        assertEquals("请设置开始时间", tapForToast("提交"));
        host.tap("input_date");
        host.tap("确定");
        assertTrue(text("input_date").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        host.tap("语音直播");
        host.tap("提交");
        assertTrue(host.until(() -> host.current() instanceof MainActivity));
        JsonObject room = null;
        for (JsonElement e : api(null, "GET", "live?follow=0", null).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("title").getAsString().startsWith("一二三")) room = e.getAsJsonObject();
        }
        assertNotNull(room);
        assertEquals(1, room.get("kind").getAsInt());
        assertEquals(5, room.get("price").getAsInt());
        assertTrue(shown("直播预告"));
    }

    /**
     * The whole story: 陈老师 schedules a live, starts it and chats; 小丽 buys a ticket,
     * enters, chats, is muted and can send no more, finds her balance short for a gift; the host
     * sees the count, ends the live, 小丽 is put out (4100), and the ended live replays.
     */
    @Test
    public void hostStartsChatsMutesCountsAndEndsAndTheLiveReplays() throws Exception {
        host.signIn(CHEN);
        String chen = MzApplication.getUserData().getToken();
        String rid = api(chen, "POST", "live", "{\"title\":\"陈老师的直播\",\"kind\":0,\"price\":5,\"start\":0}")
                .getAsJsonObject("data").get("rid").getAsString();
        host.launch();
        host.tap("我的");
        assertTrue(shown("直播预告"));
        host.tap("直播");
        room();
        host.tap("开始直播");
        assertTrue(host.until(() -> service() != null && service().connectionState == 1 && host.find("开始直播") == null));
        assertEquals(1, api(null, "GET", "live/room?rid=" + rid, null).getAsJsonObject("data").get("state").getAsInt());
        host.tap("imageViewLiveRoomSetting");
        host.tap("moker_first_toggle");   // mirror: the kit is rebuilt and the panel closes
        assertNull(host.find("镜像推流"));

        String li = login(XIAOLI);
        assertEquals(0, api(li, "POST", "live/buy", "{\"rid\":\"" + rid + "\"}").get("retcode").getAsInt());
        Client viewer = Client.join(rid, li);
        assertTrue(shown("小丽 进入了直播间"));

        host.tap("说点什么...");
        host.type("editTextLiveRoomInputViewText", "欢迎大家");
        host.tap("发送");
        assertTrue(shown("陈老师 欢迎大家"));
        assertTrue(viewer.got("欢迎大家"));

        viewer.chat("老师好");
        assertTrue(shown("小丽 老师好"));
        host.press("小丽 老师好");
        assertTrue(shown("禁言"));
        host.tap("禁言");
        assertTrue(shown("“小丽”已被主播禁言"));
        assertTrue(viewer.got("2000"));
        viewer.chat("还能说话吗");
        host.waitFor(500);
        assertNull(host.find("小丽 还能说话吗"));

        JsonObject gift = api(li, "POST", "live/gift", "{\"pk\":1,\"rid\":\"" + rid + "\"}");
        assertEquals(6, gift.get("retcode").getAsInt());
        assertEquals("余额不足", gift.get("message").getAsString());

        assertTrue(host.until(() -> text("textViewLiveRoomCount").matches("1人付款 · 2人在线")));

        host.tap("imageViewLiveRoomBack");
        assertTrue(shown("是否立刻结束本场直播?"));
        host.tap("确认");
        assertTrue(viewer.closedWith(4100));
        assertTrue(host.until(() -> host.current() instanceof MainActivity));

        host.tap("直播#2");
        host.tap("陈老师的直播");
        room();
        assertTrue(shown("playBtn") && shown("fullScreenBtn"));
        assertTrue(host.until(() -> player().isPlaying()));
        assertTrue(player().getDataSource().endsWith("/media/live/" + rid + "-replay.mp4"));
    }

    @Test
    public void viewerWatchesAnAudioLiveAndReadsTheChat() throws Exception {
        enter(XIAOMING, "宋史夜话");
        assertTrue(host.find("filterImageView") != null && host.find("imageViewLiveRoomShowGiftList") != null);
        assertNull(host.find("开始直播"));
        assertTrue(host.until(() -> player().isPlaying()));
        assertTrue(player().getDataSource().endsWith("/media/live/r2.flv"));
        Client zhou = Client.join("r2", login(ZHOU));
        zhou.chat("欢迎收听");
        assertTrue(shown("周老师 欢迎收听"));
    }

    /** A replay plays from the start; dragging the progress point seeks there and shows the time. */
    @Test
    public void replaySeeksWithTheProgressBar() throws Exception {
        openLiveTab(XIAOGANG);
        host.tap("北宋往事（回放）");
        room();
        assertTrue(host.until(() -> player().isPlaying()));
        host.waitFor(100);
        View bar = host.find("fullScreenBtn"), point = bar.findViewById(R.id.process_point);
        float x = bar.getX() + bar.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            point.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 0, 0));
        }
        assertTrue(text("progressBar").matches("[23]\\d:\\d\\d/1:00:00"));
        assertTrue(player().isPlaying());
    }

    /** The input keeps 140 characters, and 140 is what the others get. */
    @Test
    public void chatIsCutAt140Characters() throws Exception {
        enter(XIAOMING, "宋史夜话");
        Client zhou = Client.join("r2", login(ZHOU));
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 15; i++) longText.append("一二三四五六七八九十");
        host.tap("说点什么...");
        host.type("editTextLiveRoomInputViewText", longText.toString());
        assertEquals(140, text("editTextLiveRoomInputViewText").length());
        host.tap("发送");
        assertTrue(zhou.got(longText.substring(0, 140)));
    }

    /** A muted viewer can no longer open the input; code 4100 ends the live and the room closes 10 s later. */
    @Test
    public void mutedViewerCannotSendAndClose4100EndsTheLive() throws Exception {
        String rid = enterChensLive();
        String chen = login(CHEN);
        assertEquals("您已被主播禁言", bannedToast(chen));
        assertTrue(shown("“小刚”已被主播禁言"));
        host.tap("说点什么...");
        assertNull(host.find("editTextLiveRoomInputViewText"));
        api(chen, "POST", "live/room", "{\"rid\":\"" + rid + "\",\"operate\":\"stop\"}");
        assertTrue(shown("直播结束，10秒后自动退出"));
        assertTrue(host.current() instanceof LiveRoomActivity);
        for (long end = System.currentTimeMillis() + 30000; !(host.current() instanceof MainActivity) && System.currentTimeMillis() < end; ) {
            host.settle();   // the room's one-second clock counts the ten seconds down
        }
        assertTrue(host.current() instanceof MainActivity);
    }

    private String bannedToast(String hostToken) throws Exception {
        ShadowToast.reset();
        api(hostToken, "POST", "live/banned", "{\"pk\":1006}");
        return host.until(() -> ShadowToast.shownToastCount() > 0) ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** Top fans show at the top left once someone gives; the full list shows the viewer unranked. */
    @Test
    public void fansRankingShowsTheTopAndTheViewersRank() throws Exception {
        String rid = enterChensLive();
        String qiang = login(XIAOQIANG);
        Client.join(rid, qiang);
        assertEquals(0, api(qiang, "POST", "live/gift", "{\"pk\":1,\"rid\":\"" + rid + "\"}").get("retcode").getAsInt());
        host.waitFor(10000);   // the top fans are asked for 0.5 to 9.5 s after the gift
        assertEquals("1", text("live_room_follow_count"));
        host.tap("live_room_page_top_left_fans_info_view");
        assertTrue(shown("小强"));
        assertEquals("-", text("show_fans_rank"));
        assertNotNull(host.find("未上榜"));
        assertEquals("小刚", text("show_fans_nick"));
    }

    /** The player reports buffering (701); two seconds on, the room switches to the lower stream. */
    @Test
    public void bufferingSwitchesToTheLowerStream() throws Exception {
        String rid = enterChensLive();
        assertTrue(host.until(() -> player().isPlaying()));
        ((PLOnInfoListener) field(player(), "onInfoListener")).onInfo(701, 0);   // as the player reports buffering
        host.waitFor(500);
        assertTrue(player().getDataSource().endsWith(rid + ".flv"));
        Thread.sleep(2200);
        assertTrue(host.until(() -> player().getDataSource().endsWith(rid + "-medium.flv")));
    }

    @Test
    public void aGiftWithoutBalanceSaysSoAndRechargeOpensThePage() throws Exception {
        enterChensLive();
        host.tap("imageViewLiveRoomShowGiftList");
        assertTrue(shown("火箭"));
        assertEquals("0.0", text("gift_balance_hint"));
        assertEquals("余额不足", tapForToast("鲜花"));
        host.tap("imageViewLiveRoomShowGiftList");
        host.tap("充值 >");
        assertTrue(shown("chargeListViewLiveRoomChargeList"));
        String url = shadowOf((android.webkit.WebView) host.find("charge_list_web_view")).getLastLoadedUrl();
        assertTrue(url.startsWith(AppHost.server.baseUrl() + "/wap/appcz?_t=" + MzApplication.getUserData().getToken()));
        host.back();   // closes the recharge panel, not the room
        assertTrue(host.current() instanceof LiveRoomActivity);
    }

    /** Gifts from another viewer: an SVGA one plays in the SVGA view, a picture one slides in; both reach the chat. */
    @Test
    public void giftEffectsPlayAndReachTheChat() throws Exception {
        String rid = enterChensLive();
        assertTrue(host.until(() -> GiftCache.getInstance().findGiftByPk(3) != null));
        String qiang = login(XIAOQIANG);
        Client.join(rid, qiang);
        api(qiang, "POST", "live/gift", "{\"pk\":3,\"rid\":\"" + rid + "\"}");
        assertTrue(shown("小强 赠送给主播1个火箭"));
        ImageView svga = (ImageView) host.find("svgaImageViewLiveRoomGiftSend");
        assertTrue(host.until(() -> svga.getDrawable() instanceof SVGADrawable));
        api(qiang, "POST", "live/gift", "{\"pk\":1,\"rid\":\"" + rid + "\"}");
        assertTrue(shown("小强 赠送给主播1个鲜花"));
        assertTrue(shown("送出了 鲜花"));
        assertEquals("小强", text("pngi_nick"));
    }

    // ---- the test's second client: the backend stand-in's HTTP API and live socket ----

    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static String login(String phone) throws Exception {
        api(null, "POST", "checkcode", "{\"country_code\":\"86\",\"phone\":\"" + phone + "\"}");
        JsonObject r = api(null, "POST", "login", "{\"country_code\":\"86\",\"phone\":\"" + phone + "\",\"code\":\"" + AppHost.server.lastSmsCode() + "\"}");
        return r.getAsJsonObject("data").get("usertoken").getAsString();
    }

    private static JsonObject api(String token, String method, String path, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(AppHost.server.baseUrl() + "/api/v2/" + path);
        if (token != null) b.header("X-Token", token);
        if (json != null) b.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response r = HTTP.newCall(b.build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** A viewer on the live socket: answers the token request, keeps what it is sent. */
    static class Client extends WebSocketClient {
        final List<String> got = new CopyOnWriteArrayList<>();
        final String token;
        volatile int closeCode;

        Client(URI uri, String token) {
            super(uri);
            this.token = token;
        }

        static Client join(String rid, String token) throws Exception {
            Client c = new Client(URI.create(AppHost.server.socketUrl() + "/live/" + rid), token);
            c.connectBlocking();
            for (int i = 0; i < 200 && !c.got.contains("0"); i++) Thread.sleep(25);
            Thread.sleep(100);
            return c;
        }

        void chat(String text) {
            JsonObject data = new JsonObject();
            data.addProperty("message", text);
            JsonObject m = new JsonObject();
            m.addProperty("code", 1100);
            m.addProperty("data", data.toString());
            send(m.toString());
        }

        @Override
        public void onOpen(ServerHandshake h) {
        }

        @Override
        public void onMessage(String message) {
            JsonObject m = new JsonParser().parse(message).getAsJsonObject();
            int code = m.get("code").getAsInt();
            got.add(String.valueOf(code));
            if (code == 1100) got.add(new JsonParser().parse(m.get("data").getAsString()).getAsJsonObject().get("message").getAsString());
            if (code == 0) send("{\"code\":1000,\"data\":\"{\\\"token\\\":\\\"" + token + "\\\"}\"}");
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            closeCode = code;
        }

        @Override
        public void onError(Exception ex) {
        }

        boolean got(String what) throws InterruptedException {
            for (int i = 0; i < 120 && !got.contains(what); i++) Thread.sleep(25);
            return got.contains(what);
        }

        boolean closedWith(int code) throws InterruptedException {
            for (int i = 0; i < 200 && closeCode != code; i++) Thread.sleep(25);
            return closeCode == code;
        }
    }
}
