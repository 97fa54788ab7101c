// Stand-in for Umeng push (com.umeng.message.PushAgent). No push channel: register answers onSuccess with this
// install's device token (made once and kept in the app's preferences); setAlias/deleteAlias answer
// onMessage(true, "") for a non-empty alias. Callbacks come on the main looper. A tapped push is delivered
// by handing it to getNotificationClickHandler().handleMessage(context, message).
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> aliases = new HashMap<>();
    private boolean notificationOnForeground = true;
    private int displayNotificationNumber;
    private UHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setNotificationOnForeground(boolean show) {
        notificationOnForeground = show;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    /**
     * Unlike the real SDK, whose device token comes from Umeng's push service, the token here is a
     * random UUID made on this device, and onFailure is never called.
     */
    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + "umeng";
            prefs.edit().putString("device_token", token).apply();
        }
        final String deviceToken = token;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setNotificationClickHandler(UHandler handler) {
        notificationClickHandler = handler;
    }

    public UHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    /**
     * Aliases are kept only in memory in this stub, not bound to the device on Umeng's server as
     * in the real SDK.
     */
    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean ok = !TextUtils.isEmpty(alias);
        if (ok) {
            aliases.put(type, alias);
        }
        answer(callback, ok);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean ok = !TextUtils.isEmpty(alias);
        if (ok && alias.equals(aliases.get(type))) {
            aliases.remove(type);
        }
        answer(callback, ok);
    }

    private void answer(final UTrack.ICallBack callback, final boolean ok) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(ok, ok ? "" : "alias is empty");
            }
        });
    }
}
