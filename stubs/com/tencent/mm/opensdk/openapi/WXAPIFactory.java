// Stands in for the WeChat open SDK (com.tencent.mm.opensdk) and the WeChat app behind it: a
// request is answered the way WeChat answers it, by starting the app's wxapi.WXEntryActivity (or
// wxapi.WXPayEntryActivity for pay) with the answer in its extras. Sign-in answers with a new auth
// code for the account signed in to WeChat ("account.nonce"; the backend stand-in's token answer
// gives one openid per account), a share answers sent, and pay answers cancelled unless a test has
// set payNext. A paid order is also reported to the merchant's server through paidNotice, as
// WeChat Pay's server notifies it.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.security.SecureRandom;

public class WXAPIFactory {
    /** The WeChat account signed in on this device; a test may sign in another. */
    public static volatile String account = "wxuser";

    /** Set only by a test: the next pay request is answered paid. */
    public static volatile boolean payNext;

    /** WeChat Pay's notice to the merchant's server of a paid order (its prepay id); the host wires it to the backend. */
    public static volatile java.util.function.Consumer<String> paidNotice;

    /** The last request WeChat took (what was shared, and to which scene). */
    public static volatile BaseReq lastReq;

    private static final SecureRandom random = new SecureRandom();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                BaseResp resp;
                String entry = ".wxapi.WXEntryActivity";
                if (req instanceof SendAuth.Req) {
                    SendAuth.Resp r = new SendAuth.Resp();
                    r.code = account + "." + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                    r.state = ((SendAuth.Req) req).state;
                    resp = r;
                } else if (req instanceof SendMessageToWX.Req) {
                    resp = new SendMessageToWX.Resp();
                } else if (req instanceof PayReq) {
                    PayResp r = new PayResp();
                    r.prepayId = ((PayReq) req).prepayId;
                    r.errCode = payNext ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                    if (payNext && paidNotice != null) paidNotice.accept(r.prepayId);
                    payNext = false;
                    resp = r;
                    entry = ".wxapi.WXPayEntryActivity";
                } else {
                    return false;
                }
                lastReq = req;
                resp.transaction = req.transaction;
                Bundle extras = new Bundle();
                resp.toBundle(extras);
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
                intent.putExtras(extras);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle b = intent == null ? null : intent.getExtras();
                if (b == null || !b.containsKey("_wxapi_command_type")) return false;
                BaseResp resp;
                switch (b.getInt("_wxapi_command_type")) {
                    case ConstantsAPI.COMMAND_SENDAUTH: resp = new SendAuth.Resp(); break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: resp = new SendMessageToWX.Resp(); break;
                    case ConstantsAPI.COMMAND_PAY_BY_WX: resp = new PayResp(); break;
                    default: return false;
                }
                resp.fromBundle(b);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
