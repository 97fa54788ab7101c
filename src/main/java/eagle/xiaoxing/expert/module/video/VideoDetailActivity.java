/*
 * Plays one video through a bound PlayerService and shows, on a two-page ViewPager, the video's
 * details with its playlist and its comments. initData requests audio focus, wires the player
 * controls, starts and binds the service, builds the pages and records the pk, vid and playlist id
 * from the launching intent. Nothing is fetched until the service connects; loadVideoDetail then
 * fetches the detail, binds it into the views, optionally reloads the playlist, reloads comments
 * and opens playback. Playlist taps, a result from MokerActivity and a finished purchase reuse
 * that path. The videoDetail field is the shared state that the toolbar, share, download and
 * comment handlers read, and each detail response replaces it.
 */
package eagle.xiaoxing.expert.module.video;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.CommentAdapter;
import eagle.xiaoxing.expert.adapter.CommonPageAdapter;
import eagle.xiaoxing.expert.adapter.VideoListAdapter;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.PrefsUtils;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.util.ShareHelper;
import eagle.xiaoxing.expert.util.TimeUtils;
import eagle.xiaoxing.expert.download.DownloadService;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.entity.realm.DownloadModel;
import eagle.xiaoxing.expert.entity.user.UserShareInfo;
import eagle.xiaoxing.expert.entity.video.CommentFavorInfo;
import eagle.xiaoxing.expert.entity.video.CommentInfo;
import eagle.xiaoxing.expert.entity.video.PlaylistInfo;
import eagle.xiaoxing.expert.entity.video.VideoData;
import eagle.xiaoxing.expert.entity.video.VideoDetail;
import eagle.xiaoxing.expert.media.MzVideoPlayerView;
import eagle.xiaoxing.expert.module.common.PlayerService;
import eagle.xiaoxing.expert.module.explore.MokerActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.widget.CommentDialogFragment;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.ShareDialogFragment;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;

public class VideoDetailActivity extends MzBaseActivity implements VideoListAdapter.OnVideoClickListener, VideoSetToolBar.ToolBarListener, MzRecyclerView.MzRecyclerViewCallback, CommentAdapter.CommentListener, ShareDialogFragment.DialogListener, CommentDialogFragment.DialogListener {

    /**
     * Audio focus is requested in initData and abandoned in onDestroy, so it is held for the whole
     * life of the screen.
     */
    private AudioManager audioManager;
    /**
     * Kept so that onDestroy can stop the same service it started and bound.
     */
    private Intent serviceIntent = null;
    /**
     * Null until onServiceConnected runs, and again after a disconnect or onDestroy; every player
     * handler checks for null before using it.
     */
    private PlayerService playerService = null;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.video_placeholder)
    SimpleDraweeView videoPlaceHolder;
    @BindView(R.id.video_player)
    MzVideoPlayerView videoPlayerView;

    private VideoDetailView videoDetailView;
    private VideoCommentView commentView;
    private VideoListAdapter playlistAdapter;
    private CommentAdapter commentAdapter;
    /**
     * Starts as an empty VideoDetail that carries only the pk and vid taken from the intent, and
     * is replaced by each server response in bindVideoDetail.
     */
    private VideoDetail videoDetail;
    /**
     * When true, the moker button closes this screen instead of opening another MokerActivity on
     * top of it.
     */
    private boolean fromMoker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initData(Bundle bundle) {
        // audio focus
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // With a null listener, focus changes are not reported to this screen; focus is simply
        // taken with AUDIOFOCUS_GAIN on the music stream.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // player service
        bindPlayerListeners();
        serviceIntent = new Intent(this, PlayerService.class);
        // From Android O on, a background start must be a foreground-service start, and the
        // service must then call startForeground itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForegroundService(serviceIntent);
        } else {
            this.startService(serviceIntent);
        }
        // BIND_AUTO_CREATE creates the service if needed; the first loadVideoDetail call happens
        // in onServiceConnected, so the screen stays empty until the bind completes.
        this.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        // Page order matters: index 0 is the detail page and index 1 is the comment page, which
        // onComment switches to by index.
        CommonPageAdapter adapter = new CommonPageAdapter();
        // initDetailView also creates playlistAdapter, so it must run before the intent handling
        // below calls setPlaylist.
        initDetailView();
        adapter.addPage(videoDetailView);
        initCommentView();
        adapter.addPage(commentView);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // Raises the player above its siblings so the pager and the placeholder never draw over
        // it.
        videoPlayerView.getParent().bringChildToFront(videoPlayerView);

        Intent intent = getIntent();
        videoDetail = new VideoDetail();
        if (intent != null) {
            // A missing pk becomes 0; a missing vid or playlist becomes an empty string, and the
            // null check below also covers an extra that is present but null.
            int pk = intent.getIntExtra("pk", 0);
            String vid = intent.hasExtra("vid") ? intent.getStringExtra("vid") : "";
            String playlist = intent.hasExtra("playlist") ? intent.getStringExtra("playlist") : "";
            fromMoker = intent.getBooleanExtra("fromMoker", false);

            videoDetail.getVideo().setPk(pk);
            if (vid == null) vid = "";
            videoDetail.getVideo().setVid(vid);
            // The playlist id comes from the explicit playlist extra, else from the vid, else from
            // the pk as text; for example pk 42 with no vid and no playlist gives "42".
            // loadPlaylist later replaces it with the pid in the server's response.
            if (playlist != null && playlist.length() > 0) {
                playlistAdapter.setPlaylist(playlist);
            } else if (vid.length() > 0) {
                playlistAdapter.setPlaylist(vid);
            } else {
                playlistAdapter.setPlaylist(String.valueOf(pk));
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the activity's current configuration rather than newConfig. Landscape hides the
        // pager and placeholder and puts the player in full screen; portrait restores both. This
        // is where the scale button's orientation request takes visible effect.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewPager.setVisibility(View.INVISIBLE);
            videoPlaceHolder.setVisibility(View.INVISIBLE);
            videoPlayerView.enterFullScreen();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewPager.setVisibility(View.VISIBLE);
            videoPlaceHolder.setVisibility(View.VISIBLE);
            videoPlayerView.exitFullScreen();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a result with both codes equal to 100 is handled, and the intent is then read
        // without a null check. The playlist falls back to the vid, and loadVideoDetail(true)
        // clears and refetches the playlist for the new video.
        if (requestCode == 100 && resultCode == 100) {
            String vid = intent.getStringExtra("vid");
            String playlist = intent.hasExtra("playlist") ? intent.getStringExtra("playlist") : "";
            fromMoker = intent.getBooleanExtra("fromMoker", false);

            videoDetail.getVideo().setVid(vid);
            if (playlist != null && playlist.length() > 0) {
                playlistAdapter.setPlaylist(playlist);
            } else {
                playlistAdapter.setPlaylist(vid);
            }
            loadVideoDetail(true);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on only while this activity is resumed; onPause clears the flag again.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected void onPause() {
        super.onPause();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading dialog shown by loadVideoDetail may still be open if a request is in flight
        // when the screen closes.
        DialogUtils.dismissLoading();

        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }

        // Playback is stopped through the binder before unbinding, while the reference is still
        // usable.
        if (playerService != null) {
            playerService.stopPlayback();
            playerService = null;
        }
        // unbindService throws when the connection is not bound, so the unbind, the clearing of
        // the connection and the service stop share one try block; a throw skips stopService.
        try {
            this.unbindService(serviceConnection);
            serviceConnection = null;
            this.stopService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // region player

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast relies on the service returning its PlayerService.LocalBinder in the same
            // process. Each connection triggers a full reload, including a playlist refresh.
            playerService = ((PlayerService.LocalBinder) service).getService();
            loadVideoDetail(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Losing the service closes the screen, since no control works without it.
            playerService = null;
            onClickBackButton();
        }
    };

    //region player

    private void bindPlayerListeners() {

        videoPlayerView.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler passes its own key to RepeatClickGuard and does nothing when the
                // guard refuses it.
                if (!RepeatClickGuard.allowClick("backButton")) return;
                onClickBackButton();
            }
        });

        videoPlayerView.videoViewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video shows the controls and tapping the controls hides them; in
                // full screen the progress view is also moved, to location 3 when shown and 2 when
                // hidden.
                videoPlayerView.setControlsVisible(true);
                if(playerService != null && playerService.player.playbackState.isFullScreen()){
                    videoPlayerView.setProcessViewLocation(3);
                }
            }
        });

        videoPlayerView.ctrlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayerView.setControlsVisible(false);
                if(playerService != null && playerService.player.playbackState.isFullScreen()){
                    videoPlayerView.setProcessViewLocation(2);
                }
            }
        });

        videoPlayerView.auForButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerService == null) return;
                // Skips forward 15 seconds, capped at the duration from playbackState; at 80 of 90
                // seconds, 95 is capped to 90.
                float curTime = playerService.player.player.getCurrentPlaybackTime();
                curTime += 15;
                float duration = playerService.player.playbackState.getSeconds();
                curTime = Math.min(curTime, duration);
                playerService.player.player.seek(curTime);
            }
        });

        videoPlayerView.auBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerService == null) return;
                float curTime = playerService.player.player.getCurrentPlaybackTime();
                // Skips back 15 seconds, never below 0; at 10 seconds, -5 becomes 0.
                curTime = Math.max(curTime - 15, 0);
                playerService.player.player.seek(curTime);
            }
        });

        videoPlayerView.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RepeatClickGuard.allowClick("playButton")) return;
                if (playerService == null) return;
                // Pause or resume is chosen from the underlying player's own playing state, not
                // from the control's appearance.
                if (playerService.player.player.isPlaying()) {
                    playerService.player.pause();
                } else {
                    playerService.player.resume();
                }
            }
        });

        videoPlayerView.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RepeatClickGuard.allowClick("shareButton")) return;
                showShareDialog();
            }
        });

        videoPlayerView.scaleButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                if (!RepeatClickGuard.allowClick("scaleButton")) return;
                if (playerService == null) return;

                // Only flips the full-screen flag and requests an orientation; the view changes
                // happen when onConfigurationChanged reports the new orientation.
                if (playerService.player.playbackState.isFullScreen()) {
                    playerService.player.playbackState.setFullScreen(false);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    playerService.player.playbackState.setFullScreen(true);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });

        videoPlayerView.replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RepeatClickGuard.allowClick("replayButton")) return;
                if (playerService == null) return;
                // Seeks to the start before resuming, then resets the controls from their finished
                // state.
                playerService.player.player.seek(0);
                playerService.player.resume();
                videoPlayerView.resetControls();
            }
        });

        videoPlayerView.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RepeatClickGuard.allowClick("buyButton")) return;
                // The player's buy button and the detail page's buy button share the "buyButton"
                // guard key and the same buyVideo call.
                buyVideo();
            }
        });

        videoPlayerView.processPoint.setOnTouchListener(new View.OnTouchListener() {
            // seekPosition lives across touch events. DOWN clears it, so an UP with no MOVE
            // does not seek.
            private int seekPosition;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false without a service leaves the touch unconsumed, so no drag
                // begins.
                if (playerService == null) return false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The dragging flag stays set from DOWN until UP or CANCEL, for the whole
                        // gesture.
                        playerService.player.playbackState.setDragging(true);
                        seekPosition = -1;
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        // The finger's raw x minus the progress view's x gives the offset into the
                        // bar, clamped by clampProcessX; the played bar is drawn at that width as
                        // the finger moves.
                        float offset = videoPlayerView.clampProcessX(event.getRawX() - videoPlayerView.processView.getX());
                        videoPlayerView.setBarWidth(videoPlayerView.processPlayedBar, (int) offset);

                        // The bar fraction times the duration gives the target second, truncated
                        // to int; a fraction of 0.25 on a 200-second video gives 50, shown
                        // formatted as the played time.
                        double start = videoPlayerView.toProgressFraction(offset);
                        seekPosition = (int) (playerService.player.playbackState.getSeconds() * start);
                        videoPlayerView.setPlayedSeconds(TimeUtils.formatDuration(seekPosition));
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // Seeks only if a MOVE set a position, then resumes if paused, so
                        // releasing the handle always continues playback.
                        if (seekPosition >= 0) {
                            playerService.player.player.seek(seekPosition);
                        }
                        if (!playerService.player.player.isPlaying()) {
                            playerService.player.resume();
                        }
                        playerService.player.playbackState.setDragging(false);
                        break;
                    }
                }

                // Consumes every event so that MOVE and UP keep arriving during the drag.
                return true;
            }
        });
    }



    /**
     * Returns 1 or 0 to match the toolbar's int flags; any stored DownloadModel with this vid
     * counts. A Realm instance is opened and closed on each call, on the calling thread.
     */
    public int isVideoDownloaded(String vid) {
        Realm realm = PrefsUtils.getRealm(this);
        RealmQuery<DownloadModel> query = realm.where(DownloadModel.class);
        query.equalTo("vid", vid);
        RealmResults<DownloadModel> result = query.findAll();
        int downloaded = result.size() > 0 ? 1 : 0;
        realm.close();
        return downloaded;
    }


    //region detail view

    private void initDetailView() {
        videoDetailView = new VideoDetailView(this);
        // The playlist adapter is created alongside the detail view, and initData relies on it
        // existing before calling setPlaylist.
        playlistAdapter = new VideoListAdapter(this);

        videoDetailView.mainView.setIAdapter(playlistAdapter);
        // The same activity is the callback for both recycler views; onShouldRefresh and
        // onShouldLoadMore tell them apart by identity.
        videoDetailView.mainView.setCallback(this);
        videoDetailView.toolBar.setListener(this);
        videoDetailView.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RepeatClickGuard.allowClick("buyButton")) return;
                buyVideo();
            }
        });

        videoDetailView.mokerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RepeatClickGuard.allowClick("select_moker")) return;
                // When this screen was opened from MokerActivity, it returns there with result 0
                // instead of stacking a new MokerActivity.
                if (fromMoker) {
                    Intent intent = new Intent();
                    setResult(0, intent);
                    finish();
                } else {
                    // Started for result 100: a video picked there is loaded here in place.
                    MokerActivity.start(VideoDetailActivity.this, videoDetail.getMoker().getMid());
                }
            }
        });
    }


    //region comment view

    private void initCommentView() {
        commentView = new VideoCommentView(this);
        commentAdapter = new CommentAdapter(this);

        // The comment list reports refresh and load-more to this activity, which routes them to
        // loadComments and loadMoreComments.
        commentView.mainView.setIAdapter(commentAdapter);
        commentView.mainView.setCallback(this);
        commentView.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RepeatClickGuard.allowClick("add_comment")) return;
                showCommentDialog();
            }
        });
    }


    private void showCommentDialog() {
        // The dialog shows the current user's avatar and reports back through onSendComment; the
        // keyboard is opened together with it.
        CommentDialogFragment dialog = CommentDialogFragment.newInstance(MzApplication.getUserData().getAvatar(), this);
        dialog.show(getFragmentManager(), "CommentDialogFragment");
        toggleKeyboard(true);
    }



    private void startPlayback() {
        if (playerService == null) return;
        playerService.attachView(videoPlayerView);
        // Non-owners are capped at 90 seconds of playback: a 300-second video plays 90 seconds
        // unless own is 1, when it plays all 300.
        int allowSeconds = videoDetail.getVideo().getSeconds();
        int kind = videoDetail.getVideo().getKind();
        boolean own = false;
        if (videoDetail.getVideo().getOwn() == 1) {
            own = true;
        } else {
            allowSeconds = Math.min(allowSeconds, 90);
        }
        String url = videoDetail.getVideo().getPlay_url();

        // The player is opened with the limits, price and title before play is called with the
        // URL.
        playerService.player.open(kind, allowSeconds, own, videoDetail.getVideo().getPrice(), videoDetail.getVideo().getTitle());
        playerService.play(url);
    }


    /**
     * When update is true the playlist is cleared and reloaded from its first page; false keeps
     * the current list, as for playlist taps and purchases. This callback dismisses the loading
     * dialog only on failure.
     */
    private void loadVideoDetail(final boolean update) {
        DialogUtils.showLoading(this);
        String vid = videoDetail.getVideo().getVid();
        // A non-empty vid takes precedence and the pk is sent as 0; vid "" with pk 42 requests
        // (42, ""), while vid "abc" requests (0, "abc").
        int pk = (vid.length() > 0) ? 0 : videoDetail.getVideo().getPk();
        ApiClient.getService().getVideoDetail(pk, vid)
                .enqueue(new MzRequestCallback<VideoDetail>() {
                    @Override
                    public void onDataReceived(VideoDetail video) {
                        // The response is bound first because loadComments and startPlayback read
                        // the new videoDetail.
                        bindVideoDetail(video);
                        if (update) {
                            // Clearing first makes loadPlaylist's offset, the adapter's item
                            // count, start at 0.
                            playlistAdapter.clear();
                            loadPlaylist(true);
                        }
                        loadComments();
                        startPlayback();
                    }

                    @Override
                    public void onFinished(boolean success) {
                        if(!success) DialogUtils.dismissLoading();
                    }
                });
    }


    private void bindVideoDetail(VideoDetail info) {
        // The whole object is replaced, so the pk and vid set locally before the request are
        // replaced by the server's values.
        videoDetail = info;
        videoDetailView.titleView.setText(info.getVideo().getTitle());
        videoDetailView.infoView.setText(info.getVideo().getInfo());
        videoDetailView.dataView.setText(info.getHotAndFavorNum());
        videoDetailView.mokerAvatarView.setImageURI(info.getMoker().getAvatar());
        videoDetailView.mokerProgramView.setText(info.getMoker().getProgram());
        videoDetailView.mokerTitleView.setText(info.getMoker().getNameAndTitle());

        // Owners get no buy button; others see a preview notice that includes the price.
        if (info.getVideo().getOwn() == 1) {
            videoDetailView.buyButton.setVisibility(View.GONE);
        } else {
            videoDetailView.buyButton.setVisibility(View.VISIBLE);
            String title = "您正在观看预览版，" + info.getVideo().getPrice() + "元解锁观看";
            videoDetailView.buyButton.setText(title);
        }

        videoDetailView.toolBar.setFavorVideo(info.getVideo().getDid_favor());
        videoDetailView.toolBar.setCollectVideo(info.getVideo().getDid_collect());
        // The download flag comes from local Realm records, not from the server response.
        videoDetailView.toolBar.setDownloadVideo(isVideoDownloaded(info.getVideo().getVid()));

        // When taolun is 1 the add-comment button is shown; otherwise a spacer takes its place.
        if (info.getVideo().getTaolun() == 1) {
            commentView.spaceView.setVisibility(View.GONE);
            commentView.addButton.setVisibility(View.VISIBLE);
        } else {
            commentView.spaceView.setVisibility(View.VISIBLE);
            commentView.addButton.setVisibility(View.GONE);
        }
    }


    private void loadComments() {
        // A before value of 0 asks for the first page; loadMoreComments passes the last comment's
        // pk instead. The list is cleared only when data arrives, so a failed refresh keeps the
        // old comments.
        int before = 0;
        final String vid = videoDetail.getVideo().getVid();
        ApiClient.getService().getVideoComments(vid, before)
                .enqueue(new MzRequestCallback<List<CommentInfo>>() {
                    @Override
                    public void onDataReceived(List<CommentInfo> comments) {
                        commentAdapter.clear();
                        commentAdapter.addComments(comments);
                    }

                    @Override
                    public void onFinished(boolean success) {
                        commentView.mainView.completeRefresh();
                    }
                });
    }


    private void loadMoreComments() {
        // Paging stops once the adapter reports the end; the last loaded comment's pk is the
        // cursor for the next page.
        if (commentAdapter.isReachedEnd()) {
            return;
        }
        int before = commentAdapter.getLastComment().getPk();
        final String vid = videoDetail.getVideo().getVid();
        ApiClient.getService().getVideoComments(vid, before)
                .enqueue(new MzRequestCallback<List<CommentInfo>>() {
                    @Override
                    public void onDataReceived(List<CommentInfo> comments) {
                        commentAdapter.addComments(comments);
                    }

                    @Override
                    public void onFinished(boolean success) {
                        commentView.mainView.completeLoadMore();
                    }
                });
    }


    private void loadPlaylist(final boolean refresh) {
        if (playlistAdapter.isNoMoreData()) {
            return;
        }
        // The current item count is the offset, so each page appends after what is already shown.
        int offset = playlistAdapter.getItemCount();
        final String pid = playlistAdapter.getPlaylist();
        ApiClient.getService().getPlaylist(pid, offset)
                .enqueue(new MzRequestCallback<PlaylistInfo>() {
                    @Override
                    public void onDataReceived(PlaylistInfo playlistInfo) {
                        // On refresh, the pid and name from the response replace the local ones,
                        // so a playlist id taken from a vid or pk is replaced; the list is cleared
                        // only now that data has arrived.
                        if (refresh) {
                            playlistAdapter.setPlaylist(playlistInfo.getPid());
                            videoDetailView.playlistNameView.setText(playlistInfo.getName());
                            playlistAdapter.clear();
                        }
                        playlistAdapter.appendVideos(playlistInfo.getVideos());
                    }

                    @Override
                    public void onFinished(boolean success) {
                        // The matching refresh or load-more indicator is completed on both success
                        // and failure.
                        if (refresh) {
                            videoDetailView.mainView.completeRefresh();
                        } else {
                            videoDetailView.mainView.completeLoadMore();
                        }
                    }
                });
    }


    public void onClickBackButton() {
        Intent intent = new Intent();
        // Returns result 0 with an empty intent; this also runs on service disconnect and on the
        // back key.
        setResult(0, intent);
        finish();
    }


    public void buyVideo() {
        // The new balance is computed before the request and applied locally only on success; a
        // balance of 50 and a price of 12 give 38. The detail is then refetched so own, the play
        // URL and the buy button reflect the purchase.
        final float money = MzApplication.getUserData().getMoney() - videoDetail.getVideo().getPrice();
        ApiClient.getApiRequester().createOrder("video", videoDetail.getVideo().getVid())
                .enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String string) {
                        loadVideoDetail(false);
                        MzApplication.getUserData().setMoney(money);
                    }
                });
    }


    public void showShareDialog() {
        ShareData shareData = new ShareData();
        shareData.setTitle(videoDetail.getVideo().getTitle());
        // The share text is built from a string resource template filled with the moker's program.
        shareData.setInfo(String.format(getResources().getString(R.string.share_moker_template), videoDetail.getMoker().getProgram()));
        shareData.setImageUrl(videoDetail.getVideo().getCover());
        shareData.setTypeString("V");
        shareData.setUrl(videoDetail.getVideo().getShare_url());

        ShareDialogFragment dialog = ShareDialogFragment.newInstance(shareData);
        dialog.setListener(this);
        dialog.show(this.getFragmentManager(), "ShareDialogFragment");
    }


    // region custom listeners

    @Override
    public void onVideoClick(String vid, int pk, String playlist) {
        if (!RepeatClickGuard.allowClick("select_video")) return;
        videoDetail.getVideo().setVid(vid);
        loadVideoDetail(false);
    }

    @Override
    public void onAttitudeChange(final int position, final CommentInfo info, final int attitude) {
        if (!RepeatClickGuard.allowClick("onFavorComment")) return;
        // Counts and the user's attitude change only on success, but the row is redrawn in
        // onFinished either way.
        ApiClient.getApiRequester().setCommentAttitude(info.getPk(), attitude)
                .enqueue(new MzRequestCallback<CommentFavorInfo>() {
                    @Override
                    public void onDataReceived(CommentFavorInfo favorInfo) {
                        info.setFavor(favorInfo.getFavor());
                        info.setUnfavor(favorInfo.getUnfavor());
                        info.setMy_attitude(attitude);
                    }

                    @Override
                    public void onFinished(boolean success) {
                        commentAdapter.notifyItemChanged(position);
                    }
                }); // end enqueue
    } // end onAttitudeChange


    @Override
    public void onShouldRefresh(MzRecyclerView view) {
        // Only the comment list responds to pull-to-refresh; a refresh from the playlist list is
        // ignored.
        if (view == commentView.mainView) {
            loadComments();
        }
    }

    @Override
    public void onShouldLoadMore(MzRecyclerView view) {
        // Anything other than the detail page's list is treated as the comment list.
        if (view == videoDetailView.mainView) {
            loadPlaylist(false);
        } else {
            loadMoreComments();
        }
    }


    // region tool bar listener

    @Override
    public void onComment() {
        // Index 1 is the comment page, as set up in initData.
        viewPager.setCurrentItem(1);
    }


    @Override
    public void onCollect() {
        // On guard refusal the collect item is re-enabled here, as onFinished does after a
        // request.
        if (!RepeatClickGuard.allowClick("collect")) {
            videoDetailView.toolBar.enableCollectItem();
            return;
        }
        // 1 minus the current flag toggles between 0 and 1; a did_collect of 1 sends 0, an
        // uncollect.
        final int add = 1 - videoDetail.getVideo().getDid_collect();
        ApiClient.getApiRequester().operateVideo(videoDetail.getVideo().getVid(), "collect", add)
                .enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String string) {
                        videoDetail.getVideo().setDid_collect(add);
                        videoDetailView.toolBar.setCollectVideo(add);
                    }

                    @Override
                    public void onFinished(boolean success) {
                        videoDetailView.toolBar.enableCollectItem();
                    }
                });
    }


    @Override
    public void onFavor() {
        if (!RepeatClickGuard.allowClick("favor")) {
            videoDetailView.toolBar.enableFavorItem();
            return;
        }
        // Same toggle as collect: 1 minus the current favor flag.
        final int add = 1 - videoDetail.getVideo().getDid_favor();
        ApiClient.getApiRequester().operateVideo(videoDetail.getVideo().getVid(), "favor", add)
                .enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String string) {
                        videoDetail.getVideo().setDid_favor(add);
                        videoDetailView.toolBar.setFavorVideo(add);
                        // The favor count is adjusted locally by one either way and the hot and
                        // favor text is redrawn, without refetching.
                        if (add == 1) {
                            videoDetail.getVideo().setFavor_num(videoDetail.getVideo().getFavor_num() + 1);
                        } else {
                            videoDetail.getVideo().setFavor_num(videoDetail.getVideo().getFavor_num() - 1);
                        }
                        videoDetailView.dataView.setText(videoDetail.getHotAndFavorNum());
                    }

                    @Override
                    public void onFinished(boolean success) {
                        videoDetailView.toolBar.enableFavorItem();
                    }
                });
    }


    @Override
    public void onShare() {
        if (!RepeatClickGuard.allowClick("share")) return;
        showShareDialog();
    }


    @Override
    public void onDownload() {
        if (!RepeatClickGuard.allowClick("download")) return;

        VideoData video = videoDetail.getVideo();
        // Download is refused with a toast unless the video is owned.
        if (video.getOwn() < 1) {
            DialogUtils.showToast("您尚未购买本期内容");
            return;
        }

        String desc = videoDetail.getMoker().getNameAndTitle();
        DownloadService.start(this, video.getPk(), video.getVid(), video.getKind(), video.getSeconds(), video.getTitle(), video.getCover(), desc);
        // The toolbar shows downloaded at once; after a 2 millisecond delay it is rechecked
        // against Realm, but only if the same video is still displayed.
        videoDetailView.toolBar.setDownloadVideo(1);
        final String vid = videoDetail.getVideo().getVid();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vid.equals(videoDetail.getVideo().getVid())) {
                    videoDetailView.toolBar.setDownloadVideo(isVideoDownloaded(vid));
                }
            }
        }, 2);
    }


    // region share listener


    @Override
    public void onShareTo(int type, ShareData data) {
        if (!RepeatClickGuard.allowClick("startShare")) return;
        // The share itself happens locally; the server call that follows has empty handlers, so
        // its result is ignored.
        ShareHelper.shareByKind(type, data);

        ApiClient.getApiRequester().shareByKindZero()
                .enqueue(new MzRequestCallback<UserShareInfo>() {
                    @Override
                    public void onDataReceived(UserShareInfo userShareInfo) {

                    }

                    @Override
                    public void onError(Call<MzRespsonse> call, MzRequestCallback.RequestException exception) {

                    }
                });
    }


    // region comment listener


    @Override
    public void onSendComment(String text, final CommentDialogFragment fragment) {
        if (!RepeatClickGuard.allowClick("onSendComment")) return;
        // Empty text sends nothing; on success the dialog closes and comments reload from the
        // first page.
        if (text.isEmpty()) return;

        ApiClient.getApiRequester().postComment(videoDetail.getVideo().getVid(), text)
                .enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String string) {
                        fragment.dismiss();
                        loadComments();
                    }
                });
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key runs the same close path as the back button; false is returned for every
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickBackButton();
        }
        return false;
    }
}
