/*
 * Each instance creates its own WeChat API object and registers the app id on it, so the callback
 * activities build a new one for every intent. Sign-in, payment and share each send one request
 * through sendReq; the answers come back to the callback activities, not to this object. Shares
 * share one builder that only differs in the media object and the scene.
 */
package eagle.xiaoxing.expert.wxapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.entity.thirdpart.WechatAuthBean;
import eagle.xiaoxing.expert.entity.user.WechatPayInfo;
import eagle.xiaoxing.expert.network.ApiClient;

import retrofit2.Call;

/**
 * 微信登录、支付、分享。WeChat answers in WXEntryActivity (sign-in, share) and
 * WXPayEntryActivity (pay).
 */
public class WechatSender {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * Created in the constructor and used by every request and by handleIntent.
     */
    private final IWXAPI api;

    public WechatSender(Context context) {
        // The true argument asks the SDK to check WeChat's signature before talking to it.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 微信授权，授权码由 WXEntryActivity 作为待处理事件 1 交回
     */
    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile; WeChat sends state back with its
        // answer.
        req.scope = "snsapi_userinfo";
        req.state = "mozhi_login";
        api.sendReq(req);
    }

    /**
     * 用授权码换取 access_token 和 openid
     */
    public static Call<WechatAuthBean> requestAccessToken(String code) {
        // Returns the call unexecuted; the caller runs it and reads access_token and openid from
        // the result.
        return ApiClient.getWechatAuthService().fetchAccessToken(APP_ID, APP_SECRET, code);
    }

    public void sendPayRequest(WechatPayInfo info) {
        PayReq req = new PayReq();
        // The fields come unchanged from the server's order data, since the sign was made over
        // them and WeChat checks it.
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        api.sendReq(req);
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // True when the intent carried a WeChat answer and was dispatched to handler.
        return api.handleIntent(intent, handler);
    }

    public void shareVideoSession(ShareData data) {
        // Session sends to a chat, Timeline posts to Moments; both kinds share the same message
        // built by share().
        share(video(data), data, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareWebpageSession(ShareData data) {
        share(new WXWebpageObject(data.getUrl()), data, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareVideoTimeline(ShareData data) {
        share(video(data), data, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareWebpageTimeline(ShareData data) {
        share(new WXWebpageObject(data.getUrl()), data, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static WXVideoObject video(ShareData data) {
        // Only the video URL is set; WeChat shows the link, not an uploaded file.
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = data.getUrl();
        return video;
    }

    private void share(WXMediaMessage.IMediaObject object, ShareData data, int scene) {
        WXMediaMessage message = new WXMediaMessage(object);
        // No thumbnail is attached; title and description come from the ShareData.
        message.title = data.getTitle();
        message.description = data.getInfo();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond stamp makes each transaction id distinct, and WeChat sends it back with
        // the answer.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
