// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.TXVodPlayer). Nothing is decoded: startPlay
// fetches the play URL with the config's headers (at once: a quick request); an HLS playlist gives the clip's length
// (the sum of its #EXTINF durations) and, when it names an #EXT-X-KEY, the key is fetched the same way. The clip
// then plays on the clock, reporting to the listener on the main looper as the SDK does: PLAY_EVT_PLAY_BEGIN
// (2004), PLAY_EVT_PLAY_PROGRESS (2005) every second with the EVT_PLAY_PROGRESS_MS / EVT_PLAYABLE_DURATION_MS /
// EVT_PLAY_DURATION_MS bundle ints, then PLAY_EVT_PLAY_END (2006). A playlist that can't be fetched reports
// PLAY_ERR_NET_DISCONNECT (-2301), a key that can't be fetched PLAY_ERR_HLS_KEY (-2305); playback stops.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TXVodPlayer {

    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    private static final int PLAY_EVT_PLAY_END = 2006;
    private static final int PLAY_ERR_NET_DISCONNECT = -2301;
    private static final int PLAY_ERR_HLS_KEY = -2305;
    private static final int TICK_MS = 1000;
    private static final Pattern KEY_URI = Pattern.compile("#EXT-X-KEY:.*URI=\"([^\"]+)\"");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private TXVodPlayConfig config;
    private int renderMode;
    private String url;
    private int durationMs = -1;
    private int positionMs;
    private long startedAt;   // the uptime at which position 0 played, while playing
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            positionMs = (int) Math.min(durationMs, SystemClock.uptimeMillis() - startedAt);
            report(PLAY_EVT_PLAY_PROGRESS);
            if (positionMs >= durationMs) {
                playing = false;
                report(PLAY_EVT_PLAY_END);
            } else {
                handler.postAtTime(this, startedAt + (positionMs / TICK_MS + 1) * TICK_MS);
            }
        }
    };

    /** Plays on from positionMs, with a progress report at every whole second. */
    private void playOn() {
        startedAt = SystemClock.uptimeMillis() - positionMs;
        handler.removeCallbacks(tick);
        handler.postAtTime(tick, startedAt + (positionMs / TICK_MS + 1) * TICK_MS);
    }

    public TXVodPlayer(Context context) {
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    /** Returns 0 when playback starts (its events follow on the main looper), -1 for an empty url. */
    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        stopPlay(true);
        url = playUrl;
        playing = true;
        Map<String, String> headers = config == null ? null : config.headers;
        int event = PLAY_EVT_PLAY_BEGIN;
        double seconds = 0;
        try {
            String list = new String(fetch(playUrl, headers), StandardCharsets.UTF_8);
            for (String line : list.split("\n")) {
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                }
            }
            Matcher key = KEY_URI.matcher(list);
            if (key.find()) {
                try {
                    fetch(new URL(new URL(playUrl), key.group(1)).toString(), headers);
                } catch (IOException e) {
                    event = PLAY_ERR_HLS_KEY;
                }
            }
        } catch (IOException | RuntimeException e) {
            event = PLAY_ERR_NET_DISCONNECT;
        }
        final int result = event;
        final int length = (int) (seconds * 1000);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result != PLAY_EVT_PLAY_BEGIN) {
                    stopPlay(true);
                    report(result);
                    return;
                }
                durationMs = length;
                report(PLAY_EVT_PLAY_BEGIN);
                if (playing) {
                    playOn();
                }
            }
        });
        return 0;
    }

    private static byte[] fetch(String address, Map<String, String> headers) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
        }
        try {
            if (c.getResponseCode() != 200) {
                throw new IOException("HTTP " + c.getResponseCode() + " for " + address);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            try (InputStream in = c.getInputStream()) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return out.toByteArray();
        } finally {
            c.disconnect();
        }
    }

    public void pause() {
        positionMs = (int) (getCurrentPlaybackTime() * 1000);
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (url == null || playing) {
            return;
        }
        playing = true;
        if (durationMs < 0) {
            return;   // still loading: the clip starts when it is loaded
        }
        if (positionMs >= durationMs) {
            positionMs = 0;
        }
        playOn();
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        durationMs = -1;
        positionMs = 0;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds played. */
    public float getCurrentPlaybackTime() {
        return (playing && durationMs >= 0 ? Math.min(durationMs, SystemClock.uptimeMillis() - startedAt) : positionMs) / 1000f;
    }

    public void seek(float seconds) {
        positionMs = Math.max(0, Math.min(Math.max(durationMs, 0), (int) (seconds * 1000)));
        if (playing && durationMs >= 0) {
            playOn();
        }
    }

    public void seek(int seconds) {
        seek((float) seconds);
    }

    private void report(int event) {
        if (listener == null) {
            return;
        }
        Bundle param = new Bundle();
        if (event == PLAY_EVT_PLAY_PROGRESS) {
            param.putInt("EVT_PLAY_PROGRESS_MS", positionMs);
            param.putInt("EVT_PLAYABLE_DURATION_MS", durationMs);
            param.putInt("EVT_PLAY_DURATION_MS", durationMs);
        }
        listener.onPlayEvent(this, event, param);
    }
}
