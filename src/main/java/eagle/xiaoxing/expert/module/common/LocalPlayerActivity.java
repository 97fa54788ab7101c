/*
 * Plays one video file named by the "filePath" intent extra, using an ExoPlayer shown in a
 * PlayerView. initData builds the player with an adaptive track selector and attaches it to the
 * view, and afterInit then prepares it with a media source, so initData has to run first. Files
 * ending in ".mzv" are read through EncryptedFileDataSourceFactory and all others through
 * DefaultDataSourceFactory. Lifecycle callbacks pause and resume playback, keep the screen on only
 * while resumed, and release the player on destroy.
 */
package eagle.xiaoxing.expert.module.common;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.media.EncryptedFileDataSourceFactory;

/**
 * 播放本地视频
 */
public class LocalPlayerActivity extends MzBaseActivity {

    @BindView(R.id.playerView)
    PlayerView playerView;

    private String filePath;

    private SimpleExoPlayer player;

    /**
     * Records whether playback was running when the activity last paused. It starts false, so an
     * onResume before any pause leaves play-when-ready untouched.
     */
    private boolean resumePlayback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_player;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // filePath must be non-null, since afterInit calls endsWith on it.
        filePath = getIntent().getStringExtra("filePath");

        // 1. Create a default TrackSelector
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        // 2. Create the player
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);




        playerView.setPlayer(player);
    }

    @Override
    public void afterInit() {
        // Measures bandwidth during playback.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        MediaSource videoSource;
        // The extension check is case-sensitive: "clip.mzv" takes the encrypted path, while
        // "clip.MZV" or "clip.mp4" go through the default factory. Both branches parse the path
        // with Uri.parse and pass the same user agent and a fresh bandwidth meter.
        if (filePath.endsWith(".mzv")) {
            EncryptedFileDataSourceFactory dataSourceFactory = new EncryptedFileDataSourceFactory(this, Util.getUserAgent(this,
                    "mozhi"), bandwidthMeter);
            // This is the MediaSource representing the media to be played.
            videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(filePath));
        } else {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mozhi"), bandwidthMeter);
            videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(filePath));
        }
        // Prepare the player with the source.
        player.prepare(videoSource);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The state is saved before pausing so that onResume restarts only a video that was
        // playing; one the user had paused stays paused.
        resumePlayback = player.getPlayWhenReady();
        player.setPlayWhenReady(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumePlayback) {
            player.setPlayWhenReady(true);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; the player must not be used after this.
        player.release();
    }
}
