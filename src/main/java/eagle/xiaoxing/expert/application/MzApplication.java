/*
 * Sets up shared services once per process and keeps the user's profile in a static AppUserData.
 * onCreate records the instance and context, initializes the image, animation, download and push
 * libraries, and then loads the profile from preferences. The static save, update and clear
 * methods edit that object and write it back, so they depend on onCreate having run first.
 */
package eagle.xiaoxing.expert.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.filedownloader.FileDownloader;
import com.opensource.svgaplayer.SVGAParser;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import eagle.xiaoxing.expert.entity.app.AppUserData;
import eagle.xiaoxing.expert.entity.app.EventData;
import eagle.xiaoxing.expert.entity.user.UserInfo;
import eagle.xiaoxing.expert.util.LogUtil;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.PrefsUtils;
import eagle.xiaoxing.expert.util.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public class MzApplication extends Application {

    private static MzApplication instance = null;
    private static Context appContext;
    /**
     * This stays null until initUserData runs, so an earlier call to the static save, update or
     * clear methods throws NullPointerException.
     */
    private static AppUserData userData;

    private EventData pendingEvent;

    public static MzApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppUserData getUserData() {
        return userData;
    }

    public void setPendingEvent(EventData event) {
        this.pendingEvent = event;
    }

    /**
     * Works as a one-shot hand-off. With an event of code 3 parked, takePendingEvent(5) returns
     * null and keeps it, takePendingEvent(3) returns it and clears it, and a third call returns
     * null. setPendingEvent overwrites any event already parked.
     */
    public EventData takePendingEvent(int code) {
        EventData eventData = null;
        if (pendingEvent != null && code == pendingEvent.getCode()) {
            eventData = pendingEvent;
            pendingEvent = null;
        }
        return eventData;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext must be set before FileDownloader.setup receives it below.
        instance = this;
        appContext = getApplicationContext();
        // Fresco must be initialized before any SimpleDraweeView is inflated, including those in
        // the list holders, and Application.onCreate runs before any activity.
        Fresco.initialize(this);
        SVGAParser.Companion.shareParser().init(MzApplication.this);
        FileDownloader.setup(appContext);
        initPush();
        initUserData();
    }

    private void initPush() {
        UMConfigure.init(appContext, "YOUR_UMENG_APP_KEY", "mozhi", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setNotificationOnForeground(false);
        mPushAgent.setDisplayNotificationNumber(2);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.logError("deviceToken: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.logError("deviceTokenFailure: " + s);
            }
        });
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, final UMessage msg) {
                // Posting to a Handler on the main looper runs the click tracking and
                // Navigator.openMain with msg.custom on the main thread, whichever thread
                // delivered the click.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isClickOrDismissed = true;
                        if (isClickOrDismissed) {
                            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        } else {
                            UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                        }
                        Navigator.openMain(msg.custom);
                    }
                });
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

    }

    private void initUserData() {
        userData = new AppUserData();
        userData.setName(PrefsUtils.getString("Einstein"));
        userData.setAvatar(PrefsUtils.getString("Galileo"));
        userData.setToken(PrefsUtils.getString("Newton"));
        userData.setCountry(PrefsUtils.getString("Cavendish"));
        userData.setPhone(PrefsUtils.getString("Tycho"));
        userData.setWechat(PrefsUtils.getString("Hawking"));
        // State and money are stored as text and parsed with the fallbacks "-100" and "0". A
        // stored value that is not a number makes valueOf throw NumberFormatException, and
        // onCreate then fails.
        String state = PrefsUtils.getStringOrDefault("Descartes", "-100");
        userData.setState(Integer.valueOf(state));
        String money = PrefsUtils.getStringOrDefault("Broglie", "0");
        userData.setMoney(Float.valueOf(money));
    }

    /**
     * Writes each field under the keys initUserData reads, plus "Gauss" with the version name,
     * which initUserData does not read. Numbers are saved as text: money 0f becomes "0.0" and
     * state -100 becomes "-100", and both parse back on the next launch.
     */
    public static void saveUserData() {
        Map<String, String> info = new HashMap<>();
        info.put("Einstein", userData.getName());
        info.put("Galileo", userData.getAvatar());
        info.put("Newton", userData.getToken());
        info.put("Cavendish", userData.getCountry());
        info.put("Tycho", userData.getPhone());
        info.put("Hawking", userData.getWechat());
        info.put("Descartes", String.valueOf(userData.getState()));
        info.put("Broglie", String.valueOf(userData.getMoney()));
        info.put("Gauss", SystemUtils.getVersionName());
        PrefsUtils.saveAll(info);
    }

    public static void updateUserData(UserInfo userInfo) {
        userData.setName(userInfo.getName());
        userData.setAvatar(userInfo.getAvatar());
        userData.setToken(userInfo.getUsertoken());
        userData.setCountry(userInfo.getCountry_code());
        userData.setPhone(userInfo.getPhone());
        userData.setWechat(userInfo.getWechat());
        userData.setState(userInfo.getState());
        // Money is reset to 0 rather than copied from userInfo, and the profile is then saved at
        // once.
        userData.setMoney(0f);
        saveUserData();
    }

    public static void clearUserData() {
        userData.setName("");
        userData.setAvatar("");
        userData.setToken("");
        userData.setCountry("");
        userData.setPhone("");
        userData.setWechat("");
        // -100 is the same value initUserData falls back to when no state is stored.
        userData.setState(-100);
        userData.setMoney(0f);
        saveUserData();
    }
}
