// Stand-in for Agora Streaming Kit (io.agora.streaming.StreamingKit). Nothing is captured or sent:
// startStreaming records the url and reports onStartStreamingSuccess (onStartStreamingFailure for an empty
// url) to the context's handler on the main looper.
package io.agora.streaming;

import android.os.Handler;
import android.os.Looper;

public class StreamingKit {

    private static StreamingKit instance;

    private final StreamingContext context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final VideoPreviewRenderer previewRenderer = new VideoPreviewRenderer();
    private boolean audioRecording;
    private boolean videoCapturing;
    private String url;

    private StreamingKit(StreamingContext context) {
        this.context = context;
    }

    public static synchronized StreamingKit create(StreamingContext context) throws Exception {
        if (context == null || context.eventHandler == null) {
            throw new IllegalArgumentException("StreamingContext with an event handler is required");
        }
        instance = new StreamingKit(context);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopStreaming();
            instance = null;
        }
    }

    public void enableAudioRecording(boolean enabled) {
        audioRecording = enabled;
    }

    public void enableVideoCapturing(boolean enabled) {
        videoCapturing = enabled;
    }

    public VideoPreviewRenderer getVideoPreviewRenderer() {
        return previewRenderer;
    }

    /**
     * Any non-empty url counts as success, and no connection is made; the kit itself reports
     * failures and connection changes from the network, but this stub never calls
     * onMediaStreamingError or onStreamingConnectionStateChanged.
     */
    public int startStreaming(final String publishUrl) {
        final boolean ok = publishUrl != null && !publishUrl.isEmpty();
        url = ok ? publishUrl : null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    context.eventHandler.onStartStreamingSuccess();
                } else {
                    context.eventHandler.onStartStreamingFailure(-2, "invalid publish url");
                }
            }
        });
        return ok ? 0 : -2;
    }

    public int stopStreaming() {
        url = null;
        return 0;
    }
}
