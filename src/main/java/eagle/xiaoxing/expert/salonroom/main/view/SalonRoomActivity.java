/*
 * Runs a salon room screen: it reads the room id from the launching Intent, builds two presenters
 * with it and acts as the view both of them call back into. SalonRoomPresenter drives stage users,
 * the menu, room stats, tips, hand-raise, stage management, gift sending and exit, while
 * RoomGiftListPresenter supplies the gift list and resolves gift animation assets. Taps on the
 * stage, menu, rank list and pop-ups are forwarded to the presenters, and their results come back
 * through the view methods here, which update widgets or open pop-ups. Incoming gift animations
 * become GiftTask objects played one after another by a GiftAnimationQueue bound to the SVGA view.
 */
package eagle.xiaoxing.expert.salonroom.main.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGAImageView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.salonroom.presenter.SalonRoomPresenter;
import eagle.xiaoxing.expert.salonroom.giftlist.RoomGiftListPopUpView;
import eagle.xiaoxing.expert.salonroom.giftlist.RoomGiftListPresenter;
import eagle.xiaoxing.expert.salonroom.giftlist.data.RoomGiftData;
import eagle.xiaoxing.expert.salonroom.giftranklist.view.GiftRankListPopUpView;
import eagle.xiaoxing.expert.salonroom.main.data.SalonRoomMenuItemData;
import eagle.xiaoxing.expert.salonroom.main.data.handraisedusers.HandRaisedUserData;
import eagle.xiaoxing.expert.salonroom.main.data.users.SalonRoomUser;
import eagle.xiaoxing.expert.salonroom.main.data.websocket.SalonRoomUserSendGiftData;
import eagle.xiaoxing.expert.salonroom.main.view.adapter.SalonRoomMenuAdapter;
import eagle.xiaoxing.expert.salonroom.widget.SalonRoomMenuItemView;
import eagle.xiaoxing.expert.salonroom.widget.SalonRoomStageView;
import eagle.xiaoxing.expert.util.ClickThrottle;
import eagle.xiaoxing.expert.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 沙龙
 */
public class SalonRoomActivity extends MzBaseActivity implements SalonRoomStageView.OnStageUserClickListener, RoomGiftListPresenter.GiftListView2, SalonRoomPresenter.SalonRoomView {
    // activity中传入的沙龙房间id
    private String roomId;
    // 沙龙时长
    private TextView durationTextView;
    private LinearLayout rankListLayout;
    // 用户总数
    private TextView userCountTextView;
    // 人气值
    private TextView hotValueTextView;
    // 提示信息
    private LinearLayout tipLayout;
    private TextView tipTextView;
    private ImageView tipImageView;
    // 舞台部分
    private SalonRoomStageView stageView;
    // 底部菜单按钮
    private SalonRoomMenuItemView exitMenuItemView;
    private RecyclerView menuRecyclerView;
    private SalonRoomMenuAdapter menuAdapter;
    // 弹出框
    private HandRaisedUsersPopUpView handRaisedUsersPopUpView; // 举手上麦
    private ManageDialogueStatePopUpView manageDialogueStatePopUpView; // 管理发言状态
    private GiftRankListPopUpView giftRankListPopUpView; // 排行榜
    private RoomGiftListPopUpView roomGiftListPopUpView; // 房间礼物
    private RechargePopUpView rechargePopUpView; // 充值页面
    // 礼赠动画
    private SVGAImageView giftAnimationView;
    /**
     * Created in findViews with giftAnimationView and fed by showGiftAnimation; onDestroy empties
     * it.
     */
    private GiftAnimationQueue giftAnimationQueue; // 执行礼赠特效动画
    private ConfirmExitPopUpView confirmExitPopUpView; // 确定退出弹出框
    // 数据加载
    private RoomGiftListPresenter giftListPresenter; // 房间礼物的数据
    /**
     * Source of every SalonRoomView callback below; tap handlers forward positions and ids to it.
     */
    private SalonRoomPresenter salonRoomPresenter; // 沙龙页面数据

    /**
     * 全局入口
     */
    public static void start(Context context, String salonRoomId) {
        // A null or empty id starts nothing; otherwise the id travels under the extra key that
        // onCreate reads back.
        if (TextUtils.isEmpty(salonRoomId)) {
            return;
        }
        Intent intent = new Intent(context, SalonRoomActivity.class);
        intent.putExtra("salonRoomIdKey", salonRoomId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate so the display stays on for as long as the room is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        //获取传参
        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getStringExtra("salonRoomIdKey");
        }
        // A missing or empty id shows a toast and closes the screen.
        if (TextUtils.isEmpty(roomId)) {
            DialogUtils.showToast("沙龙房间号错误");
            finish();
        }
        // The presenters are created only after roomId has been read, since both are constructed
        // with it.
        initPresenters();
    }

    @Override
    public void initData(Bundle bundle) {
        // Assigns every view field and the gift queue; the back handler, onDestroy and presenter
        // callbacks use these fields without null checks.
        findViews();
        // 导航栏设为黑色
        getWindow().setNavigationBarColor(Color.BLACK);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_salon_room;
    }

    @Override
    public void onBackPressed() {
        // Back closes only the first visible pop-up in this order, one layer per press; e.g. with
        // the hand-raised list and rank list both showing, the first press hides the hand-raised
        // list and the second the rank list.
        if (handRaisedUsersPopUpView.isShowing()) {
            handRaisedUsersPopUpView.hide();
        } else if (manageDialogueStatePopUpView.isShowing()) {
            manageDialogueStatePopUpView.hide();
        } else if (giftRankListPopUpView.isShowing()) {
            giftRankListPopUpView.hide();
        } else if (roomGiftListPopUpView.isShowing()) {
            roomGiftListPopUpView.hide();
        } else if (rechargePopUpView.isShowing()) {
            rechargePopUpView.hide();
        } else if (confirmExitPopUpView.isShowing()) {
            // Back is swallowed while the exit confirmation is up, leaving it to its own exit and
            // cancel buttons.
            return;
        } else {
            // Only with no pop-up open does back start the exit flow, the same one the exit menu
            // button uses.
            requestExit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 礼物数据
        giftListPresenter.detachView();
        // 房间数据
        salonRoomPresenter.release();
        // Clearing the listeners cuts the pop-ups' links back to this activity and its presenters
        // after the screen is gone.
        handRaisedUsersPopUpView.setEventListener(null);
        manageDialogueStatePopUpView.setEventListener(null);
        roomGiftListPopUpView.setEventListener(null);
        rechargePopUpView.releaseWebView();
        confirmExitPopUpView.setEventListener(null);
        // 清空礼赠动画队列
        giftAnimationQueue.clear();
    }

    @Override
    public void onStageUserClick(int position, String userId) {
        salonRoomPresenter.onStageUserClick(position, userId);
    }

    @Override
    public void showGiftList(List<RoomGiftData> wrapper) {
        // A list arriving while the pop-up is closed is dropped; showGiftMenu opens the pop-up
        // before requesting, so its own result is shown.
        if (roomGiftListPopUpView.isShowing()) {
            roomGiftListPopUpView.setGiftList(wrapper);
        }
    }

    @Override
    public void showToast(String errorMsg) {
        DialogUtils.showToast(errorMsg);
    }

    @Override
    public void setHostState(boolean isHost) {
        // Title depends on role: a host is asked to end the salon, anyone else to leave it.
        String msg = "确定退出沙龙？";
        if (isHost) {
            msg = "确定结束沙龙？";
        }
        confirmExitPopUpView.showWithTitle(msg);
        // The listener is replaced on each call; confirming calls endSalon for both roles, and
        // cancelling only hides the dialog.
        confirmExitPopUpView.setEventListener(new ConfirmExitPopUpView.ConfirmExitListener() {
            @Override
            public void onExit(ConfirmExitPopUpView v) {
                // 确认退出
                salonRoomPresenter.endSalon();
            }

            @Override
            public void onCancel(ConfirmExitPopUpView v) {
                v.hide();
            }
        });
    }

    @Override
    public void exitRoom() {
        // Finishing here leads to onDestroy, which releases the presenters and pop-up listeners.
        finish();
    }

    @Override
    public void updateDuration(String salonDuration) {
        durationTextView.setText(salonDuration);
    }

    @Override
    public void setHotValues(String userCount, String hot) {
        userCountTextView.setText(userCount);
        hotValueTextView.setText(hot);
    }

    @Override
    public void showUserJoined(String tips) {
        tipLayout.setVisibility(View.VISIBLE);
        // Text-only tip: hides the icon a previous gift tip may have left visible in the shared
        // tip row.
        tipImageView.setVisibility(View.GONE);
        tipTextView.setText(tips);
    }

    @Override
    public void showGift(String message, String icon) {
        tipLayout.setVisibility(View.VISIBLE);
        tipImageView.setVisibility(View.VISIBLE);
        // Gift tips reuse the same row as join tips, with the icon loaded through Glide.
        Glide.with(this).load(icon).into(tipImageView);
        tipTextView.setText(message);
    }

    @Override
    public void updateStageUsers(List<SalonRoomUser> users) {
        // 舞台展示
        stageView.setStageUsers(users);
    }

    @Override
    public TextureView getVideoView(int position) {
        // 视图
        return stageView.getVideoViewAt(position);
    }

    @Override
    public void updateMenu(boolean isHost, List<SalonRoomMenuItemData> menus) {
        // 视图
        exitMenuItemView.setEnabledBackground(isHost);
        // 根据是否主持人设置按钮图标
        if (isHost) {
            // The fixed button shows the mute icon for a host and the on-stage icon for others,
            // with the enabled background only for a host; the other entries come from menus,
            // whose positions onMenuItemClick later receives.
            exitMenuItemView.bindData(R.mipmap.icon_salon_room_mute, false, "");
        } else {
            exitMenuItemView.bindData(R.mipmap.icon_salon_room_onstage, false, "");
        }
        // 设置其他菜单
        menuAdapter.setNewData(menus);
    }

    @Override
    public void requestPermissions(Runnable grantedCallback, Runnable unGrantedCallback) {
        String[] permissions = {Manifest.permission.CAMERA};
        // When camera access is missing, unGrantedCallback runs at once, before the system dialog
        // is answered, and then access is requested with code 9999; grantedCallback runs only when
        // access is already held.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (unGrantedCallback != null) {
                unGrantedCallback.run();
            }
            ActivityCompat.requestPermissions(this, permissions, 9999);
        } else {
            if (grantedCallback != null) {
                grantedCallback.run();
            }
        }
    }

    @Override
    public void requestMicPermissionUi(Runnable grantedCallback, Runnable unGrantedCallback) {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        // Same flow as the camera check, for the microphone, with request code 8888.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (unGrantedCallback != null) {
                unGrantedCallback.run();
            }
            ActivityCompat.requestPermissions(this, permissions, 8888);
        } else {
            if (grantedCallback != null) {
                grantedCallback.run();
            }
        }
    }

    /**
     * -------------------------------------------------用户点击事件--------------------------------------------------------------------------
     */
    @Override
    public void showHandRaisedList() {
        // 视图
        handRaisedUsersPopUpView.show();
        // 数据
        handRaisedUsersPopUpView.setUserList(new ArrayList<HandRaisedUserData>());
        // 请求数据
        salonRoomPresenter.loadHandRaisedUsers();
        // 事件
        handRaisedUsersPopUpView.setEventListener(new HandRaisedUsersPopUpView.HandRaisedUserClickListener() {
            // The pop-up was first shown with an empty list and is refilled by
            // updateHandRaisedUsers once loadHandRaisedUsers answers; a tap reports only its row
            // position to the presenter.
            @Override
            public void onUserItemClick(int position) {
                salonRoomPresenter.onHandRaisedUserSelected(position);
            }
        });
    }

    @Override
    public void updateHandRaisedUsers(List<HandRaisedUserData> handRaisedUsers) {
        // Users that arrive after the pop-up was closed are dropped.
        if (handRaisedUsersPopUpView.isShowing()) {
            handRaisedUsersPopUpView.setUserList(handRaisedUsers);
        }
    }

    @Override
    public void showStageUserMenu(int position, String userId, boolean isMyself) {
        // 视图
        manageDialogueStatePopUpView.showDialog(isMyself);
        // 事件
        manageDialogueStatePopUpView.setEventListener(new ManageDialogueStatePopUpView.ManageDialogueListener() {
            @Override
            public void onConfirm() {
                // 事件
                salonRoomPresenter.operateStageUser(position, userId);
                // 视图
                manageDialogueStatePopUpView.hide();
            }
        });
    }

    @Override
    public void showGiftMenu() {
        // 视图
        roomGiftListPopUpView.show();
        // 加载礼物列表
        giftListPresenter.showGifts();

        // The pop-up is opened and gifts requested before the listener is set; each opening
        // replaces the listener.
        roomGiftListPopUpView.setEventListener(new RoomGiftListPopUpView.PopUpEventListener() {
            @Override
            public void onGiftClick(int index, int giftId) {
                // 事件
                salonRoomPresenter.sendGift(giftId);
                roomGiftListPopUpView.hide();
            }

            @Override
            public void onConfirm() {
                // 视图
                roomGiftListPopUpView.hide();
                // Confirming swaps the gift list for the recharge page, whose address carries the
                // current user's token and the device type.
                rechargePopUpView.show();
                rechargePopUpView.loadPage(ApiClient.hostOf("https://www.recharge.example/wap/appcz?_t=" + MzApplication.getUserData().getToken() + "&device=android"));
            }
        });
    }

    @Override
    public void showGiftAnimation(SalonRoomUserSendGiftData giftData) {
        // 视图
        giftListPresenter.requestGiftAsset(giftData.giftId, giftData.giftKind, new RoomGiftListPresenter.GiftAssetCallback() {
            @Override
            public void onAssetReady(String file) {
                // 礼赠动画数据
                GiftTask giftTask = new GiftTask(giftData.giftId, giftData.giftName, giftData.giftKind, file, giftData.giftUrl);
                // 执行礼赠动画
                giftAnimationQueue.enqueue(giftTask);
            }

            @Override
            public void onAssetMissing() {
                GiftTask giftTask = new GiftTask(giftData.giftId, giftData.giftName, giftData.giftKind, "", giftData.giftUrl);
                // 执行礼赠动画
                giftAnimationQueue.enqueue(giftTask);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 8888 || requestCode == 9999) {
            for (int i = 0; i < permissions.length; i++) {
                int grantResult = grantResults[i];
            }
        }
    }

    /**
     * 退出沙龙
     */
    private void requestExit() {
        // 请求退出
        salonRoomPresenter.requestExit();
    }

    private void findViews() {
        // 动画
        ImageView animationView = (ImageView) findViewById(R.id.animationImageView);
        if (animationView != null) {
            // Plays the room background as an animated GIF through Glide, only when the layout
            // contains that view.
            RequestBuilder<GifDrawable> gifDrawableRequestBuilder = Glide.with(this).asGif();
            gifDrawableRequestBuilder.load(R.mipmap.iamge_activity_salon_room_background);
            gifDrawableRequestBuilder.into(animationView);
        }
        // 沙龙时长
        durationTextView = (TextView) findViewById(R.id.salonRoomDurationTextView);
        // 排行榜
        rankListLayout = (LinearLayout) findViewById(R.id.flowerLayout);
        rankListLayout.setOnClickListener(v -> onRankListClick(v));
        // 在线人数
        userCountTextView = (TextView) findViewById(R.id.salonRoomNumberOfOnlineMemberTextView);
        // 人气值
        hotValueTextView = (TextView) findViewById(R.id.salonRoomOnlineMemberHotValueTextView);

        // 提示布局
        tipLayout = (LinearLayout) findViewById(R.id.salonRoomIsClosedPromptLinearLayout);
        // 提示文字
        tipTextView = (TextView) findViewById(R.id.salonRoomIsClosedPromptTextView);
        tipImageView = (ImageView) findViewById(R.id.salonRoomImageView);
        //初始化舞台
        stageView = (SalonRoomStageView) findViewById(R.id.SalonRoomStage);
        // Stage taps come back through onStageUserClick and go straight to the presenter.
        stageView.setEventListener(this);
        //底部菜单栏
        exitMenuItemView = (SalonRoomMenuItemView) findViewById(R.id.handRaiseMenuItemView);
        exitMenuItemView.setOnClickListener(v -> onExitMenuClick(v));

        menuRecyclerView = (RecyclerView) findViewById(R.id.salonRoomMenuRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        menuRecyclerView.setLayoutManager(layoutManager);
        menuAdapter = new SalonRoomMenuAdapter(R.layout.item_salon_room_menu_list);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is ignored when ClickThrottle reports a recent click, so a quick double
                // tap acts once; position indexes the list last given to updateMenu.
                if (ClickThrottle.isThrottled()) {
                    return;
                }
                // 点击事件
                salonRoomPresenter.onMenuItemClick(position);
            }
        });
        menuRecyclerView.setAdapter(menuAdapter);
        //举手上麦
        handRaisedUsersPopUpView = (HandRaisedUsersPopUpView) findViewById(R.id.HandRaisedUsersPopUpView);
        //管理发言状态
        manageDialogueStatePopUpView = (ManageDialogueStatePopUpView) findViewById(R.id.manageDialogueStatePopUpView);
        //排行榜
        giftRankListPopUpView = (GiftRankListPopUpView) findViewById(R.id.salonRoomRankListLinearLayout);
        //礼物弹框
        roomGiftListPopUpView = (RoomGiftListPopUpView) findViewById(R.id.giftListPopUpView);
        rechargePopUpView = (RechargePopUpView) findViewById(R.id.salonRoomRechargePopUpView);
        giftAnimationView = (SVGAImageView) findViewById(R.id.gift_animation);
        // Crops the gift animation to fill the whole view.
        giftAnimationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 礼赠动画的执行者
        giftAnimationQueue = new GiftAnimationQueue(giftAnimationView);
        confirmExitPopUpView = (ConfirmExitPopUpView) findViewById(R.id.confirmExitPopUpView);
    }

    /**
     * 排行榜按钮事件点击
     */
    private void onRankListClick(View v) {
        // 视图
        giftRankListPopUpView.show(roomId);
    }

    /**
     * 底部菜单点击事件
     */
    private void onExitMenuClick(View v) {
        // Throttled like the menu items, so a double tap starts the exit flow once.
        if (ClickThrottle.isThrottled()) {
            return;
        }
        // 退出沙龙
        requestExit();
    }

    private void initPresenters() {
        //礼物业务
        giftListPresenter = new RoomGiftListPresenter(roomId);
        // The view is attached before showGifts, so the list result can reach showGiftList.
        giftListPresenter.attachView(this);
        giftListPresenter.showGifts();

        // 沙龙数据
        salonRoomPresenter = new SalonRoomPresenter(roomId);
        // setView precedes startRoom so results from starting the room reach this activity.
        salonRoomPresenter.setView(this);
        salonRoomPresenter.startRoom();
    }
}
