/*
 * Keeps one live room connected for the app: a room id started through startService is fetched
 * with fetchLiveInfo, then connectSocket opens the WebSocket chat and startPolling runs a
 * one-second tick. Incoming frames are parsed into LiveRoomMessage and posted to the main thread
 * for dispatchMessage, which answers token requests, handles bans, gifts and notices, and turns
 * chat and notices into rows through appendChat. Every UI update goes to the Handler from
 * setViewHandler as a Message whose what field tells the kind. liveInfo, connectionState,
 * countdown and chatIndex are shared by the socket callbacks, the poll and dispatch, which all run
 * on the main thread except onOpen.
 */
package eagle.xiaoxing.expert.live;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.live.LiveChatModelData;
import eagle.xiaoxing.expert.entity.live.LiveInfo;
import eagle.xiaoxing.expert.entity.realm.LiveChatModel;
import eagle.xiaoxing.expert.live.gift.FansCache;
import eagle.xiaoxing.expert.live.websocketbean.ChatMessageData;
import eagle.xiaoxing.expert.live.websocketbean.LiveRoomMessage;
import eagle.xiaoxing.expert.live.websocketbean.TokenData;
import eagle.xiaoxing.expert.live.websocketbean.User;
import eagle.xiaoxing.expert.live.websocketbean.UserSendGiftData;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class LiveService extends Service {

    private LiveInfo liveInfo = null;
    private WebSocketClient webSocketClient;
    /**
     * Written by fetchLiveInfo, onOpen, onClose and disconnect; dispatchMessage reads it to pick
     * the token reply code.
     */
    public int connectionState = 0; //0:连接中，1:已连接，2:已退出

    private Timer pollTimer;

    /**
     * Sequence number given as pk to each chat row; startPolling resets it to 0 and appendChat
     * raises it by one per row.
     */
    private int chatIndex;

    /**
     * Receiver of every notification to the screen; each send is skipped while it is null, so
     * nothing is queued for a later handler.
     */
    private Handler viewHandler;

    private TimerTask pollTask;

    /**
     * Ticks left before the poll reports exit once the room state is 2; onClose sets it to 10 and
     * each poll tick lowers it by one.
     */
    private int countdown;

    /**
     * The roomId extra set here is the one onStartCommand checks before fetching.
     */
    public static void startService(MzBaseActivity fromActivity, String roomId) {
        Intent it = new Intent(fromActivity, LiveService.class);
        it.putExtra("roomId", roomId);
        fromActivity.startService(it);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without the extra, such as a redelivered null intent, fetches nothing; each
        // start that has it refetches and reconnects.
        if(intent != null && intent.hasExtra("roomId")) {
            String roomId = intent.getStringExtra("roomId");
            fetchLiveInfo(roomId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A fresh binder each time, but getService always returns this one service, so the bound
        // screen can call setViewHandler and the send methods.
        return new LiveService.LocalBinder();
    }

    @Override
    public void onDestroy() {
        // The poll is stopped before the socket closes, so no tick runs against a dropped
        // connection.
        stopPolling();
        disconnect();
        super.onDestroy();
    }

    public void setViewHandler(Handler handler) {
        viewHandler = handler;
    }

    public class LocalBinder extends Binder {
        public LiveService getService() {
            return LiveService.this;
        }
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public boolean isLive() {
        // True only once room info has arrived, the user is not banned and the room state is 1; a
        // ban in dispatchMessage makes it false.
        return liveInfo != null && !liveInfo.isBanned() && liveInfo.getState() == 1;
    }

    public void disconnect() {
        connectionState = 2;
        if(webSocketClient!=null) {
            webSocketClient.close();
        }
        webSocketClient = null;
    }

    /**
     * Sends a user chat message and then dispatches the same message locally, so when chatType is
     * 1100 the sender's own row appears without a server echo. The client is created only after
     * room info arrives, so this needs fetchLiveInfo to have finished first.
     */
    public void sendChat(int chatType, String chatContent, String userId, String userName, String headPic) {
        LiveRoomMessage message = new LiveRoomMessage();

        User user = new User();
        user.rank = FansCache.getInstance().getRank();
        user.avatar = headPic;
        user.id = userId;
        user.name = userName;
        message.user = user;

        message.code = chatType;
        // Seconds since the epoch; for example 1,234,567 ms becomes 1,234.
        message.timestamp = System.currentTimeMillis()/1000;
        ChatMessageData binaryData = new ChatMessageData();
        binaryData.message = chatContent;
        Gson gsonBuilder = new GsonBuilder().create();
        // The text is serialized as its own JSON string and stored in data, so data is JSON nested
        // inside the outer JSON; dispatchMessage parses it back the same way.
        message.data = gsonBuilder.toJson(binaryData);
        String jsonString = gsonBuilder.toJson(message);
        // A send before the socket opens is only logged, and the message is still dispatched
        // locally below.
        try {
            webSocketClient.send(jsonString);
        } catch (NotYetConnectedException e) {
            e.printStackTrace();
        }
        dispatchMessage(message);
    }

    /**
     * Same envelope as sendChat but with no user, and data is sent exactly as given.
     */
    public void sendControl(int controlType, String controlData) {
        LiveRoomMessage message = new LiveRoomMessage();

        message.code = controlType;
        message.timestamp = System.currentTimeMillis()/1000;
        message.data = controlData;
        Gson gsonBuilder = new GsonBuilder().create();
        String jsonString = gsonBuilder.toJson(message);
        try {
            webSocketClient.send(jsonString);
        } catch (NotYetConnectedException e) {
            e.printStackTrace();
        }
        // Dispatched locally too; control codes the switch does not list, such as 1000 and 1001,
        // have no local effect.
        dispatchMessage(message);
    }

    /**
     * 获取房间信息
     * @param roomId
     */
    public void fetchLiveInfo(String roomId) {
        // Resetting to 0 makes a token request that arrives before onOpen get the 1000 reply
        // rather than 1001.
        connectionState = 0;

        ApiClient.getService().getLiveRoom(roomId).enqueue(new MzRequestCallback<LiveInfo>() {
            @Override
            public void onDataReceived(LiveInfo data) {
                // liveInfo must be set first: connectSocket reads the chat URL from it and the
                // poll returns early while it is null.
                liveInfo = data;
                connectSocket();
                startPolling();
                if(viewHandler != null){
                    Message message = new Message();
                    // what 0 tells the screen that getLiveInfo now returns the new room.
                    message.what = 0;
                    viewHandler.sendMessage(message);
                }
            }

            @Override
            public void onFinished(boolean success) {
                super.onFinished(success);
            }
        });
    }

    private void startPolling() {
        // Chat model data is cleared before numbering restarts at 0, so new pk values start from
        // an empty store.
        LiveChatModel.clearData();
        chatIndex = 0;
        // Cancels any earlier timer so a second fetch never leaves two ticks running.
        stopPolling();
        pollTask = new TimerTask() {
            public void run() {
                // Timer tasks run on the timer's own thread; posting to the main looper keeps
                // liveInfo, countdown and viewHandler on the thread the socket callbacks post to.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable(){
                    public void run() {
                        if (liveInfo == null){
                            return;
                        }
                        if(liveInfo.getState() == 1) {
                            // Elapsed live time in seconds, sent as what 8 under "data"; for
                            // example now 1,000 with start 940 sends 60.
                            long startTime = System.currentTimeMillis() / 1000 - liveInfo.getStart();
                            if(viewHandler != null){
                                Message message = new Message();
                                message.what = 8;
                                Bundle bundle = new Bundle();
                                bundle.putLong("data", startTime);
                                message.setData(bundle);
                                viewHandler.sendMessage(message);
                            }
                        } else if(liveInfo.getState() == 2) {
                            // With countdown set to 10 by onClose, ten ticks bring it to 0 and the
                            // eleventh stops the poll and sends what 1; if the state is 2 while
                            // countdown is already 0, that happens on the next tick.
                            if (countdown > 0) {
                                countdown--;
                            } else {
                                stopPolling();
                                if(viewHandler != null){
                                    Message message = new Message();
                                    message.what = 1;
                                    viewHandler.sendMessage(message);
                                }
                            }
                        }
                    }
                });
            }
        };
        pollTimer = new Timer();
        // First tick runs at once, then every 1,000 ms.
        pollTimer.schedule(pollTask, 0, 1000);
    }

    /**
     * Cancels both the timer and its task and clears them; calling it when nothing is scheduled
     * does nothing.
     */
    private void stopPolling() {
        if(pollTimer != null){
            pollTimer.cancel();
            pollTimer = null;
        }
        if(pollTask != null){
            pollTask.cancel();
            pollTask = null;
        }
    }

    /**
     * 链接websocket并监听聊天与控制消息
     */
    private void connectSocket() {
        // Any earlier client is closed before being replaced, so only one socket stays open per
        // service.
        if(webSocketClient != null) {
            webSocketClient.close();
        }
        webSocketClient = new WebSocketClient(URI.create(liveInfo.getChatUrl())) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // Runs on the socket library's thread, unlike the other callbacks, which post to
                // the main looper.
                connectionState = 1;
            }

            @Override
            public void onMessage(String message) {
                try {
                    Gson gsonBuilder = new GsonBuilder().create();
                    LiveRoomMessage roomMessage = gsonBuilder.fromJson(message, LiveRoomMessage.class);
                    // Handled on the main thread, where the toasts and the room info live.
                    new Handler(Looper.getMainLooper()).post(() -> dispatchMessage(roomMessage));
                } catch (Exception e) {
                    // 忽略无法解析的消息
                }
            }

            @Override
            public void onMessage(ByteBuffer bytes) {}

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Every close marks the session as exited. Only code 4100 gets further handling.
                // Handled on the main thread, where the poll and the dispatch run.
                new Handler(Looper.getMainLooper()).post(() -> {
                    connectionState = 2;
                    if(code == 4100) {
                        // A room user of type 10 is sent what 1 at once. Any other user moves the
                        // room to state 2, gets what 2 and a system row, and is given 10 ticks
                        // before the poll sends what 1. All of this is skipped when no view
                        // handler is set.
                        if(liveInfo.getUserType() == 10) {
                            if(viewHandler != null){
                                Message message = new Message();
                                message.what = 1;
                                viewHandler.sendMessage(message);
                            }
                        } else {
                            if(viewHandler != null){
                                liveInfo.setState(2);
                                Message message = new Message();
                                message.what = 2;
                                viewHandler.sendMessage(message);
                                appendChat(2, 0, "直播结束，10秒后自动退出", "", "", "", false, 0);
                                countdown = 10;
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(Exception ex) {
                // Errors are only logged; nothing here reconnects.
                ex.printStackTrace();
            }
        };
        webSocketClient.connect();
    }

    /**
     * Runs on the main thread for server frames but on the caller's thread for sendChat and
     * sendControl. Codes not listed in the switch are dropped.
     */
    private void dispatchMessage(LiveRoomMessage message) {
        int dispatchCode = message.code;
        switch (dispatchCode) {
            /**
             * 获取token
             */
            case 0:
                // The reply carries the app user's token: 1000 while connectionState is still 0,
                // otherwise 1001.
                TokenData token = new TokenData();
                token.token = MzApplication.getUserData().getToken();
                Gson gsonBuilder = new GsonBuilder().create();
                String binaryData = gsonBuilder.toJson(token);
                if(connectionState == 0) {
                    sendControl(1000, binaryData);
                } else {
                    sendControl(1001, binaryData);
                }
                break;
            /**
             * 用户禁言
             */
            case 2000:
                String notice = String.format("“%s”已被主播禁言", message.user.name);
                // Matching the banned user's id against the room's user id marks this user banned,
                // so isLive turns false, and sends what 7 with enabled false. The notice row is
                // added for every ban, whoever the target is.
                if(message.user.id.equals(liveInfo.getUserId())) {
                    //主播为自己禁言
                    liveInfo.setBanned(1);
                    DialogUtils.showToast("您已被主播禁言");
                    if(viewHandler != null){
                        Message mMessage = new Message();
                        mMessage.what = 7;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("enabled", false);
                        mMessage.setData(bundle);
                        viewHandler.sendMessage(mMessage);
                    }
                }
                appendChat(2, 0, notice, "", "", "",false, 0);
                break;
            /**
             * 聊天信息
             */
            case 1100:
                Gson gson = new GsonBuilder().create();
                try {
                    // The chat text is nested JSON in data; a frame that fails to parse is logged
                    // and adds no row.
                    ChatMessageData chatMessage = gson.fromJson(message.data, ChatMessageData.class);
                    User user = message.user;
                    appendChat(0, message.timestamp, chatMessage.message, user.id, user.name, user.avatar, user.shalong==User.SHA_LONG_MEMBER, user.rank);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            /**
             * 用户送礼
             */
            case  1101:
                // Gift data is parsed only when a view handler is set; a parse failure leaves
                // giftData null and sends nothing.
                if(viewHandler != null) {
                    Gson binaryDataBuilder = new GsonBuilder().create();
                    UserSendGiftData giftData = null;
                    try {
                        giftData = binaryDataBuilder.fromJson(message.data, UserSendGiftData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(giftData != null) {
                        Message mMessage = new Message();
                        mMessage.what = 1101;
                        Bundle bundle = new Bundle();
                        // what 1101 carries the gift pk with the sender's avatar and name.
                        bundle.putInt("pk", giftData.pk);
                        bundle.putString("userAvatar", message.user.avatar);
                        bundle.putString("userName", message.user.name);
                        mMessage.setData(bundle);
                        viewHandler.sendMessage(mMessage);
                    }
                }

                break;
            /**
             * 系统通知
             */
            case 10:
                Gson gsonNotice = new GsonBuilder().create();
                try {
                    ChatMessageData chatMessage = gsonNotice.fromJson(message.data, ChatMessageData.class);
                    // System notices become type 2 rows with timestamp 0 and empty user fields,
                    // the same shape used for ban and end-of-live rows.
                    appendChat(2, 0, chatMessage.message, "", "", "",false, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds one chat row whose pk is the current chatIndex, then sends it to the screen as JSON
     * under "data" with what 6. The index advances even when no handler is set, so pk values stay
     * unique within one polling session. It reads the room id from liveInfo, so it needs room info
     * to be loaded.
     */
    private void appendChat(int chatType, long timestamp, String message, String userId, String userName, String headPic, boolean shalong, int rank) {
        LiveChatModelData chatData = new LiveChatModelData();
        chatData.pk = chatIndex;
        chatData.roomId = liveInfo.getRoomId();
        chatData.chatType = chatType;
        chatData.timestamp = timestamp;
        chatData.data = message;
        chatData.userId = userId;
        chatData.userAvatar = headPic;
        chatData.userName = userName;
        chatData.rank = rank;
        chatData.shalong = shalong;
        chatIndex++;

        if(viewHandler != null){
            Message mMessage = new Message();
            mMessage.what = 6;
            Bundle bundle = new Bundle();
            Gson gsonBuilder = new Gson();
            bundle.putString("data", gsonBuilder.toJson(chatData));
            mMessage.setData(bundle);
            viewHandler.sendMessage(mMessage);
        }
    }
}
