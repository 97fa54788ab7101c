/*
 * Robolectric tests that walk a new user from launch through the privacy dialog, the welcome page,
 * phone entry with a country picker, the SMS code page, optional WeChat binding, avatar and
 * nickname, checking the result in MzApplication.getUserData(). Each test creates its AppHost
 * after AppHost.backend(), and codes are read back with AppHost.server.lastSmsCode(). The helpers
 * build on each other in order: agree accepts the privacy dialog, toCodePage reaches the code
 * page, toAvatarPage skips binding, and signUpByPhone completes the whole walk. go and typeCode
 * follow each action with a 300 ms wait for page slides.
 */
package eagle.xiaoxing.expert;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.module.common.WebViewActivity;
import eagle.xiaoxing.expert.module.sign.SignStartActivity;
import eagle.xiaoxing.expert.widget.CountryPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in and sign-up, from the app's start as a new user. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignTest {
    /**
     * Created in setUp after backend(), so each test's host starts against a prepared server.
     */
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.backend();
        host = new AppHost();
    }

    @Test
    public void privacyDialogLinksThePolicyIgnoresBackAndRefusingEndsTheApp() {
        host.launch();
        assertEquals(SignStartActivity.class, host.current().getClass());
        // The dialog is not on screen right after launch; it shows only after the wait.
        assertNull(host.find("同意"));
        host.waitFor(300);
        // Back is pressed while the dialog shows; the policy text must still be found afterwards,
        // so back did not dismiss it.
        host.back();
        TextView text = (TextView) host.find("privacyTextView");
        assertTrue(text.getText().toString().contains("《用户隐私协议》"));
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        host.settle();
        host.waitFor(300);
        assertEquals(WebViewActivity.class, host.current().getClass());
        WebView web = (WebView) host.find("webView");
        assertEquals("https://www.app-site.example/static/extra/privacypolicy.html", shadowOf(web).getLastLoadedUrl());
        // Leaving the policy page returns to the dialog, where refusing must kill the app's
        // process.
        host.current().onBackPressed();
        host.settle();
        host.tap("不同意");
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void welcomeOffersWechatOrPhone() {
        agree();
        assertNotNull(host.find("微信登录"));
        go("手机号登录");
        assertEquals("登录", text("title_view"));
        // back_view returns to the welcome page: its phone button is back and the login page's
        // title_view is gone.
        go("back_view");
        assertNotNull(host.find("手机号登录"));
        assertNull(host.find("title_view"));
    }

    @Test
    public void phonePageTakesUpTo15DigitsAndSendsTheCodeForTheChosenCountry() {
        agree();
        go("手机号登录");
        assertEquals("+86", text("country_view"));
        // Seventeen digits typed; the field keeps the first 15, 852123456789012.
        host.type("input_view", "85212345678901234");
        assertEquals("852123456789012", text("input_view"));
        host.tap("country_view");
        CountryPicker picker = (CountryPicker) host.find("country_picker");
        picker.performItemClick(null, 2, 0);   // row 1 (香港 +852) below the wheel's top padding row
        host.settle();
        assertEquals("+852", text("country_view"));
        assertNull(host.find("country_picker"));
        // The earlier code, possibly null, is kept so the send must produce a different one.
        String before = AppHost.server.lastSmsCode();
        go("send_button");
        assertEquals("输入验证码", text("title_view"));
        assertNotNull(AppHost.server.lastSmsCode());
        assertFalse(AppHost.server.lastSmsCode().equals(before));
    }

    @Test
    public void sixDigitsSubmitTheCodeAndANewPhoneUserIsAskedToBindWechat() {
        agree();
        toCodePage(phone());
        // Five digits do not submit: the page stays and the sixth box is empty; the full six
        // digits then submit.
        typeCode(AppHost.server.lastSmsCode().substring(0, 5));
        assertEquals("输入验证码", text("title_view"));
        assertEquals("", text("number_view_6"));
        typeCode(AppHost.server.lastSmsCode());
        assertNotNull(host.find("开始绑定"));
        assertNotNull(host.find("跳过"));
        // The token is already set when binding is offered, so skipping still leaves a signed-in
        // user.
        assertFalse(MzApplication.getUserData().getToken().isEmpty());
    }

    @Test
    public void wrongOrOldCodeShowsTheServerMessageAndStaysOnTheCodePage() {
        agree();
        String phone = phone();
        toCodePage(phone);
        // The first code is kept, then a second one is requested for the same number, making the
        // first one stale.
        String old = AppHost.server.lastSmsCode();
        go("back_view");
        host.type("input_view", phone);
        go("send_button");
        typeCode(old);
        // The server's message is shown as a toast, and the field stays enabled for another try.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("输入验证码", text("title_view"));
        assertTrue(host.find("input_view").isEnabled());
        typeCode(AppHost.server.lastSmsCode());
        assertNotNull(host.find("开始绑定"));
    }

    @Test
    public void resendIsHeldWhileTheCountdownRuns() throws Exception {
        agree();
        toCodePage(phone());
        TextView send = (TextView) host.find("send_button");
        assertFalse(send.isEnabled());
        // The countdown runs on real time; after 1.3 s the label reads, for example, 58s 重新发送, and
        // the pattern accepts 50 to 59 seconds.
        Thread.sleep(1300);
        host.settle();
        assertTrue(send.getText().toString().matches("5\\ds 重新发送"));
        assertFalse(send.isEnabled());
    }

    @Test
    public void wechatLoginRegistersANewWechatUserByPhoneAndThenLogsHimInAtOnce() {
        // A fresh fake WeChat account per run; the stored WeChat id is checked as o_ followed by
        // this account.
        WXAPIFactory.account = "wx" + phone();
        agree();
        go("微信登录");
        assertEquals("登录", text("title_view"));
        host.type("input_view", phone());
        go("send_button");
        typeCode(AppHost.server.lastSmsCode());
        assertEquals(MainActivity.class, host.current().getClass());
        String token = MzApplication.getUserData().getToken();
        assertEquals("o_" + WXAPIFactory.account, MzApplication.getUserData().getWechat());

        // Signing in by WeChat again with the same account must log straight in, skipping the
        // phone step, and keep the same token.
        host.start(new Intent(host.app(), SignStartActivity.class), -1);
        host.waitFor(300);
        host.tap("同意");
        go("微信登录");
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals(token, MzApplication.getUserData().getToken());
    }

    @Test
    public void bindingWechatDuringSignUpFinishesTheLogin() {
        WXAPIFactory.account = "wx" + phone();
        agree();
        toCodePage(phone());
        typeCode(AppHost.server.lastSmsCode());
        // The token from the code step must survive binding unchanged.
        String token = MzApplication.getUserData().getToken();
        go("开始绑定");
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals(token, MzApplication.getUserData().getToken());
        assertEquals("o_" + WXAPIFactory.account, MzApplication.getUserData().getWechat());
    }

    @Test
    public void avatarFromCameraOrAlbumIsCroppedAndEnablesNext() {
        toAvatarPage();
        TextView next = (TextView) host.find("next_button");
        assertFalse(next.isEnabled());
        go("avatar_view");
        go("从相册选择");
        // The album is a pick intent sent out of the app; answering it with RESULT_CANCELED must
        // leave nothing pending and Next disabled.
        assertEquals(Intent.ACTION_PICK, host.external().getAction());
        host.answer(android.app.Activity.RESULT_CANCELED, null);
        assertNull(host.external());
        assertFalse(next.isEnabled());

        go("avatar_view");
        go("拍照");
        Intent camera = host.external();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's answer leads to a crop intent on the same output URI with a 300 output
        // width; only the crop's answer sets the avatar.
        host.answerPicture();
        Intent crop = host.external();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        assertEquals(300, crop.getIntExtra("outputX", 0));
        host.answerPicture();
        assertTrue(next.isEnabled());
    }

    @Test
    public void nicknameIsRequiredAndCappedAt12ThenPostedWithTheAvatar() {
        toAvatarPage();
        pickAvatarFromAlbum();
        go("下一步");
        assertEquals("设置昵称", text("titleView"));
        go("开始");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("设置昵称", text("titleView"));
        // Thirteen characters typed; twelve are kept.
        host.type("et_upload_authorization_title", "一二三四五六七八九十壹贰叁");
        assertEquals("一二三四五六七八九十壹贰", text("et_upload_authorization_title"));
        go("开始");
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("一二三四五六七八九十壹贰", MzApplication.getUserData().getName());
        // The avatar URL points into the server's upload area, so the cropped picture was uploaded
        // with the nickname.
        assertTrue(MzApplication.getUserData().getAvatar().contains("/files/upload/avatar-"));
    }

    // The whole walk of a new user, as the steps file signin.txt does it by use
    @Test
    public void newUserSignsUpByPhoneAndStaysSignedIn() {
        String phone = signUpByPhone();
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals(phone, MzApplication.getUserData().getPhone());
        assertEquals(0f, MzApplication.getUserData().getMoney(), 0f);

        // A second launch with the stored user must open MainActivity instead of the sign-in
        // screen.
        host.launch();
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void bindWechatFromMe() {
        WXAPIFactory.account = "wx" + phone();
        signUpByPhone();
        go("我的");
        ((RecyclerView) host.find("main_recycler_view")).scrollToPosition(6);
        host.settle();
        go("绑定微信");
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("o_" + WXAPIFactory.account, MzApplication.getUserData().getWechat());
        assertNotNull(host.find("已绑定"));
    }

    private void agree() {
        host.launch();
        // The privacy dialog appears only after a short wait, so a tap right after launch would
        // miss 同意.
        host.waitFor(300);
        host.tap("同意");
    }

    /** A tap, and the time the page's slide takes. */
    private void go(String idOrText) {
        host.tap(idOrText);
        host.waitFor(300);
    }

    private void typeCode(String code) {
        // Typing the sixth digit submits the code; the wait lets the next page slide in.
        host.type("input_view", code);
        host.waitFor(300);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private void toCodePage(String phone) {
        go("手机号登录");
        host.type("input_view", phone);
        go("send_button");
    }

    private void toAvatarPage() {
        agree();
        toCodePage(phone());
        typeCode(AppHost.server.lastSmsCode());
        // Skipping the WeChat binding leads to the avatar page.
        go("跳过");
    }

    /** The walk of a new user with the album's picture and the name 小星; returns the phone number. */
    private String signUpByPhone() {
        String phone = phone();
        agree();
        toCodePage(phone);
        typeCode(AppHost.server.lastSmsCode());
        go("跳过");
        pickAvatarFromAlbum();
        go("下一步");
        host.type("et_upload_authorization_title", "小星");
        go("开始");
        return phone;
    }

    private void pickAvatarFromAlbum() {
        go("avatar_view");
        go("从相册选择");
        // Two answers: one for the album pick, one for the crop that follows it.
        host.answerPicture();
        host.answerPicture();
    }

    private static String phone() {
        // 139 plus eight zero-padded random digits: 7 gives 13900000007. Each call returns a new
        // number, so two calls in one test give two different users.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }
}
