// Stand-in for Agora Streaming Kit (io.agora.streaming.StreamingContext).
package io.agora.streaming;

import android.content.Context;

public class StreamingContext {

    final StreamingEventHandler eventHandler;
    final String appId;
    final Context context;
    final VideoStreamConfiguration videoStreamConfiguration;

    public StreamingContext(StreamingEventHandler eventHandler, String appId, Context context,
                            VideoStreamConfiguration videoStreamConfiguration) {
        this.eventHandler = eventHandler;
        this.appId = appId;
        this.context = context;
        this.videoStreamConfiguration = videoStreamConfiguration;
    }
}
