/*
 * Bound and started service that owns one VodPlayerController for video playback and keeps itself
 * in the foreground with a notification. onCreate builds both the player and the notification, and
 * onStartCommand promotes the service with that notification. Clients get the instance through
 * LocalBinder.getService and then drive playback with play, stopPlayback and attachView.
 */
package eagle.xiaoxing.expert.module.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.media.MzVideoPlayerView;
import eagle.xiaoxing.expert.media.VodPlayerController;
import eagle.xiaoxing.expert.module.video.VideoDetailActivity;
import eagle.xiaoxing.expert.util.LogUtil;

public class PlayerService extends Service {
    /**
     * Created in onCreate and shared with bound clients through the service instance.
     */
    public VodPlayerController player;
    private Notification notification;

    @Override
    public void onCreate() {
        super.onCreate();
        player = new VodPlayerController();
        notification = createNotification();
    }

    /**
     * From Android O a notification channel must exist before a notification is posted, and the
     * channel id passed to the builder must match it. Tapping the notification opens
     * VideoDetailActivity.
     */
    public Notification createNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String notificationChannelId = "110";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, "Foreground Service Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("视频播放服务");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, notificationChannelId);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.notification_large_icon));
        builder.setSmallIcon(R.mipmap.notification_small_icon);  //设置图标
        builder.setContentTitle("应用服务");
        builder.setContentText("后台播放功能");
        builder.setWhen(System.currentTimeMillis());
        Intent nfIntent = new Intent(this, VideoDetailActivity.class);
        // Request code 0 and no flags; every call builds the same kind of PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, 0);
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Each bind gets a new LocalBinder, but every one of them returns this same service.
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {
        // Called on every start command. After startForegroundService on Android O and later, the
        // service must call startForeground soon, and id 110 identifies the notification shown.
        startForeground(110, notification);
        return super.onStartCommand(intent, flags, startid);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logError("service destory");
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    public void play(String path) {
        player.play(path);
    }

    public void stopPlayback() {
        player.release();
    }

    /**
     * Attaches only when the player has no view yet; later calls are ignored until playerView is
     * null again.
     */
    public void attachView(MzVideoPlayerView view) {
        if (player.playerView == null) {
            player.attachView(view);
        }
    }

    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }
}
