/*
 * Shows downloaded and in-progress videos and lets the user open, delete, pause or resume them
 * through a bound DownloadService. initData sets up the list, creates the Timer and starts an
 * asynchronous bind. Only when the binding arrives does the refresh task begin, so the list stays
 * empty until then. Each tick hops to the main thread and replaces the adapter's data with the
 * service's current download list. The adapter's callbacks forward user actions to the service,
 * and onDestroy cancels the timer and unbinds.
 */
package eagle.xiaoxing.expert.module.user;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.LocalVideoAdapter;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.download.DownloadService;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;

import java.util.Timer;
import java.util.TimerTask;

public class LocalVideoActivity extends MzBaseActivity implements LocalVideoAdapter.LocalVideoListener {
    @BindView(R.id.title_view)
    TextView titleView;

    // Main Data

    @BindView(R.id.main_view)
    RecyclerView mainView;
    /**
     * Created in initData; the timer refresh and the delete dialog's paused flag both act on this
     * one instance.
     */
    private LocalVideoAdapter adapter;

    // Service
    private DownloadService downloadService;
    /**
     * Created once in initData and cancelled in onDestroy or on disconnect; a cancelled
     * java.util.Timer throws on schedule, so setupRefreshTimer only works while this is live.
     */
    private Timer timer;
    private TimerTask timerTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("离线内容");
        adapter = new LocalVideoAdapter(this);
        mainView.setLayoutManager(new LinearLayoutManager(this));
        mainView.setAdapter(adapter);

        // The Timer must exist before bindService, because onServiceConnected schedules the
        // refresh task on it.
        timer = new Timer();

        Intent it = new Intent(this, DownloadService.class);
        // Binding is asynchronous, so downloadService stays null until onServiceConnected runs;
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(it, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void afterInit() {

    }

    /**
     * The same instance is passed to bindService and unbindService, which identify the binding by
     * this object.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only succeeds when the service hands back its own LocalBinder.
            DownloadService.LocalBinder binder = (DownloadService.LocalBinder) service;
            downloadService = binder.getService();

            setupRefreshTimer();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the service gone the list can no longer be read, so refreshing stops and the
            // screen closes.
            timer.cancel();
            downloadService = null;
            closeActivity();
        }
    };

    // Refreshes the download list on the main thread every two seconds
    private void setupRefreshTimer(){
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread, while the adapter must
                // be touched on the UI thread, so each tick posts the work to the main looper.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from a single refresh is discarded, and the next tick
                        // tries again.
                        try {
                            refreshVideoList();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };

        // The first refresh runs at once (delay 0), then one runs every 2000 ms until the timer is
        // cancelled.
        timer.schedule(timerTask, 0, 2000);
    }

    private void refreshVideoList() {
        // Ticks already posted can still run after a disconnect or onDestroy has set
        // downloadService to null.
        if (downloadService != null) {
            adapter.setDownloads(downloadService.getDownloadList());
        }
    }

    @OnClick(R.id.go_back_btn)
    void closeActivity() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks; a Runnable that is already posted is covered by the null check in
        // refreshVideoList.
        timer.cancel();

        try {
            // unbindService throws IllegalArgumentException when the connection is not bound,
            // which the catch absorbs.
            unbindService(serviceConnection);
            downloadService = null;
        } catch (Exception e) {

        }
    }

    @Override
    public void onDelete(final String vid) {
        // Returns early when RepeatClickGuard refuses the "local_video" key, which all four list
        // handlers share.
        if (!RepeatClickGuard.allowClick("local_video")) {
            return;
        }

        // This stays set while the confirmation dialog is open and is cleared by either button or
        // when the dialog is cancelled.
        adapter.paused = true;

        new AlertDialog.Builder(LocalVideoActivity.this)
                .setTitle("确定删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The adapter is not updated here; the removed item disappears at the next
                        // timer refresh.
                        downloadService.delete(vid);
                        adapter.paused = false;
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.paused = false;
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        adapter.paused = false;
                    }
                })
                .show();
    }

    @Override
    public void onOpen(String filePath) {
        if (!RepeatClickGuard.allowClick("local_video")) {
            return;
        }

        Navigator.openLocalPlayer(this, filePath);
    }

    @Override
    public void onResume(String vid) {
        if (!RepeatClickGuard.allowClick("local_video")) {
            return;
        }

        // Uses the service directly, so it relies on onServiceConnected having already run.
        downloadService.resume(vid);
    }

    @Override
    public void onDownload(String vid) {
        if (!RepeatClickGuard.allowClick("local_video")) {
            return;
        }

        // The adapter's download callback pauses the download for vid.
        downloadService.pause(vid);
    }
}
