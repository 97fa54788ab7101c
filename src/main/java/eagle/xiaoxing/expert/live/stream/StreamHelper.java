/*
 * Wraps the Agora StreamingKit for a host's outgoing stream. The constructor builds an event
 * handler, a video configuration sized from the screen, and the kit. startStreaming attaches a
 * preview view and starts publishing to a url, and keeps both so that restartWithMirror can tear
 * the kit down and repeat the whole setup with a new mirror setting. All event callbacks only log.
 */
package eagle.xiaoxing.expert.live.stream;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;

import eagle.xiaoxing.expert.util.SystemUtils;

import io.agora.streaming.StreamingContext;
import io.agora.streaming.StreamingEventHandler;
import io.agora.streaming.StreamingKit;
import io.agora.streaming.VideoPreviewRenderer;
import io.agora.streaming.VideoStreamConfiguration;

// 主播直播流
public class StreamHelper {
    private StreamingContext streamingContext;
    private StreamingKit kit;
    private StreamingEventHandler eventHandler;
    private Context context;
    private VideoStreamConfiguration streamConfig;
    private VideoPreviewRenderer previewRenderer;
    private String publishUrl;
    private SurfaceView previewView;

    /**
     * Read by startStreaming to turn camera capture on or off, so set it before starting.
     */
    public boolean videoEnabled = true;
    // 镜像模式: 1 开启, 2 关闭
    private int configMirrorMode = 2;
    /**
     * Two copies of one setting: configMirrorMode goes into the stream configuration and
     * mirrorMode into the preview renderer. restartWithMirror always sets both together.
     */
    private int mirrorMode = 2;

    public StreamHelper(Context context){
      initStreaming(context);
    }

    private void initEventHandler() {
        eventHandler = new StreamingEventHandler() {
            @Override
            public void onStartStreamingSuccess () {
                Log.d("StreamHelper", "onStartStreamingSuccess()");
            }

            @Override
            public void onStartStreamingFailure (int i, String errorMsg) {
                Log.d("StreamHelper", "onStartStreamingSuccess(int,String) i:" + i + " s:" + errorMsg);
            }

            @Override
            public void onMediaStreamingError(int i, String s) {
                Log.d("StreamHelper", "onMediaStreamingError(int,String) i:" + i + " s:" + s);
            }

            @Override
            public void onStreamingConnectionStateChanged(int i) {
                Log.d("StreamHelper", "onStreamingConnectionStateChanged(int) i:" + i);
            }
        };
    }

    public void initStreaming(Context appContext) {
        initEventHandler();
        this.context = appContext;
        // 设置编码参数
        float screenHeight = SystemUtils.getScreenHeight();
        float screenWidth = SystemUtils.getScreenWidth();

        // Output height follows the screen's aspect ratio at a fixed width of 720. A 1080x1920
        // screen gives 1920/1080 ≈ 1.778, so the height is (int)(720 × 1.778) = 1280.
        float wh = 1.0f * screenHeight / screenWidth;
        int cameraWidth = 720;
        int cameraHeight = (int) (cameraWidth * wh);

        streamConfig = new VideoStreamConfiguration(
                cameraWidth,
                cameraHeight,
                VideoStreamConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                1000,
                VideoStreamConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT,
                configMirrorMode
        );
        StreamingContext streamingContext = new StreamingContext(
                eventHandler,
                "YOUR_AGORA_APP_ID",
                appContext,
                streamConfig
        );
        this.streamingContext = streamingContext;
        // If creation throws, the trace is printed and kit stays null, and startStreaming and
        // stopStreaming then do nothing.
        try {
            this.kit = StreamingKit.create(streamingContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restartWithMirror(boolean mirror) {
        if (mirror) {
            this.configMirrorMode = 1;
            this.mirrorMode = 1;
        } else {
            this.configMirrorMode = 2;
            this.mirrorMode = 2;
        }
        // The old kit is stopped and its references dropped before initStreaming rebuilds all of
        // them from the saved context.
        if (this.kit != null) {
            this.kit.stopStreaming();
            this.kit = null;
            this.previewRenderer = null;
            this.eventHandler = null;
        }
        initStreaming(this.context);
        // Reuses the url and view from the last startStreaming call; both are null if streaming
        // was never started.
        startStreaming(this.publishUrl,this.previewView);
    }

    public void startStreaming(String publishUrl, SurfaceView previewView) {
        this.publishUrl = publishUrl;
        this.previewView = previewView;

        if (this.kit != null) {
            this.kit.enableAudioRecording(true);
            this.kit.enableVideoCapturing(videoEnabled);

            // The renderer is fetched once per kit and reused. restartWithMirror clears it so that
            // the new kit's renderer is used.
            if (this.previewRenderer == null) {
                this.previewRenderer = this.kit.getVideoPreviewRenderer();
            }
            this.previewRenderer.setRenderMode(2);
            this.previewRenderer.setMirrorMode(mirrorMode);
            this.previewRenderer.setView(previewView);

            // 开始推流,当然需要推流URL
            kit.startStreaming(publishUrl);
        }
    }

    /**
     * Stops publishing without releasing the kit, so the reference stays set.
     */
    public void stopStreaming() {
        if (this.kit != null) {
            this.kit.stopStreaming();
        }
    }

    public void destroyKit() {
        // Calls the library-wide static destroy, and leaves kit and the other fields as they were.
        StreamingKit.destroy();
    }
}
