/*
 * Drives a live salon room screen. It turns room events from SalonRoomModel and stream events from
 * ZegoStreamEngine into calls on a SalonRoomView, and it turns menu taps into server requests and
 * stream changes. The constructor sets up the room model. The first stage-list update creates the
 * stream engine, checks camera and microphone permissions for hosts and guests, and logs in; after
 * that, onLoggedIn publishes the user's own stream. Later join, camera, mic and stream events
 * decide which stage streams are published or played, keyed by roomId_uid stream ids. The shared
 * state is the model's myself record and the cached menu list; menu toggles change myself first
 * and roll it back if the request fails.
 */
package eagle.xiaoxing.expert.salonroom.presenter;

import android.text.TextUtils;
import android.view.TextureView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.EventBus;
import eagle.xiaoxing.expert.application.EventMessage;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.salonroom.live.SalonRoomModel;
import eagle.xiaoxing.expert.salonroom.live.ZegoStreamEngine;
import eagle.xiaoxing.expert.salonroom.main.data.SalonRoomMenuItemData;
import eagle.xiaoxing.expert.salonroom.main.data.handraisedusers.HandRaisedUserData;
import eagle.xiaoxing.expert.salonroom.main.data.users.SalonRoomUser;
import eagle.xiaoxing.expert.salonroom.main.data.websocket.SalonRoomUserSendGiftData;
import eagle.xiaoxing.expert.util.ListUtils;
import eagle.xiaoxing.expert.task.TaskRunner;

import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Registered as the model's listener in the constructor and as the stream engine's listener when
 * that engine is created, so both callback interfaces arrive here. The view may be null at any
 * callback, which is why most UI calls check it first.
 */
public class SalonRoomPresenter implements SalonRoomModel.SalonRoomListener, ZegoStreamEngine.ZegoEventListener {

    /**
     * Holds the last list built for hosts and guests, and onMenuItemClick maps a tap index onto
     * it, so the view must show items in this order. A userType 4 user is given an empty list
     * without this field changing.
     */
    private List<SalonRoomMenuItemData> menuItems = null;

    /**
     * Ticks once a second on its own thread to show elapsed salon time; it is replaced on every
     * startTimer call and stopped by cancelTimer.
     */
    private Timer countTimer;
    private TimerTask timerTask;

    // 房间控制器，管理房间内所有用户状态，监听事件...
    private SalonRoomModel roomManager;

    // 视频流控制器 推流到 zego 房间，接收其它用户推流
    private ZegoStreamEngine streamController;

    /**
     * Null until setView and again after release. The permission and stage-request paths use it
     * without a check, so they must only be entered while it is set.
     */
    private SalonRoomView view;

    /**
     * Can be set after construction; callbacks that arrive before this skip their UI updates.
     */
    public void setView(SalonRoomView newView) {
        this.view = newView;
    }

    /**
     * Creates the room model for the given id and registers this presenter as its listener;
     * nothing connects until startRoom.
     */
    public SalonRoomPresenter(String roomId) {
        this.roomManager = new SalonRoomModel(roomId);
        roomManager.setListener(this);
    }

    // 进入直播间
    public void startRoom() {
        // Results arrive asynchronously through the SalonRoomListener callbacks below.
        roomManager.connect();
    }

    public void loadHandRaisedUsers() {
        roomManager.loadHandRaisedUsers();
    }

    /**
     * 点击舞台用户操作
     */
    public void onStageUserClick(int location, String userUid) {
        // The menu is shown in two cases: a non-host tapping their own seat (isMyselfOperator
        // true), or a host tapping someone else (false). A host tapping themselves, or a non-host
        // tapping another user, returns with nothing shown.
        SalonRoomUser myself = roomManager.getState().myself;
        boolean isMyselfOperator = false;
        if (TextUtils.equals(myself.uid, userUid)) {  // 点击用户是自己
            if (roomManager.getState().myself.isHost()) {
                return;
            }
            isMyselfOperator = true;
        }
        if (!isMyselfOperator && !myself.isHost()) {  // 只有主理人能操作其它用户
            return;
        }

        if (view != null) {
            view.showStageUserMenu(location, userUid, isMyselfOperator);
        }
    }

    // 根据老板身份显示 工具栏面板
    public void requestExit() {
        // Only tells the view whether the user is the host; leaving the room is done by endSalon,
        // not here.
        if (view != null) {
            view.setHostState(roomManager.getState().myself.isHost());
        }
    }

    public void endSalon() {
        // A host must first update the salon state on the server with -1. The event is posted and
        // the room left only after that succeeds, so a failed request keeps the host in the room
        // and shows a toast. Guests leave at once without any request.
        if (roomManager.getState().myself.isHost()) {  // 老板结束沙龙
            ApiClient.getApiRequester().updateSalonState(roomManager.roomId, -1).enqueue(new MzRequestCallback<Object>() {
                @Override
                public void onSuccess(Call<MzRespsonse> call, Object data) {
                    super.onSuccess(call, data);
                    // Posts the same EventMessage(0) that exitAfterSalonEnded posts when the salon
                    // ends from the room side.
                    EventBus.getInstance().post(new EventMessage(0));
                    if (view != null)
                        view.exitRoom();
                }

                @Override
                public void onError(Call<MzRespsonse> call, MzRequestCallback.RequestException e) {
                    super.onError(call, e);
                    if (view != null) {
                        view.showToast(e.getLocalizedMessage());
                    }
                }
            });
        } else { // 嘉宾退房
            if (view != null) {
                view.exitRoom();
            }
        }
    }

    /**
     * 底部菜单回调：礼物 / 摄像头 / 麦克风 / 举手 / 举手列表 / 排麦中
     */
    public void onMenuItemClick(int index) {
        // The index is looked up in the cached menuItems, not in a fresh build, so it must come
        // from the list the view last received; a missing list or a null item is ignored. Example:
        // a guest on stage has [GIFT, CAMERA, MIC], so index 2 toggles the mic.
        if (ListUtils.isEmpty(menuItems)) return;
        SalonRoomMenuItemData menuItemData = ListUtils.getOrNull(menuItems, index);
        if (menuItemData == null) return;
        switch (menuItemData.type) {
            case GIFT:
                showGiftPanel();
                break;
            case CAMERA:
                toggleCamera();
                break;
            case MIC:
                toggleMic();
                break;
            case RAISE_HAND:
                raiseHand();
                break;
            case HAND_RAISED_USER_QUEUE:
                showHandRaisedQueue();
                break;
            // APPLYING is only built while dialogueState is 1, so tapping it just repeats that the
            // request is pending.
            case APPLYING:
                if (view != null) {
                    view.showToast("您已举手，请等待主理人同意");
                }
                break;
        }
    }

    /**
     * 用户下麦
     */
    public void onHandRaisedUserSelected(int position) {
        roomManager.dismissHandRaised(position);
    }

    /**
     * 操作请求连麦用户
     */
    public void operateStageUser(int stageIndex, String userUid) {
        roomManager.kickUser(stageIndex, userUid);
    }

    /**
     * The success branch does nothing local; the gift display is driven by the room's onGiftSent
     * event, not by this response. Failures show as a toast.
     */
    public void sendGift(int giftIndex) {
        // 请求后台：送礼物
        ApiClient.getApiRequester().sendSalonGift(giftIndex, roomManager.roomId).enqueue(new MzRequestCallback<Object>() {
            @Override
            public void onSuccess(Call<MzRespsonse> call, Object data) {
                super.onSuccess(call, data);
            }
            @Override
            public void onError(Call<MzRespsonse> call, RequestException exception) {
                super.onError(call, exception);
                if (view != null) {
                    view.showToast(exception.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * 释放资源
     */
    public void release() {
        // Order matters: the timer is cancelled first so no more duration updates are posted, then
        // the model and the stream engine are released. After this no other method may be called,
        // because roomManager is now null.
        cancelTimer();
        this.roomManager.destroy();
        this.roomManager = null;
        if ( this.streamController != null ) {
            this.streamController.release();
            this.streamController = null;
        }
        this.view = null;
    }

    // 房间事件
    @Override
    public void onRoomUnavailable() {
        // Shows a toast and leaves the room; without a view nothing happens.
        if ( this.view != null ) {
            this.view.showToast("沙龙未开始");
            this.view.exitRoom();
        }
    }

    // 舞台人员更新
    @Override
    public void onStageListUpdated() {
        // The stream engine is created lazily on the first stage update from the room id and the
        // user's own uid, and the same engine is reused on later updates.
        if ( streamController == null ) {   // 去zego登录沙龙房间推流
            streamController = new ZegoStreamEngine(roomManager.roomId, roomManager.getState().myself.uid);
            streamController.setEventListener(this);
        }

        if ( view != null ) {
            // Hosts and guests may publish, so they log in only after both camera and microphone
            // permissions are granted. On a denial they never log in, and they get a hint two
            // seconds later. Other users log in straight away to watch and listen.
            if ( roomManager.getState().myself.isHost() || roomManager.getState().myself.isGuest() ) {  // 去zego登录沙龙房间推流并播放
                Runnable allow = ( ) -> startPublishing();
                Runnable deny = ( ) -> scheduleLeaveStageHint();

                checkPermissions(allow, deny);
            }
            else {
                streamController.loginRoom();
            }

            view.updateStageUsers(roomManager.getState().getStageUsers());
            view.updateMenu(roomManager.getState().myself.isHost(), buildMenuItems());

            // hot is cast to int, dropping any fraction, before it is formatted.
            String hotValueString = String.format(Locale.CHINA, "%d", (int) roomManager.getState().getSalonInfo().hot);
            view.setHotValues(String.valueOf(roomManager.getState().userTotal), hotValueString);
        }
        // Restarts the duration clock on every stage update, measured from the salon start time in
        // seconds. The timer starts even when no view is attached. Hosts also refresh the
        // hand-raised list here.
        startTimer(roomManager.getState().getSalonInfo().start);
        if (roomManager.getState().myself.isHost()) {
            roomManager.loadHandRaisedUsers();
        }
    }

    /**
     * loginRoom is asynchronous; publishing happens later in onLoggedIn.
     */
    private void startPublishing() {
        // 登录zego房间，登录成功后回调推流
        streamController.loginRoom();
    }

    private void scheduleLeaveStageHint() {
        // Runs 2000 ms later on the main thread, after the permission-denied toast that
        // checkPermissions has already shown.
        TaskRunner.getMainHandler().postDelayed(() -> showLeaveStageHint(), 2000);
    }

    private void showLeaveStageHint() {
        if ( view != null ) {
            view.showToast("请退出沙龙开启权限后再进入沙龙");
        }
    }

    @Override
    public void onSessionError() {
        if ( this.view != null ) {
            this.view.showToast("进入房间失败，请检查是否登录");
        }
    }

    @Override
    public void onForbidden() {
        if ( this.view != null ) {
            this.view.showToast("您已在其它设备上登录");
        }
    }

    // 用户加入
    @Override
    public void onUserJoined(SalonRoomUser user) {
        if ( view != null ) {
            view.updateStageUsers(roomManager.getState().getStageUsers());
        }

        SalonRoomUser myself = roomManager.getState().myself;

        // First, if the changed user is no longer on stage (dialogueState not 2), their stream
        // stops: your own publishing stops, or another user's playback stops by their derived
        // stream id.
        if (user.dialogueState != 2) {  // 不在麦上的用户停止推拉流
            if (TextUtils.equals(myself.uid, user.uid)) {
                stopPublishing();
            }
            else {
                ensureStreamId(user);
                streamController.stopPlaying(user.pushToZegoRoomStreamId);
            }
        }

        // 更新所有麦上用户的推拉流
        List<SalonRoomUser> stageUserArray = roomManager.getState().getStageUsers();
        int joinCount = ListUtils.size(stageUserArray);

        if ( joinCount <= 0 ) {
            return;
        }

        // Then each stage user is checked by slot. A user who is online (onlineState 1) and on
        // stage is published if it is yourself, or played into the TextureView at that same stage
        // index if it is someone else; in every other case their stream is stopped. ensureStreamId
        // runs before the null check because it ignores null itself.
        for (int i=0; i<joinCount; i++) {
            SalonRoomUser item = ListUtils.getOrNull(stageUserArray, i);
            ensureStreamId(item);
            if ( item != null ) {
                if ( TextUtils.equals(myself.uid, item.uid) ) {
                    if ( item.dialogueState == 2 && item.onlineState == 1) {
                        publishSelfStream();
                    }
                    else {
                        stopPublishing();
                    }
                }
                else {
                    if ( item.dialogueState == 2 && item.onlineState == 1 ) {
                        TextureView view = getStageVideoView(i);
                        streamController.startPlaying(item.pushToZegoRoomStreamId, view);
                    } else {
                        streamController.stopPlaying(item.pushToZegoRoomStreamId);
                    }
                }
            }
        }
        // The stage list and menu are refreshed again after the stage streams are updated; the
        // early return for an empty stage skips this second refresh.
        if ( view != null ) {
            view.updateStageUsers(roomManager.getState().getStageUsers());
            view.updateMenu(roomManager.getState().myself.isHost(), buildMenuItems());
        }
    }

    @Override
    public void onCameraChanged(SalonRoomUser user) {
        if ( view != null ) {
            view.updateStageUsers(roomManager.getState().getStageUsers());
        }

        SalonRoomUser myself = roomManager.getState().myself;
        // Only a change to your own camera touches the engine, and only while you are on stage;
        // other users' camera changes just redraw the stage tiles.
        if (TextUtils.equals(myself.uid, user.uid)) {
            // 操作自己摄像头
            if ( myself.dialogueState == 2 ) {
                boolean isCameraEnable = (myself.cameraState == 1);
                streamController.enableCamera(isCameraEnable);
            }
            if ( this.view != null ) {
                this.view.updateMenu(roomManager.getState().myself.isHost(), buildMenuItems());
            }
        }
    }

    @Override
    public void onMicChanged(SalonRoomUser user) {
        if ( view != null ) {
            view.updateStageUsers(roomManager.getState().getStageUsers());
        }

        SalonRoomUser myself = roomManager.getState().myself;
        // Works like onCameraChanged for the microphone: micState 1 enables it, any other value
        // disables it, and it is applied only while you are on stage.
        if (TextUtils.equals(myself.uid, user.uid)) {
            // 操作自己麦克风
            if ( myself.dialogueState == 2 ) {
                boolean isMicEnable = (myself.micState == 1);
                streamController.enableMicrophone(isMicEnable);
            }
            if ( this.view != null ) {
                this.view.updateMenu(roomManager.getState().myself.isHost(), buildMenuItems());
            }
        }
    }

    @Override
    public void onHandRaised(SalonRoomUser item) {
        // The toast is shown only when a guest raises a hand, but the menu badge and the
        // hand-raised list are refreshed for every raise.
        if ( item.isGuest() && view != null ) {
            view.showToast("有嘉宾正在请求连麦");
        }

        if ( view != null ) {
            view.updateMenu(roomManager.getState().myself.isHost(), buildMenuItems());
        }

        roomManager.loadHandRaisedUsers();
    }

    @Override
    public void onGiftSent(SalonRoomUserSendGiftData item) {
        if ( view != null ) {
            // The hot value here comes from the gift event itself, while other places read it from
            // the salon info.
            view.setHotValues(String.valueOf(roomManager.getState().userTotal), "" + (int) item.hot);
            String name = "";
            if ( item.name != null ) {
                name = item.name;
            }
            // Names over 10 characters keep their first 9 characters plus "...". A 12-character
            // name becomes 9 characters and the ellipsis; a 10-character name is shown whole.
            if (name.length() > 10) {
                name = name.substring(0, 9) + "...";
            }
            String tips = name + "送出" + item.giftName;
            // Every gift gets the text tip; only giftKind 1 also gets the animation.
            view.showGift(tips, item.giftCover);
            // 播放礼物动画
            if (item.giftKind == 1) {
                view.showGiftAnimation(item);
            }
        }
    }

    @Override
    public void onUserListChanged() {
        if ( view != null ) {
            // 最新加入用户提示
            int size = ListUtils.size(roomManager.getState().getUsers());
            SalonRoomUser latest = ListUtils.getOrNull(roomManager.getState().getUsers(),size-1);
            if (latest != null) {
                if (!TextUtils.isEmpty(latest.name)) {
                    String name = latest.name;
                    if (latest.name.length() > 10) {
                        name = latest.name.substring(0, 9) + "...";
                    }
                    view.showUserJoined(name + "刚入场");
                }
            }
            view.setHotValues(String.valueOf(roomManager.getState().userTotal), ""+(int)roomManager.getState().getSalonInfo().hot);
        }
    }

    @Override
    public void onHandRaisedUsers(int count, List<HandRaisedUserData> items) {
        if ( view != null ) {
            // A null list leaves the shown list as it is, but the menu is still rebuilt so the
            // host's badge follows handRaisedTotal.
            if ( items != null ) {
                view.updateHandRaisedUsers(items);
            }
            view.updateMenu(roomManager.getState().myself.isHost(), buildMenuItems());
        }
    }

    @Override
    public void onHandRaiseError(String message) {
        if ( view != null ) {
            view.showToast(message);
        }
    }

    @Override
    public void onWarning(String message) {
        if ( view != null ) {
            view.showToast(message);
        }
    }

    @Override
    public void onDisconnected() {
        if ( view != null ) {
            view.showToast("沙龙已结束");

            // 延迟 1 - 10 秒后退出沙龙
            int diff = new Random().nextInt(10) + 1;
            // nextInt(10) gives 0 to 9, so the delay is 1 to 10 seconds; for example, 4 gives 5000
            // ms. Without a view there is no toast and no exit is scheduled.
            TaskRunner.getMainHandler().postDelayed(( ) -> exitAfterSalonEnded(), diff * 1000);
        }
    }

    /**
     * Runs on the main thread after the random delay; the view is checked again because release
     * may have cleared it in the meantime.
     */
    private void exitAfterSalonEnded() {
        EventBus.getInstance().post(new EventMessage(0));
        if ( view != null ) {
            view.exitRoom();
        }
    }

    // stream 事件
    @Override
    public void onLoggedIn() {
        // Reached after loginRoom succeeds. publishSelfStream does nothing unless you are on
        // stage, so other users just stay logged in to play streams.
        publishSelfStream();
    }

    /**
     * Matches by exact stream id; an empty list or an empty id never matches.
     */
    private boolean containsStream(List<ZegoStream> streamList, String streamId) {
        if ( ListUtils.isEmpty(streamList) || TextUtils.isEmpty(streamId) ) {
            return false;
        }
        for (ZegoStream item : streamList) {
            if (TextUtils.equals(streamId, item.streamID)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStreamAdded(List<ZegoStream> streams) {
        SalonRoomUser myself = roomManager.getState().myself;

        List<SalonRoomUser> stageUserArray = roomManager.getState().getStageUsers();
        int joinCount = ListUtils.size(stageUserArray);

        if ( joinCount <= 0 ) {
            return;
        }

        // Only stage users who are online, on stage and not yourself are considered. Each one
        // starts playing only if its derived stream id is among the newly added streams, and its
        // video goes into the view slot at its stage index.
        for (int i=0; i<joinCount; i++) {
            SalonRoomUser item = ListUtils.getOrNull(stageUserArray, i);
            if (item != null && item.onlineState == 1 && item.dialogueState == 2) {  // 忽略自己
                if ( !TextUtils.equals(myself.uid, item.uid) ) {
                    ensureStreamId(item);
                    boolean contain = containsStream(streams, item.pushToZegoRoomStreamId);
                    if ( contain ) {
                        TextureView view = getStageVideoView(i);

                        streamController.startPlaying(item.pushToZegoRoomStreamId, view);
                    }
                }
            }
        }
        if ( view != null ) {
            view.updateStageUsers(roomManager.getState().getStageUsers());
        }
    }

    @Override
    public void onStreamRemoved(List<ZegoStream> streams) {
        // Stops every removed stream by id, whether or not it belongs to a current stage user; the
        // list must be non-null.
        for (int i=0; i<streams.size(); i++) {
            ZegoStream stream = streams.get(i);
            streamController.stopPlaying(stream.streamID);
        }

        if ( view != null ) {
            view.updateStageUsers(roomManager.getState().getStageUsers());
        }
    }

    private TextureView getStageVideoView(int index) {
        // A negative index, or no view attached, gives null, which callers pass on to the engine
        // unchanged.
        if ( index < 0 ) return null;

        TextureView textureView = null;
        if ( this.view != null ) {
            textureView = this.view.getVideoView(index);
        }

        return textureView;
    }

    private void publishSelfStream() {
        SalonRoomUser myself = roomManager.getState().myself;
        SalonRoomUser stageMyUser = roomManager.getState().findUser(myself.uid);

        // Publishing needs dialogueState 2 in your own record and an entry found by findUser; the
        // preview goes into the TextureView at your stage index. Camera and mic are then set from
        // cameraState and micState right after publishing starts.
        if ( myself.dialogueState == 2 && stageMyUser != null) {
            ensureStreamId(myself);
            if ( TextUtils.isEmpty(myself.pushToZegoRoomStreamId) ) {
                return;
            }
            int index = roomManager.getState().getStageIndex(myself.uid);
            TextureView textureView = getStageVideoView(index);

            streamController.startPublishing(myself.pushToZegoRoomStreamId, textureView);

            boolean isCameraEnable = (myself.cameraState == 1);
            streamController.enableCamera(isCameraEnable);

            boolean isMicEnable = (myself.micState == 1);
            streamController.enableMicrophone(isMicEnable);
        }
    }

    private void stopPublishing() {
        streamController.stopPublishing();
    }

    /**
     * Fills a missing stream id as roomId + "_" + uid; for example, room r1 and uid u7 give r1_u7.
     * An existing id is kept, so publish and play calls for a user use the same id.
     */
    private void ensureStreamId(SalonRoomUser item) {
        if ( item == null ) {
            return;
        }
        if ( TextUtils.isEmpty(item.pushToZegoRoomStreamId) ) {
            item.pushToZegoRoomStreamId = roomManager.roomId + "_" + item.uid;
        }
    }

    // ----------- 工具菜单 -------------
    // 显示礼物面板
    private void showGiftPanel() {
        if ( view != null ) {
            view.showGiftMenu();
        }
    }

    // 打开/关闭摄像头
    private void toggleCamera() {
        // Optimistic toggle: the local state flips at once and the menu redraws, the engine is
        // switched only after the server accepts, and a failure restores the saved state. Example:
        // cameraState 1 becomes 0, 0 is sent, and on error it goes back to 1. Any value other than
        // 1 turns the camera on.
        SalonRoomUser myself = roomManager.getState().myself;
        final int originCameraState = myself.cameraState;
        final boolean isCameraEnable;

        // 本地先更改状态，再请求后台
        if ( myself.cameraState == 1 ) {
            myself.cameraState = 0;
            isCameraEnable = false;
        }
        else {
            myself.cameraState = 1;
            isCameraEnable = true;
        }
        if ( view != null ) {
            view.updateMenu(myself.isHost(), buildMenuItems());
        }

        ApiClient.getApiRequester().setCameraState(roomManager.roomId, myself.uid, myself.cameraState).enqueue(new MzRequestCallback<Object>() {
            @Override
            public void onSuccess(Call<MzRespsonse> call, Object data) {
                super.onSuccess(call, data);
                if (streamController != null) {
                    streamController.enableCamera(isCameraEnable);
                }
            }
            @Override
            public void onError(Call<MzRespsonse> call, RequestException exception) {
                super.onError(call, exception);
                myself.cameraState = originCameraState; // 本地更改变为之前的状态
                if (view != null) {
                    view.updateMenu(myself.isHost(), buildMenuItems());    // 更新menu ui
                }
            }
        });
    }

    // 打开/关闭麦克风
    private void toggleMic() {
        // Same optimistic pattern as toggleCamera, applied to micState and the microphone; on
        // error the saved micState is restored and the menu redrawn.
        SalonRoomUser myself = roomManager.getState().myself;
        final int originMicState = myself.micState;
        final boolean isMicEnable;

        // 本地先更改状态，再请求后台
        if ( myself.micState == 1 ) {
            myself.micState = 0;
            isMicEnable = false;
        }
        else {
            myself.micState = 1;
            isMicEnable = true;
        }
        if ( view != null ) {
            view.updateMenu(myself.isHost(), buildMenuItems());
        }

        ApiClient.getApiRequester().setMicState(roomManager.roomId, myself.uid, myself.micState).enqueue(new MzRequestCallback<Object>() {
            @Override
            public void onSuccess(Call<MzRespsonse> call, Object data) {
                super.onSuccess(call, data);
                if (streamController != null) {
                    streamController.enableMicrophone(isMicEnable);
                }
            }
            @Override
            public void onError(Call<MzRespsonse> call, RequestException exception) {
                super.onError(call, exception);
                myself.micState = originMicState; // 本地更改变为之前的状态
                if (view != null) {
                    view.updateMenu(myself.isHost(), buildMenuItems());    // 更新menu ui
                }
            }
        });
    }

    // 举手/请求连麦
    private void raiseHand() {
        SalonRoomUser myself = roomManager.getState().myself;
        // States 1 (queued) and 2 (on stage) already count as raised, so no second request is
        // sent.
        if ( myself.dialogueState == 2 || myself.dialogueState == 1 ) {  // 已在连麦或者在等待排麦
            return;
        }

        if ( view != null ) {
            // The stage request is sent only after both permissions are granted. A denial just
            // shows the permission toast, since no deny action is given.
            Runnable allow = ( ) -> requestStage(myself);
            checkPermissions(allow, null);
        }
    }

    /**
     * Requires a non-null view, which raiseHand checked before starting the permission flow.
     * Setting dialogueState to 1 swaps the raise-hand item for APPLYING until the server answers;
     * on error the old state returns and the error message is shown.
     */
    private void requestStage(SalonRoomUser myself) {
        // 更改本地状态为排麦中
        final int originDialogueState = myself.dialogueState;
        myself.dialogueState = 1;
        view.updateMenu(myself.isHost(), buildMenuItems());

        ApiClient.getApiRequester().applyMicro(roomManager.roomId).enqueue(new MzRequestCallback<Object>() {
            @Override
            public void onSuccess(Call<MzRespsonse> call, Object data) {
                super.onSuccess(call, data);
                if (view != null) {
                    view.showToast("举手成功");
                }
            }
            @Override
            public void onError(Call<MzRespsonse> call, RequestException exception) {
                super.onError(call, exception);
                myself.dialogueState = originDialogueState;
                // 更改状态为之前，变回举手
                if (view != null) {
                    view.updateMenu(myself.isHost(), buildMenuItems());

                    view.showToast(exception.getLocalizedMessage());
                }
            }
        });
    }

    private void showHandRaisedQueue() {
        if ( view != null ) {
            view.showHandRaisedList();
        }
    }

    /**
     * 权限流程：先请求摄像头权限，通过后再请求麦克风权限；
     * 两者都通过时执行 allow，任一被拒绝时提示并执行 deny。
     */
    private void checkPermissions(Runnable allow, Runnable deny) {
        // Closures are built inside out: a camera grant runs the mic request, a mic grant runs
        // allow, and either denial shows its own toast and then runs deny. The view must be
        // non-null here and in the helpers below, since none of them checks it.
        final Runnable micAllowClosure = () -> {
            if (allow != null) {
                allow.run();
            }
        };
        final Runnable micDeniedClosure = () -> {
            onMicPermissionDenied(deny);
        };
        final Runnable cameraAllowClosure = () -> {
            requestMicPermission(micAllowClosure, micDeniedClosure);
        };
        final Runnable cameraDeniedClosure = () -> {
            onCameraPermissionDenied(deny);
        };

        view.requestPermissions(cameraAllowClosure, cameraDeniedClosure);
    }

    private void onMicPermissionDenied(Runnable deny) {
        view.showToast("请开启麦克风录音权限");
        if (deny != null) {
            deny.run();
        }
    }

    private void requestMicPermission(Runnable allow, Runnable deny) {
        view.requestMicPermissionUi(allow, deny);
    }

    private void onCameraPermissionDenied(Runnable deny) {
        view.showToast("请开启摄像头权限");
        if (deny != null) {
            deny.run();
        }
    }

    /** -------- 底部菜单 -------- */
    private List<SalonRoomMenuItemData> buildMenuItems() {
        // userType 3 gets the host menu and caches it; userType 4 gets a fresh empty list and the
        // cache is left unchanged; every other type gets the guest menu.
        if (roomManager.getState().myself.userType == 3) {
            menuItems = buildHostMenuItems();
            return menuItems;
        }
        else if (roomManager.getState().myself.userType == 4) {
            return new ArrayList<SalonRoomMenuItemData>();
        }
        else {
            menuItems = buildGuestMenuItems();
            return menuItems;
        }
    }

    /**
     * Camera comes first, then mic; each shows the closed icon only for state 0, so any other
     * value shows the open icon.
     */
    private List<SalonRoomMenuItemData> buildMediaItems() {
        List<SalonRoomMenuItemData> dataList = new ArrayList<>();
        int cameraRes = R.drawable.panel_salon_room_icon_camera_open;
        if ( roomManager.getState().myself.cameraState == 0 ) {
            cameraRes = R.drawable.panel_salon_room_icon_camera_close;
        }
        SalonRoomMenuItemData cameraItem = new SalonRoomMenuItemData(SalonRoomMenuItemData.IType.CAMERA, cameraRes);
        dataList.add(cameraItem);

        int micRes = R.drawable.panel_salon_room_icon_mic_open;
        if ( roomManager.getState().myself.micState == 0 ) {
            micRes = R.drawable.panel_salon_room_icon_mic_close;
        }
        SalonRoomMenuItemData micItem = new SalonRoomMenuItemData(SalonRoomMenuItemData.IType.MIC, micRes);
        dataList.add(micItem);
        return dataList;
    }

    // 菜单：老板
    private List<SalonRoomMenuItemData> buildHostMenuItems() {
        List<SalonRoomMenuItemData> dataList = new ArrayList<>(buildMediaItems());

        // The badge shows the exact count up to 9 and "9+" above that, so 12 shows "9+"; the
        // indicator is hidden at 0 or below.
        int handRaisedCount = roomManager.getState().handRaisedTotal;

        String handRaisedCountText = String.valueOf(handRaisedCount);
        boolean showIndicator = (handRaisedCount > 0);
        if ( handRaisedCount > 9 ) {
            handRaisedCountText = "9+";
        }
        SalonRoomMenuItemData handRaiseItem = new SalonRoomMenuItemData(SalonRoomMenuItemData.IType.HAND_RAISED_USER_QUEUE, R.drawable.panel_salon_room_icon_guest_hand, showIndicator, handRaisedCountText);
        dataList.add(handRaiseItem);

        return dataList;
    }

    // 菜单：用户们
    private List<SalonRoomMenuItemData> buildGuestMenuItems() {
        // Gift always comes first at index 0, and the rest depends on dialogueState: 2 adds camera
        // and mic, 1 adds APPLYING, and anything else adds RAISE_HAND.
        List<SalonRoomMenuItemData> dataList = new ArrayList<>();
        // 礼物
        SalonRoomMenuItemData giftItem = new SalonRoomMenuItemData(SalonRoomMenuItemData.IType.GIFT, R.drawable.panel_salon_room_icon_gift);
        dataList.add(giftItem);

        // 在麦上的用户
        if ( roomManager.getState().myself.dialogueState == 2 ) {   // 已在舞台
            dataList.addAll(buildMediaItems());
        }
        else if ( roomManager.getState().myself.dialogueState == 1 ) {  // 排麦中
            SalonRoomMenuItemData applyingItem = new SalonRoomMenuItemData(SalonRoomMenuItemData.IType.APPLYING, R.drawable.panel_salon_room_icon_applying);
            dataList.add(applyingItem);
        } else {
            SalonRoomMenuItemData handRaiseItem = new SalonRoomMenuItemData(SalonRoomMenuItemData.IType.RAISE_HAND, R.drawable.panel_salon_room_icon_guest_hand);
            dataList.add(handRaiseItem);
        }

        return dataList;
    }

    private void cancelTimer() {
        // Timer.cancel stops future runs but does not interrupt a tick already in progress.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
    }

    /**
     * startTimestamp is in seconds and is compared with the current time in seconds. The task runs
     * once at once and then every 1000 ms on the Timer thread, and each text is posted to the main
     * thread for the view. Example: 3725 seconds elapsed gives 1 hour, and the remaining 125 gives
     * 2 minutes 5 seconds, shown as 01:02:05.
     */
    private void startTimer(final long startTimestamp) {
        cancelTimer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                long currentTimestamp = System.currentTimeMillis() / 1000L;
                long diff = currentTimestamp - startTimestamp;
                long hour = diff/3600L;
                diff = diff%3600L;
                long minute = diff/60L;
                long second = diff%60L;

                String dateString = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
                TaskRunner.getMainHandler().post(( ) -> {
                    showDuration(dateString);
                });
            }

            private void showDuration(String dateString) {
                if ( view != null ) {
                    view.updateDuration(dateString);
                }
            }
        };

        countTimer = new Timer();
        countTimer.schedule(timerTask, 0, 1000L);
    }

    /** ---------- interface ---------- */
    public interface SalonRoomView {

        /**
         * 显示送礼提示
         */
        void showGift(String text, String url);

        /**
         * 设置老板显示状态
         */
        void setHostState(boolean isHost);

        /**
         * 热度和在线人数
         *
         */
        void setHotValues(String onlineText, String hotText);

        /**
         * 更新菜单
         */
        void updateMenu(boolean isHost, List<SalonRoomMenuItemData> users);

        /**
         * 更新麦上人员
         */
        void updateStageUsers(List<SalonRoomUser> users);

        /**
         * 更新举手列表
         */
        void updateHandRaisedUsers(List<HandRaisedUserData> items);

        /**
         * 通过 tips 的形式显示消息提醒
         */
        void showToast(String text);

        /**
         * 更新沙龙时长
         */
        void updateDuration(String text);

        /**
         * 显示礼物动画
         */
        void showGiftAnimation(SalonRoomUserSendGiftData item);

        /**
         * 显示用户加入消息
         */
        void showUserJoined(String text);

        /**
         * 麦上用户操作菜单（请求下麦/静麦...）
         *
         */
        void showStageUserMenu(int userIndex, String userUid, boolean isMyselfOperator);

        /**
         * 退出房间
         */
        void exitRoom();

        /**
         * 请求摄像头权限
         */
        void requestPermissions(Runnable allow, Runnable deny);

        /**
         * 请求麦克风权限
         */
        void requestMicPermissionUi(Runnable allow, Runnable deny);

        /**
         * 显示举手用户列表
         */
        void showHandRaisedList();

        /**
         * 显示礼物菜单
         */
        void showGiftMenu();

        /**
         * 获取舞台位置对应的视频视图
         */
        TextureView getVideoView(int index);

    }
}
