/*
 * Wraps the Zego Express engine for one room and one user, and acts as the engine's own event
 * handler. The constructor creates and configures the engine. loginRoom then joins the room, and
 * the listener's onLoggedIn signals success. After that, startPublishing sends the local stream
 * and startPlaying renders remote ones, while stream add and remove events are forwarded to the
 * listener. release logs out, drops the listener and destroys the engine.
 */
package eagle.xiaoxing.expert.salonroom.live;

import android.text.TextUtils;
import android.view.TextureView;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.util.ListUtils;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZegoStreamEngine extends IZegoEventHandler {

    private ZegoExpressEngine engine;
    private ZegoUser user;
    private String roomId;
    private String userId;
    private String streamId;
    /**
     * Cleared by release; every forwarding callback checks it for null.
     */
    private ZegoEventListener listener;

    public void setEventListener(ZegoEventListener eventListener) {
        this.listener = eventListener;
    }

    public ZegoStreamEngine(String roomId, String userId) {
        this.roomId = roomId;
        this.userId = userId;

        initEngine();
    }

    public void loginRoom() {
        // A new ZegoUser is built on every login from the userId given to the constructor.
        this.user = new ZegoUser(userId);
        ZegoRoomConfig config = new ZegoRoomConfig();
        // 将 isUserStatusNotify 属性配置为 true，sdk 将进行用户房间状态回调
        config.isUserStatusNotify = true;
        engine.loginRoom(roomId, user, config);
    }

    public void startPublishing(String streamId, TextureView videoView) {
        this.streamId = streamId;

        // 开启推流
        if (videoView != null) {
            // Preview starts only when a view is given; publishing starts either way, so a null
            // view publishes without a local preview.
            ZegoCanvas previewCanvas = new ZegoCanvas(videoView);
            previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
            engine.startPreview(previewCanvas);
        }

        engine.startPublishingStream(this.streamId);
    }

    // 启用/关闭视频采集
    public void enableCamera(boolean open) {
        engine.enableCamera(open);
    }

    public void enableMicrophone(boolean open) {
        // The engine call mutes rather than enables, so the flag is inverted: open true unmutes.
        engine.muteMicrophone(!open);
    }

    public void stopPublishing() {
        // Stops the preview and the outgoing stream together.
        engine.stopPreview();
        engine.stopPublishingStream();
    }

    public void startPlaying(String streamId, TextureView videoView) {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        ZegoCanvas zegoCanvas = null;
        // Without a view, the overload that takes no canvas is used, so the stream is played with
        // nothing bound for rendering.
        if (videoView != null) {
            zegoCanvas = new ZegoCanvas(videoView);
            zegoCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
        }

        if (zegoCanvas == null) {
            engine.startPlayingStream(streamId);
        } else {
            engine.startPlayingStream(streamId, zegoCanvas);
        }
    }

    public void stopPlaying(String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        // Empty ids are ignored here, as in startPlaying.
        engine.stopPlayingStream(streamId);
    }

    public void release() {
        // Logout needs the engine. Destruction is requested regardless, and the empty completion
        // callback means release does not wait for it.
        if (engine != null) {
            engine.logoutRoom();
        }
        this.listener = null;
        ZegoExpressEngine.destroyEngine(new IZegoDestroyCompletionCallback() {
            @Override
            public void onDestroyCompletion() {

            }
        });
    }


    @Override
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
        super.onRoomStateChanged(roomID, reason, errorCode, extendedData);
        // Only a successful login is forwarded; other reasons and error codes are ignored here.
        if (reason == ZegoRoomStateChangedReason.LOGINED) {
            if (listener != null) {
                listener.onLoggedIn();
            }
        }
    }

    @Override
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        // Room user updates are not forwarded, even though loginRoom asks the engine to send them.
        super.onRoomUserUpdate(roomID, updateType, userList);
    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
        super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
        // Empty lists produce no notification.
        if (ListUtils.isEmpty(streamList)) {
            return;
        }

        // Only ADD and DELETE are forwarded, each with the whole list from the engine.
        if (updateType == ZegoUpdateType.ADD) {
            if (listener != null) {
                listener.onStreamAdded(streamList);
            }
        } else if (updateType == ZegoUpdateType.DELETE) {
            if (listener != null) {
                listener.onStreamRemoved(streamList);
            }
        }
    }

    @Override
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
        // Publisher, player and network-quality updates only call super and reach no listener.
        super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
    }

    @Override
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
        super.onPlayerStateUpdate(streamID, state, errorCode, extendedData);
    }

    @Override
    public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
        super.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
    }

    /**
     * Runs once from the constructor, before any other engine call. createEngine receives this
     * object, which registers the overridden callbacks. The video config is then applied with 480
     * by 640 for both capture and encode.
     */
    private void initEngine() {
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.appID = 0L;
        profile.scenario = ZegoScenario.GENERAL;
        profile.application = MzApplication.getInstance();
        profile.appSign = "YOUR_APP_SIGN";

        // 创建引擎
        engine = ZegoExpressEngine.createEngine(profile, this);
        // 初始化特效环境。
        engine.startEffectsEnv();

        // 通过 ZegoVideoConfig 类设置预览/推流的视频分辨率、帧率、码率
        ZegoVideoConfig videoConfig = new ZegoVideoConfig();
        // 预览（采集）的分辨率
        videoConfig.setCaptureResolution(480, 640);
        // 推流的分辨率
        videoConfig.setEncodeResolution(480, 640);
        // 视频帧率
        videoConfig.fps = 30;
        // 视频码率
        videoConfig.bitrate = 750;
        engine.setVideoConfig(videoConfig);

    }

    /**
     * Receives login success and stream add or remove events; the lists come straight from the
     * engine callbacks.
     */
    public interface ZegoEventListener {
        void onLoggedIn();

        void onStreamAdded(List<ZegoStream> list);

        void onStreamRemoved(List<ZegoStream> list);
    }
}
