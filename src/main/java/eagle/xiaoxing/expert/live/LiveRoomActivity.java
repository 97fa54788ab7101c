/*
 * Runs one live room screen: it reads the room id from the "rid" extra, loads the room, then
 * either plays a recording (state 2) or lays out host or viewer controls and configures
 * LiveRoomPlayer with the push or pull URL. For a room in state 1 it binds and starts LiveService.
 * The service then posts Messages to a Handler built on this activity, and handleMessage
 * dispatches them by message.what: start playback, close, append chat, tick the clock and viewer
 * count, watch buffering to swap stream sources, and animate gifts. liveService and liveController
 * are shared nullable state that closeActivity and onDestroy release and set to null. Handler
 * messages call liveController, which loadRoomInfo creates.
 */
package eagle.xiaoxing.expert.live;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.LiveChatAdapter;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.entity.live.LiveChatModelData;
import eagle.xiaoxing.expert.entity.live.LiveCount;
import eagle.xiaoxing.expert.entity.live.LiveInfo;
import eagle.xiaoxing.expert.live.gift.FansCache;
import eagle.xiaoxing.expert.live.gift.GiftCache;
import eagle.xiaoxing.expert.live.gift.GiftSender;
import eagle.xiaoxing.expert.live.gift.NormalGiftAnimationQueue;
import eagle.xiaoxing.expert.live.gift.SvgaGiftQueue;
import eagle.xiaoxing.expert.live.model.Gift;
import eagle.xiaoxing.expert.live.widget.ChargeListView;
import eagle.xiaoxing.expert.live.widget.CurrentLiveShowFansListView;
import eagle.xiaoxing.expert.live.widget.GiftListView;
import eagle.xiaoxing.expert.live.widget.LiveRoomMokerSettingView;
import eagle.xiaoxing.expert.live.widget.LiveRoomPageTopLeftFansInfoView;
import eagle.xiaoxing.expert.live.widget.PresentNormalGiftInfoView;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.util.ShareHelper;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.util.TimeUtils;
import eagle.xiaoxing.expert.task.TaskRunner;
import eagle.xiaoxing.expert.widget.LiveRoomBanUserDialogFragment;
import eagle.xiaoxing.expert.widget.LiveRoomDialogFragment;
import eagle.xiaoxing.expert.widget.ShareDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the player, chat, share, gift-list and host-setting callbacks directly, plus
 * Handler.Callback so the Handler given to the service delivers its messages to handleMessage.
 */
public class LiveRoomActivity extends MzBaseActivity implements Handler.Callback, LiveRoomPlayer.PlayerCallback, LiveChatAdapter.LiveChatListener, ShareDialogFragment.DialogListener, GiftListView.GiftEventListener, LiveRoomMokerSettingView.SettingEventListener {
    /**
     * Created in loadRoomInfo before the room request is sent, so the response callback and later
     * service messages have a player to configure; released and set to null by closeActivity and
     * onDestroy.
     */
    private LiveRoomPlayer liveController;
    /**
     * Null until the service connection reports the bound service, and again after a disconnect,
     * closeActivity or onDestroy.
     */
    private LiveService liveService = null;
    @BindView(R.id.inputEditView)
    EditText inputEditView;
    @BindView(R.id.msgListView)
    RecyclerView msgListView;
    @BindView(R.id.countView)
    TextView countView;
    @BindView(R.id.timeView)
    TextView timeView;
    @BindView(R.id.fansInfoView)
    LiveRoomPageTopLeftFansInfoView fansInfoView;
    @BindView(R.id.giftSVGAImageView)
    SVGAImageView giftSVGAImageView;
    @BindView(R.id.presentNormalGiftInfoView)
    PresentNormalGiftInfoView presentNormalGiftInfoView;
    @BindView(R.id.fansListView)
    CurrentLiveShowFansListView fansListView;
    @BindView(R.id.giftListView)
    GiftListView giftListView;
    /**
     * Receives chat lines from service messages and gift notices; handleMessage empties it once it
     * holds 300 items.
     */
    private LiveChatAdapter chatAdapter;
    /**
     * moker, title and cover are filled only by the room-info response; a null moker is how the
     * share button detects that the room has not loaded yet.
     */
    private String moker;
    private String title;
    private String cover;
    @BindView(R.id.notifyView)
    TextView notifyView;
    @BindView(R.id.startBtn)
    TextView startBtn;
    @BindView(R.id.inputBackView)
    RelativeLayout inputBackView;
    @BindView(R.id.fansListContainer)
    ConstraintLayout fansListContainer;
    @BindView(R.id.giftListContainer)
    ConstraintLayout giftListContainer;
    @BindView(R.id.liveRoomMokerSettingView)
    LiveRoomMokerSettingView liveRoomMokerSettingView;
    @BindView(R.id.chargeListContainer)
    ConstraintLayout chargeListContainer;
    @BindView(R.id.chargeListView)
    ChargeListView chargeListView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.giftListImageView)
    ImageView giftListImageView;
    @BindView(R.id.roomSettingContainer)
    ConstraintLayout roomSettingContainer;

    @BindView(R.id.roomSettingImageView)
    ImageView roomSettingImageView;

    /**
     * Whether the chat input overlay is open; only didClickMsgButton flips it.
     */
    private boolean inputVisible = false;

    /**
     * Taken from the "rid" extra, or the empty string when the extra is absent, in which case no
     * room info is ever requested.
     */
    public String roomId;

    //缓冲条监测相关
    private int bufferCountdown = 5;
    /**
     * bufferCountdown counts the clock ticks (message 8) to skip before buffer sampling resumes,
     * and is reset to 5 after each source switch; bufferSamples holds the readings of the current
     * run, whose first element decides the next step.
     */
    private List<Float> bufferSamples = new ArrayList<>();

    /**
     * Clears the fan cache and creates the player, then requests the room; all layout and player
     * setup happens in the asynchronous response, so a failed request leaves the page with a
     * player that was never set up.
     */
    private void loadRoomInfo() {
        FansCache.getInstance().setFansListData(null); //清除现有的粉丝缓存

        liveController = new LiveRoomPlayer(this, this);

        ApiClient.getService().getLiveRoom(roomId).enqueue(new MzRequestCallback<LiveInfo>() {
            @Override
            public void onDataReceived(LiveInfo obj) {

                LiveRoomActivity.this.moker = obj.getMoker();
                LiveRoomActivity.this.title = obj.getTitle();
                LiveRoomActivity.this.cover = obj.getCover();

                // Kind 1 shows the filter image and hides the host's setting panels; every other
                // kind hides the filter image.
                boolean isVoiceLive = obj.getKind() == 1;

                if (isVoiceLive) {
                    LiveRoomActivity.this.findViewById(R.id.filterImageView).setVisibility(View.VISIBLE);
                    LiveRoomActivity.this.liveRoomMokerSettingView.hidePanels();
                } else {
                    LiveRoomActivity.this.findViewById(R.id.filterImageView).setVisibility(View.GONE);
                }

                // State 2 plays a recording through the player's own play, full-screen and
                // progress controls and never binds the service, so no chat, clock or gift
                // messages arrive.
                if (obj.getState() == 2) {
                    //播放录播
                    resetLiveControls();
                    // The duration is set before the controls are bound and setup runs; setup gets
                    // user type 0 rather than the room's user type.
                    liveController.setDuration(obj.getSeconds());
                    LiveRoomActivity.this.liveController.bindControls(
                            LiveRoomActivity.this.findViewById(R.id.playBtn),
                            LiveRoomActivity.this.findViewById(R.id.fullScreenBtn),
                            LiveRoomActivity.this.findViewById(R.id.progressBar)
                    );
                    LiveRoomActivity.this.liveController.setup(0, obj.getStreamUrl(), obj.getKind());
                    LiveRoomActivity.this.liveController.startPlayback();

                } else {
                    // User type 10 gets the host layout and any other value the viewer layout; the
                    // same test picks the URL below.
                    if (obj.getUserType() == 10) {
                        showHostLayout(obj);
                    } else {
                        showViewerLayout(obj);
                    }
                    // Only a live room (state 1) binds and starts the service. Its message 0 later
                    // calls startPlayback, so for state 0 the player is set up but not started
                    // until the host presses start.
                    if (obj.getState() == 1) {
                        Intent intent = new Intent(LiveRoomActivity.this, LiveService.class);
                        LiveRoomActivity.this.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
                        LiveService.startService(LiveRoomActivity.this, obj.getRoomId());
                    }
                    String streamUrl;
                    // The host receives the push address from getStreamUrl; everyone else plays
                    // getOriginUrl.
                    if (obj.getUserType() == 10) {
                        streamUrl = obj.getStreamUrl(); //主播得到的推流地址
                    } else {
                        streamUrl = obj.getOriginUrl(); //其他人得到的url
                    }
                    LiveRoomActivity.this.liveController.setup(obj.getUserType(), streamUrl, obj.getKind());
                }

            }

            @Override
            public void onFinished(boolean success) {
                super.onFinished(success);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The callback registered here is unregistered in onDestroy.
        registerNetworkMonitor();

        chatAdapter = new LiveChatAdapter(this);

        LinearLayoutManager lm = new LinearLayoutManager(LiveRoomActivity.this);
        // Stacking from the end keeps the newest chat line at the bottom when the list is shorter
        // than the view.
        lm.setStackFromEnd(true);
        msgListView.setLayoutManager(lm);
        msgListView.setAdapter(chatAdapter);

        // On every scroll the adapter fades older messages against the current list state;
        // exceptions are swallowed so that a fade failure cannot break scrolling.
        msgListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    try {
                        chatAdapter.fadeOldMessages(msgListView);
                    } catch (Exception e) {
                    }
                }
            }
        });

        Intent intent = getIntent();
        if (intent.hasExtra("rid")) {
            this.roomId = intent.getStringExtra("rid");
        } else {
            this.roomId = "";
        }

        // With an empty room id nothing is loaded, so liveController stays null.
        if (this.roomId.length() > 0) {
            loadRoomInfo();
        }

        // Tapping a panel's container closes an open panel; the gift image and the gift container
        // share one toggle, while the setting image below can only open its panel.
        fansListContainer.setOnClickListener(this::onFansContainerClick);
        giftListContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleGiftList();
            }
        });
        giftListImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleGiftList();
            }
        });
        roomSettingImageView.setOnClickListener(this::showRoomSettingPanel);
        roomSettingContainer.setOnClickListener(this::onRoomSettingContainerClick);

        chargeListContainer.setOnClickListener(this::onChargeContainerClick);


    }

    private void onFansContainerClick(View view) {
        toggleFansList();
    }

    private void showRoomSettingPanel(View view) {
        roomSettingContainer.setVisibility(View.VISIBLE);
    }

    private void onRoomSettingContainerClick(View view) {
        toggleRoomSettings();
    }

    private void onChargeContainerClick(View view) {
        toggleViewVisibility(chargeListContainer);
    }

    /**
     * Panels switch between VISIBLE and INVISIBLE, not GONE, so hidden panels keep their layout
     * space.
     */
    private void toggleRoomSettings() {
        if (roomSettingContainer.getVisibility() == View.VISIBLE) {
            roomSettingContainer.setVisibility(View.INVISIBLE);
        } else {
            roomSettingContainer.setVisibility(View.VISIBLE);
        }
    }

    private void toggleFansList() {
        if (fansListContainer.getVisibility() == View.VISIBLE) {
            fansListContainer.setVisibility(View.INVISIBLE);
        } else {
            // showFans gets false when the bound service reports user type 10 and true for any
            // other type; when the service or its room info is missing, a toast is shown and the
            // list still opens with false.
            boolean showSelf = false;

            //显示哪个主播的粉丝榜
            if (liveService != null && liveService.getLiveInfo() != null) {
                if (liveService.getLiveInfo().getUserType() == 10) {
                    //当前是主播，那么就显示主播自己的粉丝榜
                    showSelf = false;
                } else {
                    //当前是观众，显示当前所看主播的榜单
                    showSelf = true;
                }
            } else {
                DialogUtils.showToast("获取房间信息失败");
            }

            fansListContainer.setVisibility(View.VISIBLE);
            fansListView.showFans(roomId, showSelf);
        }
    }

    private void toggleGiftList() {
        if (giftListContainer.getVisibility() == View.VISIBLE) {
            giftListContainer.setVisibility(View.INVISIBLE);
        } else {
            // Opening the gift list puts it in its recharge state with gifts hidden; picking a
            // gift or recharge later closes it again.
            giftListContainer.setVisibility(View.VISIBLE);
            giftListView.showRecharge();
            giftListView.hideGifts();
        }
    }

    private void toggleViewVisibility(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onServiceConnected runs on the main thread, so the Handler built here delivers service
     * messages to handleMessage on the main thread; refreshLiveUi then rebuilds the layout from
     * the service's own room info. Losing the service closes the whole activity.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            liveService = ((LiveService.LocalBinder) service).getService();
            liveService.setViewHandler(new Handler(LiveRoomActivity.this));
            refreshLiveUi();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            liveService = null;
            closeActivity();
        }
    };

    /**
     * Request code 1 is shared by the camera-and-audio and audio-only requests. A single denied
     * entry returns without setting up filters, and when the arrays are empty the loop passes and
     * filters are set up.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            liveController.setupFilters();
        }
    }


    /**
     * The charge web view is destroyed before super.onDestroy. After it, the service is
     * disconnected and its handler cleared so it stops posting to this activity. unbindService
     * sits in a try because it throws when nothing is bound, as with a recording or a room that
     * never started.
     */
    @Override
    protected void onDestroy() {
        if (chargeListView != null) {
            chargeListView.destroyWebView();
        }

        super.onDestroy();

        unregisterNetworkMonitor();

        if (liveService != null) {
            liveService.disconnect();
            liveService.setViewHandler(null);
        }
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
        }
        if (liveController != null) {
            liveController.release();
        }
        liveService = null;
        liveController = null;
    }

    @Override
    protected void onResume() {
        // The keep-screen-on flag is held only while the activity is in the foreground and cleared
        // in onPause.
        super.onResume();
        //播放的时候保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @OnClick(R.id.shareBtn)
    void didClickShareButton() {

        // The "share" key limits repeated clicks of this button separately from the "startShare"
        // key in onShareTo.
        if (!RepeatClickGuard.allowClick("share")) {
            //重复点击
            return;
        }

        if (this.moker == null) {
            DialogUtils.showToast("数据加载中，请稍等");
            return;
        }

        ShareData shareData = new ShareData();
        shareData.setTitle(String.format(getResources().getString(R.string.live_share_title), this.title));
        shareData.setInfo(String.format(getResources().getString(R.string.share_message), this.moker));

        String url;
        // Debuggable builds use the test share link format; both formats take the room id.
        if (SystemUtils.isDebuggable()) {
            url = String.format(getResources().getString(R.string.share_live_url_test), roomId);
        } else {
            url = String.format(getResources().getString(R.string.share_live_url), roomId);
        }

        shareData.setUrl(url);
        shareData.setImageUrl(this.cover);

        final ShareDialogFragment dialog = ShareDialogFragment.newInstance(false, shareData);
        dialog.setListener(LiveRoomActivity.this);
        dialog.show(getFragmentManager(), "ShareDialogFragment");
    }


    /**
     * Service message codes: 0 starts playback, 1 closes, 2 closes the input, 6 adds a chat line,
     * 7 carries an input-enabled flag, 8 is the clock tick, 1101 is a received gift, and anything
     * else is ignored.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            //开启播放
            case 0:
                // The layout is rebuilt before playback starts; only viewers then request the
                // top-fans banner.
                refreshLiveUi();
                liveController.startPlayback();

                // 请求用户的贡献榜 (观众请求当前所在主播的粉丝贡献榜)
                if (liveService != null
                        && liveService.getLiveInfo() != null
                        && liveService.getLiveInfo().getUserType() != 10) { /*主播不需要请求*/
                    fansInfoView.sendAccessibilityEvent(0);
                    fansInfoView.requestTopFans(this.roomId);
                }
                break;
            //关闭播放
            case 1:
                closeActivity();
                break;
            case 2:
                didClickInputBackView();
                break;
            case 6:
                // At 300 items the whole list is cleared before the new message is added, so the
                // list starts again with one line instead of trimming.
                if (chatAdapter.getItemCount() >= 300) {
                    chatAdapter.clear();
                }
                // The bundle's "data" string is JSON parsed into LiveChatModelData with a new Gson
                // per message.
                LiveChatModelData chatModel = new Gson().fromJson(message.getData().getString("data"), LiveChatModelData.class);
                chatAdapter.addMessage(chatModel);
                // Scrolls to the newest line only when the list is already at the bottom, so a
                // user reading older lines is not pulled down.
                if (!msgListView.canScrollVertically(1)) {
                    msgListView.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
                break;
            case 8:
                if (liveService == null || liveService.getLiveInfo() == null) {
                    break;
                }
                // "data" holds the elapsed seconds. Zero or less blanks the clock. For the host,
                // every multiple of 8 (8, 16, 24…) also refreshes the viewer count.
                long second = message.getData().getLong("data");
                if (second <= 0) {
                    timeView.setText("");
                } else {
                    timeView.setText(TimeUtils.formatDuration((int) second));
                    if (second % 8 == 0 && liveService.getLiveInfo().getUserType() == 10) {
                        loadViewerCount();
                    }
                }

                // Buffer watching runs only when the service's room info reports streaming video.
                if (!liveService.getLiveInfo().isStreamingVideo()) {
                    break;
                }
                //出现缓冲时，自动切换推流地址
                float bufferValue = liveController.getBarHeight();
                if (bufferCountdown > 0) {
                    bufferCountdown--;
                } else if (bufferValue < 0.9) {
                    // 出现缓冲
                    if (bufferSamples.size() == 0) {
                        //记录缓冲的前一个状态
                        bufferSamples.add(bufferValue);
                    } else {
                        float oldValue = bufferSamples.get(0);
                        bufferSamples.clear();
                        // If the run started with a full bar, this low reading starts a new run
                        // instead of switching.
                        if (oldValue < 0.9) {
                            //缓冲状态一直持续着，切换下流地址
                            bufferCountdown = 5;
                            liveController.onCameraChanged(false);
                        } else {
                            bufferSamples.add(bufferValue);//首次监测到缓冲
                        }
                    }
                } else if (bufferValue == 1.0) {
                    //恢复正常了
                    if (bufferSamples.size() == 0) {
                        bufferSamples.add(bufferValue);
                    } else {
                        float oldValue = bufferSamples.get(0);
                        if (oldValue == 1.0) {
                            if (bufferSamples.size() < 7) {
                                bufferSamples.add(bufferValue); //连续采集足够多的正常值才切换回原来的地址
                            } else {
                                bufferSamples.clear();
                                bufferCountdown = 5;
                                liveController.onCameraChanged(true);
                            }
                        } else {
                            // A full reading after a low run restarts the run with this reading as
                            // its first element.
                            bufferSamples.clear();
                            bufferSamples.add(bufferValue); //缓冲又继续了，刷新
                        }
                    }
                } else {
                    //清空缓冲
                    bufferSamples.clear();
                }
                break;

            // A false "enabled" flag closes the chat input if it is open; true changes nothing.
            case 7: {
                boolean enabled = message.getData().getBoolean("enabled");
                if (!enabled) {
                    didClickInputBackView();
                }
            }


            break;
            // Each gift message plays one gift animation and adds a chat line; only viewers show
            // the fans banner and refresh its top list.
            case 1101:
                int pk = message.getData().getInt("pk");
                String userName = message.getData().getString("userName");
                String userAvatar = message.getData().getString("userAvatar");

                // 发放礼物动画
                onGiftReceived(pk, userName, userAvatar);

                // 请求用户的贡献榜
                if (liveService != null && liveService.getLiveInfo() != null
                        && liveService.getLiveInfo().getUserType() != 10) { /*主播不需要请求*/
                    fansInfoView.setVisibility(View.VISIBLE);
                    fansInfoView.requestTopFans(this.roomId);
                }
                break;
            default:
                break;

        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }


    /**
     * Clears the service's view handler before unbinding, then stops playback and releases the
     * player. The result is RESULT_CANCELED in every case.
     */
    private void closeActivity() {
        if (liveService != null) {
            liveService.disconnect();
            liveService.setViewHandler(null);
            liveService = null;
        }
        // Unbinding can throw when the service was never bound, so the exception is ignored.
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
        }
        if (liveController != null) {
            liveController.release();
            liveController = null;
        }
        // Every exit path goes through here and reports RESULT_CANCELED with an empty intent.
        Intent resultIntent = new Intent();
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    @OnClick(R.id.backBtn)
    void didClickBackButton() {
        toggleKeyboard(false);
        // Only a host (type 10) in a live room (state 1) is asked to confirm. Confirming stops the
        // push and asks the server to stop the room, but the dialog itself does not finish the
        // activity. Every other case closes directly.
        if (liveService != null
                && liveService.getLiveInfo() != null
                && liveService.getLiveInfo().getUserType() == 10
                && liveService.getLiveInfo().getState() == 1) {
            // 主播，直播中，需要结束直播
            LiveRoomDialogFragment dialog = LiveRoomDialogFragment.newInstance("结束直播", "是否立刻结束本场直播?", "确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //停止推流
                    liveController.stopPlayback();

                    //结束流
                    ApiClient.getApiRequester().operateRoom(roomId, "stop").enqueue(new MzRequestCallback<String>() {
                        @Override
                        public void onDataReceived(String obj) {
                        }

                        @Override
                        public void onFinished(boolean success) {
                            super.onFinished(success);
                        }
                    });
                }
            });

            dialog.show(getFragmentManager(), "dialogFragment");
        } else {
            closeActivity(); //非主播，或者直播未开始的
        }
    }

    /**
     * When both permissions are already granted, filters are set up at once; otherwise
     * onRequestPermissionsResult finishes the job after the user answers.
     */
    public void requestCameraAndAudioPermission() {
        int cameraPermissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int audioPermissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (cameraPermissionStatus != PackageManager.PERMISSION_GRANTED || audioPermissionStatus != PackageManager.PERMISSION_GRANTED) {
            // 1 is the request code that onRequestPermissionsResult checks. Changing one without
            // the other means the filters are never set up after a grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            liveController.setupFilters();
        }
    }

    /**
     * Audio-only variant; it uses the same request code 1 and so the same grant handling.
     */
    public void requestAudioPermission() {
        int audioPermissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (audioPermissionStatus != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            liveController.setupFilters();
        }
    }

    /**
     * Set when a key-down closed the recharge panel, so the matching BACK key-up is swallowed
     * instead of also leaving the room.
     */
    private boolean backKeyConsumed = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //响应返回键
        if (chargeListContainer.getVisibility() == View.VISIBLE) {
            toggleViewVisibility(chargeListContainer);
            // While the recharge panel is open, any key-down closes it, but only BACK sets the
            // flag.
            backKeyConsumed = keyCode == KeyEvent.KEYCODE_BACK;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // BACK key-ups never reach the default handling: they either end a panel-closing press or
        // go through didClickBackButton. Other key-ups return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backKeyConsumed) {
                backKeyConsumed = false;
                return true;
            }
            //按返回键
            didClickBackButton();
            return true;
        }
        //不处理默认返回键返回
        return false;
    }

    @OnClick(R.id.msgButton)
    void didClickMsgButton() {
        // The input opens only while the service reports a live state; otherwise it is forced
        // closed even if it was open.
        if (liveService != null && liveService.isLive()) {
            inputVisible = !inputVisible;
        } else {
            inputVisible = false;
        }

        if (inputVisible) {
            inputBackView.setVisibility(View.VISIBLE);
            inputEditView.requestFocus();
            toggleKeyboard(true);
        } else {
            toggleKeyboard(false);
            inputEditView.clearFocus();
            inputBackView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.sendButton)
    void didClickSendButton() {
        if (!RepeatClickGuard.allowClick("live")) {
            //重复点击，不再发送消息
            return;
        }
        // Empty text, a banned user or a room not in state 1 sends nothing and leaves the input
        // open.
        if (inputEditView.getText().toString().length() == 0) {
            return;
        }
        if (liveService.getLiveInfo().isBanned()) {
            //禁评了
            return;
        }
        if (liveService.getLiveInfo().getState() != 1) {
            return;
        }

        // Sends with code 1100 the text, the room info's user id and the logged-in user's name and
        // avatar. Clearing the field and calling didClickMsgButton then closes the input, because
        // inputVisible was true.
        liveService.sendChat(1100,
                inputEditView.getText().toString(),
                liveService.getLiveInfo().getUserId(),
                MzApplication.getUserData().getName(),
                MzApplication.getUserData().getAvatar()
        );
        inputEditView.setText("");
        didClickMsgButton();
    }

    @OnClick(R.id.inputBackView)
    void didClickInputBackView() {
        // Only ever closes the input; it never opens it.
        if (inputVisible) {
            didClickMsgButton();
        }
    }

    @OnTextChanged(value = R.id.inputEditView, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        String text = inputEditView.getText().toString();
        // Caps input at 140 characters. The setText call fires this listener again, but the text
        // is then 140 long, so the recursion stops after one pass, and the cursor is moved to the
        // end.
        if (text.length() > 140) {
            text = text.substring(0, 140);
            inputEditView.setText(text);
            inputEditView.setSelection(text.length());
        }
    }


    /**
     * Viewer layout: the fans banner starts hidden until a top-fans response arrives. State 0
     * shows a forecast with the start time as "MM-dd HH:mm" in place of the clock. The count is
     * hidden, and the gift button is shown with this activity as the gift listener.
     */
    private void showViewerLayout(LiveInfo obj) {
        fansInfoView.setVisibility(View.INVISIBLE); //默认没有榜单请求返回时，先不显示
        fansInfoView.setVisibilityState(View.VISIBLE);
        roomSettingImageView.setVisibility(View.INVISIBLE);
        chargeListContainer.setVisibility(View.INVISIBLE);
        startBtn.setVisibility(View.GONE);
        backBtn.setImageResource(R.drawable.ic_live_room_exit);

        if (obj.getState() == 0) {
            this.notifyView.setVisibility(View.VISIBLE);
            this.timeView.setVisibility(View.GONE);

            String liveTimeNotify = "本期直播预报\n" + TimeUtils.formatTimestamp(obj.getStart(), "MM-dd HH:mm");

            this.notifyView.setText(liveTimeNotify);
        } else {
            this.notifyView.setVisibility(View.GONE);
            this.timeView.setVisibility(View.VISIBLE);
        }
        this.countView.setVisibility(View.INVISIBLE);
        this.timeView.setText(TimeUtils.formatDuration(obj.getSeconds()));
        //观众才显示礼物按钮
        this.giftListImageView.setVisibility(View.VISIBLE);
        this.giftListView.setEventListener(this);

        fansInfoView.setOnClickListener(this::onFansInfoViewClick);
    }

    private void onFansInfoViewClick(View v) {
        toggleFansList();
    }

    /**
     * Host layout: state 0 shows a forecast as "yyyy.MM.dd HH:mm" and the start button; state 1
     * shows the close icon and the viewer count. The message button and the gift button are
     * hidden, and the gift listener is cleared so the host cannot send gifts.
     */
    private void showHostLayout(LiveInfo obj) {
        fansInfoView.setVisibility(View.INVISIBLE);
        roomSettingImageView.setVisibility(View.VISIBLE);
        chargeListContainer.setVisibility(View.INVISIBLE);

        if (obj.getState() == 0) {
            this.notifyView.setVisibility(View.VISIBLE);
            String liveTimeNotify = "预告日期 " + TimeUtils.formatTimestamp(obj.getStart(), "yyyy.MM.dd HH:mm");
            this.notifyView.setText(liveTimeNotify);
            this.timeView.setVisibility(View.GONE);
            this.countView.setVisibility(View.GONE);
            this.startBtn.setVisibility(View.VISIBLE);
        } else {
            this.notifyView.setVisibility(View.GONE);
            this.timeView.setVisibility(View.VISIBLE);
            this.startBtn.setVisibility(View.GONE);
        }

        if (obj.getState() == 1) {
            backBtn.setImageResource(R.drawable.ic_live_player_close);
            countView.setVisibility(View.VISIBLE);
        } else {
            backBtn.setImageResource(R.drawable.ic_live_room_exit);
        }

        View msgBtn = findViewById(R.id.msgButton);
        msgBtn.setVisibility(View.GONE);
        this.timeView.setText(TimeUtils.formatDuration(obj.getSeconds()));

        //主播不显示礼物按钮
        this.giftListImageView.setVisibility(View.INVISIBLE);
        this.giftListView.setEventListener(null);

        // 同时接管 "观众数量" 元素的点击事件，以此触发拉取观众列表的事件
        countView.setOnClickListener(this::onCountViewClick);

        // 提供给主播的美颜摄像头切换设置
        liveRoomMokerSettingView.setEventListener(this);
    }

    private void onCountViewClick(View v) {
        toggleFansList();
    }

    /**
     * Created once and registered for the default network from API 24 (N) on; the callback's
     * methods do no more than call super.
     */
    private ConnectivityManager.NetworkCallback networkCallback = null;

    private void registerNetworkMonitor() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            if (networkCallback == null) {
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);

                    }

                    @Override
                    public void onLosing(Network network, int maxMsToLive) {
                        super.onLosing(network, maxMsToLive);

                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);

                    }

                    @Override
                    public void onUnavailable() {
                        super.onUnavailable();

                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities);

                        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                            if (liveService != null) {
                            }
                        }
                    }

                    @Override
                    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                        super.onLinkPropertiesChanged(network, linkProperties);

                    }
                };
            }

            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }


    }

    private void unregisterNetworkMonitor() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // Uses the same version check as registration, so the callback passed here is the one that
        // was registered.
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    /**
     * Recording layout: hides the start button, the message button, the forecast and the clock,
     * and shows the exit icon.
     */
    private void resetLiveControls() {
        this.startBtn.setVisibility(View.GONE);
        View msgBtn = findViewById(R.id.msgButton);
        msgBtn.setVisibility(View.GONE);
        backBtn.setImageResource(R.drawable.ic_live_room_exit);
        this.notifyView.setVisibility(View.GONE);
        this.timeView.setVisibility(View.GONE);
    }

    /**
     * Called only after the service is bound (on connect and on message 0), so liveService is not
     * null here. It returns without change when the service has no room info; otherwise it clears
     * chat and rebuilds the host or viewer layout.
     */
    private void refreshLiveUi() {
        if (liveService.getLiveInfo() == null) {
            return;
        }
        chatAdapter.clear();
        if (liveService.getLiveInfo().getUserType() == 10) {
            showHostLayout(liveService.getLiveInfo());
        } else {
            showViewerLayout(liveService.getLiveInfo());
        }
    }

    /**
     * Shows paid and online counts, e.g. 12 and 30 give "12人付款 · 30人在线"; a failed request leaves
     * the previous text.
     */
    private void loadViewerCount() {
        ApiClient.getService().getLiveCount(roomId).enqueue(new MzRequestCallback<LiveCount>() {
            @Override
            public void onDataReceived(LiveCount obj) {
                String sb = obj.getBuy_num() +
                        "人付款" +
                        " · " +
                        obj.getOnline_num() +
                        "人在线";
                LiveRoomActivity.this.countView.setText(sb);
            }
        });
    }

    /**
     * 主播 开始执行直播
     */
    @OnClick(R.id.startBtn)
    void didClickStartButton() {
        // After the server accepts "start", this binds and starts the service just as the state-1
        // branch of loadRoomInfo does; a failed request changes nothing on screen.
        ApiClient.getApiRequester().operateRoom(roomId, "start").enqueue(new MzRequestCallback<String>() {
            @Override
            public void onDataReceived(String obj) {
                //开始直播
                Intent intent = new Intent(LiveRoomActivity.this, LiveService.class);
                LiveRoomActivity.this.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
                LiveService.startService(LiveRoomActivity.this, LiveRoomActivity.this.roomId);
            }

            @Override
            public void onFinished(boolean success) {
            }
        });
    }

    @Override
    public void onMessageLongClick(LiveChatModelData data) {
        final LiveInfo obj = liveService.getLiveInfo();

        if (obj.getUserType() != 10 && obj.getUserType() != 20) {
            return; // 非主播，管理员，无权禁评
        }

        if (data.userId == null) {
            return;
        }

        if (obj.getUserId().equals(data.userId) || data.userId.length() <= 0) {
            //不能禁评自己
            return;
        }


        final LiveRoomBanUserDialogFragment dialog = LiveRoomBanUserDialogFragment.newInstance(data.userName, data.userAvatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //禁评某个人
                ApiClient.getApiRequester().banUser(data.userId).enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String obj) {
                    }
                });
            }
        });
        dialog.show(getFragmentManager(), "dialogFragment");

    }

    @Override
    public void onShareTo(int kind, ShareData data) {
        // The "startShare" key limits repeated choices in the share dialog, separately from the
        // share button's key.
        if (!RepeatClickGuard.allowClick("startShare")) {
            //重复点击
            return;
        }

        ShareHelper.shareByKindSimple(kind, data);

    }

    @Override
    public LiveRoomActivity getHostActivity() {
        return this;
    }

    /**
     * Acts only while the room is live (state 1): it asks the room info for the alternative URL
     * based on the player's current one and switches the player to it.
     */
    @Override
    public void onStreamStalled() {
        if (this.liveService == null || liveService.getLiveInfo().getState() != 1) {
            return;
        }
        liveController.changeSource(liveService.getLiveInfo().getDownUrl(liveController.getUrl()));
    }

    @Override
    public void onGiftSelected(Gift gift) {
        // Closes the gift list, creates the sender on first use, and sends the gift's pk for this
        // room.
        giftListContainer.setVisibility(View.INVISIBLE);

        //发送礼物
        ensureGiftSender();
        giftSender.sendGift(gift.pk, roomId);
    }

    @Override
    public void onRechargeRequested() {
        // Swaps the gift list for the recharge panel and loads the recharge page with the user's
        // token and an android device parameter, passed through ApiClient.hostOf.
        giftListContainer.setVisibility(View.INVISIBLE);
        chargeListContainer.setVisibility(View.VISIBLE);

        chargeListView.loadUrl(ApiClient.hostOf("https://www.app.example/wap/appcz?_t=" + MzApplication.getUserData().getToken() + "&device=android"));
    }

    /**
     * A pk missing from GiftCache is dropped with neither animation nor chat line. SVGA-kind gifts
     * go to the SVGA queue and all others to the normal queue. A chat line of chatType 1 then
     * follows with the same bottom-only auto-scroll as chat messages.
     */
    private void onGiftReceived(int giftPk, String userName, String userAvatar) {
        Gift gift = GiftCache.getInstance().findGiftByPk(giftPk);
        if (gift == null) {
            return;
        }
        String giftName = gift.name;
        giftSVGAImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (gift.kind == Gift.GIFT_KIND_SVGA_ANIMATION) {
            //放svga动画
            SvgaGiftQueue.getInstance().enqueue(gift, giftSVGAImageView);
        } else {
            NormalGiftAnimationQueue.getInstance().enqueue(userAvatar, userName, gift.name, gift.thumbnail, presentNormalGiftInfoView);
        }

        LiveChatModelData chatModel = new LiveChatModelData();
        chatModel.userName = userName;
        chatModel.data = "赠送给主播1个" + giftName;
        chatModel.chatType = 1;
        chatAdapter.addMessage(chatModel);

        if (!msgListView.canScrollVertically(1)) {
            msgListView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Creates the sender lazily on the first gift and reuses it afterwards.
     */
    private void ensureGiftSender() {
        if (giftSender == null) {
            giftSender = new GiftSender();
        }
    }

    private GiftSender giftSender;

    /**
     * 镜像推流的控制
     * @param mirrorMode
     */
    @Override
    public void onMirrorToggled(boolean mirrorMode) {
        // Closes the settings panel immediately, then applies the mirror mode to the player.
        toggleRoomSettings();
        liveController.setMirrorMode(mirrorMode);
    }

    @Override
    public void onFilterToggled(boolean openFilter) {
        // Closing the panel is posted 100 ms later on the main handler, while the filter change is
        // applied right away.
        TaskRunner.getMainHandler().postDelayed(() -> this.toggleRoomSettings(), 100);

        liveController.setFilterEnabled(openFilter);
    }

    @Override
    public void onMirrorLabelClicked() {
        // Tapping either label only closes the settings panel after the same 100 ms delay, without
        // changing any setting.
        TaskRunner.getMainHandler().postDelayed(() -> this.toggleRoomSettings(), 100);
    }

    @Override
    public void onFilterLabelClicked() {
        TaskRunner.getMainHandler().postDelayed(() -> this.toggleRoomSettings(), 100);
    }
}
