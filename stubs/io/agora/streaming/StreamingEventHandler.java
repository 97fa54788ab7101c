// Stand-in for Agora Streaming Kit (io.agora.streaming.StreamingEventHandler).
package io.agora.streaming;

public interface StreamingEventHandler {

    void onStartStreamingSuccess();

    void onStartStreamingFailure(int error, String message);

    void onMediaStreamingError(int error, String message);

    void onStreamingConnectionStateChanged(int state);
}
