// Stand-in for Agora Streaming Kit (io.agora.streaming.VideoStreamConfiguration): the encoder settings, kept.
package io.agora.streaming;

public class VideoStreamConfiguration {

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15, FRAME_RATE_FPS_24, FRAME_RATE_FPS_30
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_ADAPTIVE, ORIENTATION_MODE_FIXED_LANDSCAPE, ORIENTATION_MODE_FIXED_PORTRAIT
    }

    public final int width;
    public final int height;
    public final FRAME_RATE frameRate;
    public final int bitrate;
    public final ORIENTATION_MODE orientationMode;
    public final int mirrorMode;

    public VideoStreamConfiguration(int width, int height, FRAME_RATE frameRate, int bitrate,
                                    ORIENTATION_MODE orientationMode, int mirrorMode) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
        this.mirrorMode = mirrorMode;
    }
}
