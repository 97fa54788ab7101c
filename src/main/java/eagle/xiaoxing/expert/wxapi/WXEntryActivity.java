/*
 * WeChat starts this activity with its answer; the intent is passed to the WeChat API, which calls
 * back onReq or onResp on this handler, and the activity finishes at once without showing
 * anything. Only a successful sign-in answer is acted on: its code is left as a pending event with
 * id 1 in the application.
 */
package eagle.xiaoxing.expert.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.app.EventData;

/**
 * 微信回调：授权码作为待处理事件 1 交给回到前台的页面（SignStartActivity、UserCenterFragment）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WechatSender(this).handleIntent(getIntent(), this);
        // Finishing right after handing the intent over leaves the calling screen on top.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the latest answer.
        setIntent(intent);
        new WechatSender(this).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Share answers, other request types and failed or cancelled sign-ins are dropped here.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The code is exchanged later through requestAccessToken.
            MzApplication.getInstance().setPendingEvent(new EventData(1, ((SendAuth.Resp) resp).code));
        }
    }
}
