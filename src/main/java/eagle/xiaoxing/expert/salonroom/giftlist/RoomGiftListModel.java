/*
 * Holds a room's gift catalogue, which loadGifts fetches from the API. It retries every two
 * seconds until a non-null list arrives, then notifies the listener and queues downloads of the
 * animation files for kind-1 gifts. Those files are cached under the external cache directory at a
 * per-gift path built by getLocalPath, which isDownloaded and the presenter use to test readiness.
 * release stops further loads and pending retries by marking the data as loaded and dropping the
 * listener.
 */
package eagle.xiaoxing.expert.salonroom.giftlist;

import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.salonroom.giftlist.data.RoomGiftData;
import eagle.xiaoxing.expert.salonroom.giftlist.data.RoomGiftListData;
import eagle.xiaoxing.expert.util.ListUtils;
import eagle.xiaoxing.expert.task.TaskRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RoomGiftListModel {
    /**
     * Starts as an empty list and is replaced only by a non-null server list, so callers can
     * iterate it before loading finishes.
     */
    private List<RoomGiftData> gifts = new ArrayList<>();
    /**
     * Subset of gifts with kind 1; stays null until the first successful load, so downloadAssets
     * does nothing before then.
     */
    private List<RoomGiftData> svgaGifts;
    private GiftsLoadListener listener;
    /**
     * Set on a successful load or by release; once true, loadGifts and every pending retry return
     * immediately.
     */
    private boolean dataLoaded;
    private String roomId;
    /**
     * Empty when the external cache directory is unavailable; getLocalPath retries the lookup on
     * each call.
     */
    private String cacheDir = "";

    public interface GiftsLoadListener{
        void onGiftsLoaded();
    }

    public void setListener(GiftsLoadListener eventListener) {
        this.listener = eventListener;
    }

    public RoomGiftListModel(String roomId){
        this.roomId = roomId;
        initCacheDir();
    }

    public List<RoomGiftData> getGifts() {
        return gifts;
    }

    /**
     * Linear search returning the first gift whose pk matches, or null when none does.
     */
    public RoomGiftData findGift(int pk) {
        if(gifts==null||gifts.size()==0){
            return null;
        }
        for (RoomGiftData giftData : gifts) {
            if(giftData.pk == pk){
                return giftData;
            }
        }
        return null;
    }


    public void release(){
        dataLoaded = true;
        listener = null;
    }

    public void loadGifts(){
        if(dataLoaded){
            return;
        }
        ApiClient.getService().getGifts(roomId)
                .enqueue(new MzRequestCallback<RoomGiftListData>() {
                    @Override
                    public void onSuccess(Call<MzRespsonse> call, RoomGiftListData results) {
                        super.onSuccess(call, results);
                        //仅当拿到数据才关闭加载
                        if(results!=null&&results.list!=null) {
                            dataLoaded = true;
                            // The listener hears about the new list before the asset downloads are
                            // queued.
                            gifts = results.list;
                            if (listener != null){
                                listener.onGiftsLoaded();
                            }
                            filterSvgaGifts();
                        }else {
                            TaskRunner.getMainHandler().postDelayed(this::retryLoad,2000);
                        }
                    }

                    private void retryLoad(){
                        loadGifts();
                    }


                    @Override
                    public void onError(Call<MzRespsonse> call, RequestException exception) {
                        super.onError(call, exception);
                        TaskRunner.getMainHandler().postDelayed(this::retryAfterError,2000);
                    }

                    private void retryAfterError(){
                        loadGifts();
                    }
                });
    }

    public void downloadAssets(){
        downloadMissingAssets();
    }

    private void filterSvgaGifts(){
        if(gifts==null||gifts.size()==0){
            return;
        }
        svgaGifts = new ArrayList<>();
        for (RoomGiftData gift : gifts) {
            if(gift.kind==1){
                svgaGifts.add(gift);
            }
        }
        downloadMissingAssets();
    }

    /**
     * For each kind-1 gift with a usable path whose file is absent, starts a FileDownloader task
     * that writes straight to that path. The listener callbacks are empty, so completion is seen
     * only by checking the file later.
     */
    private void downloadMissingAssets(){
        if(ListUtils.isEmpty(svgaGifts)){
            return;
        }
        int size = ListUtils.size(svgaGifts);
        for(int i = 0; i < size; i++) {
            RoomGiftData data = ListUtils.getOrNull(svgaGifts,i);
            if(data!=null) {
                String filePath = getLocalPath(data.pk,data.kind);
                // An empty path means there is no external cache directory, so the gift is skipped
                // rather than downloaded.
                if(TextUtils.isEmpty(filePath)){
                    continue;
                }
                boolean isDownloaded = isDownloaded(data.pk,data.kind);
                if(!isDownloaded){
                    BaseDownloadTask task = FileDownloader.getImpl().create(data.url);
                    task.setPath(filePath);
                    task = task.setListener(new FileDownloadListener() {
                        @Override
                        protected void completed(BaseDownloadTask task) {

                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {

                        }

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }
                    });
                    task.start();
                }
            }
        }
    }

    public boolean isDownloaded(int pk,int kind){
        String filePath = getLocalPath(pk,kind);
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Builds cacheDir/pk/pk, adding .svga for kind 1: pk 12 with kind 1 gives
     * <cacheDir>/12/12.svga, and any other kind gives <cacheDir>/12/12. Returns an empty string
     * when no cache directory can be found.
     */
    public String getLocalPath(int pk,int kind){
        String suffix = "";
        if(kind==1){
            suffix = ".svga";
        }
        if(null==cacheDir||TextUtils.isEmpty(cacheDir)){
            initCacheDir();
        }
        if (cacheDir == null || TextUtils.isEmpty(cacheDir)) {
            return "";
        }
        return cacheDir+File.separator+pk+File.separator+pk+suffix;
    }

    /**
     * getExternalCacheDir returns null when external storage is unavailable, and cacheDir then
     * keeps its previous value.
     */
    private void initCacheDir(){
        Context context = MzApplication.getAppContext();
        File file = context.getExternalCacheDir();
        if(file!=null){
            cacheDir = file.getAbsolutePath()+File.separator+"room"+File.separator+"giftAssets";
        }
    }
}
