// Stand-in for Umeng push (com.umeng.message.UTrack): counts the tracked clicks and dismissals; nothing is sent.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private static UTrack instance;
    private int clicks;
    private int dismissals;

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public synchronized void trackMsgClick(UMessage msg) {
        // The message is ignored here; Umeng's UTrack reports it as clicked.
        clicks++;
    }

    public synchronized void trackMsgDismissed(UMessage msg) {
        dismissals++;
    }
}
