// Stand-in for Sina Weibo SDK 4.x (com.sina.weibo.sdk.share.WbShareHandler). No Weibo client is asked:
// shareMessage answers as the client does, by starting the sharing activity again (single top, so it gets
// onNewIntent) with the result code in "_weibo_resp_errcode" (0 done, 1 cancelled, 2 failed), which
// doResultIntent turns into the callback. A message with nothing to share fails, as does one sent before
// registerApp.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private static final String RESP_ERRCODE = "_weibo_resp_errcode";

    /** The last message the Weibo client took (a test reads what was shared). */
    public static volatile WeiboMultiMessage lastShared;

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        boolean ok = registered && message != null
                && (message.textObject != null || message.imageObject != null || message.mediaObject != null);
        if (ok) lastShared = message;
        final Intent result = new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(RESP_ERRCODE, ok ? 0 : 2);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(result);
            }
        });
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        if (data == null || callback == null) {
            return;
        }
        switch (data.getIntExtra(RESP_ERRCODE, -1)) {
            case 0:
                callback.onWbShareSuccess();
                break;
            case 1:
                callback.onWbShareCancel();
                break;
            case 2:
                callback.onWbShareFail();
                break;
            default:
                break;
        }
    }
}
