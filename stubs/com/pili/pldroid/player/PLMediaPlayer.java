// Stand-in for Qiniu PLDroidPlayer 2.1.x (com.pili.pldroid.player.PLMediaPlayer). Nothing is fetched or decoded:
// prepareAsync answers onPrepared on the main looper, and start/pause/stop/seekTo only change the state.
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

public class PLMediaPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AVOptions options;
    private PLOnPreparedListener onPreparedListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnInfoListener onInfoListener;
    private PLOnErrorListener onErrorListener;
    private SurfaceHolder display;
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private long positionMs;

    public PLMediaPlayer(Context context, AVOptions options) {
        this.options = options;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
        prepared = false;
        positionMs = 0;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("No data source set");
        }
        final String preparing = dataSource;
        // Answers onPrepared with time 0 on the next main-loop turn, opening nothing, where
        // PLDroidPlayer first connects to and reads the stream.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!preparing.equals(dataSource)) {
                    return;
                }
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(0);
                }
            }
        });
    }

    /**
     * Only sets a flag, as seekTo only stores the position: nothing is decoded or shown, and no
     * completion, buffering, info or error listener is called, unlike PLDroidPlayer.
     */
    public void start() {
        if (prepared) {
            playing = true;
        }
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** Nothing native is held here, so releasing only stops. */
    public void release() {
        stop();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        positionMs = msec;
    }
}
