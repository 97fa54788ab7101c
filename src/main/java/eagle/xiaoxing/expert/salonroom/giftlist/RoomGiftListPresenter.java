/*
 * Connects the gift model to a view. showGifts either starts a load, whose completion calls
 * onGiftsLoaded to push the list, or shows the cached list and tops up the downloads.
 * requestGiftAsset tells a caller whether a gift's animation file is on disk.
 */
package eagle.xiaoxing.expert.salonroom.giftlist;

import android.text.TextUtils;

import eagle.xiaoxing.expert.salonroom.giftlist.data.RoomGiftData;

import java.io.File;
import java.util.List;

public class RoomGiftListPresenter implements RoomGiftListModel.GiftsLoadListener{

    private RoomGiftListModel model;
    private GiftListView2 view;

    public interface GiftListView2{
        void showGiftList(List<RoomGiftData> list);
    }

    public interface GiftAssetCallback{
        void onAssetMissing();
        void onAssetReady(String path);
    }

    public void attachView(GiftListView2 view2){
        view = view2;
    }

    public RoomGiftListPresenter(String roomId){
        model = new RoomGiftListModel(roomId);
        model.setListener(this);
    }

    public void showGifts(){
        // An empty list means nothing has loaded yet; the view is updated later through
        // onGiftsLoaded.
        if(model.getGifts()==null||model.getGifts().size()<=0){
            model.loadGifts();
        }else{
            if(view!=null){
                view.showGiftList(model.getGifts());
            }
            model.downloadAssets();
        }

    }

    /**
     * Reports the asset as missing when the pk is unknown, when no cache path exists, or when the
     * file is absent; otherwise passes the local path to onAssetReady. A null callback makes the
     * call do nothing.
     */
    public void requestGiftAsset(int pk,int kind,GiftAssetCallback callback) {
        if (callback == null) {
            return;
        }
        RoomGiftData data = model.findGift(pk);
        if (data == null) {
            callback.onAssetMissing();
            return;
        }
        String localPath = model.getLocalPath(pk,kind);
        boolean isDownloaded = false;
        if(!TextUtils.isEmpty(localPath)) {
            File file = new File(localPath);
            isDownloaded = file.exists();
        }
        if (!isDownloaded) {
            callback.onAssetMissing();
            return;
        }
        callback.onAssetReady(localPath);
    }


    /**
     * Releases the model, which stops its load retries and drops this presenter as its listener.
     */
    public void detachView(){
        model.release();
    }

    @Override
    public void onGiftsLoaded() {
        if(view!=null){
            view.showGiftList(model.getGifts());
        }
    }
}
