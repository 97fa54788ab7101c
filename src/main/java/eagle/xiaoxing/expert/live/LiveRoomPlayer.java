/*
 * Plays a live room's stream through PLMediaPlayer, or, when userType is 10, publishes one through
 * StreamHelper instead. setup must run first: it finds the surface view and either asks the host
 * activity for permissions or builds the player, and startPlayback then starts whichever path was
 * chosen. The class registers itself as every player listener, so prepare, buffering, info and
 * error events come back here to start playback, update the bound progress bar and time label, and
 * arm a stall timer. Streamer start, stop and mirror changes are posted to TaskRunner's back
 * handler, while bindControls wires the button and a draggable seek point whose seeking flag keeps
 * onInfo from overwriting a drag in progress.
 */
package eagle.xiaoxing.expert.live;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.live.stream.StreamHelper;
import eagle.xiaoxing.expert.util.TimeUtils;
import eagle.xiaoxing.expert.task.TaskRunner;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import app.render.shader.gpu.filter.ShaderFilter;
import me.lake.librestreaming.filter.hardvideofilter.BaseHardVideoFilter;
import me.lake.librestreaming.ws.StreamAVOption;
import me.lake.librestreaming.ws.filter.hardfilter.GPUImageBeautyFilter;
import me.lake.librestreaming.ws.filter.hardfilter.extra.GPUImageCompatibleFilter;

public class LiveRoomPlayer implements PLOnPreparedListener, PLOnErrorListener, PLOnCompletionListener, PLOnVideoSizeChangedListener, PLOnBufferingUpdateListener, PLOnInfoListener {
	private PlayerCallback listener;
	private StreamHelper streamer;
	private PLMediaPlayer player;
	private SurfaceView videoView;
	/**
	 * Total length in seconds: TimeUtils formats it, and seek positions derived from it are
	 * multiplied by 1000 for seekTo.
	 */
	private int duration = 1;
	private String playUrl;
	private ImageView playButton;
	private ProcessBarView progressBar;
	private Context context;
	private TextView timeText;
	/**
	 * True from touch down to up or cancel on the seek point; onInfo skips position updates while
	 * it is set.
	 */
	private boolean seeking = false;
	/**
	 * Set by onCompletion and cleared by resumePlayback, which then restarts through startPlayback
	 * instead of calling start.
	 */
	private boolean completed = false;
	/**
	 * The stall timer and task are replaced and cleared only while holding this object's monitor,
	 * because the Timer thread also clears them.
	 */
	private Timer stallTimer;
	private TimerTask stallTask;
	private int userType;
	private int playType;

	public LiveRoomPlayer(PlayerCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * Called from the UI path, from onInfo and from the Timer thread itself, so it is synchronized
	 * with the block in onInfo that arms the timer.
	 */
	private synchronized void cancelTimers() {
		if (stallTimer != null) {
			stallTimer.cancel();
			stallTimer = null;
		}

		if (stallTask != null) {
			stallTask.cancel();
			stallTask = null;
		}
	}

	/**
	 * The views are cast to ImageView, ProcessBarView and TextView, so callers must pass those
	 * types. Both listeners call player directly.
	 */
	public void bindControls(View ctrlBtn, View processBar, View timeLabel) {
		playButton = (ImageView) ctrlBtn;
		progressBar = (ProcessBarView) processBar;
		timeText = (TextView) timeLabel;
		playButton.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		timeText.setVisibility(View.VISIBLE);

		playButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (player.isPlaying()) {
					pausePlayback();
				} else {
					resumePlayback();
				}
			}
		});

		progressBar.processPoint.setOnTouchListener(new View.OnTouchListener() {
			private int seekPosition;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				String dataSource = player.getDataSource();
				// Before any source is set, the touch is declined, so the point cannot be dragged.
				if (dataSource == null || dataSource.isEmpty())
					return false;
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						seeking = true;
						seekPosition = -1;
						break;
					case MotionEvent.ACTION_MOVE:
						// The raw x is made relative to the bar, clamped to its track, and turned
						// into a fraction of duration. For example, with duration 120 and a
						// fraction of 0.25, seekPosition is 30 and the label reads 30 s of 120 s.
						float offset = event.getRawX() - progressBar.getX();
						float positionX = progressBar.clampPointX(offset);
						progressBar.setBarWidth(progressBar.processPlayedBar, (int) positionX);
						double process = progressBar.positionToProgress(positionX);
						seekPosition = (int) (duration * process);
						String durationText = TimeUtils.formatDuration(duration);
						String progressText = TimeUtils.formatDuration(seekPosition);
						timeText.setText(progressText + "/" + durationText);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						// seekTo takes milliseconds, so 50 s becomes 50000. A CANCEL also seeks,
						// using the last value set by a MOVE in this drag; a tap without a MOVE
						// does not seek.
						if (seekPosition >= 0) {
							player.seekTo(seekPosition * 1000);
						}
						// A seek from a paused or finished state also resumes, and resumePlayback
						// restarts fully if playback had completed.
						if (!player.isPlaying()) {
							resumePlayback();
						}
						seeking = false;
						break;
				}
				return true;
			}
		});
	}

	/**
	 * Seconds. Positions computed for seeking and the progress ratio in onInfo use this value.
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setup(int userType, String playUrl, int playType) {
		this.userType = userType;
		this.playUrl = playUrl;
		this.playType = playType;
		this.videoView = listener.getHostActivity().findViewById(R.id.player_surface_view);
		// For userType 10 no player is created. Video publishing (playType 0) asks for camera and
		// audio, while other types ask for audio only.
		if (userType == 10) {
			LiveRoomActivity activity = listener.getHostActivity();
			if (playType == 0) {
				activity.requestCameraAndAudioPermission();
			} else {
				activity.requestAudioPermission();
			}
		} else {
			initPlayer();
		}
	}

	/**
	 * A URL equal to the current one is ignored. playUrl is updated only after prepareAsync
	 * returns without throwing, so a failed switch keeps the old URL and can be retried.
	 * onPrepared starts the new source.
	 */
	public void changeSource(String newUrl) {
		if (newUrl.equals(this.playUrl)) {
			return;
		}
		try {
			this.player.stop();
			this.player.setDataSource(newUrl);
			this.player.prepareAsync();
			this.playUrl = newUrl;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getUrl() {
		return playUrl;
	}

	public float getBarHeight() {
		return 88;
	}

	public void onCameraChanged(boolean isFrontCamera) {
	}

	public void startPlayback() {
		// Clears any pending stall callback, any earlier streamer and the player before starting
		// again.
		stopPlayback();
		if (userType == 10) {
			videoView.setVisibility(View.VISIBLE);
			TaskRunner.getBackHandler().post(() -> startStreamer());
		} else {
			// The surface is shown only for video; audio-only playback still prepares the player,
			// and onPrepared starts it.
			if (playType == 0) {
				videoView.setVisibility(View.VISIBLE);
			}
			try {
				player.setDataSource(playUrl);
				player.prepareAsync();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void startStreamer() {
		streamer = new StreamHelper(context);
		// Only playType 0 publishes video; other types publish with video disabled.
		if (playType == 0) {
			streamer.videoEnabled = true;
		} else {
			streamer.videoEnabled = false;
		}
		streamer.startStreaming(playUrl, videoView);
	}

	public void pausePlayback() {
		if (playButton != null)
			playButton.setImageResource(R.mipmap.live_pause_icon);
		if (player != null) {
			player.pause();
		}
	}

	public void resumePlayback() {
		if (playButton != null)
			playButton.setImageResource(R.mipmap.live_play_icon);
		if (player != null) {
			if (completed) {
				completed = false;
				startPlayback();
			} else {
				// Outside the completed case, a paused player continues from where it stopped.
				player.start();
			}
		}
	}

	public void stopPlayback() {
		// Cancelling here keeps a stall armed before the stop from reporting onStreamStalled
		// afterwards.
		cancelTimers();
		if (playButton != null)
			playButton.setImageResource(R.mipmap.live_pause_icon);
		TaskRunner.getBackHandler().post(() -> stopStreamer());
		if (player != null) {
			player.stop();
		}
	}

	/**
	 * Stops as stopPlayback does, then frees the player; for leaving the room.
	 */
	public void release() {
		stopPlayback();
		if (player != null) {
			player.release();
		}
	}

	private void stopStreamer() {
		if (streamer != null) {
			streamer.stopStreaming();
			streamer.destroyKit();
		}
	}

	public void setupFilters() {
		listener.getHostActivity();

		new StreamAVOption();
		if (playType == 0) {
			LinkedList<BaseHardVideoFilter> files = new LinkedList<>();
			files.add(new GPUImageCompatibleFilter(new GPUImageBeautyFilter()));
			files.add(new GPUImageCompatibleFilter(new ShaderFilter()));
		}
	}

	private void initPlayer() {
		// The player is built on the application context, not the activity.
		videoView = listener.getHostActivity().findViewById(R.id.player_surface_view);
		AVOptions options = new AVOptions();
		options.setInteger("live-streaming", 1);
		options.setInteger("log-level", 5);
		options.setInteger("live-streaming", 1);
		player = new PLMediaPlayer(MzApplication.getAppContext(), options);
		player.setOnPreparedListener(this);
		player.setOnCompletionListener(this);
		player.setOnVideoSizeChangedListener(this);
		player.setOnBufferingUpdateListener(this);
		player.setOnInfoListener(this);
		player.setOnErrorListener(this);
		// For video, the player draws into the surface. The callback rebinds it when the surface
		// is recreated and detaches it when the surface is destroyed.
		if (playType == 0) {
			player.setDisplay(videoView.getHolder());
			videoView.getHolder().addCallback(new SurfaceHolder.Callback() {
				@Override
				public void surfaceCreated(SurfaceHolder surfaceHolder) {
					player.setDisplay(surfaceHolder);
				}

				@Override
				public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

				}

				@Override
				public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
					player.setDisplay(null);
				}
			});
		}
	}

	@Override
	public void onVideoSizeChanged(int width, int height) {
		if (playType == 1) {
			return;
		}
		View parent = listener.getHostActivity().findViewById(R.id.player_surface_view_container);
		// Returning on a zero size keeps ratio from being 0, which would make the divisions below
		// infinite.
		if (width == 0 || height == 0) {
			return;
		}
		// The video is scaled to cover the container. Dividing by the smaller ratio makes one side
		// match and the other overflow, and negative margins centre the crop. For example,
		// 1280x720 in 1080x1920 gives ratio 0.375, a size of 3414x1920 and margins of -1167 left
		// and right and 0 top and bottom.
		float wr = (float) width / parent.getWidth();
		float hr = (float) height / parent.getHeight();
		float ratio = Math.min(wr, hr);
		int w = (int) Math.ceil(((float) width / ratio));
		int h = (int) Math.ceil(((float) height / ratio));

		int marginLeft = (parent.getWidth() - w) / 2;
		int marginTop = (parent.getHeight() - h) / 2;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(marginLeft, marginTop, marginLeft, marginTop);
		videoView.setLayoutParams(params);
	}

	@Override
	public void onCompletion() {
		completed = true;
		if (playButton != null)
			playButton.setImageResource(R.mipmap.live_pause_icon);
	}

	@Override
	public void onPrepared(int i) {
		if (playButton != null)
			playButton.setImageResource(R.mipmap.live_play_icon);
		// Starts automatically after any prepare, whether it comes from startPlayback,
		// changeSource or the retry in onError.
		player.start();
	}

	@Override
	public void onBufferingUpdate(int i) {
		// A buffering percent from 0 to 100 becomes a fraction; for example, 45 becomes 0.45.
		double percentage = (double) i / 100;
		if (progressBar != null) {
			progressBar.setCacheProcess(percentage);
		}
	}

	@Override
	public void onInfo(int i, int i1) {
		if (i == 10005) {
			if (!seeking && progressBar != null) {
				// The extra value for code 10005 is treated as milliseconds, and integer division
				// truncates it, so 75500 shows as 75 s.
				int currentPosition = i1 / 1000;
				String durationText = TimeUtils.formatDuration(duration);
				String progressText = TimeUtils.formatDuration(currentPosition);
				timeText.setText(progressText + "/" + durationText);
				if (duration > 0) {
					progressBar.setPlayedProcess((double) currentPosition / duration);
				}
			}
		}
		// For code 701 with video, onStreamStalled fires after 2 s unless code 702 cancels it
		// first. The callback runs on the Timer thread, not the UI thread.
		if (i == 701 && playType == 0) {
			// Arming under the monitor pairs with the locked check in run, so a task replaced or
			// cancelled here cannot report after it has lost its place.
			synchronized (this) {
				cancelTimers();
				stallTask = new TimerTask() {
					@Override
					public void run() {
						synchronized (LiveRoomPlayer.this) {
							// Only the task still stored in stallTask reports.
							// listener.onStreamStalled is called after the lock is released.
							if (stallTask != this) {
								return;
							}
							cancelTimers();
						}
						listener.onStreamStalled();
					}
				};
				stallTimer = new Timer();
				stallTimer.schedule(stallTask, 2000);
			}
		}
		if (i == 702 && playType == 0) {
			cancelTimers();
		}
	}

	@Override
	public boolean onError(int i) {
		Log.d("LiveRoomPlayer", "PLMediaPlayer onError(int) " + i);
		// For code -3 the same playUrl is stopped and prepared again, and onPrepared restarts it.
		// Both paths return false.
		if (i == -3) {
			try {
				this.player.stop();
				this.player.setDataSource(playUrl);
				this.player.prepareAsync();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
		return false;
	}

	/**
	 * Relies on the streamer made by startStreamer, so it applies only to a userType 10 session
	 * that has been started. The restart runs on the back handler.
	 */
	public void setMirrorMode(boolean openMirrorMode) {
		if (openMirrorMode) {

			TaskRunner.getBackHandler().post(() -> enableMirror());
		} else {
			TaskRunner.getBackHandler().post(() -> disableMirror());
		}
	}

	private void enableMirror() {
		streamer.restartWithMirror(true);
	}

	private void disableMirror() {
		streamer.restartWithMirror(false);
	}

	public void setFilterEnabled(boolean openFilterState) {
		if (openFilterState) {
			LinkedList<BaseHardVideoFilter> files = new LinkedList<>();
			files.add(new GPUImageCompatibleFilter(new GPUImageBeautyFilter()));
			files.add(new GPUImageCompatibleFilter(new ShaderFilter()));
		}
	}

	/**
	 * The host activity supplies views and permission requests. onStreamStalled is invoked on the
	 * Timer thread.
	 */
	public interface PlayerCallback {
		LiveRoomActivity getHostActivity();

		void onStreamStalled();
	}
}
