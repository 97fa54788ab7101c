// Stand-in for ZEGO Express (im.zego.zegoexpress.ZegoExpressEngine). No media or server: loginRoom reports
// LOGINING then LOGINED to the handler on the main looper, logoutRoom LOGOUT; publishing and playing only
// record which streams are on and report PUBLISHING/PLAYING (NO_PUBLISH/NO_PLAY when stopped).
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class ZegoExpressEngine {

    private static ZegoExpressEngine engine;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IZegoEventHandler handler;
    private final Set<String> playing = new HashSet<>();
    private String roomID;
    private String publishing;
    private ZegoCanvas preview;
    private ZegoVideoConfig videoConfig;
    private boolean cameraOn = true;
    private boolean micMuted;

    private ZegoExpressEngine(IZegoEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The profile is ignored in this stub, so app ID and app sign are never checked, unlike the
     * SDK.
     */
    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(eventHandler);
        }
        return engine;
    }

    public static synchronized void destroyEngine(final IZegoDestroyCompletionCallback callback) {
        engine = null;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onDestroyCompletion();
                }
            });
        }
    }

    public void startEffectsEnv() {
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
    }

    /**
     * Login always succeeds here, and the user and config are ignored; the SDK contacts its server
     * and can report LOGIN_FAILED. No onRoomUserUpdate, onRoomStreamUpdate or onNetworkQuality
     * ever follows, so other users and their streams never appear.
     */
    public void loginRoom(final String roomID, ZegoUser user, ZegoRoomConfig config) {
        this.roomID = roomID;
        roomState(roomID, ZegoRoomStateChangedReason.LOGINING);
        roomState(roomID, ZegoRoomStateChangedReason.LOGINED);
    }

    public void logoutRoom() {
        if (roomID != null) {
            stopPublishingStream();
            for (String streamID : new HashSet<>(playing)) {
                stopPlayingStream(streamID);
            }
            roomState(roomID, ZegoRoomStateChangedReason.LOGOUT);
            roomID = null;
        }
    }

    /**
     * This only stores the canvas and renders nothing, while the SDK draws the camera preview into
     * the canvas view.
     */
    public void startPreview(ZegoCanvas canvas) {
        preview = canvas;
    }

    public void stopPreview() {
        preview = null;
    }

    public void startPublishingStream(final String streamID) {
        publishing = streamID;
        post(new Runnable() {
            @Override
            public void run() {
                handler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject());
            }
        });
    }

    public void stopPublishingStream() {
        final String streamID = publishing;
        publishing = null;
        if (streamID != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject());
                }
            });
        }
    }

    public void startPlayingStream(String streamID) {
        startPlayingStream(streamID, null);
    }

    public void startPlayingStream(final String streamID, ZegoCanvas canvas) {
        playing.add(streamID);
        post(new Runnable() {
            @Override
            public void run() {
                handler.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject());
            }
        });
    }

    public void stopPlayingStream(final String streamID) {
        if (playing.remove(streamID)) {
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject());
                }
            });
        }
    }

    /**
     * This only records the flag; no camera is touched, and muteMicrophone likewise touches no
     * microphone.
     */
    public void enableCamera(boolean enable) {
        cameraOn = enable;
    }

    public void muteMicrophone(boolean mute) {
        micMuted = mute;
    }

    private void roomState(final String roomID, final ZegoRoomStateChangedReason reason) {
        post(new Runnable() {
            @Override
            public void run() {
                handler.onRoomStateChanged(roomID, reason, 0, new JSONObject());
            }
        });
    }

    private void post(Runnable event) {
        if (handler != null) {
            main.post(event);
        }
    }
}
