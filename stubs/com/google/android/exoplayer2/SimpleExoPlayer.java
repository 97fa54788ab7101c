// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.SimpleExoPlayer). Nothing is decoded or rendered:
// prepare() reads the media to its end through the DataSource its source gives, on a background thread, the
// way ExoPlayer's loader does; the state goes BUFFERING, then ENDED (or back to IDLE when the read fails).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public class SimpleExoPlayer implements Player {

    private volatile int playbackState = STATE_IDLE;
    private Thread loader;
    private boolean playWhenReady;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        final ExtractorMediaSource source = (ExtractorMediaSource) mediaSource;
        stopLoader();
        playbackState = STATE_BUFFERING;
        loader = new Thread(new Runnable() {
            @Override
            public void run() {
                DataSource dataSource = source.dataSourceFactory.createDataSource();
                byte[] buffer = new byte[64 * 1024];
                try {
                    dataSource.open(new DataSpec(source.uri));
                    while (!Thread.currentThread().isInterrupted()
                            && dataSource.read(buffer, 0, buffer.length) != -1) {
                        // the media is pulled, not decoded
                    }
                    if (!Thread.currentThread().isInterrupted()) {
                        playbackState = STATE_ENDED;
                    }
                } catch (IOException e) {
                    playbackState = STATE_IDLE;
                } finally {
                    try {
                        dataSource.close();
                    } catch (IOException ignored) {
                        // closing after a failed read
                    }
                }
            }
        }, "ExoPlayer:Loader");
        loader.start();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void release() {
        stopLoader();
        playbackState = STATE_IDLE;
    }

    private void stopLoader() {
        if (loader != null) {
            loader.interrupt();
            loader = null;
        }
    }
}
