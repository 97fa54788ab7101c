/*
 * Keeps one salon room's state in step with the server: connect registers a callback on
 * SalonRoomState and loads room detail and users, and a room-detail update then decides whether to
 * open the room's WebSocket. A login-token request is answered on the socket's own callback, while
 * every other server message passes through a single-thread executor into a concurrent queue. That
 * queue is drained by tasks posted to TaskRunner's back handler, where each handler parses
 * message.data with Gson, changes the shared SalonRoomState and reports through the dispatcher.
 * destroy sets the released flag first, which stops later draining and reconnecting.
 */
package eagle.xiaoxing.expert.salonroom.live;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.salonroom.main.data.ISalonRoomWebSocketConstant.IClientMessageCode;
import eagle.xiaoxing.expert.salonroom.main.data.ISalonRoomWebSocketConstant.ISalonRoomClosedCode;
import eagle.xiaoxing.expert.salonroom.main.data.ISalonRoomWebSocketConstant.IServerMessageCode;
import eagle.xiaoxing.expert.salonroom.main.data.handraisedusers.HandRaisedUserData;
import eagle.xiaoxing.expert.salonroom.main.data.salondetail.SalonRoomInfo;
import eagle.xiaoxing.expert.salonroom.main.data.users.SalonRoomUser;
import eagle.xiaoxing.expert.salonroom.main.data.websocket.SalonRoomNewUserJoinData;
import eagle.xiaoxing.expert.salonroom.main.data.websocket.SalonRoomStageUserListData;
import eagle.xiaoxing.expert.salonroom.main.data.websocket.SalonRoomUserLoginData;
import eagle.xiaoxing.expert.salonroom.main.data.websocket.SalonRoomUserSendGiftData;
import eagle.xiaoxing.expert.salonroom.main.data.websocket.SalonRoomWebSocketMessage;
import eagle.xiaoxing.expert.salonroom.main.data.websocket.SalonWebSocketClientMessage;
import eagle.xiaoxing.expert.task.TaskRunner;
import eagle.xiaoxing.expert.util.ListUtils;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;

public class SalonRoomModel {

    private static final String TAG = "SalonRoomModel";

    /**
     * Replaced on each connectWebSocket call; the earlier client is closed first.
     */
    private WebSocketClient webSocketClient;
    /**
     * Filled from the executor thread and drained by processQueue on the back handler, hence the
     * concurrent queue.
     */
    private Queue<SalonRoomWebSocketMessage> messageQueue;
    /**
     * Set while processQueue is draining so scheduleProcessing does not start a second drain.
     */
    private boolean processing = false;
    public String roomId;
    private SalonRoomState state;
    /**
     * Set only by destroy and read from the back handler, the main handler and socket callbacks,
     * hence volatile.
     */
    private volatile boolean released;
    private SalonRoomCallbackDispatcher dispatcher;

    public void setListener(SalonRoomListener listener) {
        dispatcher.listener = listener;
    }

    private SalonRoomListener getListener() {
        return dispatcher.listener;
    }

    public SalonRoomState getState() {
        return this.state;
    }

    /**
     * Only builds the parts; nothing is loaded or connected until connect is called.
     */
    public SalonRoomModel(String roomId) {
        this.roomId = roomId;
        this.state = new SalonRoomState();
        executor = Executors.newSingleThreadExecutor();
        messageQueue = new ConcurrentLinkedQueue<>();
        dispatcher = new SalonRoomCallbackDispatcher();
    }

    /**
     * Only some callbacks go through SalonRoomCallbackDispatcher's posting; onHandRaisedUsers,
     * onHandRaiseError and onWarning are called directly inside the StateCallback methods
     * registered in connect.
     */
    public interface SalonRoomListener {

        // 房间状态
        void onRoomUnavailable();

        void onStageListUpdated();

        void onSessionError();

        void onForbidden();

        void onDisconnected();

        // 用户状态
        void onUserListChanged();

        void onUserJoined(SalonRoomUser user);

        void onCameraChanged(SalonRoomUser user);

        void onMicChanged(SalonRoomUser user);

        // 互动状态
        void onHandRaised(SalonRoomUser user);

        void onHandRaisedUsers(int total, List<HandRaisedUserData> list);

        void onGiftSent(SalonRoomUserSendGiftData data);

        void onHandRaiseError(String info);

        void onWarning(String text);
    }

    public void connect() {
        // The callback is registered before the loads start, so their results have somewhere to
        // go.
        state.setCallback(new SalonRoomState.StateCallback() {

            @Override
            public void onRoomDetailUpdated() {
                // The socket is opened only from here, once the state reports room detail.
                handleRoomState(state.getSalonInfo());
            }

            // Kick failures reach the listener as a warning, while hand-raise failures arrive
            // through onHandRaiseError.
            @Override
            public void onKickError(String message) {
                if (getListener() != null){
                    getListener().onWarning(message);
                }
            }

            @Override
            public void onUserListUpdated() {

            }

            @Override
            public void onHandRaisedUpdated() {
                if (getListener()!=null){
                    // Passes the state's current total and list fields as they stand when the
                    // callback fires.
                    getListener().onHandRaisedUsers(state.handRaisedTotal,state.handRaisedList);
                }
            }

            @Override
            public void onHandRaiseError(String message) {
                if (getListener()!=null){
                    getListener().onHandRaiseError(message);
                }
            }
        });
        state.loadRoomDetail(roomId);
        state.loadUserList(roomId);
    }

    public void loadHandRaisedUsers() {
        state.loadHandRaisedUsers(roomId);
    }

    public void dismissHandRaised(int position) {
        state.dismissHandRaised(position);
    }

    public void kickUser(int position, String uid) {
        state.kickUser(position, uid);
    }

    /**
     * A single thread, so messages are added to the queue in the order onMessage handed them over.
     */
    ExecutorService executor;

    /**
     * released is set first so scheduleProcessing, processQueue and a pending 3-second reconnect
     * all stop. The listener is cleared next so dispatcher tasks already posted find null. The
     * state and executor are released after that, and the socket is closed with the client-close
     * code last.
     */
    public void destroy() {
        released = true;
        dispatcher.clearListener();
        dispatcher = null;
        state.release();
        state = null;
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        closeWebSocket();
    }

    /**
     * Returning early after destroy is what ends the retry loop started in onError.
     */
    private void connectWebSocket(String chatUrl) {
        if (released) {
            return;
        }
        if (webSocketClient != null) {
            webSocketClient.close(CloseFrame.NORMAL,
                    "reconnection");
            webSocketClient = null;
        }
        webSocketClient = new WebSocketClient(URI.create(chatUrl)) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                Log.d(TAG, "loginWebSocketRoom(String) onOpen()");
            }

            @Override
            public void onMessage(String message) {
                Log.d(TAG, "loginWebSocketRoom(String) onMessage(String):" + message);
                // Any exception, whether from parsing or from dispatchMessage, is logged and the
                // message is dropped.
                Gson gson = new Gson();
                SalonRoomWebSocketMessage wsMessage = null;
                try {
                    wsMessage = gson.fromJson(message, SalonRoomWebSocketMessage.class);
                    dispatchMessage(wsMessage);
                } catch (Exception e) {
                    Log.d(TAG, "loginWebSocketRoom(String) onMessage(String) error:" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.d(TAG, "loginWebSocketRoom(String) onClose(int,String,boolean) code:" + code
                        + " reason:" + reason + " remote:" + remote);
                handleCloseCode(code);
            }

            @Override
            public void onError(Exception ex) {
                Log.d(TAG, "loginWebSocketRoom(String) onError(Exception):" + ex.getLocalizedMessage());
                // Each error schedules a new connection 3000 ms later on the main handler. For
                // example, an error at time t creates a fresh client at about t+3 s unless destroy
                // ran in between, and a fresh error there repeats the cycle.
                TaskRunner.getMainHandler().postDelayed(() -> reconnect(chatUrl), 3000);
            }

            private void reconnect(String chatUrl) {
                connectWebSocket(chatUrl);
            }
        };
        webSocketClient.connect();
    }

    private void closeWebSocket() {
        Log.d(TAG, "--------logout()");
        if (webSocketClient != null) {
            webSocketClient.close(ISalonRoomClosedCode.CLIENT_CLOSE_CONNECTION, "closeConnection");
            Log.d(TAG, "--------webSocketClient.close()");
        }
    }


    /**
     * Room state 1 opens the chat socket at info.chatUrl, and 2 reports a disconnect. Any other
     * value, for example 0 or 3, reports the room as unavailable.
     */
    private void handleRoomState(SalonRoomInfo info) {
        int state2 = info.state;
        if (state2 == 1) {
            connectWebSocket(info.chatUrl);
        } else if (state2 == 2) {
            dispatcher.notifyDisconnected();
        } else {
            dispatcher.notifyRoomUnavailable();
        }
    }

    /**
     * The token request is answered right away on the socket callback; all other codes are queued
     * so they are handled one at a time in arrival order.
     */
    private void dispatchMessage(SalonRoomWebSocketMessage message) {
        if (message.code == IServerMessageCode.WAITING_USER_TOKEN) {
            sendAuthentication();
        } else {
            executor.execute(() -> enqueueMessage(message));
        }
    }

    private void enqueueMessage(SalonRoomWebSocketMessage message) {
        messageQueue.add(message);
        // One scheduling post per message. Since a drain empties everything queued when it runs, a
        // later post can find the queue empty and return after polling null.
        TaskRunner.getBackHandler().post(this::scheduleProcessing);
    }

    private void scheduleProcessing() {
        if (processing || released) {
            return;
        }
        processQueue();
    }

    /**
     * Recursion handles one message per call, so a single drain goes as deep as the number of
     * messages it handles.
     */
    private void processQueue() {
        processing = true;

        SalonRoomWebSocketMessage message = messageQueue.poll();
        if (message == null) {
            processing = false;
            return;
        }

        // Codes not listed here are polled and dropped without any callback.
        switch (message.code) {
            case IServerMessageCode.USER_HAND_RAISED:
                handleRaiseHand(message);
                break;
            case IServerMessageCode.MICROPHONE_STATE_CHANGED:
                handleMicState(message);
                break;
            case IServerMessageCode.CAMERA_STATE_CHANGED:
                handleCameraState(message);
                break;
            case IServerMessageCode.DIALOGUE_STATE_CHANGED:
                handleUserUpdate(message);
                break;
            case IServerMessageCode.STAGE_USER_LIST:
                handleStageUserList(message);
                break;
            case IServerMessageCode.NEW_USER_JOIN:
                handleNewUserJoin(message);
                break;
            case IServerMessageCode.USER_LEAVE:
                handleUserOffline(message);
                break;
            case IServerMessageCode.USER_SEND_GIFT:
                handleSendGift(message);
                break;
        }

        // Once released is set the drain stops and leaves any remaining messages in the queue.
        if (messageQueue.size() > 0 && !released) {
            processQueue();
        } else {
            processing = false;
        }
    }

    /**
     * A parse failure or null payload reports a session error. Otherwise every listed user is
     * added, and the entry whose uid matches myself replaces myself with the server's object. An
     * empty or null list still fires onStageListUpdated.
     */
    private void handleStageUserList(SalonRoomWebSocketMessage message) {
        Gson gson = new Gson();
        SalonRoomStageUserListData data = null;
        try {
            data = gson.fromJson(message.data, SalonRoomStageUserListData.class);
        } catch (Exception ignored) {
        }
        if (data == null) {
            dispatcher.notifySessionError();
            return;
        }
        List<SalonRoomUser> roomUsers = data.stageUserList;
        if (!ListUtils.isEmpty(roomUsers)) {
            for (SalonRoomUser roomUser : roomUsers) {
                state.addUser(roomUser);
                if (TextUtils.equals(roomUser.uid, state.myself.uid)) {
                    state.myself = roomUser;
                }
            }
        }
        dispatcher.notifyStageListUpdated();
    }

    private void handleNewUserJoin(SalonRoomWebSocketMessage message) {
        Gson gson = new Gson();
        SalonRoomNewUserJoinData data = null;
        try {
            data = gson.fromJson(message.data,
                    SalonRoomNewUserJoinData.class);
        } catch (Exception ignored) {
        }
        if (data == null) {
            return;
        }
        SalonRoomUser newUser = data.user;
        if (newUser == null) {
            return;
        }
        // The total is taken from every parsed join message, even when the user type matches no
        // branch below.
        state.userTotal = data.total;
        // Set before the object is stored so the stored copy is marked online.
        newUser.onlineState = 1;
        if (newUser.userType == 3) {
            state.host = newUser;
            dispatcher.notifyUserJoined(newUser);
        } else if (newUser.userType == 2) {
            SalonRoomUser roomUser = state.findUser(newUser.uid);
            if (roomUser == null) {
                state.addUser(newUser);
            } else {
                roomUser.updateAllState(newUser);
            }
            dispatcher.notifyUserJoined(newUser);
        } else if (newUser.userType == 1) {
            SalonRoomUser omUser = state.findOnlineUser(newUser.uid);
            if (omUser == null) {
                state.addOnlineUser(newUser);
            }
            dispatcher.notifyUserListChanged();

            if (newUser.dialogueState == 2) {
                SalonRoomUser oldUser = state.findUser(newUser.uid);
                if (oldUser == null) {
                    state.addUser(newUser);
                } else {
                    oldUser.updateAllState(newUser);
                }
                dispatcher.notifyUserJoined(newUser);
            }
        }
    }

    /**
     * The join callback also reports leaves; onlineState 0 is what tells the listener the user
     * left. Types 1 and 2 are removed and reported only when findUser finds the uid, so an unknown
     * uid produces no callback.
     */
    private void handleUserOffline(SalonRoomWebSocketMessage message) {
        Gson gson = new Gson();
        SalonRoomUser offlineUser = null;
        try {
            offlineUser = gson.fromJson(message.data,
                    SalonRoomUser.class);
        } catch (Exception ignored) {
        }
        if (offlineUser == null) {
            return;
        }
        offlineUser.onlineState = 0;
        if (offlineUser.userType == 3) {
            state.host = offlineUser;
            dispatcher.notifyUserJoined(offlineUser);
        } else if (offlineUser.userType == 2 || offlineUser.userType == 1) {
            SalonRoomUser user = state.findUser(offlineUser.uid);
            if (user != null) {
                state.removeUser(offlineUser.uid);
                dispatcher.notifyUserJoined(offlineUser);
            }
        }
    }

    /**
     * Handles dialogue-state changes and ignores types 3 and 4. For example, a known user whose
     * dialogueState becomes 1 is removed and reported. A known user that stays at 2 is updated
     * with no callback, and an unknown user at 2 is added and reported.
     */
    private void handleUserUpdate(SalonRoomWebSocketMessage message) {
        Gson gson = new Gson();
        SalonRoomUser updatedUser = null;
        try {
            updatedUser = gson.fromJson(message.data,
                    SalonRoomUser.class);
        } catch (Exception ignored) {
        }
        if (updatedUser == null) {
            return;
        }
        if (updatedUser.userType == 3 || updatedUser.userType == 4) {
            return;
        }

        // myself is replaced by the parsed object only when myself is not type 3, so a type 3
        // myself keeps its own object.
        if (TextUtils.equals(state.myself.uid, updatedUser.uid) && state.myself.userType != 3) {
            state.myself = updatedUser;
        }
        SalonRoomUser user = state.findUser(updatedUser.uid);
        if (user != null) {
            user.onlineState = 1;
            user.dialogueState = updatedUser.dialogueState;
            if (updatedUser.dialogueState != 2) {
                state.removeUser(updatedUser.uid);
                dispatcher.notifyUserJoined(updatedUser);
            }
        }

        if (user == null && updatedUser.dialogueState == 2) {
            state.addUser(updatedUser);
            dispatcher.notifyUserJoined(updatedUser);
        }
    }

    /**
     * The host and list entries get the new cameraState. myself is updated separately because it
     * may be a different object from the list entry. The listener is always notified, even when no
     * local object matched.
     */
    private void handleCameraState(SalonRoomWebSocketMessage message) {
        Gson gson = new Gson();
        SalonRoomUser cameraUpdatedUser = null;
        try {
            cameraUpdatedUser = gson.fromJson(message.data,
                    SalonRoomUser.class);
        } catch (Exception ignored) {
        }
        if (cameraUpdatedUser == null) {
            return;
        }

        if (cameraUpdatedUser.userType == 3) {
            state.host.cameraState = cameraUpdatedUser.cameraState;
        } else if (cameraUpdatedUser.userType == 2 || cameraUpdatedUser.userType == 1) {
            SalonRoomUser roomUser = state.findUser(cameraUpdatedUser.uid);
            if (roomUser != null) {
                roomUser.cameraState = cameraUpdatedUser.cameraState;
            }
        }
        if (TextUtils.equals(state.myself.uid, cameraUpdatedUser.uid)) {
            state.myself.cameraState = cameraUpdatedUser.cameraState;
        }
        dispatcher.notifyCameraChanged(cameraUpdatedUser);
    }

    /**
     * Same flow as handleCameraState, applied to micState.
     */
    private void handleMicState(SalonRoomWebSocketMessage message) {
        Gson gson = new Gson();
        SalonRoomUser micUpdatedUser = null;
        try {
            micUpdatedUser = gson.fromJson(message.data,
                    SalonRoomUser.class);
        } catch (Exception ignored) {
        }
        if (micUpdatedUser == null) {
            return;
        }

        if (micUpdatedUser.userType == 3) {
            state.host.micState = micUpdatedUser.micState;
        } else if (micUpdatedUser.userType == 2 || micUpdatedUser.userType == 1) {
            SalonRoomUser roomUser = state.findUser(micUpdatedUser.uid);
            if (roomUser != null) {
                roomUser.micState = micUpdatedUser.micState;
            }
        }
        if (TextUtils.equals(state.myself.uid, micUpdatedUser.uid)) {
            state.myself.micState = micUpdatedUser.micState;
        }
        dispatcher.notifyMicChanged(micUpdatedUser);
    }

    private void handleSendGift(SalonRoomWebSocketMessage message) {
        Gson gson = new Gson();
        SalonRoomUserSendGiftData giftData = null;
        try {
            giftData = gson.fromJson(message.data,
                    SalonRoomUserSendGiftData.class);
        } catch (Exception ignored) {
        }

        if (giftData == null) {
            return;
        }

        // The heat value is written onto the salon info the state holds, so later reads of that
        // info see it.
        state.getSalonInfo().hot = giftData.hot;
        dispatcher.notifyGiftSent(giftData);
    }

    /**
     * Viewers who are not the host return before parsing. Only the local total goes up;
     * handRaisedList is not touched here, and loadHandRaisedUsers refreshes it.
     */
    private void handleRaiseHand(SalonRoomWebSocketMessage message) {
        if (!state.myself.isHost()) {
            return;
        }
        Gson gson = new Gson();
        SalonRoomUser user = null;
        try {
            user = gson.fromJson(message.data,
                    SalonRoomUser.class);
        } catch (Exception ignored) {
        }

        if (user == null) {
            return;
        }
        state.handRaisedTotal++;
        dispatcher.notifyHandRaised(user);
    }

    /**
     * Builds a USER_LOGIN message with the current user's token. If the socket is not open at that
     * moment the message is not sent and is not retried.
     */
    private void sendAuthentication() {
        SalonRoomUserLoginData loginData = new SalonRoomUserLoginData();
        loginData.token = MzApplication.getUserData().getToken();
        SalonWebSocketClientMessage<SalonRoomUserLoginData> wsMessage
                = new SalonWebSocketClientMessage<>();
        wsMessage.code = IClientMessageCode.USER_LOGIN;
        wsMessage.data = loginData;
        if (webSocketClient.getReadyState() == WebSocket.READYSTATE.OPEN) {
            Gson gson = new Gson();
            String message2 = gson.toJson(wsMessage);
            webSocketClient.send(message2);
            // The message carries the login token, so only the send itself is logged
            Log.d(TAG, "sendAuthenticMessage()");
        }
    }

    /**
     * Any other close code produces no callback, and none of these cases schedules a reconnect.
     */
    private void handleCloseCode(int code) {
        switch (code) {
            case ISalonRoomClosedCode.LOGIN_FAILURE:
                dispatcher.notifySessionError();
                break;

            case ISalonRoomClosedCode.LOGIN_FROM_OTHER_DEVICE:
                dispatcher.notifyForbidden();
                break;

            case ISalonRoomClosedCode.SALON_END:
                dispatcher.notifyDisconnected();
                break;
        }
    }
}
