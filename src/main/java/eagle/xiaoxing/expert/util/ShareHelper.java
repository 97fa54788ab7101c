/*
 * Shares ShareData by a numeric kind: 1 and 2 go through WechatSender to a session or the
 * timeline, 3 opens the screen behind Navigator.openWeibo, and 4 copies the data's URL to the
 * clipboard and shows a toast. Any other kind does nothing. The two methods differ only in content
 * form: shareByKind sends video to the timeline and picks video or webpage for sessions by type
 * string, while shareByKindSimple always sends a webpage.
 */
package eagle.xiaoxing.expert.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.wxapi.WechatSender;

public class ShareHelper {
    public static void shareByKind(int kind, ShareData data) {
        switch (kind) {
            case 1: // wechat session
                // Type string "V" selects the video form for sessions; any other value shares a
                // webpage. equals is called on the result, so data and its type string must be
                // non-null here.
                if(data.getTypeString().equals("V")){
                    new WechatSender(MzApplication.getAppContext()).shareVideoSession(data);
                }else{
                    new WechatSender(MzApplication.getAppContext()).shareWebpageSession(data);
                }
                break;
            case 2: // wechat timeline
                new WechatSender(MzApplication.getAppContext()).shareVideoTimeline(data);
                break;
            case 3: // weibo
                Navigator.openWeibo(data);
                break;
            case 4: // link
                ClipboardManager cm = (ClipboardManager) MzApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("text", data.getUrl());
                cm.setPrimaryClip(cd);
                DialogUtils.showToast("已复制到剪贴板");
                break;
        }
    }

    public static void shareByKindSimple(int kind, ShareData data) {
        switch (kind) {
            case 1: // wechat session
                new WechatSender(MzApplication.getAppContext()).shareWebpageSession(data);
                break;
            case 2: // wechat timeline
                new WechatSender(MzApplication.getAppContext()).shareWebpageTimeline(data);
                break;
            case 3: // weibo
                Navigator.openWeibo(data);
                break;
            case 4: // link
                ClipboardManager cm = (ClipboardManager) MzApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("text", data.getUrl());
                cm.setPrimaryClip(cd);
                DialogUtils.showToast("已复制到剪贴板");
                break;
        }
    }
}
