/*
 * Keeps the live-room gift catalogue in memory after a successful server fetch and manages SVGA
 * animation files for those gifts on external storage. loadGifts serves the cached list or fetches
 * it. prefetchSvgaGifts then queues downloads for SVGA gifts whose file is not yet on disk, and
 * getLocalSvgaPath lets players check whether a file is there. Every path comes from
 * buildSvgaPath, so downloads and lookups agree on file locations.
 */
package eagle.xiaoxing.expert.live.gift;

import android.text.TextUtils;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.live.model.Gift;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.util.ListUtils;
import eagle.xiaoxing.expert.task.TaskRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GiftCache {
    /**
     * Stays empty when the app has no external cache directory, and built paths then start with
     * the separator.
     */
    private String cacheDir = "";

    private List<Gift> gifts;
    /**
     * Rebuilt on each prefetch call and read later, on the background handler, by startDownloads.
     */
    private List<Gift> pendingDownloads;

    private static final class InstanceHolder {
        private static GiftCache instance = new GiftCache();
    }

    private GiftCache() {
        File externalCacheDirFile = MzApplication.getAppContext().getExternalCacheDir();
        if (externalCacheDirFile != null) {
            String externalCacheDirFilePath = externalCacheDirFile.getAbsolutePath();
            cacheDir = externalCacheDirFilePath + File.separator + "liveRoom" + File.separator + "giftList";
        }
    }

    public static GiftCache getInstance() {
        return InstanceHolder.instance;
    }

    public void loadGifts(GiftListCallback callback) {
        if (callback == null) {
            return;
        }
        // A missing or empty list triggers a network fetch. A cached list is delivered
        // synchronously, so no request is made once a non-empty list is held.
        if (ListUtils.isEmpty(gifts)) {
            fetchGifts(callback);
        } else {
            callback.onGiftsLoaded(gifts);
        }
    }

    private void fetchGifts(GiftListCallback callback) {
        ApiClient.getService().getLiveGifts().enqueue(new MzRequestCallback<List<Gift>>() {
            @Override
            public void onDataReceived(List<Gift> data) {
                gifts = data; // 礼物列表数据
                callback.onGiftsLoaded(gifts);
                Log.d("GiftListHelper", "loadGiftList() onSuccess(List<Gift>)");
            }

            @Override
            public void onFailure(Call<MzRespsonse> call, Throwable t) {
                super.onFailure(call, t);
                // A failure leaves gifts unchanged, so a later loadGifts sends the request again.
                callback.onGiftsError(t.getLocalizedMessage()); // 错误信息
            }
        });
    }

    public void prefetchSvgaGifts() {
        // Call only after gifts has been loaded, because the loop reads gifts directly. Only
        // SVGA-kind gifts with no file on disk yet are queued.
        this.pendingDownloads = new ArrayList<>();
        for (Gift gift : gifts) {
            if (gift.kind == Gift.GIFT_KIND_SVGA_ANIMATION && TextUtils.isEmpty(getLocalSvgaPath(gift))) {
                pendingDownloads.add(gift);
            }
        }
        // The download setup runs on the background handler, not on the calling thread.
        TaskRunner.getBackHandler().post(new Runnable() {
            @Override
            public void run() {
                startDownloads();
            }
        });
    }

    public String getLocalSvgaPath(Gift gift) {
        String path = buildSvgaPath(gift);
        File file = new File(path);
        // Returns the path only when the file exists and an empty string otherwise; SvgaGiftQueue
        // takes the empty string as a signal to play from the url.
        if (file.exists()) {
            return path;
        } else {
            return "";
        }
    }

    /**
     * A linear scan that returns the first gift with a matching pk, or null when nothing is loaded
     * or nothing matches.
     */
    public Gift findGiftByPk(int pk){
        if (ListUtils.isEmpty(gifts)) {
            return null;
        }
        for (Gift gift: gifts) {
            if (gift.pk == pk) {
                return gift;
            }
        }
        return null;
    }

    private String buildSvgaPath(Gift gift) {
        if (gift == null) {
            return "";
        }
        // For example, pk 7 gives <cacheDir>/7/7.svga, with one folder per gift.
        return cacheDir + File.separator + gift.pk + File.separator + gift.pk + ".svga";
    }

    // 由 pendingDownloads 发起下载连接
    private void startDownloads() {
        if (ListUtils.isEmpty(pendingDownloads)) {
            return;
        }
        int size = ListUtils.size(pendingDownloads);
        for (int i = 0; i < size; i++) {
            Gift gift = ListUtils.getOrNull(pendingDownloads, i);
            if (gift != null) {
                String path = buildSvgaPath(gift);
                // Each task downloads gift.url straight to the path from buildSvgaPath, which is
                // where getLocalSvgaPath and SvgaGiftQueue look for it. The listener callbacks
                // take no action.
                BaseDownloadTask task = FileDownloader.getImpl().create(gift.url);
                task.setPath(path);
                task.setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask downloadTask) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask downloadTask, Throwable e) {
                    }


                    @Override
                    protected void warn(BaseDownloadTask downloadTask) {
                    }
                });
                task.start();
            }
        }
    }

    public interface GiftListCallback {
        void onGiftsLoaded(List<Gift> giftList);

        void onGiftsError(String errorMessage);
    }
}
