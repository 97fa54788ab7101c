/*
 * Keeps a persistent queue of video downloads in Realm and runs at most one DownloadThread at a
 * time. Start requests and bound callers add, pause, resume and delete tasks. Each task is a
 * DownloadModel whose state moves between 1 queued, 0 running, 2 paused or failed, 3 finished, and
 * 4 when the download URL request failed. Waiting models sit in pendingModels and the running one
 * sits in missions, and every state change is written to Realm at once. The thread reports back
 * through ServiceHandler, and each report ends the mission, starts the next queued model or
 * records progress.
 */
package eagle.xiaoxing.expert.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.realm.DownloadModel;
import eagle.xiaoxing.expert.entity.video.DownloadInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.util.LogUtil;
import eagle.xiaoxing.expert.util.PrefsUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DownloadService extends Service {

    /**
     * Built in onCreate on the main thread, so thread reports are handled on the thread that
     * opened realm, as Realm instances may only be used on their own thread.
     */
    private ServiceHandler serviceHandler;

    private Realm realm;

    /**
     * Models that are neither running nor finished: queued, paused or failed. A model leaves this
     * list when it launches and rejoins it when paused or failed, and the list size is the limit
     * checked in addTask.
     */
    private List<DownloadModel> pendingModels;

    /**
     * startDownload only launches when this is empty, so it holds at most one mission.
     */
    private List<Mission> missions;

    /**
     * Packs the task fields into extras that onStartCommand reads back under the same keys;
     * starting the service again for each task is how a new download reaches a running instance.
     */
    public static void start(MzBaseActivity fromActivity, int pk, String vid, int kind, int seconds, String title, String cover, String desc) {
        Intent it = new Intent(fromActivity, DownloadService.class);
        it.putExtra("seconds", seconds);
        it.putExtra("pk", pk);
        it.putExtra("vid", vid);
        it.putExtra("kind", kind);
        it.putExtra("cover", cover);
        it.putExtra("title", title);
        it.putExtra("desc", desc);
        fromActivity.startService(it);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Foreground status makes the system less likely to stop the service during long
        // downloads. Android 8 wants the notification's channel and small icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("19", "离线下载", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(19, new NotificationCompat.Builder(this, "19").setSmallIcon(R.mipmap.notification_small_icon)
                .setContentTitle("离线下载").build());

        realm = PrefsUtils.getRealm(this);
        serviceHandler = new ServiceHandler(this);
        missions = new ArrayList<>();
        pendingModels = new ArrayList<>();

        // restoreTasks needs realm and both lists set up above, so it must come after them.
        restoreTasks();

        // Picks up a queued model in case none of the restored ones took the running slot.
        startNextPending();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("vid")) { //如果是通过Intent唤醒，则开始下载
            String vid = intent.getStringExtra("vid");
            int pk = intent.getIntExtra("pk", 0);
            int kind = intent.getIntExtra("kind", 0);
            int seconds = intent.getIntExtra("seconds", 0);
            String title = intent.getStringExtra("title");
            String cover = intent.getStringExtra("cover");
            String desc = intent.getStringExtra("desc");
            addTask(pk, vid, kind, seconds, title, cover, desc);
        }
        // Intents without a vid, including a null intent, add no task and only keep the service
        // running.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * restores the download tasks persisted in the database
     * and restarts the ones that were running
     */
    private void restoreTasks(){
        RealmQuery realmQuery = realm.where(DownloadModel.class);
        realmQuery.notEqualTo("state", 3);
        // Finished models (state 3) are skipped. Sorting by state puts running ones (0) first, so
        // the first of them takes the free slot and any later 0 finds it taken and is set back to
        // queued by startDownload.
        RealmResults results = realmQuery.findAll().sort("state");
        for (int i = 0; i < results.size(); i++) {
            DownloadModel dm = (DownloadModel) results.get(i);
            pendingModels.add(dm);
            if (dm.realmGet$state() == 0) {
                startDownload(dm);
            }
        }
    }

    /**
     * start the next pending download mission
     */
    private boolean startNextPending() {
        // Takes the first queued (state 1) model in list order; paused and failed models (2, 4)
        // start only through resume. Returns true whenever a queued model was found, even if
        // startDownload could not launch it yet.
        DownloadModel dm = null;
        for (int i = 0; i < pendingModels.size(); i++) {
            DownloadModel d = pendingModels.get(i);
            if (d.realmGet$state() == 1) {
                dm = d;
                break;
            }
        }
        if (dm != null) {
            startDownload(dm);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null once the mission has been removed, which turns late reports from a paused
     * thread into no-ops in the on* callbacks.
     */
    private Mission findMission(String vid) {
        Mission mission = null;
        for (Mission d : missions) {
            if (d.vid.equals(vid)) {
                mission = d;
                break;
            }
        }
        return mission;
    }


    /**
     * Each update runs its own synchronous transaction on the service's realm, so it must be
     * called on the thread that opened it.
     */
    private void updateState(final DownloadModel dm, final int state) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                dm.realmSet$state(state);
            }
        });
    }

    private void updateSavedSize(final DownloadModel dm, final long savedSize) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                dm.realmSet$savedSize(savedSize);
            }
        });
    }

    private void updateTotalSize(final DownloadModel dm, final long totalSize) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                dm.realmSet$size(totalSize);
            }
        });
    }

    /**
     * Returns live Realm results of every model, finished ones included, sorted by vid descending;
     * they stop working once onDestroy closes realm.
     */
    public List<DownloadModel> getDownloadList() {
        return realm.where(DownloadModel.class).findAllSorted("vid", Sort.DESCENDING);
    }

    public void addTask(int pk, String vid, int kind, int seconds, String title, String cover, String desc) {

        // pendingModels excludes the running mission but includes paused and failed models, so two
        // such entries block new tasks even when nothing is running.
        if (pendingModels.size() >= 2) {
            DialogUtils.showToast("下载任务过多，请稍后再试");
            return;
        } else if (isTaskExists(vid)){
            DialogUtils.showToast("任务已存在");
            return;
        }
        // vid is passed as the object's primary key value, and the existence check above keeps it
        // unique. New tasks start queued with zero sizes, and the total is filled in once the
        // thread learns it.
        realm.beginTransaction();
        DownloadModel dm = realm.createObject(DownloadModel.class, vid);
        dm.realmSet$state(1);
        dm.realmSet$cover(cover);
        dm.realmSet$kind(kind);
        dm.realmSet$size(0L);
        dm.realmSet$seconds(seconds);
        dm.realmSet$savedSize(0L);
        dm.realmSet$pk(pk);
        dm.realmSet$title(title);
        dm.realmSet$desc(desc);
        realm.commitTransaction();
        pendingModels.add(dm);
        // Launches at once if no mission is running; otherwise the model waits as state 1.
        startNextPending();
    }

    public boolean isTaskExists(String vid) {
        RealmQuery realmQuery = realm.where(DownloadModel.class);
        realmQuery.equalTo("vid", vid);
        RealmResults check = realmQuery.findAll();
        return check.size() > 0;
    }

    /**
     * Only models still in pendingModels can resume, never finished or running ones. The result is
     * false when another mission is running, and in that case startDownload has marked this model
     * queued, so startNextPending runs it later.
     */
    public boolean resume(String vid) {
        DownloadModel dm = null;
        for (DownloadModel model : pendingModels) {
            if (model.realmGet$vid().equals(vid)) {
                dm = model;
                break;
            }
        }
        if (dm != null && dm.realmGet$state() != 3 && dm.realmGet$state() != 0) {
            return startDownload(dm);
        } else {
            return false;
        }
    }

    /**
     * When busy, the model becomes queued and stays in its list. Otherwise it leaves pendingModels
     * before launching, so it cannot be picked twice.
     */
    private boolean startDownload(DownloadModel dm) {
        if (missions.size() >= 1) {
            // has a running mission
            updateState(dm, 1);
            return false;
        } else {
            removeFromQueue(dm);
            updateState(dm, 0);
            launchDownload(dm);
            return true;
        }
    }

    /**
     * The thread stops at its next pause check, and removing the mission first makes any report it
     * still sends ignored. The model goes back to pendingModels as state 2 so that resume can find
     * it.
     */
    public void pause(String vid) {
        Mission mission = findMission(vid);
        if (mission != null) {
            mission.thread.pause();
            removeMission(mission);

            //update state
            updateState(mission.model, 2);
            pendingModels.add(mission.model);
            startNextPending();
        }
    }

    /**
     * Stops a running mission and starts the next one, or just drops a waiting model. It then
     * deletes the saved file and the model in a background transaction, which looks the model up
     * by vid on its own realm instead of using the objects held here.
     */
    public void delete(final String vid) {
        Mission mission = findMission(vid);
        if (mission != null) {
            mission.thread.pause();
            removeMission(mission);
            startNextPending();
        } else {
            removeFromQueueByVid(vid);
        }

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery realmQuery = realm.where(DownloadModel.class);
                realmQuery.equalTo("vid", vid);
                RealmResults realmList = realmQuery.findAll();
                DownloadModel dm = (DownloadModel) realmList.first();
                FileUtils.deleteFile(dm.getSavedPath());
                dm.deleteFromRealm();
            }
        });
    }

    private void removeMission(Mission mission) {
        try {
            missions.remove(mission);
        } catch (Exception e1) {
        }
    }

    private void removeFromQueue(DownloadModel dm) {
        try {
            pendingModels.remove(dm);
        } catch (Exception e1) {
        }
    }

    /**
     * Removes the first pending model with this vid, and does nothing when none matches.
     */
    private void removeFromQueueByVid(String vid) {
        DownloadModel result = null;
        for (DownloadModel dm :pendingModels){
            if (dm.realmGet$vid().equals(vid)) {
                result = dm;
                break;
            }
        }
        if (result != null){
            pendingModels.remove(result);
        }
    }

    /**
     * start the download mission
     *
     * @param dm DownloadModel
     */
    private void launchDownload(DownloadModel dm) {
        // The thread gets the stored total and saved sizes, so a task whose total is known skips
        // the HEAD request and resumes from its saved bytes.
        DownloadThread thread = new DownloadThread(dm.realmGet$vid(), dm.getSavedPath(), dm.realmGet$size(), dm.realmGet$savedSize(), serviceHandler);
        final Mission mission = new Mission(dm, thread);
        // Registering the mission before the URL request returns already blocks other launches
        // while the request is in flight.
        missions.add(mission);
        // The thread needs the URL from this API call and is started only once it arrives.
        ApiClient.getService().getVideoDownload(dm.realmGet$pk(), dm.realmGet$vid()).enqueue(new MzRequestCallback<DownloadInfo>() {
            @Override
            public void onDataReceived(DownloadInfo data) {
                mission.thread.setUrl(data.getUrl());
                mission.thread.start();
            }

            @Override
            public void onFinished(boolean success) {
                // On failure the model is marked 4 and rejoins the pending list, where resume finds
                // it, and the next queued model runs.
                if (!success) {
                    updateState(dm, 4);
                    removeMission(mission);
                    pendingModels.add(dm);
                    startNextPending();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log("service destory");
        // Threads notice the flag only between chunks, so a range request already under way runs
        // to its end first.
        for (Mission mission : missions) {
            mission.thread.pause();
        }
        realm.close();
    }

    /**
     * Storing the total lets a later launch of this model skip the size request.
     */
    private void onSizeReceived(String vid, long size) {
        Mission mission = findMission(vid);
        if (mission != null) {
            updateTotalSize(mission.model, size);
        }
    }

    /**
     * State 3 also keeps restoreTasks from loading this model on the next start.
     */
    private void onFinished(String vid) {
        Mission mission = findMission(vid);
        if (mission != null) {
            updateState(mission.model, 3);
            removeMission(mission);
            startNextPending();
        }
    }

    /**
     * Thread failures are handled like a pause: state 2, back in pendingModels for resume, and the
     * queue moves on.
     */
    private void onFailed(String vid) {
        Mission mission = findMission(vid);
        if (mission != null) {
            updateState(mission.model, 2);
            removeMission(mission);
            pendingModels.add(mission.model);
            startNextPending();
        }
    }

    /**
     * Called after every written chunk, so savedSize in Realm follows the bytes written to the
     * file.
     */
    private void onProgress(String vid, long savedSize) {
        Mission mission = findMission(vid);
        if (mission != null) {
            updateSavedSize(mission.model, savedSize);
        }
    }

    /**
     * Gives clients bound in the same process direct access to the service's public methods.
     */
    public class LocalBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    /**
     * forwards the messages of the download thread to the service
     */
    private static class ServiceHandler extends Handler {

        /**
         * Weak so that queued messages do not keep a destroyed service alive; messages that arrive
         * after it is collected are dropped.
         */
        private final WeakReference<DownloadService> serviceRef;

        public ServiceHandler(DownloadService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            DownloadService service = serviceRef.get();
            if (service != null) {
                String vid = msg.getData().getString("vid");
                super.handleMessage(msg);
                // Codes match DownloadThread.sendState. The "size" extra holds saved bytes for 2
                // and total bytes for 3.
                switch (msg.what) {
                    case 0:
                        service.onFinished(vid);
                        break;
                    case 1:
                        service.onFailed(vid);
                        break;
                    case 2: {
                        long size = msg.getData().getLong("size");
                        service.onProgress(vid, size);
                    }
                    break;
                    case 3: {
                        long size = msg.getData().getLong("size");
                        service.onSizeReceived(vid, size);
                    }
                    break;
                }
            }
        }
    }

    /**
     * A running mission: its model, download thread and video id.
     */
    private class Mission {
        private DownloadModel model;
        private DownloadThread thread;
        /**
         * Copied from the model at construction; findMission compares against it.
         */
        private String vid;

        public Mission(DownloadModel data, DownloadThread thread) {
            this.thread = thread;
            this.model = data;
            this.vid = data.realmGet$vid();
        }

    }
}
