/*
 * Drives the salon list screen. It loads the list from the API into salonList, decides what a tap
 * on an item does, and runs the unlock, payment, sharing and room-opening requests. The view
 * interface is the only path back to the screen. release clears the view and the fragment manager,
 * and loadList and openRoom check for this so that late network replies stop touching the screen.
 * A tap is routed by the item's state and the user's state within it. It leads to a not-started
 * notice, a card dialog, the room, a code dialog or a pay dialog, and those dialogs call back into
 * unlockByCode, attendSalon or recharge.
 */
package eagle.xiaoxing.expert.module.salon;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.app.AppUserData;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.salonroom.main.view.SalonRoomActivity;
import eagle.xiaoxing.expert.task.TaskRunner;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.util.ShareHelper;
import eagle.xiaoxing.expert.widget.ShareDialogFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SalonListPresenter  {
    private SalonListView view;
    /**
     * Implemented by the list screen. getHostActivity supplies the activity used to start the room
     * and to check permissions.
     */
    public interface SalonListView {
        void showNotStarted(int index);
        void showLoading();
        void onDataChanged();
        Activity getHostActivity();
    }
    /**
     * Each successful load replaces the list rather than merging into it. Indexes given to
     * onItemClicked and shareSalon refer to the current list.
     */
    public List<SalonListData.SalonListItemPackage> salonList;
    private FragmentManager fragmentManager;
    /**
     * Call when the screen goes away. After this, loadList and openRoom return without doing
     * anything.
     */
    public void release(){
        fragmentManager=null;
        view=null;
    }
    public SalonListPresenter(SalonListView view,FragmentManager fragmentManager){
        this.view=view;
        this.fragmentManager=fragmentManager;
        salonList=new ArrayList<>();
    }
    /**
     * silence skips the loading indicator, which suits quiet refreshes after an unlock. Nothing
     * happens once the presenter is released.
     */
    public void loadList(boolean silence){
        if(view==null){
            return;
        }
        if(!silence){
            view.showLoading();
        }
        ApiClient.getService().getSalonList().enqueue(new MzRequestCallback<SalonListData>() {
            @Override
            public void onDataReceived(SalonListData data) {
                salonList=data.list;
                if(view!=null) view.onDataChanged();
            }

            @Override
            public void onFailure(Call<MzRespsonse> call, Throwable t) {
                super.onFailure(call, t);
                // Called on failure too, so the view can leave its loading state. The old list is
                // kept. A released presenter has no view left to update.
                if(view!=null) view.onDataChanged();
            }
        });
    }
    /**
     * On success the list is reloaded quietly. Mode 10 then opens the room directly; any other
     * mode only shows a toast. Failures are handled by MzRequestCallback.
     */
    public void attendSalon(final String sid, final int attendmode, String codeword){
        ApiClient.getApiRequester().attendSalon(sid,attendmode,codeword).enqueue(new MzRequestCallback<Object>() {
            @Override
            public void onDataReceived(Object data) {
                loadList(true);
                if(attendmode==10){
                    openRoom(sid);
                }else{
                    DialogUtils.showToast("解锁成功");
                }
            }
        });
    }

    /**
     * The index must be valid for salonList. A finished salon only gets a toast. Otherwise the
     * user's state in the item picks the branch, and in most branches a waiting salon shows the
     * not-started notice. For example, a host of a waiting salon gets the card dialog, while a
     * host of a running salon goes straight into the room.
     */
    public void onItemClicked(int index){
        SalonListData.SalonListItemPackage item=salonList.get(index);
        if(item.state==SalonListData.Salon_State_Finish){
            DialogUtils.showToast("沙龙已结束");
            return;
        }
        switch (item.user.state){
            case SalonListData.Salon_User_State_Attend:{
                if(item.state==SalonListData.Salon_State_Wait){
                    view.showNotStarted(index);
                }else{
                    openRoom(item.sid);
                }
            }break;
            case SalonListData.Salon_User_State_Guest:{
                if(item.state==SalonListData.Salon_State_Wait){
                    view.showNotStarted(index);
                }else{
                    SalonListCardDialogFragment cardDialogFragment=SalonListCardDialogFragment.newInstance(item,this);
                    cardDialogFragment.show(fragmentManager,"slCardDialogFragment");
                }
            }break;
            case SalonListData.Salon_User_State_Host:{
                if(item.state==SalonListData.Salon_State_Wait){
                    SalonListCardDialogFragment cardDialogFragment=SalonListCardDialogFragment.newInstance(item,this);
                    cardDialogFragment.show(fragmentManager,"slCardDialogFragment");
                }else{
                    openRoom(item.sid);
                }
            }break;
            case SalonListData.Salon_User_State_Special:{
                if(item.state==SalonListData.Salon_State_Wait){
                    view.showNotStarted(index);
                }else{
                    attendSalon(item.sid,10,"");
                }
            }break;
            // Any other user state takes this path. A user-data state of -100 leads to
            // Navigator.openSignStart. Otherwise the kind of the first attend mode picks the
            // dialog: kind 0 gets the code dialog, and any other kind gets the pay dialog with the
            // current balance from the app's user data. attendmode must have at least one entry
            // here.
            default:{
                AppUserData userData= MzApplication.getUserData();
                if(userData.getState()==-100){
                    Navigator.openSignStart();
                }else{
                    if(item.attendmode.get(0).kind==0){
                        SalonListInputDialogFragment inputDialogFragment=SalonListInputDialogFragment.newInstance(item.sid,this);
                        inputDialogFragment.show(fragmentManager,"inputDialogFragment");
                    }else{
                        SalonListPayDialogFragment payDialogFragment= SalonListPayDialogFragment.newInstance(item.sid,item.price,MzApplication.getUserData().getMoney(),this);
                        payDialogFragment.show(fragmentManager,"payDialogFragment");
                    }
                }
            }
        }
    }
    /**
     * The share text names at most two guests. With guests A, B and C, only A and B appear; with
     * no guests, a fixed text is used. The cover image and link come from the item's user block.
     */
    public void shareSalon(int index){
        SalonListData.SalonListItemPackage item=salonList.get(index);
        eagle.xiaoxing.expert.entity.app.ShareData shareData = new eagle.xiaoxing.expert.entity.app.ShareData();
        shareData.setTitle(item.title);
        String info;
        if(item.guest.size()==0){
            info="立刻参与墨汁沙龙";
        }else if(item.guest.size()==1){
            info=String.format("立刻参与%s的墨汁沙龙",item.guest.get(0).name);
        }else{
            info=String.format("立刻参与%s、%s的墨汁沙龙",item.guest.get(0).name,item.guest.get(1).name);
        }
        shareData.setInfo(info);
        shareData.setImageUrl(item.user.shareCover);
        shareData.setTypeString("");
        shareData.setUrl(item.user.shareUrl);
        ShareDialogFragment share = ShareDialogFragment.newInstance(false, shareData);
        share.setListener(new ShareDialogFragment.DialogListener() {
            @Override
            public void onShareTo(int pk, eagle.xiaoxing.expert.entity.app.ShareData shareData) {
                ShareHelper.shareByKind(pk, shareData);
            }
        });
        share.show(fragmentManager, "ShareDialogFragment");
    }
    /**
     * Both paths first need camera and microphone permission. The host path sets the salon to
     * running before opening the room, and every other state opens the room directly.
     */
    public void handleAction(int state,String sid) {
        Runnable onPermissionsGranted;
        if (state == SalonListData.Salon_User_State_Host) {
            onPermissionsGranted=() -> unlockSalon(sid);
        } else {
            onPermissionsGranted=() -> enterRoomNow(sid);
        }
        checkPermissionsThen(onPermissionsGranted);
    }
    /**
     * Sets the salon state to running on the server. Only on success is the list refreshed and the
     * room opened.
     */
    private void unlockSalon(String sid) {
        ApiClient.getApiRequester().updateSalonState(sid,SalonListData.Salon_State_Running).enqueue(new MzRequestCallback<Object>() {
            @Override
            public void onDataReceived(Object data) {
                super.onDataReceived(data);
                loadList(true);
                openRoom(sid);
            }
        });
    }

    private void enterRoomNow(String sid) {
        openRoom(sid);
    }

    /**
     * Mode 0 with the entered code. The fragment is dismissed only if it is still added, because
     * the user may have closed it before the reply arrived.
     */
    public void unlockByCode(final String sid, String codeword, final DialogFragment fragment){
        ApiClient.getApiRequester().attendSalon(sid,0,codeword).enqueue(new MzRequestCallback<Object>() {
            @Override
            public void onDataReceived(Object data) {
                loadList(true);
                DialogUtils.showToast("解锁成功");
                if(fragment.isAdded()) fragment.dismiss();
            }
        });
    }
    /**
     * Opening the account screen goes through RepeatClickGuard under the key onDeposit, so rapid
     * repeated calls can be filtered out.
     */
    public void recharge(){
        if(RepeatClickGuard.allowClick("onDeposit")){
            Navigator.openAccount();
        }
    }
    public void openRoom(String sid){
        // After release there is no view, so nothing opens.
        if(view==null) return;
        SalonRoomActivity.start(view.getHostActivity(),sid);
    }
    // 检查并申请权限，授权成功后执行后续操作
    private void checkPermissionsThen(Runnable allGrantedCallback) {
        // Both permissions are requested together whenever either one is missing. In that case the
        // action does not run; the user has to tap again after granting, and a toast posted 3000
        // ms later on the main handler asks them to.
        String[] permissionNeeded = new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA};

        boolean permissionOK = true;
        if(ContextCompat.checkSelfPermission(view.getHostActivity(),Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
            permissionOK = false;
        }
        if(ContextCompat.checkSelfPermission(view.getHostActivity(),Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED){
            permissionOK = false;
        }
        if(!permissionOK){
            TaskRunner.getMainHandler().postDelayed(() -> DialogUtils.showToast("开启权限后再次点击开始沙龙"),3000);
            ActivityCompat.requestPermissions(view.getHostActivity(), permissionNeeded, 9999);
        }else {
            if(allGrantedCallback!=null){
                allGrantedCallback.run();
            }
        }
    }
}
