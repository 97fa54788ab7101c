// Stand-in for Agora Streaming Kit (io.agora.streaming.VideoPreviewRenderer): keeps its settings, draws nothing.
package io.agora.streaming;

import android.view.SurfaceView;

public class VideoPreviewRenderer {

    private int renderMode;
    private int mirrorMode;
    private SurfaceView view;

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setMirrorMode(int mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    public void setView(SurfaceView view) {
        this.view = view;
    }
}
