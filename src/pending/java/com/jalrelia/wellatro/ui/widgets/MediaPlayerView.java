/*
 * A FrameLayout that plays a video URL through a MediaPlayer onto a SurfaceView, with a
 * tap-to-show controller (seek bar, times, play/pause and full-screen buttons) and a thin progress
 * bar shown while the controller is hidden. Callers set the URL with bindData or setVideoUrl, then
 * call startPlayback, which creates the player if needed and calls prepareAsync; onPrepared starts
 * playback and shows the controller. A Handler holding only a weak reference runs two messages: a
 * delayed controller hide and a progress refresh that reschedules itself while playing. Full
 * screen moves this view between its parent and the activity's decor view, switching orientation
 * and system UI flags. The boolean flags are shared by all these paths and gate each step.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

public class MediaPlayerView extends FrameLayout
    implements
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnVideoSizeChangedListener,
    SurfaceHolder.Callback {

  private static final String TAG = MediaPlayerView.class.getSimpleName();

  private ViewGroup parentContainer;
  private View controllerView;

  private SeekBar controllerSeekBar;
  private TextView totalTimeView;
  private TextView currentTimeView;

  private ImageButton playPauseButton;
  private ImageButton centerPlayPauseButton;
  private ImageButton maxButton;
  private View titleBarContainer;
  private View backButton;
  private TextView titleView;

  /**
   * isPreparing blocks surface taps until onPrepared, isPrepared stops loadVideo from preparing
   * again, and isSeeking stops progress refreshes while the user drags.
   */
  private boolean isPreparing = false;
  private boolean isPrepared = false;
  private boolean isControllerShowing = false;
  private boolean isSeeking = false;
  private boolean isFullScreen = false;
  private boolean isReleased = false;
  private boolean isChangingScreen = false;

  /**
   * Last percentage from onBufferingUpdate, multiplied by 10 to fit the 0 to 1000 bar range; -1
   * until the first update.
   */
  private int bufferPercent = -1;

  private MediaPlayer mediaPlayer;

  private VideoSurfaceView videoSurface;
  private ProgressBar loadingBar;
  private ImageView loadingErrorView;
  private String videoUrl;
  private String title;

  /**
   * Holds the view weakly, so delayed hide and progress messages do not keep a detached view
   * alive.
   */
  private Handler uiHandler = new MediaPlayerHandler(this);

  private static final int HANDLER_MSG_HIDE_CONTROLLER = 1;
  private static final int HANDLER_MSG_UPDATE_PROGRESS = 2;

  private ProgressBar videoProgressBar;

  /**
   * Shared by every formatTime call; formatTime empties the builder first because the Formatter
   * appends to it.
   */
  private StringBuilder timeBuilder;
  private Formatter timeFormatter;

  private MediaPlayerListener playerListener;
  private FullScreenListener fullScreenListener;

  /**
   * Every constructor ends in initView, so child views and listeners exist before any public
   * method runs.
   */
  public MediaPlayerView(Context context) {
    super(context);
    initView();
  }

  public MediaPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public MediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public MediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView();
  }

  private void bindControllerView(View rootView) {
    this.controllerView = rootView;

    playPauseButton = (ImageButton) rootView.findViewById(R.id.playPauseBtn);
    playPauseButton.setOnClickListener(centerClickListener);
    // This small button starts hidden; centerPlayPauseButton is the visible toggle, and both share
    // centerClickListener and updatePlayPauseIcon.
    playPauseButton.setVisibility(View.GONE);

    maxButton = (ImageButton) rootView.findViewById(R.id.maxBtn);
    maxButton.setOnClickListener(maxClickListener);

    currentTimeView = (TextView) rootView.findViewById(R.id.time_current);

    controllerSeekBar = (SeekBar) rootView.findViewById(R.id.controller_progress);
    controllerSeekBar.setOnSeekBarChangeListener(seekListener);
    // A max of 1000 gives per-mille resolution, matched by the 1000 factors in updateProgress and
    // seekListener.
    controllerSeekBar.setMax(1000);

    totalTimeView = (TextView) rootView.findViewById(R.id.time_total);
    // Tapping the total time toggles full screen, the same as the max button.
    totalTimeView.setOnClickListener(maxClickListener);

    timeBuilder = new StringBuilder();
    timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
  }

  /**
   * Example: 3725000 ms gives 3725 s, so 1 hour, 2 minutes, 5 seconds and "1:02:05"; 65000 ms has
   * no hours and gives "01:05".
   */
  private String formatTime(int msec) {
    int totalSeconds = msec / 1000;
    final int seconds = totalSeconds % 60;
    final int minutes = totalSeconds / 60 % 60;
    final int hours = totalSeconds / 3600;

    timeBuilder.setLength(0);
    return hours > 0 ? timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        : timeFormatter.format("%02d:%02d", minutes, seconds).toString();
  }


  private void initView() {
    // inflate the layout
    LayoutInflater.from(getContext()).inflate(R.layout.widget_media_player_view, this, true);

    // Taps on the video show or hide the controller rather than toggling playback; registering as
    // the surface callback lets an existing player get the display once the surface exists.
    this.videoSurface = (VideoSurfaceView) findViewById(R.id.videoView);
    videoSurface.setOnClickListener(playPauseClickListener);
    SurfaceHolder videoHolder = videoSurface.getHolder();
    videoHolder.addCallback(this);

    loadingErrorView = (ImageView) findViewById(R.id.loadingError);

    this.loadingBar = (ProgressBar) findViewById(R.id.progressBar);
    loadingBar.setVisibility(View.GONE);

    centerPlayPauseButton = (ImageButton) findViewById(R.id.centerPlayPauseBtn);
    centerPlayPauseButton.setOnClickListener(centerClickListener);

    videoProgressBar = (ProgressBar) findViewById(R.id.videoProgressBar);
    videoProgressBar.setMax(1000);

    View controller = findViewById(R.id.mediaController);
    bindControllerView(controller);

    initTitleBar();
  }

  private void initTitleBar() {
    titleBarContainer = findViewById(R.id.titleBarContainer);
    titleView = (TextView) findViewById(R.id.tvTitle);
    backButton = findViewById(R.id.backBtn);
    backButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleFullScreen();
      }
    });
    // The title bar is shown only in full screen, by toggleFullScreen and showControllerViews.
    this.titleBarContainer.setVisibility(View.GONE);
  }

  private void updatePlayPauseIcon() {
    // Icons follow isPlaying at call time, so callers invoke this after start or pause has taken
    // effect.
    if (null == mediaPlayer || null == playPauseButton) {
      return;
    }

    if (mediaPlayer.isPlaying()) {
      playPauseButton.setImageResource(R.drawable.video_control_pause);
      centerPlayPauseButton.setImageResource(R.drawable.video_pause_icon);
    } else {
      playPauseButton.setImageResource(R.drawable.video_control_play);
      centerPlayPauseButton.setImageResource(R.drawable.video_play_icon);
    }
  }

  private void updateMaxIcon() {
    if (this.isFullScreen) {
      maxButton.setImageResource(R.drawable.video_control_min);
    } else {
      maxButton.setImageResource(R.drawable.video_control_max);
    }
  }

  private void loadVideo() {
    Log.v(TAG, "loadVideo");
    // Does nothing without a player or URL, or once the video is prepared, so it must follow
    // createPlayer and setVideoUrl.
    if (null == mediaPlayer || TextUtils.isEmpty(videoUrl) || isPrepared) {
      return;
    }

    // Stays true unless every step down to the line that clears it succeeds; any caught exception
    // leaves it set, and the error image is shown.
    boolean preparingError = true;

    try {
      // Setup video source
      this.mediaPlayer.setDataSource(this.getContext(), Uri.parse(videoUrl));

      // Prepare video
      this.mediaPlayer.prepareAsync();

      this.mediaPlayer.setLooping(false);

      this.isPreparing = true;

      loadingBar.setVisibility(View.VISIBLE);

      // The spinner replaces the controller while preparing; surface taps are ignored until
      // onPrepared clears isPreparing.
      hideController();

      preparingError = false;

      loadingErrorView.setVisibility(View.GONE);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }


    if (preparingError) {
      showLoadError();
    }
  }

  /**
   * Returns the current position in ms, or 0 without a player or while seeking; MediaPlayerHandler
   * uses the result to time the next refresh.
   */
  private int updateProgress() {
    int currentTime = 0;
    int duration = 0;

    if (null == mediaPlayer) {
      return currentTime;
    }

    if (isSeeking) {
      return currentTime;
    }

    try {
      // Only the visible bar is updated: the seek bar while the controller shows, otherwise the
      // thin bar.
      boolean isShowingBigProgress = this.controllerView.getVisibility() == View.VISIBLE;

      currentTime = mediaPlayer.getCurrentPosition();
      duration = mediaPlayer.getDuration();

      if (controllerSeekBar != null) {
        if (duration > 0) {
          // Example: position 30000 of duration 120000 gives 1000 * 30000 / 120000 = 250; the long
          // multiply avoids int overflow once the position passes 2147483 ms.
          int pos = (int) (1000L * currentTime / duration);
          if (isShowingBigProgress) {
            controllerSeekBar.setProgress(pos);
          } else {
            videoProgressBar.setProgress(pos);
          }
        }
        // Buffered 45 percent becomes 450 of 1000; before any buffering update this is -10.
        int percent = bufferPercent * 10;

        if (isShowingBigProgress) {
          controllerSeekBar.setSecondaryProgress(percent);
        } else {
          videoProgressBar.setSecondaryProgress(percent);
        }
      }

      if (totalTimeView != null)
        totalTimeView.setText(formatTime(duration));

      if (currentTimeView != null)
        currentTimeView.setText(formatTime(currentTime));
    } catch (Exception e) {
      e.printStackTrace();
    }

    return currentTime;
  }

  private void showControllerViews() {
    this.controllerView.setVisibility(View.VISIBLE);
    // The controller and thin bar are swapped so only one progress display is visible at a time.
    this.videoProgressBar.setVisibility(View.GONE);
    if (isFullScreen)
      this.titleBarContainer.setVisibility(View.VISIBLE);
    this.centerPlayPauseButton.setVisibility(View.VISIBLE);


  }

  private void hideControllerViews() {
    this.controllerView.setVisibility(View.GONE);
    this.videoProgressBar.setVisibility(View.VISIBLE);
    this.centerPlayPauseButton.setVisibility(View.GONE);
  }

  private void showLoadError() {
    loadingErrorView.setVisibility(View.VISIBLE);
    // showController refuses to show while the error image is visible, so the controller stays
    // down after a load error.
    hideController();
  }

  private void enableControls() {
    playPauseButton.setEnabled(true);
    controllerSeekBar.setEnabled(true);
  }

  private OnClickListener playPauseClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      // 正在准备时不响应点击
      if (isPreparing) {
        return;
      }

      // Only a playing video hides its controller on tap; a paused one shows it again with the
      // default 2000 ms auto-hide.
      if (isShowingController() && mediaPlayer.isPlaying()) {
        hideController();
      } else {
        showController();
      }
    }
  };

  /**
   * Flips between start and pause based on isPlaying and notifies playerListener; onPrepared and
   * toggleFullScreen call it too, so listeners also hear those internal toggles.
   */
  void togglePlayPause() {
    if (null == mediaPlayer) {
      return;
    }
    if (mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
      if (playerListener != null) {
        playerListener.onPause();
      }
    } else {
      mediaPlayer.start();
      if (playerListener != null) {
        playerListener.onPlay();
      }
    }
    updatePlayPauseIcon();
  }

  private OnClickListener centerClickListener = new OnClickListener() {
    @Override
    public void onClick(View paramView) {
      togglePlayPause();
    }
  };

  private OnClickListener maxClickListener = new OnClickListener() {

    @Override
    public void onClick(View v) {
      toggleFullScreen();
    }
  };

  private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      if (mediaPlayer == null) {
        return;
      }

      if (!fromUser) {
        // We're not interested in programmatically generated changes to
        // the progress bar's position.
        return;
      }

      long duration = mediaPlayer.getDuration();
      // Example: progress 250 of a 120000 ms video seeks to 120000 * 250 / 1000 = 30000 ms.
      long newposition = (duration * progress) / 1000L;
      mediaPlayer.seekTo((int) newposition);
      if (currentTimeView != null) {
        currentTimeView.setText(formatTime((int) newposition));
      }
    }

    @Override
    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
       // A one-hour timeout keeps the controller up while dragging; onStopTrackingTouch replaces
       // it with 2000 ms, because showController removes the pending hide before posting a new
       // one.
       MediaPlayerView.this.showController(3600000);

      // With isSeeking set, updateProgress returns early and the handler stops rescheduling, so
      // polling does not move the thumb under the user's finger.
      isSeeking = true;

      // Remove these callbacks if the user is scrubbing
      uiHandler.removeMessages(HANDLER_MSG_UPDATE_PROGRESS);
    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
      // Cleared before updateProgress so it reads the new position instead of returning early,
      // then the refresh loop is restarted.
      isSeeking = false;
      updateProgress();
      updatePlayPauseIcon();
      MediaPlayerView.this.showController(2000);

      uiHandler.sendEmptyMessage(HANDLER_MSG_UPDATE_PROGRESS);
    }
  };

  public void showController() {
    showController(2000);
  }

  // 显示播放控件, timeOut 为 0 时不自动隐藏
  public void showController(int timeOut) {
    // Views are shown only on the first call and never over a load error; icons, progress and the
    // hide timer below are refreshed on every call.
    if (!isControllerShowing && (this.loadingErrorView.getVisibility() != View.VISIBLE)) {
      updateProgress();
      if (playPauseButton != null) {
        playPauseButton.requestFocus();
      }

      showControllerViews();

      isControllerShowing = true;
    }

    updatePlayPauseIcon();

    updateMaxIcon();

    // cause the progress bar to be updated even if isControllerShowing
    // was already true. This happens, for example, if we're
    // paused with the progress bar showing the user hits play.
    uiHandler.removeMessages(HANDLER_MSG_UPDATE_PROGRESS);
    uiHandler.sendEmptyMessage(HANDLER_MSG_UPDATE_PROGRESS);

    Message msg = uiHandler.obtainMessage(HANDLER_MSG_HIDE_CONTROLLER);
    if (timeOut != 0) {
      uiHandler.removeMessages(HANDLER_MSG_HIDE_CONTROLLER);
      // A non-zero timeout replaces any pending hide, so repeated calls push the hide back.
      uiHandler.sendMessageDelayed(msg, timeOut);
    }
  }

  /**
   * Each call flips the hide-navigation, fullscreen and immersive-sticky bits, so calls must
   * alternate with full-screen entry and exit to stay in step; FLAG_LAYOUT_NO_LIMITS is added when
   * the sticky bit was set before the flip and cleared otherwise.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void setImmersiveMode(Activity context) {
    // Toggle immersive mode based on the current system UI flags.
    int newUiOptions = context.getWindow().getDecorView().getSystemUiVisibility();

    // OR-ing the sticky bit in leaves the value unchanged only when it was already set.
    boolean isImmersiveModeEnabled = ((newUiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == newUiOptions);
    if (isImmersiveModeEnabled) {
      context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      Log.i(TAG, "Turning immersive mode mode off. ");
    } else {
      context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      Log.i(TAG, "Turning immersive mode mode on.");
    }

    // Navigation bar hiding: Backwards compatible to ICS.
    if (Build.VERSION.SDK_INT >= 14) {
      // XOR flips rather than sets, so two calls restore the original flags; each SDK check limits
      // a flag to the API level that defines it.
      newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }

    // Status bar hiding: Backwards compatible to Jellybean
    if (Build.VERSION.SDK_INT >= 16) {
      newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    if (Build.VERSION.SDK_INT >= 18) {
      newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    context.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
  }

  /**
   * Stores the title and URL only; playback still needs startPlayback.
   */
  public void bindData(String title, String url) {
    Log.v(TAG, "bindData");
    this.title = title;
    this.setVideoUrl(url);

    this.titleView.setText(this.title);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void toggleFullScreen() {
    Log.v(TAG, "toggleFullScreen");
    Context context = getContext();
    // Nothing happens unless the context is an Activity and its decor view is a FrameLayout.
    if (context instanceof Activity) {
      Activity activity = (Activity) context;

      int screenOrientation = this.getResources().getConfiguration().orientation;

      View decorView = activity.getWindow().getDecorView();
      if (decorView instanceof FrameLayout) {
        HipuApplication.getInstance().systemUiSettled = false;

        FrameLayout decor = (FrameLayout) decorView;

        // The next system UI change marks the app's systemUiSettled flag true and toggles playback
        // back, unless release ran in between.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

          @Override
          public void onSystemUiVisibilityChange(int visibility) {
            Log.v(TAG, "onSystemUiVisiblityChange");
            HipuApplication.getInstance().systemUiSettled = true;

            if (!isReleased) {
              togglePlayPause();
            }

            isChangingScreen = false;
          }
        });
        // Pairs with the toggle in the listener above: a playing video is paused during the move
        // and restarted once the system UI changes, and a paused one is started here and paused
        // again there.
        togglePlayPause();

        HipuApplication.getInstance().systemUiSettled = false;

        if (isFullScreen) {
          titleBarContainer.setVisibility(View.GONE);
          isChangingScreen = true;

          decor.removeView(this);

          // The view is re-added to the parent remembered on entry, as its last child with
          // match-parent FrameLayout params.
          parentContainer.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
          activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

          isChangingScreen = false;
        } else {
          isChangingScreen = true;

          // parentContainer is set only here, so exiting full screen depends on an earlier entry
          // through this method.
          parentContainer = (ViewGroup) this.getParent();

          parentContainer.removeView(this);

          decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
          activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          this.titleBarContainer.setVisibility(View.VISIBLE);
        }

        setImmersiveMode(activity);
        // Flipped after the move, so the listener below and later updateMaxIcon calls see the new
        // mode.
        isFullScreen = !isFullScreen;

        if (fullScreenListener != null) {
          if (isFullScreen) {
            fullScreenListener.onEnterFullScreen();
          } else {
            fullScreenListener.onExitFullScreen();
          }
        }
      }
    }

  }


  public boolean isShowingController() {
    return isControllerShowing;
  }

  public void hideController() {
    boolean isPlaying;
    try {
      // isPlaying throws IllegalStateException on a player in an invalid state; that case counts
      // as not playing.
      isPlaying = this.mediaPlayer.isPlaying();
    } catch (IllegalStateException e) {
      isPlaying = false;
    }

    // A prepared but paused video keeps its controller so the play button stays reachable; before
    // preparation hiding goes ahead.
    if (this.mediaPlayer == null || !isPlaying && isPrepared) {
      return;
    }

    try {
      hideControllerViews();
      if (isFullScreen)
        titleBarContainer.setVisibility(View.GONE);
    } catch (IllegalArgumentException ex) {
      Log.w("MediaController", "already removed");
    }
    isControllerShowing = false;
  }

  /**
   * Leaves full screen first, frees the player and creates a fresh unprepared one so the view can
   * be reused; isReleased is set after createPlayer cleared it, so it ends true.
   */
  public void release() {
    if (mediaPlayer != null) {
      if (isFullScreen) {
        toggleFullScreen();
      }
      mediaPlayer.release();
      mediaPlayer = null;
      createPlayer();
      Log.i(TAG, "Release media player");
    }
    isReleased = true;
  }

  /**
   * Registers all callbacks through setMediaPlayer and attaches the display only if the surface is
   * already valid; otherwise surfaceCreated does it later. Resetting isPrepared lets loadVideo
   * prepare the new player.
   */
  public void createPlayer() {
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      setMediaPlayer(mediaPlayer);
      SurfaceHolder holder = videoSurface.getHolder();
      if (holder.getSurface() != null && holder.getSurface().isValid()) {
        mediaPlayer.setDisplay(holder);
      }
      isPrepared = false;
      isReleased = false;
    }
  }

  public MediaPlayer getMediaPlayer() {
    return mediaPlayer;
  }

  public void startPlayback() {
    if (null == mediaPlayer) {
      createPlayer();
    }
    loadVideo();
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {
    // Only stored; updateProgress reads it on the next refresh.
    this.bufferPercent = percent;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    // Hide the preloader, enable the controls and start playback once the video is prepared.
    loadingBar.setVisibility(View.GONE);

    enableControls();
    // The player is not yet playing, so this starts playback; isPreparing is cleared only
    // afterwards, and surface taps stay ignored until then.
    togglePlayPause();
    showController();

    this.isPreparing = false;

    this.isPrepared = true;
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    // Pass the video's aspect ratio to the surface
    float hwRatio = ((float) width) / height;

    videoSurface.setVideoWidthHeightRatio(hwRatio);
  }


  /**
   * createPlayer relies on this to register all five callbacks; a player passed in from outside
   * gets the same wiring.
   */
  public void setMediaPlayer(MediaPlayer mediaPlayer) {
    this.mediaPlayer = mediaPlayer;
    this.mediaPlayer.setOnPreparedListener(this);
    this.mediaPlayer.setOnBufferingUpdateListener(this);
    this.mediaPlayer.setOnErrorListener(errorListener);
    this.mediaPlayer.setOnCompletionListener(completionListener);
    this.mediaPlayer.setOnVideoSizeChangedListener(this);
  }

  public void setMediaPlayerListener(MediaPlayerListener playerListener) {
    this.playerListener = playerListener;
  }

  public void setOnFullScreenListener(FullScreenListener listener) {
    fullScreenListener = listener;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // A player that exists now gets the display here; createPlayer attaches a later one.
    if (this.mediaPlayer != null) {
      mediaPlayer.setDisplay(holder);
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {

  }

  private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
      // Seeking is disabled for any error, but the error image appears only when the media server
      // died.
      controllerSeekBar.setEnabled(false);
      loadingBar.setVisibility(View.GONE);

      switch (what) {
        case MediaPlayer.MEDIA_ERROR_UNKNOWN: {
          Log.e(TAG, "MEDIA error unknown");
        }
          break;

        case MediaPlayer.MEDIA_ERROR_SERVER_DIED: {
          Log.e(TAG, "MEDIA server died");
          showLoadError();
        }
          break;
      }

      // Return false so that the on completion listener is run
      return false;
    }
  };

  private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
    @Override
    public void onCompletion(MediaPlayer mp) {
      // Rewinds to the start and shows the controller; a paused, prepared player keeps it visible,
      // so the user can replay.
      mediaPlayer.seekTo(0);
      showController();
      if (playerListener != null) {
        playerListener.onCompletion2();
      }

    }
  };

  /**
   * onPlay and onPause come from togglePlayPause, including its internal calls; onCompletion2
   * comes from the completion listener.
   */
  public interface MediaPlayerListener {
    void onPlay();

    void onPause();

    void onCompletion2();
  }

  public interface FullScreenListener {
    void onEnterFullScreen();

    void onExitFullScreen();
  }

  static class MediaPlayerHandler extends Handler {
    private final WeakReference<MediaPlayerView> viewRef;

    MediaPlayerHandler(MediaPlayerView ref) {
      viewRef = new WeakReference<MediaPlayerView>(ref);
    }

    @Override
    public void handleMessage(Message msg) {
      // Messages are dropped once the view has been collected or while no player exists.
      final MediaPlayerView view = viewRef.get();
      if (view != null) {
        final int pos;

        if (null == view.mediaPlayer) {
          return;
        }

        switch (msg.what) {
          case HANDLER_MSG_HIDE_CONTROLLER:
            view.hideController();
            break;
          case HANDLER_MSG_UPDATE_PROGRESS:
            pos = view.updateProgress();

            try {
              if (!view.isSeeking) {
                if (view.mediaPlayer.isPlaying()) {
                  Message loopMsg = obtainMessage(HANDLER_MSG_UPDATE_PROGRESS);
                  // Aligns the next refresh with the next whole second of playback: position 2300
                  // gives a delay of 700 ms; the loop ends when playback pauses or a seek begins,
                  // and showController restarts it.
                  sendMessageDelayed(loopMsg, 1000 - (pos % 1000));
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
            break;
        }
      }
    }
  }
}
