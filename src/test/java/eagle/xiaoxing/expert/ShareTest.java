package eagle.xiaoxing.expert;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.module.common.BrowserActivity;
import eagle.xiaoxing.expert.module.explore.MokerActivity;
import eagle.xiaoxing.expert.module.video.VideoDetailActivity;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.weibo.WeiboActivity;
import eagle.xiaoxing.expert.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing from a video's detail, each kind reported to the stand-in, and the in-app
 * browser: its headers, its object:// links and its share button.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own AppHost and its own
     * list of started activities.
     */
    private final AppHost host = new AppHost();
    /**
     * Number of shares the server held just before the share tap; reported compares against it to
     * prove one new record.
     */
    private int sharesBefore;

    @Before
    public void setUp() {
        // Prepares the backend behind AppHost.server before each test; the tests read its baseUrl,
        // shares and pages.
        AppHost.backend();
    }

    @Test
    public void videoToWechatChatAsVideo() {
        // WXSceneSession is the WeChat SDK's scene for a one-to-one chat; the media object is a
        // WXVideoObject pointing at the server's share page for v1.
        SendMessageToWX.Req req = wechat("微信好友");
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(AppHost.server.baseUrl() + "/share/video/v1", ((WXVideoObject) req.message.mediaObject).videoUrl);
        assertEquals("节目：林间心理课", req.message.description);
    }

    @Test
    public void videoToMoments() {
        // The same share sent to the timeline scene; here the episode title is what is checked.
        SendMessageToWX.Req req = wechat("朋友圈");
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("第一讲：认识情绪", req.message.title);
    }

    @Test
    public void videoToWeiboWithTheCoverImage() {
        // lastShared is static, so it is cleared first; otherwise a share left by an earlier test
        // could satisfy the assertions below.
        WbShareHandler.lastShared = null;
        shareVideo("微博");
        // The Weibo share passes through WeiboActivity, and the app must be back on the video
        // detail before the handler's data is read.
        assertTrue(host.started.contains(WeiboActivity.class.getSimpleName()));
        host.until(() -> host.current() instanceof VideoDetailActivity);
        assertEquals(VideoDetailActivity.class, host.current().getClass());
        assertEquals("第一讲：认识情绪", WbShareHandler.lastShared.textObject.title);
        assertEquals(AppHost.server.baseUrl() + "/share/video/v1", WbShareHandler.lastShared.textObject.actionUrl);
        assertTrue(WbShareHandler.lastShared.imageObject.imageData.length > 0);   // the cover, fetched from the stand-in
        reported();
    }

    @Test
    public void videoLinkCopiedToTheClipboard() {
        // The copy target puts the same share URL that the WeChat video object carries onto the
        // clipboard.
        shareVideo("复制链接");
        assertEquals(AppHost.server.baseUrl() + "/share/video/v1", clipboard());
        reported();
    }

    @Test
    public void browserVideoLinkOpensTheVideo() {
        // browse takes the title from the path's last segment, so /share/moker/m1 gives the title
        // bar m1.
        WebView web = browse("/share/moker/m1");
        assertEquals("m1", text("titleText"));
        // Headers of the last loadUrl call; a page on the app's own server must carry the
        // signed-in user's token as X-Token.
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals(MzApplication.getUserData().getToken(), headers.get("X-Token"));
        assertNotNull(headers.get("User-Agent"));
        // follow first proves the served page really contains this link, then hands it to the
        // browser, which must open VideoDetailActivity with vid v1.
        follow("/share/moker/m1", "object://video=v1");
        assertEquals(VideoDetailActivity.class, host.current().getClass());
        assertEquals("v1", host.current().getIntent().getStringExtra("vid"));
    }

    /** A link to another site opens it without the user's token. */
    @Test
    public void browserSendsNoTokenToAnotherSite() {
        // A path that starts with https: is loaded unchanged, so this address lies off the app's
        // server.
        Map<String, String> headers = shadowOf(browse("https://elsewhere.example/page")).getLastAdditionalHttpHeaders();
        assertNull(headers.get("X-Token"));
        assertNotNull(headers.get("User-Agent"));
    }

    @Test
    public void browserMokerLinkOpensTheMoker() {
        browse("/share/video/v3");
        follow("/share/video/v3", "object://moker=m2");
        assertEquals(MokerActivity.class, host.current().getClass());
        assertEquals("m2", host.current().getIntent().getStringExtra("mid"));
    }

    /** The rules page from the token screen hides the share button; a page from a web link shares its own address. */
    @Test
    public void hideShareHidesTheShareButton() {
        // A fresh number makes a new user, so the 我的 tab starts from a clean account.
        host.signIn(freshPhone());
        host.launch();
        host.tap("我的");
        host.tap("社区通证");
        host.tap("rightButton");
        assertEquals(BrowserActivity.class, host.current().getClass());
        assertEquals(View.INVISIBLE, host.current().findViewById(R.id.share_button).getVisibility());
        host.tap("back_button");

        // After back the app still shows an activity, so browse skips its sign-in and opens the
        // page on top.
        browse("/share/moker/m1");
        host.tap("share_button");
        host.tap("复制链接");
        assertEquals(AppHost.server.baseUrl() + "/share/moker/m1", clipboard());
    }

    /** A share sheet that the system recreates keeps its tip, and its targets still share. */
    @Test
    public void recreatedShareSheetStillShares() {
        browse("/share/moker/m1");
        host.tap("share_button");
        // After the rotation the copy target must work from the recreated sheet, not the one that
        // was showing before.
        host.rotate();
        assertNotNull(host.find("dialog_tip"));   // the tip shows
        host.tap("复制链接");
        assertEquals(AppHost.server.baseUrl() + "/share/moker/m1", clipboard());
    }

    /** Shares video v1 from its detail to WeChat with this target; the request WeChat took. */
    private SendMessageToWX.Req wechat(String target) {
        // Cleared so the returned request is the one this share produced; the cast expects a
        // SendMessageToWX.Req.
        WXAPIFactory.lastReq = null;
        shareVideo(target);
        assertTrue(host.started.contains(WXEntryActivity.class.getSimpleName()));
        assertEquals(VideoDetailActivity.class, host.current().getClass());
        reported();
        return (SendMessageToWX.Req) WXAPIFactory.lastReq;
    }

    /** A new user signs in, opens video v1 from the main shell, taps share and picks this target. */
    private void shareVideo(String target) {
        // A random new user each call, so no earlier test's account or share history matters.
        host.signIn(freshPhone());
        MzBaseActivity main = (MzBaseActivity) host.launch();
        Navigator.openVideoDetail(main, 0, "v1", "", false);
        // The detail loads over the network, so the 分享 button can appear after the screen does;
        // both are waited for.
        host.until(() -> host.current() instanceof VideoDetailActivity && host.find("分享") != null);
        // Taken right before the tap, so reported counts only this share.
        sharesBefore = AppHost.server.shares().size();
        host.tap("分享");
        host.tap(target);
        // share_wx is a view of the share sheet; its absence shows the sheet closed once a target
        // was picked.
        assertNull(host.find("share_wx"));
    }

    private void reported() {
        // Waits for the count to grow, then requires growth by exactly one: 4 before must give 5
        // after, so a doubled report fails.
        host.until(() -> AppHost.server.shares().size() > sharesBefore);
        assertEquals(sharesBefore + 1, AppHost.server.shares().size());
    }

    /** Opens the stand-in's page through the app's web deep link, as a push or banner does. */
    private WebView browse(String path) {
        // Signs in and launches only when nothing is showing, letting a test browse on top of a
        // screen it already opened.
        if (host.current() == null) {
            host.signIn(freshPhone());
            host.launch();
        }
        String url = path.startsWith("https:") ? path : AppHost.server.baseUrl() + path;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mzexpert://web?title=" + path.substring(path.lastIndexOf('/') + 1) + "&redirect_uri=" + Uri.encode(url)));
        link.setClassName(host.app(), "eagle.xiaoxing.expert.module.common.MainActivity");
        host.start(link, -1);
        assertEquals(BrowserActivity.class, host.current().getClass());
        WebView web = (WebView) host.find("webView");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    /** Taps the page's link to this target as the WebView would: the link must be on the page. */
    private void follow(String path, String target) {
        String html;
        // Fetches the same HTML from the server over plain HTTP, so a link absent from the page
        // fails before the tap is simulated.
        try (InputStream in = new URL(AppHost.server.baseUrl() + path).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // The helper declares no checked exceptions, so IOException is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        assertTrue(html.contains("href=\"" + target + "\""));
        host.webLink(target);
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // First item of the primary clip; this fails with an exception if nothing was copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private String text(String id) {
        return ((android.widget.TextView) host.find(id)).getText().toString();
    }

    private static String freshPhone() {
        // 136 plus eight zero-padded random digits: nextInt returning 42 gives 13600000042.
        return "136" + String.format("%08d", new Random().nextInt(100000000));
    }
}
