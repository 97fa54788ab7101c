/*
 * Drives a TXVodPlayer and keeps an attached MzVideoPlayerView in step with it. open resets the
 * player for a new item, sets up caching and, for owned items, request headers, and readies the
 * view. play starts streaming and registers this object for events. onPlayEvent turns player
 * events into loading, progress, end and error updates on the view. stop detaches the listener,
 * and release also tears down the view's video surface and animation.
 */
package eagle.xiaoxing.expert.media;

import android.os.Bundle;
import android.os.Environment;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class VodPlayerController implements ITXVodPlayListener {
    public PlaybackState playbackState;
    public TXVodPlayer player;
    public MzVideoPlayerView playerView = null;

    public VodPlayerController() {
        player = new TXVodPlayer(MzApplication.getAppContext());
        player.setRenderMode(1);
        playbackState = new PlaybackState();
    }

    public void attachView(MzVideoPlayerView videoPlayerView) {
        this.playerView = videoPlayerView;
        // Routes rendering into the view's TXCloudVideoView. play calls playerView directly, so
        // attach a view before playing.
        player.setPlayerView(videoPlayerView.videoView);
    }

    public void play(String url) {
        if (player != null) {
            // The listener is set on each play and cleared by stop, so events arrive only between
            // the two.
            player.setVodListener(this);
            player.startPlay(url);
            playerView.showLoading();
        }
    }

    public void pause() {
        player.pause();
        if (playerView != null) {
            playerView.showPauseButton();
        }
    }

    public void resume() {
        player.resume();
        if (playerView != null) {
            playerView.showPlayButton();
        }
    }

    public void stop() {
        if (player != null) {
            player.setVodListener(null);
            player.stopPlay(true);
        }
    }

    public void release() {
        player.stopPlay(true);
        if (playerView != null) {
            playerView.videoView.onDestroy();
            playerView.release();
        }
    }

    public void open(int kind, int seconds, boolean own, float price, String title) {
        // Stops any current playback and removes this listener before the new config is applied.
        stop();
        TXVodPlayConfig txVodPlayConfig = new TXVodPlayConfig();
        // The cache lives in a mozhi folder under the app's external Movies directory and holds at
        // most one item.
        txVodPlayConfig.setCacheFolderPath(MzApplication.getInstance().getExternalFilesDir(
                Environment.DIRECTORY_MOVIES) + "/mozhi");
        txVodPlayConfig.setMaxCacheItems(1);
        // Only owned items send the user agent and token headers; for other items the buy button
        // is shown instead.
        if (own) {
            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", SystemUtils.getUserAgent());
            headers.put("X-Token", MzApplication.getUserData().getToken());
            txVodPlayConfig.setHeaders(headers);
        }
        player.setConfig(txVodPlayConfig);
        if (playerView != null) {
            playerView.setPrice(price);
            playerView.setBuyButtonVisible(!own);
            playerView.setTitle(title);
            // Kind 0 is treated as video, and every other value as audio.
            if (kind == 0) {
                playerView.setMediaKind(true);
            } else {
                playerView.setMediaKind(false);
            }
            playerView.setCacheProcess(0.0);
            playerView.setTotalSeconds(TimeUtils.formatDuration(seconds));
            playerView.resetControls();
        }
        playbackState.setSeconds(seconds);
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
        if (i == 2013 || i == 2014) {
            DialogUtils.dismissLoading();
            playerView.hideLoading();
        }
        if (i == 2004) {
            DialogUtils.dismissLoading();
            playerView.hideLoading();
        }
        if (i == 2005) {
            // Bundle values are milliseconds cut down to whole seconds; e.g. 125400, 62000 and
            // 31900 give 125, 62 and 31. The cache bar then sits at 62/125 = 0.496 and the played
            // bar at 0.248.
            int duration = bundle.getInt("EVT_PLAY_DURATION_MS") / 1000;
            int playable = bundle.getInt("EVT_PLAYABLE_DURATION_MS") / 1000;
            int progress = bundle.getInt("EVT_PLAY_PROGRESS_MS") / 1000;
            if (playerView != null) {
                playerView.setPlayedSeconds(TimeUtils.formatDuration(progress));
                // Skipping a zero duration avoids dividing by zero before the length is known.
                if (duration > 0) {
                    playerView.setCacheProcess((double) playable / duration);
                    playerView.setPlayedProcess((double) progress / duration);
                }
            }
        }
        if (i == 2007) {
            playerView.showLoading();
        }
        if (i == 2006) {
            if (playerView != null) {
                playerView.setEndViewVisible(true);
            }
        }
        if (i == -2301) {
            if (playerView != null) {
                playerView.hideLoading();
                // Besides hiding the loading text, stop removes this listener, so no further
                // events reach the view.
                stop();
            }
        }
        if (i == 2103) {
            if (playerView != null) {
                playerView.showLoading();
            }
        }
        if (i == -2305) {
            DialogUtils.showToast("HLS 解密 key 获取失败");
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }
}
