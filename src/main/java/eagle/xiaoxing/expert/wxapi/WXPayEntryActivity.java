/*
 * WeChat Pay starts this activity with its answer; the intent is passed to the WeChat API, onResp
 * shows a toast with the result, and the activity finishes at once without a screen.
 */
package eagle.xiaoxing.expert.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import eagle.xiaoxing.expert.util.DialogUtils;

/**
 * 微信支付回调：报告结果后关闭，回到的账户页在 onResume 中刷新余额
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WechatSender(this).handleIntent(getIntent(), this);
        // Finishing at once brings back the screen that started the payment.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        new WechatSender(this).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every errCode other than ERR_OK, cancel included, gets the same toast.
        DialogUtils.showToast(resp.errCode == BaseResp.ErrCode.ERR_OK ? "支付成功" : "支付未完成");
    }
}
