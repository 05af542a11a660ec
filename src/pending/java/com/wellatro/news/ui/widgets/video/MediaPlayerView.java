/*
 * Plays a single video item inside a frame layout, with on-screen controls, full screen switching
 * driven by the sensor, gesture seeking and volume, and playback stats. Every player call goes
 * through PlayerHandler on the VideoPlayerManager's player thread. Each command's result code,
 * together with the player's own callbacks, is posted to EventHandler on the main looper, which
 * updates the views and then reports stats. The player object and the shared PlayerState both live
 * in the VideoPlayerManager singleton, and every command checks that state before it acts. A new
 * video is loaded in a fixed order: resetForNewVideo queues RELEASE, playUrl queues LOAD, and
 * onPrepared and the new texture's PLAY message bring the video up, while WeakHandler runs the
 * controller auto-hide and the one-second progress refresh.
 */
package com.wellatro.news.ui.widgets.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.ToastUtil;
import unnamed.VideoFullScreenState;
import unnamed.ScreenOrientationManager;
import unnamed.AdVideoItem;
import unnamed.VideoTrackReporter;
import unnamed.AdClickHandler;
import unnamed.DocVideoStatReporter;
import unnamed.VideoItem;
import unnamed.VideoPlaytimeEvent;
import unnamed.StatsReporter;
import unnamed.VideoSessionTracker;
import unnamed.WindowFlagUtil;
import unnamed.DocVideoItem;
import unnamed.VideoPlayerManager;
import unnamed.ViewAnimator;
import unnamed.Logger;
import unnamed.NetworkUtil;
import unnamed.VideoSessionState;
import unnamed.ClickDebouncer;
import unnamed.MiaopaiFetcher;
import unnamed.VideoQuality;
import unnamed.RenrenVideoFetcher;
import unnamed.VideoUrlCallback;
import unnamed.EventDispatcher;

/**
 * Registers itself for the player's prepared, buffering, info and size callbacks through
 * bindPlayerListeners, while errors and completion go to separate listener fields. The callbacks
 * only store values or post UI messages, so all view work runs when EventHandler handles those
 * messages on the main looper.
 */
public class MediaPlayerView extends FrameLayout implements IMediaPlayer.OnBufferingUpdateListener,
		IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener {

	private static final String TAG = MediaPlayerView.class.getSimpleName();

	private View titleBar;
	private TextView titleView;
	private View backButton;

	private FullScreenListener fullScreenListener;
	/**
	 * Gets onNextVideo when playback completes within two seconds of the end and the duration is
	 * non-zero; any other completion finishes playback through the manager instead.
	 */
	private NextVideoListener replayListenerHolder;
	/**
	 * Wraps surfaceTexture. createSurface creates it lazily, and both doPlay and the texture
	 * callbacks use it. It is released and nulled when the texture is destroyed, so the next
	 * texture gets a fresh wrapper.
	 */
	private Surface surface;
	private SurfaceTexture surfaceTexture;
	/**
	 * Runs on the manager's player thread and makes the player calls for load, play, pause,
	 * resume, reset and release; uiHandler gets every result code on the main looper.
	 */
	private PlayerHandler playerHandler;
	private EventHandler uiHandler;

	/**
	 * The value of each constant matches its position in scaleTypes, which readStyleAttributes
	 * indexes with the integer layout attribute.
	 */
	public enum ScaleType {
		FIT_XY(0), CENTER_CROP(1), FIT_CENTER(2);

		private ScaleType(int value) {
			this.value = value;
		}

		final int value;
	}

	/**
	 * The manager holds this state for the current player, not the view. Each PlayerHandler
	 * command reads it first and ignores commands that do not fit the current state.
	 */
	public enum PlayerState {
		UNKNOWN,
		IDLE,
		FETCHING,
		PREPARING,
		PREPARED,
		PLAYING,
		SWITCHING,
		PAUSED,
		END,
		ERROR,
		RESETING,
		RELEASING;
	}

	// events handled on the main looper
	private static final int VIDEO_UNKNOWN = 0;
	/**
	 * These codes are also the return values of PlayerHandler's do methods. A result of 0 reaches
	 * onVideoUnknown and finishes playback; -1 matches no case in either switch of EventHandler.
	 */
	private static final int VIDEO_ERROR = 1;
	private static final int VIDEO_PREPARED = 2;
	private static final int VIDEO_COMPLETION = 3;
	private static final int VIDEO_INFO_BUFFERING_START = 4;
	private static final int VIDEO_PLAY = 5;
	private static final int VIDEO_PAUSE = 6;
	private static final int VIDEO_RESUME = 7;
	private static final int VIDEO_END = 8;
	private static final int VIDEO_END_UI = 9;
	private static final int VIDEO_SIZE_UPDATE = 10;
	private static final int VIDEO_AUDIO_FOCUS_LOSS = 11;
	private static final int VIDEO_FORWARD = 12;
	private static final int VIDEO_DRAG = 13;
	private static final int VIDEO_SWITCH = 14;
	private static final int VIDEO_LOADING_SHOW = 15;
	private static final int VIDEO_RESUME_UI = 16;

	// commands handled on the player looper
	private static final int PLAYER_MESSAGE_PAUSE = 1;
	/**
	 * These values repeat the UI codes but are only ever sent to playerHandler, so the two sets
	 * never meet in one switch.
	 */
	private static final int PLAYER_MESSAGE_PLAY = 2;
	private static final int PLAYER_MESSAGE_RESET = 3;
	private static final int PLAYER_MESSAGE_RELEASE = 4;
	private static final int PLAYER_MESSAGE_LOAD = 5;
	private static final int PLAYER_MESSAGE_RESUME = 6;

	// messages handled by the controller handler
	private static final int VIDEO_VIEW_HIDE = 1;
	private static final int VIDEO_VIEW_SHOW = 2;
	private static final int VIDEO_PREVIEW = 3;

	/**
	 * Ordered to match ScaleType.value, so an attribute value of 1 selects CENTER_CROP.
	 */
	private static final ScaleType[] scaleTypes = { ScaleType.FIT_XY, ScaleType.CENTER_CROP, ScaleType.FIT_CENTER };

	/**
	 * Written in onVideoSizeChanged and read on the main looper by onVideoSizeUpdate and the
	 * texture callbacks; 0 means no size has been reported yet.
	 */
	private int videoWidth;
	private int videoHeight;

	private ScaleType scaleType;

	/**
	 * The url that doLoad passes to setDataSource: the item url for direct sources, or the
	 * resolved play url for fetched ones.
	 */
	private String videoUrl;
	private ImageView loadingErrorView;
	private ProgressBar loadingProgress;
	private ProgressBar bottomProgress;
	private LinearLayout previewLayout;
	private TextView totalTimeView;
	private ImageButton playPauseButton;
	private SeekBar progressSeekBar;
	private TextView currentTimeView;
	private ImageButton fullScreenButton;
	private TextView adDetailButton;

	private TextureView textureView;
	private View touchOverlay;
	private View controllerView;
	/**
	 * True from showControllerFor until hideController runs; toggleController reads it to decide
	 * whether a tap hides or shows the controls.
	 */
	private boolean controlsShowing = false;
	/**
	 * True while the user drags the controller seek bar. It keeps updateProgress and the
	 * one-second refresh from moving the bar under the finger, and it turns off the full screen
	 * gestures.
	 */
	private boolean seeking = false;
	private boolean fullScreen = false;
	private ImageButton centerPlayButton;
	private boolean suppressSeek = false;
	private boolean isAdVideo = false;
	private boolean surfaceReady = false;
	/**
	 * Set on every entry into or exit from full screen, and cleared only by
	 * clearFullScreenPending, so outside callers can tell that the rotation was started here.
	 */
	private boolean fullScreenTransition = false;
	/**
	 * Set by the full screen button and by disableFullScreen. The orientation listener consumes it
	 * once, so the device's current angle does not at once undo the change the user just asked
	 * for.
	 */
	private boolean exitFullScreenRequested = false;
	/**
	 * Together with portraitAllowed, gates the automatic exit from and entry into full screen. A
	 * flag is cleared when a user request is consumed and set again by the listener once the
	 * device turns to another sector.
	 */
	private boolean landscapeAllowed = true;
	private boolean portraitAllowed = true;
	/**
	 * Marks muted list playback. doPlay sets volume 0 and skips audio focus for it, and the first
	 * tap on the video unmutes and requests focus.
	 */
	private boolean autoPlay = false;
	/**
	 * With autoPlay, onPrepared only posts VIDEO_PREPARED when this is true. setIsFullVisible
	 * posts that message later if preparation finished while the view was only partly visible.
	 */
	private boolean fullVisible = false;
	/**
	 * Last buffering percentage from the player, 0 to 100. setProgress multiplies it by 10 to
	 * match the 0 to 1000 bars, so 45 percent becomes 450.
	 */
	private int bufferPercent = -1;

	private VideoItem videoItem;
	/**
	 * Duration in ms cached by setProgress. The gesture seek bar converts its 0 to 1000 progress
	 * with it: progress 250 on a 120000 ms video gives 30000 ms.
	 */
	private long duration = -1;
	/**
	 * Position in ms saved just before a reset or release, and set to 0 on each play; reportEvent
	 * falls back to it once the player is neither playing nor paused.
	 */
	private long seekPosition = -1;
	private ImageButton replayButton;

	/**
	 * Bound to the looper of the thread that builds the view. It holds the view only weakly, so
	 * delayed hide, refresh and preview messages keep no strong reference to it.
	 */
	private Handler messageHandler = new WeakHandler(this);
	private GestureSeekBar forwardSeekBar;
	private RelativeLayout forwardContainer;
	private RelativeLayout volumeContainer;
	private TextView forwardTimeView;
	private TextView forwardDurationView;
	private ImageView forwardImage;
	private ImageView muteButton;

	private boolean titleBarEnabled = true;
	private boolean centerPlayEnabled = true;
	/**
	 * When true, completion leaves full screen before it pauses; it starts true and
	 * setForceDisableFullScreen changes it.
	 */
	private boolean forceDisableFullScreen = true;
	private GestureSeekBar volumeSeekBar;

	/**
	 * acquireWakeLock creates a new lock on each call; releaseWakeLock releases it if held and
	 * drops the reference.
	 */
	private PowerManager.WakeLock wakeLock;

	/**
	 * Set by pauseForLifecycle and cleared by resumeForLifecycle; if the player becomes prepared
	 * while it is set, handlePreparedEvent pauses it at once.
	 */
	private boolean pausedByUser = false;

	private ProgressListener progressListener = null;
	private ToggleInfoListener toggleInfoListener = null;
	private DragEndListener dragEndListener = null;
	private ReplayListener replayListener = null;
	/**
	 * Together with midpointReported and quartile3Reported, makes each ad quartile report fire at
	 * most once per play; handlePlayEvent clears all three for ads.
	 */
	private boolean quartile1Reported;
	private boolean midpointReported;
	private boolean quartile3Reported;

	private OrientationEventListener orientationListener;
	/**
	 * Last sensor angle in degrees. It starts at 360, outside 0 to 179, so
	 * applyFullScreenOrientation picks plain landscape until the sensor has reported.
	 */
	private int orientation = 360;

	/**
	 * Completion only posts VIDEO_COMPLETION; onVideoComplete and the finish report run later,
	 * when EventHandler handles it.
	 */
	private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(IMediaPlayer player) {
			sendUiMessage(VIDEO_COMPLETION);
		}

	};
	private View.OnClickListener playPauseClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The work between the enter and exit calls is the click itself; the same tracing pair
			// wraps every click listener in the view.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			togglePlayPause();
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	private View.OnClickListener replayClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// Only doc items can be replayed. playVideo reloads the same item with a new player
			// and then notifies the replay listener.
			if (videoItem instanceof DocVideoItem) {
				playVideo(((DocVideoItem) videoItem));
				if (null != replayListener) {
					replayListener.onReplay();
				}

			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};
	private AudioManager audioManager;

	private View.OnClickListener fullScreenClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			exitFullScreenRequested = true;
			if (fullScreen) {
				exitFullScreenOnUi();
			} else {
				enterFullScreen();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	private SeekBar.OnSeekBarChangeListener progressChangeListener = new SeekBar.OnSeekBarChangeListener() {

		// Target in ms computed on each touch move; it is only applied by seekTo when the drag
		// ends.
		private int newPositon;

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// A queued preview would cover the video during the drag, so it is dropped and a
			// hidden texture is shown again.
			messageHandler.removeMessages(VIDEO_PREVIEW);
			if (textureView != null && textureView.getVisibility() == View.GONE) {
				textureView.setVisibility(View.VISIBLE);
			}
			previewLayout.setVisibility(View.GONE); // hide preview
			// Keeps the controls up for an hour so they cannot hide during the drag;
			// onStopTrackingTouch brings this back to three seconds.
			showControllerFor(3600000);// 1 hour

			seeking = true;
			// VIDEO_FORWARD makes EventHandler record the start position of the drag for doc video
			// stats.
			sendUiMessage(VIDEO_FORWARD);
			// Stops the one-second refresh so it does not move the bar while the finger holds it.
			messageHandler.removeMessages(VIDEO_VIEW_SHOW);
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
			if (!suppressSeek && fromTouch) {
				long duration = 0;
				try {
					VideoPlayerManager playerFacade = VideoPlayerManager.getInstance();
					if (!isPlayingOrPaused()) {
						// Outside PLAYING and PAUSED the drag is ignored: -1 matches no
						// EventHandler case, and newPositon keeps its last value.
						sendUiMessage(-1);
						return;
					}
					duration = playerFacade.getPlayer().getDuration();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Maps the 0 to 1000 bar to ms: progress 500 on a 90000 ms video gives 45000.
				newPositon = (int) (duration * progress / 1000);
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			seeking = false;
			updatePlayPauseIcon();
			showControllerFor(3000);
			// Restarts the refresh loop that onStartTrackingTouch stopped.
			messageHandler.sendEmptyMessage(VIDEO_VIEW_SHOW);
			seekTo(newPositon);
			// VIDEO_DRAG adds the jump since the VIDEO_FORWARD position to the manager's drag
			// time, which reportEvent later subtracts from playtime.
			sendUiMessage(VIDEO_DRAG);
			if (dragEndListener != null) {
				dragEndListener.onDragEnd();
			}
		}
	};

	/**
	 * Set by errorListener when the primary player fails while preparing; doLoad uses it once to
	 * create the backup player and then clears it.
	 */
	private boolean useBackupPlayer = false;

	private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {

		@Override
		public boolean onError(IMediaPlayer player, int what, int extra) {
			Logger.info(TAG, "onMediaPlayerError: what: " + what + "extra: " + extra);
			// Only an IjkMediaPlayer failing in PREPARING is retried. The state goes back to IDLE
			// because doLoad only loads from IDLE or FETCHING, and returning true marks the error
			// as handled.
			if (player instanceof IjkMediaPlayer
					&& VideoPlayerManager.getInstance().getPlayerState() == PlayerState.PREPARING) {
				// retry the load with the backup player
				useBackupPlayer = true;
				VideoPlayerManager.getInstance().setPlayerState(PlayerState.IDLE);
				sendPlayerCommand(PLAYER_MESSAGE_LOAD);
			} else {
				messageHandler.removeMessages(VIDEO_VIEW_HIDE);
				messageHandler.removeMessages(VIDEO_VIEW_SHOW);
				VideoPlayerManager.getInstance().setPlayerState(PlayerState.ERROR);
				// The cases fall through, so every listed code ends at VIDEO_ERROR. A code that is
				// not listed still sets ERROR but sends no UI message.
				switch (what) {
				case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
					log("MEDIA_ERROR_UNKNOWN");
				case IMediaPlayer.MEDIA_ERROR_IO:
					log("MEDIA_ERROR_IO");
				case IMediaPlayer.MEDIA_ERROR_MALFORMED:
					log("MEDIA_ERROR_MALFORMED");
				case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
					log("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
				case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
					log("MEDIA_ERROR_SERVER_DIED");
				case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
					log("MEDIA_ERROR_TIMED_OUT");
				case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
					log("MEDIA_ERROR_UNSUPPORTED");
					sendUiMessage(VIDEO_ERROR);
					break;
				default:
					break;
				}
				return false;
			}
			return true;
		}
	};

	/**
	 * reportEvent drops every event while this is false. It is set on play and resume, and cleared
	 * on error, finish and end.
	 */
	private boolean videoStarted = false;
	/**
	 * The forward or backward image is swapped only when the touch area differs from the previous
	 * event.
	 */
	GestureSeekBar.Area lastTouchArea = GestureSeekBar.Area.NONE;
	GestureSeekBar.Area initialTouchArea = GestureSeekBar.Area.NONE;

	private float touchStartY = 0;
	private float touchStartX = 0;
	/**
	 * Restored by setReplayMode(false); the defaults apply if replay mode was never turned on.
	 */
	private int savedPlayPauseVisibility = View.GONE;
	private int savedProgressVisibility = View.VISIBLE;
	/**
	 * Saved by showPreview and checked by hidePreview before it makes the texture visible again.
	 */
	private int savedSurfaceVisibility = View.VISIBLE;

	/**
	 * Called by the player; it only stores the size and posts VIDEO_SIZE_UPDATE, so the matrix is
	 * applied on the main looper.
	 */
	@Override
	public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
		this.videoWidth = width;
		this.videoHeight = height;
		sendUiMessage(VIDEO_SIZE_UPDATE);
	}

	private void updateVideoSize(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
		log("updateVideoViewSizeAccordingToScaleType: videoWidth = " + videoWidth);
		log("updateVideoViewSizeAccordingToScaleType: videoHeight" + videoHeight);
		log("updateVideoViewSizeAccordingToScaleType: viewWidth" + viewWidth);
		log("updateVideoViewSizeAccordingToScaleType: viewHeight" + viewHeight);

		// Both zero means no size event has arrived yet, so the size is read from the player
		// directly.
		if (videoWidth == 0 && videoHeight == 0) {
			videoWidth = VideoPlayerManager.getInstance().getPlayer().getVideoWidth();
			videoHeight = VideoPlayerManager.getInstance().getPlayer().getVideoHeight();
		}

		// A zero side would give an infinite or NaN ratio, so the current transform is kept until
		// both sizes are known.
		if (videoWidth == 0 || videoHeight == 0 || viewHeight == 0 || viewWidth == 0) {
			return;
		}

		Matrix transformMatrix = computeScaleMatrix(videoWidth, videoHeight, viewWidth, viewHeight);
		textureView.setTransform(transformMatrix);
	}

	/**
	 * TextureView stretches the frame to fill the view, which is FIT_XY with scale 1. The other
	 * modes scale one axis to restore the aspect ratio: a 16:9 video in a 4:3 view has ratios
	 * 1.778 and 1.333, so CENTER_CROP sets scaleX to 1.333 and FIT_CENTER sets scaleY to 0.75.
	 */
	private Matrix computeScaleMatrix(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
		float scaleX = 1, scaleY = 1;

		float videoRatio = (float) videoWidth / videoHeight;
		float viewRatio = (float) viewWidth / viewHeight;

		if (scaleType == ScaleType.CENTER_CROP) {
			if (viewRatio > videoRatio) {// view is wider than video, crop height
				scaleY = viewRatio / videoRatio;
			} else { // video is wider than view, crop width
				scaleX = videoRatio / viewRatio;
			}
		} else if (scaleType == ScaleType.FIT_CENTER) {
			if (viewRatio > videoRatio) {
				scaleX = videoRatio / viewRatio;
			} else {
				scaleY = viewRatio / videoRatio;
			}
		}

		int pivotPointX = viewWidth / 2;
		int pivotPointY = viewHeight / 2;

		Matrix matrix = new Matrix();
		// Scaling about the view centre crops or letterboxes both sides equally.
		matrix.setScale(scaleX, scaleY, pivotPointX, pivotPointY);

		return matrix;
	}

	public MediaPlayerView(Context context) {
		this(context, null);
	}

	public MediaPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public MediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	/**
	 * Inflates first because all the later lookups need the layout. The texture is created before
	 * addVideoViews inserts it, and the handlers depend on the manager's player thread already
	 * running. The manager is tagged with this view's hash code.
	 */
	@SuppressLint("NewApi")
	private void init(AttributeSet attrs) {
		LayoutInflater.from(getContext()).inflate(R.layout.widget_media_player_view, this, true);
		VideoPlayerManager.getInstance().setOwnerTag(String.valueOf(hashCode()));
		setClickable(false);
		readStyleAttributes(attrs);
		createTextureView();
		addVideoViews();
		findControlViews();
		initHandlers();
		initOrientationListener();
	}

	private void createTextureView() {
		textureView = new TextureView(getContext());
		textureView.setClickable(false);
	}

	private void addVideoViews() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		// The overlay is kept across resets; only the texture view is rebuilt each time.
		if (touchOverlay == null) {
			touchOverlay = new View(getContext());
		}
		// Both views go in at index 0, the texture last, so the texture sits under the overlay and
		// both sit under the inflated controls.
		addView(touchOverlay, 0, layoutParams);

		addView(textureView, 0, layoutParams);

		touchOverlay.setClickable(false);
		touchOverlay.setOnTouchListener(new View.OnTouchListener() {
			// Only ACTION_DOWN toggles the controls, and ad videos respond only in full screen.
			// Returning false leaves the event to the other views.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN && (!isAdVideo || fullScreen)) {
					toggleController();
				}
				return false;
			}
		});
	}
	private void findControlViews() {
		loadingErrorView = (ImageView) findViewById(R.id.loadingError);
		loadingProgress = (ProgressBar) findViewById(R.id.progressBar);
		loadingProgress.setVisibility(GONE);
		centerPlayButton = (ImageButton) findViewById(R.id.centerPlayPauseBtn);
		centerPlayButton.setOnClickListener(playPauseClickListener);
		bottomProgress = (ProgressBar) findViewById(R.id.bottomProgressBar);
		// The bottom bar, the controller seek bar and the forward gesture bar all use a 0 to 1000
		// scale, which setProgress and the seek listeners assume.
		bottomProgress.setMax(1000);
		adDetailButton = (TextView) findViewById(R.id.showAdDetailBtn);
		adDetailButton.setVisibility(View.GONE);
		adDetailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if(videoItem != null && videoItem instanceof AdVideoItem){
					AdClickHandler clickHandler = AdClickHandler.from((AdVideoItem) videoItem);
					clickHandler.handleClick(getContext());
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		muteButton = (ImageView) findViewById(R.id.volumeMuteBtn);
		// setAlpha on a view needs API 11, so older devices keep the icon opaque.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			muteButton.setAlpha(0.7f);
		}
		previewLayout = (LinearLayout) findViewById(R.id.llPreview);
		previewLayout.setVisibility(GONE);
		initTitleBar();
		bindControllerView(findViewById(R.id.mediaController));
		initForwardAndVolume();
	}

	/**
	 * Acts only while playing, paused or switching; while paused a tap always shows the controls
	 * rather than hiding them. For auto-play, each tap calls unmute, which does nothing once sound
	 * is on, and requests audio focus if it is not held.
	 */
	public void toggleController() {
		log("dispatchTouchEvent: showcontrolleer");

		PlayerState playerState = VideoPlayerManager.getInstance().getPlayerState();
		if (playerState == PlayerState.PLAYING
				|| playerState == PlayerState.PAUSED
				|| playerState == PlayerState.SWITCHING) {
			if (isControllerShowing() && playerState == PlayerState.PLAYING) {
				hideController();
			} else {
				showController();
			}
			if (autoPlay) {
				unmute();
				if (!VideoPlayerManager.getInstance().hasAudioFocus()) {
					VideoPlayerManager.getInstance().requestAudioFocus();
				}
			}
		}
	}

	/**
	 * Also builds the formatter used by formatTimeMillis, so it must run before the first progress
	 * update.
	 */
	private void bindControllerView(View controller) {
		this.controllerView = controller;
		playPauseButton = (ImageButton) controller.findViewById(R.id.playPauseBtn);
		playPauseButton.setOnClickListener(playPauseClickListener);
		playPauseButton.setVisibility(GONE);
		replayButton = (ImageButton) controller.findViewById(R.id.btnReplay);
		replayButton.setOnClickListener(replayClickListener);
		replayButton.setVisibility(GONE);
		fullScreenButton = (ImageButton) controller.findViewById(R.id.maxBtn);
		fullScreenButton.setOnClickListener(fullScreenClickListener);
		currentTimeView = (TextView) controller.findViewById(R.id.time_current);
		progressSeekBar = (SeekBar) controller.findViewById(R.id.controller_progress);
		progressSeekBar.setOnSeekBarChangeListener(progressChangeListener);
		progressSeekBar.setMax(1000);
		totalTimeView = (TextView) controller.findViewById(R.id.time_total);
		// Tapping the total time toggles full screen, the same as the full screen button.
		totalTimeView.setOnClickListener(fullScreenClickListener);

		formatBuilder = new StringBuilder();
		formatter = new Formatter(formatBuilder, Locale.getDefault());
	}

	private void readStyleAttributes(AttributeSet attrs) {
		TypedArray stylesArray = getContext().obtainStyledAttributes(attrs, R.styleable.MediaPlayerView);

		// Index 0 of the styleable, with -1 when the attribute is absent, which selects
		// FIT_CENTER.
		int scaleTypeIndex = stylesArray.getInt(0, -1);
		if (scaleTypeIndex >= 0) {
			scaleType = scaleTypes[scaleTypeIndex];
		} else {
			scaleType = ScaleType.FIT_CENTER;
		}
		stylesArray.recycle();
	}

	private void initTitleBar() {
		titleBar = findViewById(R.id.titleBarContainer);
		titleView = (TextView) findViewById(R.id.tvTitle);
		titleView.setTextSize(HipuApplication.getInstance().getListTextSize());
		backButton = findViewById(R.id.backBtn);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Back only leaves full screen; it does not stop or release playback.
				disableFullScreen();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		titleBar.setVisibility(View.GONE);
	}

	public void setOnFullScreenListener(FullScreenListener fullScreenListener) {
		this.fullScreenListener = fullScreenListener;
	}

	public void setMediaPlayerListener(NextVideoListener mediaPlayerViewListenerHolder) {
		this.replayListenerHolder = mediaPlayerViewListenerHolder;
	}

	public static interface FullScreenListener {
		void onEnterFullScreen();

		void onExitFullScreen();
	}

	private void initHandlers() {
		// Player commands are queued on the manager's player thread, so each runs only after the
		// commands queued before it have finished.
		playerHandler = new PlayerHandler(VideoPlayerManager.getInstance().getPlayerThread().getLooper());
		uiHandler = new EventHandler(Looper.getMainLooper());
	}

	private void initForwardAndVolume() {
		forwardContainer = (RelativeLayout) findViewById(R.id.video_forward_container);
		forwardContainer.setVisibility(GONE);
		forwardSeekBar = (GestureSeekBar) findViewById(R.id.video_forward_seek_bar);
		forwardTimeView = (TextView) findViewById(R.id.video_forward_time);
		forwardDurationView = (TextView) findViewById(R.id.video_forward_duration);
		forwardImage = (ImageView) findViewById(R.id.video_forward_image);

		volumeContainer = (RelativeLayout) findViewById(R.id.video_volume_container);
		volumeContainer.setVisibility(GONE);
		volumeSeekBar = (GestureSeekBar) findViewById(R.id.video_volume_seek_bar);

		forwardSeekBar.setFactor(0.5f);
		forwardSeekBar.setMax(1000);
		forwardSeekBar.setDirection(GestureSeekBar.Direction.HORIZONTAL);
		forwardSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (forwardSeekBar.getMax() > 0) {
					// Shows the target time: progress 500 of 1000 on a 600000 ms video is 300000
					// ms, shown as 05:00.
					int forwardTime = (int) (Math.abs(progress) * duration / forwardSeekBar.getMax());
					forwardTimeView.setText(formatTime(forwardTime / 1000));
				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				log("onStartTrackingTouch: ForwardSeekbar");
				animateShow(forwardContainer);
				hideController();

				// Puts the gesture bar at the current playback position, so a swipe moves relative
				// to where the video is.
				syncForwardSeekBar();
				forwardDurationView.setText(formatTime(duration / 1000));
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				log("onStopTrackingTouch: ForwardSeekbar");
				animateHide(forwardContainer);
				if (forwardSeekBar.getMax() > 0) {
					// The gesture bar's progress becomes a position in ms using the cached
					// duration.
					long forwardTime = (forwardSeekBar.getProgress()) * duration / forwardSeekBar.getMax();
					seekTo(forwardTime);
				}

			}
		});
		audioManager = VideoPlayerManager.getInstance().getAudioManager();
		// The stream volume is scaled by 100 so a swipe moves in fine steps; onProgressChanged
		// divides by 100 again, so 730 sets level 7. Flag 0 asks for no system volume UI.
		volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100);
		volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100);
		volumeSeekBar.setFactor(0.5f);
		volumeSeekBar.setDirection(GestureSeekBar.Direction.VERTICAL);
		volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress / 100, 0);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				log("onStartTrackingTouch: VolumeSeekbar");
				animateShow(volumeContainer);
				hideController();
				// Re-reads the stream level so each gesture starts from the current volume,
				// whatever changed it since the last one.
				volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				log("onStopTrackingTouch: VolumeSeekBar");
				animateHide(volumeContainer);
			}
		});

	}

	/**
	 * Takes seconds, not ms; it gives mm:ss under an hour and hh:mm:ss above, so 3725 becomes
	 * 01:02:05.
	 */
	private String formatTime(long progressTime) {
		long second = progressTime % 60;
		long totalMinute = progressTime / 60;
		String progressFormatString;
		if (totalMinute < 60) {
			progressFormatString = String.format("%02d:%02d", totalMinute, second);
		} else {
			long totalHour = totalMinute / 60;
			long minute = totalMinute % 60;
			progressFormatString = String.format("%02d:%02d:%02d", totalHour, minute, second);
		}
		return progressFormatString;
	}

	private void syncForwardSeekBar() {
		IMediaPlayer videoPlayer = VideoPlayerManager.getInstance().getPlayer();
		log("onStartTrackingTouch: videoPlayer.getCurrentPosition()" + videoPlayer.getCurrentPosition());
		log("onStartTrackingTouch: videoPlayer.getDuration()" + videoPlayer.getDuration());
		log("onStartTrackingTouch: max" + forwardSeekBar.getMax());
		int pro;
		if (videoPlayer.getDuration() > 0) {
			// Maps the player position to the bar scale: 30000 of 120000 ms with max 1000 gives
			// 250; an unknown duration gives 0.
			pro = (int) (videoPlayer.getCurrentPosition() * forwardSeekBar.getMax() / videoPlayer.getDuration());
		} else {
			pro = 0;
		}
		log("onStartTrackingTouch: progress" + pro);
		forwardSeekBar.setProgress(pro);
	}

	private void initOrientationListener() {
		orientationListener = new OrientationEventListener(getContext(), SensorManager.SENSOR_DELAY_NORMAL) {
			@Override
			public void onOrientationChanged(int orientation) {
				MediaPlayerView.this.orientation = orientation;
				// The outer test is true outside the portrait sectors 340 to 20 and 160 to 200,
				// and also for -1, the unknown angle. The inner test picks the landscape sectors
				// 70 to 110 and 250 to 290. The flags are only ever set true here.
				if ((orientation < 340 && (orientation > 20 || orientation < 0))
						&& (orientation < 160 || orientation > 200)) {
					if ((orientation >= 70 && orientation <= 110) || (orientation >= 250 && orientation <= 290)) {
						landscapeAllowed = true;
					} else {
						landscapeAllowed = true;
						portraitAllowed = true;
					}
				} else {
					portraitAllowed = true;
				}

				// The flags above are updated even when rotation is off, so they are current once
				// rotation comes back on.
				if (isAutoRotateOff() || !VideoPlayerManager.getInstance().isRotationEnabled()) {
					// auto rotation is off
					return;
				}
				// In full screen, a landscape angle re-applies the landscape side that matches the
				// device; a portrait angle exits, unless a pending request or a cleared
				// landscapeAllowed holds it back.
				if (fullScreen) {

					if ((orientation < 340 && (orientation > 20 || orientation < 0))
							&& (orientation < 160 || orientation > 200)) {
						if ((orientation >= 70 && orientation <= 110) || (orientation >= 250 && orientation <= 290)) {
							enterFullScreenOnUi();
						}
						if (exitFullScreenRequested) {
							exitFullScreenRequested = false;
						}
					} else {
						// A pending request here means the user entered full screen while the
						// device was upright. It is consumed, and automatic exit is blocked until
						// the device reaches an angle outside the portrait sectors.
						if (exitFullScreenRequested) {
							exitFullScreenRequested = false;
							landscapeAllowed = false;
						} else if (landscapeAllowed) {
							exitFullScreen();
						}
					}
				} else {
					if ((orientation >= 70 && orientation <= 110) || (orientation >= 250 && orientation <= 290)) {
						// A pending request here means the user left full screen while the device
						// was sideways. It is consumed, and automatic entry is blocked until the
						// device leaves the landscape sectors.
						if (exitFullScreenRequested) {
							exitFullScreenRequested = false;
							portraitAllowed = false;
						} else if (portraitAllowed) {
							autoEnterFullScreen();
						}
					} else {
						if (exitFullScreenRequested) {
							exitFullScreenRequested = false;
						}
					}
				}
			}
		};
	}

	private void updateOrientationListener() {
		// Enabled only when the sensor can report; it is called on play, on switch and on
		// lifecycle resume.
		if (orientationListener.canDetectOrientation()) {
			log("initOrientationListener: canDectect");
			orientationListener.enable();
		} else {
			log("initOrientationListener: cannotDectect");
			orientationListener.disable();
		}
	}

	private boolean isAutoRotateOff() {
		// A missing setting reads as 0 and counts as auto-rotate being off.
		return Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1;
	}

	public interface ProgressListener {
		void onProgress(long progress);
	}

	public boolean isControllerShowing() {
		return controlsShowing;
	}

	public interface ToggleInfoListener {
		void onControllerShown();

		void onControllerHidden();
	}

	public interface DragEndListener {
		void onDragEnd();
	}

	public interface ReplayListener {
		void onReplay();
	}

	public void disableOrientationListener() {
		orientationListener.disable();
	}

	/**
	 * Works only when the context is an Activity and the view is not yet full screen. On one
	 * device brand running KitKat the work is posted through runOnUiThread rather than run
	 * directly.
	 */
	public void enterFullScreen() {
		if (!fullScreen && (getContext() instanceof Activity)) {
			if ("xiaomi".equalsIgnoreCase(Build.BRAND) && Build.VERSION_CODES.KITKAT == Build.VERSION.SDK_INT) {
				((Activity) getContext()).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						doEnterFullScreen();
					}
				});

			} else {
				doEnterFullScreen();
			}
		}
	}

	private void doEnterFullScreen() {
		if (!fullScreen) {

			// The orientation is requested before the layout changes. The listener is called
			// before fullScreen turns true, and the ad detail button and icon are updated after
			// it.
			fullScreenTransition = true;
			volumeContainer.setVisibility(GONE);
			forwardContainer.setVisibility(GONE);
			// Application-wide flags that code outside this view reads; doExitFullScreen and
			// release clear them again.
			HipuApplication.getInstance().mbVideoFullScreenButtonClicked = true;
			HipuApplication.getInstance().mbVideoInFullScreen = true;
			applyFullScreenOrientation();
			setClickable(true);
			// full screen layout settings
			invisibleView(titleBar);
			showView(backButton);
			hideStatusBar();
			// Hides the views that the manager has registered for full screen;
			// showViewsAfterFullScreen shows the same two lists again on exit.
			hideViewsForFullScreen();
			VideoFullScreenState.inFullScreen = true;
			ScreenOrientationManager.getInstance().setFullScreen(true);

			// Sends a stats event each time full screen is entered.
			new StatsReporter.EventBuilder(208).send();
			if (fullScreenListener != null) {
				fullScreenListener.onEnterFullScreen();
			}

			fullScreen = true;
			// The ad detail button is shown only in full screen; doExitFullScreen hides it again.
			if (isAdVideo) {
				showView(adDetailButton);
			}

			updateFullScreenButton();
		}

	}

	/**
	 * Only re-applies the landscape side; it changes no layout, and the orientation listener uses
	 * it while already in full screen.
	 */
	private void enterFullScreenOnUi() {
		if (getContext() instanceof Activity) {
			if ("xiaomi".equalsIgnoreCase(Build.BRAND) && Build.VERSION_CODES.KITKAT == Build.VERSION.SDK_INT) {
				((Activity) getContext()).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						applyFullScreenOrientation();
					}
				});

			} else {
				applyFullScreenOrientation();
			}
		}
	}

	private void applyFullScreenOrientation() {
		Context context = getContext();
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			// Sensor angles 0 to 179 request reverse landscape and all others plain landscape, so
			// 90 picks reverse and 270 or the initial 360 picks plain.
			if (orientation < 180 && orientation >= 0) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			} else {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
	}

	/**
	 * Does nothing unless in full screen with an Activity context; it uses the same KitKat brand
	 * check as enterFullScreen.
	 */
	private void exitFullScreenOnUi() {
		if (fullScreen) {
			if (getContext() instanceof Activity) {
				if ("xiaomi".equalsIgnoreCase(Build.BRAND) && Build.VERSION_CODES.KITKAT == Build.VERSION.SDK_INT) {
					((Activity) getContext()).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							doExitFullScreen();
						}
					});

				} else {
					doExitFullScreen();
				}
			}

		}
	}

	/**
	 * Forces portrait, restores the status bar and the registered views, and always clears
	 * fullScreen, even without an Activity.
	 */
	private void doExitFullScreen() {
		if (fullScreen) {
			fullScreenTransition = true;
			volumeContainer.setVisibility(GONE);
			forwardContainer.setVisibility(GONE);
			Context context = getContext();
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				HipuApplication.getInstance().mbVideoInFullScreen = false;
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				setClickable(false);
				// A doc item of videoType 21 outside the doc page hides only the back button and
				// keeps the title bar for the controls; other doc items hide the whole title bar,
				// and other items hide the back button.
				if (videoItem instanceof DocVideoItem) {
					if (((DocVideoItem) videoItem).videoType == 21
							&& !VideoPlayerManager.getInstance().isDocPage()) {
						invisibleView(backButton);
					} else {
						invisibleView(titleBar);
					}
				} else {
					invisibleView(backButton);
				}
				showStatusBar();
				showViewsAfterFullScreen();
				VideoFullScreenState.inFullScreen = false;
				ScreenOrientationManager.getInstance().setFullScreen(false);
				if (fullScreenListener != null) {
					fullScreenListener.onExitFullScreen();
				}
			}
			fullScreen = false;
			invisibleView(adDetailButton);
			updateFullScreenButton();
		}
	}

	/**
	 * Called by the orientation listener and debounced through ClickDebouncer with a 500 ms
	 * window, so a wavering sensor does not flip full screen repeatedly.
	 */
	private void autoEnterFullScreen() {
		if (!ClickDebouncer.isFastClick(500L)) {
			enterFullScreen();
		}
	}

	public void exitFullScreen() {
		if (!ClickDebouncer.isFastClick(500L)) {
			exitFullScreenOnUi();
		}
	}

	/**
	 * Reports fullScreenTransition, which stays true after any enter or exit until
	 * clearFullScreenPending.
	 */
	public boolean isFullScreenPending() {
		return fullScreenTransition;
	}

	public void clearFullScreenPending() {
		fullScreenTransition = false;
	}

	private void updateFullScreenButton() {
		if (fullScreen) {
			fullScreenButton.setImageResource(R.drawable.video_control_min);
		} else {
			fullScreenButton.setImageResource(R.drawable.video_control_max);
		}
	}

	private void hideViewsForFullScreen() {
		for (View viewToHide : VideoPlayerManager.getInstance().getViewsHiddenInFullScreen()) {
			hideView(viewToHide);
		}

		for (View viewToHide : VideoPlayerManager.getInstance().getExtraViewsHiddenInFullScreen()) {
			hideView(viewToHide);
		}
	}

	private void showViewsAfterFullScreen() {
		for (View viewToShow : VideoPlayerManager.getInstance().getViewsHiddenInFullScreen()) {
			showView(viewToShow);
		}

		for (View viewToShow : VideoPlayerManager.getInstance().getExtraViewsHiddenInFullScreen()) {
			showView(viewToShow);
		}
	}

	/**
	 * The cast is safe along the paths shown, because doEnterFullScreen is only reached after
	 * enterFullScreen has checked for an Activity.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void hideStatusBar() {
		WindowFlagUtil.enterFullScreen((Activity) getContext(), true);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void showStatusBar() {
		WindowFlagUtil.exitFullScreen((Activity) getContext());
	}

	/**
	 * Sets the request flag before exiting, so the orientation listener does not put the view
	 * straight back into full screen while the device is still sideways.
	 */
	public void disableFullScreen() {
		log("disableFullScreen: ");
		if (fullScreen) {
			exitFullScreenRequested = true;
			exitFullScreenOnUi();
		}
	}

	/**
	 * Reads the position only while PLAYING and not dragging; otherwise it returns 0. WeakHandler
	 * uses the returned value to time the next refresh.
	 */
	private long updateProgress() {
		long position = 0;
		if (!seeking && VideoPlayerManager.getInstance().getPlayerState() == PlayerState.PLAYING) {
			try {
				VideoPlayerManager playerFacade = VideoPlayerManager.getInstance();
				if (!isPlayingOrPaused()) {
					sendUiMessage(-1);
					return 0;
				}
				position = playerFacade.getPlayer().getCurrentPosition();
				long duration = playerFacade.getPlayer().getDuration();
				setProgress(position, duration);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return position;
	}

	private void setProgress(long position, long duration) {
		if (progressSeekBar != null) {
			if (duration > 0) {
				// Position on the 0 to 1000 scale: 45000 of 90000 ms gives 500. Quartile checks
				// use the same position and duration.
				int itemPosition = (int) (position * 1000 / duration);

				progressSeekBar.setProgress(itemPosition);
				bottomProgress.setProgress(itemPosition);
				reportQuartileProgress(position, duration);
				if (this.duration != duration) {
					this.duration = duration;
				}
			}
			// Buffering percent scaled to the bar: 45 becomes 450.
			int percent = bufferPercent * 10;
			progressSeekBar.setSecondaryProgress(percent);
			bottomProgress.setSecondaryProgress(percent);
		}

		if (totalTimeView != null) {
			totalTimeView.setText(formatTimeMillis(duration));
		}
		if (currentTimeView != null) {
			currentTimeView.setText(formatTimeMillis(position));
		}
		if (progressListener != null) {
			progressListener.onProgress(position);
		}
	}

	/**
	 * Ads only. The thresholds are 25, 50 and 75 percent of duration, so a 40000 ms ad reports at
	 * 10000, 20000 and just past 30000, since the third check uses a strict comparison.
	 */
	private void reportQuartileProgress(long position, long duration) {

		if (isAdVideo) {
			int midpoint = (int) (duration * 0.5);
			int thirdQuartile = (int) (duration * 0.75);
			// The flag is set even if reportEvent drops the event because videoStarted is false,
			// so a quartile missed that way is not retried.
			if (!quartile1Reported && (int) (duration * 0.25) <= position) {
				reportEvent(videoItem, "first_quartile", "first_quartile");
				quartile1Reported = true;
				log("setProgress: mHasReportFirstQuartile" + quartile1Reported);
			}
			if (!midpointReported && midpoint <= position) {
				reportEvent(videoItem, "midpoint", "midpoint");
				midpointReported = true;
				log("setProgress: mHasReportMidPointtrue");
			}

			if (!quartile3Reported && thirdQuartile < position) {
				reportEvent(videoItem, "third_quartile", "third_quartile");
				quartile3Reported = true;
				log("setProgress: mHasReportThirdQuartile" + quartile3Reported);
			}
		}
	}

	public void hideController() {
		// Skipped in PREPARED, so a hide message arriving then leaves controlsShowing unchanged.
		if (VideoPlayerManager.getInstance().getPlayerState() != PlayerState.PREPARED) {
			try {
				hideControllerViews();
				if (fullScreen) {
					invisibleView(titleBar);
				}
			} catch (IllegalArgumentException e) {
				Logger.warn("MediaController", "already removed");
			}
			controlsShowing = false;
		}

	}

	/**
	 * Swaps the thin bottom bar for the full controls. The title bar appears in full screen, or
	 * outside it only for doc videos of type 21 and for ads with the templates checked in
	 * isAdVideoRestricted.
	 */
	private void showControllerViews() {
		animateShow(controllerView);
		animateHide(bottomProgress);
		if (fullScreen) {
			animateShow(titleBar);
			animateShow(backButton);
		} else if (isDocLiveVideo() || isAdVideoRestricted()) {
			animateShow(titleBar);
			animateShow(titleView);
			animateHide(backButton);
		}
		animateShow(centerPlayButton);

		if (toggleInfoListener != null) {
			toggleInfoListener.onControllerShown();
		}
	}

	private boolean isDocLiveVideo() {
		return !VideoPlayerManager.getInstance().isDocPage() && videoItem instanceof DocVideoItem
				&& ((DocVideoItem) videoItem).videoType == 21;
	}

	/**
	 * True outside the doc page for an ad whose template is 207 or 241; showControllerViews then
	 * shows the title without the back button.
	 */
	private boolean isAdVideoRestricted() {
		return !VideoPlayerManager.getInstance().isDocPage()
				&& videoItem instanceof AdVideoItem
				&& (((AdVideoItem) videoItem).getTemplate() == 207 || ((AdVideoItem) videoItem).getTemplate() == 241);
	}

	/**
	 * The reverse of showControllerViews; it also fades the title bar, subject to titleBarEnabled.
	 */
	public void hideControllerViews() {
		animateHide(controllerView);
		animateShow(bottomProgress);
		animateHide(centerPlayButton);
		animateHide(titleBar);
		if (toggleInfoListener != null) {
			toggleInfoListener.onControllerHidden();
		}
	}

	/**
	 * Sets visibility directly, without fades, so the thin bar shows at once on reset and on end.
	 */
	private void hideControllerKeepProgress() {
		invisibleView(controllerView);
		invisibleView(centerPlayButton);
		invisibleView(titleBar);
		showView(bottomProgress);
		if (toggleInfoListener != null) {
			toggleInfoListener.onControllerHidden();
		}
	}

	/**
	 * hideView, invisibleView and showView all ignore null views and change visibility only when
	 * it differs.
	 */
	private void hideView(View view) {
		if (view != null && view.getVisibility() != GONE) {
			view.setVisibility(GONE);
		}
	}

	private void invisibleView(View view) {
		if (view != null && view.getVisibility() != INVISIBLE) {
			view.setVisibility(INVISIBLE);
		}
	}

	private void showView(View view) {
		if (view != null && view.getVisibility() != VISIBLE) {
			view.setVisibility(VISIBLE);
		}

	}

	/**
	 * animateShow and animateHide skip the centre button and the title bar while they are disabled
	 * through their setters; every other view fades over 300 ms.
	 */
	private void animateShow(View view) {
		if ((view != centerPlayButton || centerPlayEnabled) && (view != titleBar || titleBarEnabled)) {
			ViewAnimator.fadeIn(view, 300, null);
		}
	}

	private void animateHide(View view) {
		if ((view != centerPlayButton || centerPlayEnabled) && (view != titleBar || titleBarEnabled)) {
			ViewAnimator.fadeOut(view, 300, null);
		}
	}

	/**
	 * PLAYING pauses; any other state sends a resume, which doResume acts on only from SWITCHING
	 * or PAUSED. The manager's user-pause flag is set or cleared first.
	 */
	private void togglePlayPause() {
		VideoPlayerManager playerManger = VideoPlayerManager.getInstance();

		if (playerManger.getPlayerState() == PlayerState.PLAYING) {
			playerManger.setUserPaused();
			doPause();
		} else {
			playerManger.clearUserPaused();
			doResume();
		}
	}

	private void doPause() {
		log("doPause: ");
		sendPlayerCommand(PLAYER_MESSAGE_PAUSE);
	}

	private void doResume() {
		log("doResume: ");
		sendPlayerCommand(PLAYER_MESSAGE_RESUME);
	}

	/**
	 * Marks the pause as lifecycle-driven, so a player that becomes prepared later is paused too,
	 * and stops the orientation sensor.
	 */
	public void pauseForLifecycle() {
		pausedByUser = true;
		doPause();
		disableOrientationListener();
	}

	public void resumeForLifecycle() {
		pausedByUser = false;
		doResume();
		updateOrientationListener();
	}

	/**
	 * Seeks on the calling thread, not through playerHandler, and updates the time label at once
	 * with the target.
	 */
	private void seekTo(long msec) {
		VideoPlayerManager.getInstance().getPlayer().seekTo(msec);
		if (currentTimeView != null) {
			currentTimeView.setText(formatTimeMillis(msec));
		}
	}

	/**
	 * Takes ms; hours are not padded, so 3725000 becomes 1:02:05 and 65000 becomes 01:05.
	 * formatBuilder is cleared on each call, which makes the shared formatter reusable but means
	 * calls must stay on one thread.
	 */
	private String formatTimeMillis(long position) {
		long seconds = position / 1000;
		long second = seconds % 60;
		long minute = (seconds / 60) % 60;
		long hour = seconds / 3600;
		formatBuilder.setLength(0);
		String timeDescription = (hour > 0) ? formatter.format("%d:%02d:%02d", hour, minute, second).toString()
				: formatter.format("%02d:%02d", minute, second).toString();

		return timeDescription;
	}

	private StringBuilder formatBuilder;
	private Formatter formatter;

	/**
	 * Buffering start shows the spinner and buffering end hides it; returning false leaves the
	 * info unconsumed.
	 */
	@Override
	public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
		if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
			sendUiMessage(VIDEO_LOADING_SHOW);
		} else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
			sendUiMessage(VIDEO_RESUME_UI);
		}
		return false;
	}

	public void onDestroy() {
		release();
	}

	/**
	 * Leaves full screen and stops the sensor first. Queued commands are dropped, including an
	 * earlier RELEASE, so exactly one release is left queued. The remote fetcher is released only
	 * for items from that source.
	 */
	public void release() {
		long startTime = System.currentTimeMillis();

		disableFullScreen();
		disableOrientationListener();
		removePendingMessages();
		playerHandler.removeMessages(PLAYER_MESSAGE_RELEASE);
		sendPlayerCommand(PLAYER_MESSAGE_RELEASE);
		HipuApplication.getInstance().mbVideoInFullScreen = false;
		HipuApplication.getInstance().mbVideoPreInFullScreen = false;
		log("Release media player");
		log("duration : " + (System.currentTimeMillis() - startTime) + " ms");

		if (videoItem instanceof DocVideoItem && "renrenys".equals(((DocVideoItem) videoItem).source)) {
			RenrenVideoFetcher.release();
		}
	}

	public void onAudioFocusLost() {
		sendUiMessage(VIDEO_AUDIO_FOCUS_LOSS);
	}

	@Override
	public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
		bufferPercent = percent;
	}

	/**
	 * Plays the given video item; remote sources resolve their play url first.
	 */
	public void playVideoItem(final VideoItem videoItem, boolean autoPlay) {
		// Stores the item and resets the view before loading. Direct urls go straight to playUrl.
		// Fetched sources set FETCHING, which doLoad also accepts, and load only after the
		// callback has given a play url.
		this.autoPlay = autoPlay;
		this.fullVisible = false;
		isAdVideo = false;
		this.videoItem = videoItem;
		// Queues RELEASE before playUrl queues LOAD, so the old player is released before the new
		// one is created.
		resetForNewVideo();

		if (videoItem instanceof AdVideoItem) {
			String videoUrl = ((AdVideoItem) videoItem).videoUrl;
			isAdVideo = true;
			playUrl(videoUrl, "", true);
		} else if (videoItem instanceof DocVideoItem) {
			String videoUrl = ((DocVideoItem) videoItem).videoUrl;
			if ("renrenys".equals(((DocVideoItem) videoItem).source) && getContext() instanceof Activity) {
				VideoPlayerManager.getInstance().setPlayerState(PlayerState.FETCHING);
				RenrenVideoFetcher.fetch((Activity) getContext(), ((DocVideoItem) videoItem).videoUrl, VideoQuality.LOW,
						new VideoUrlCallback() {
							@Override
							public void onSuccess(List<String> backupUrls, String currentQuality,
									VideoQuality videoQuality, Set<VideoQuality> enabledQualities) {
								// Only the first returned url is played.
								if (backupUrls.size() > 0) {
									playUrl(((DocVideoItem) videoItem).videoUrl, backupUrls.get(0), false);
								}
							}

							@Override
							public void onFailure(String errorMessage) {
								sendUiMessage(VIDEO_ERROR);
							}
						});
			} else if ("miaopai".equals(((DocVideoItem) videoItem).source) && getContext() instanceof Activity) {
				VideoPlayerManager.getInstance().setPlayerState(PlayerState.FETCHING);
				MiaopaiFetcher.getInstance().fetchUrl(((DocVideoItem) videoItem).sourceVideoId, new MiaopaiFetcher.Callback() {
					@Override
					public void onSuccess(String url) {
						playUrl(((DocVideoItem) videoItem).videoUrl, url, false);
					}

					@Override
					public void onFailure(String message) {
						sendUiMessage(VIDEO_ERROR);
					}
				});
			} else {
				playUrl(videoUrl, "", true);
			}
		}
	}

	/**
	 * Unlike playVideoItem, it needs an item set earlier, checks the network, plays audibly as
	 * fully visible, and does not set FETCHING for fetched sources. Without a network it leaves
	 * full screen and runs the completion handling instead.
	 */
	public void playVideo(final VideoItem videoItem) {
		if (this.videoItem == null) {
			return;
		}
		if (!NetworkUtil.isNetworkAvailable()) {
			disableFullScreen();
			onVideoComplete();
			return;
		}

		autoPlay = false;
		this.fullVisible = true;
		isAdVideo = false;

		this.videoItem = videoItem;
		resetForNewVideo();

		if (videoItem instanceof AdVideoItem) {
			String videoUrl = ((AdVideoItem) videoItem).videoUrl;
			isAdVideo = true;
			playUrl(videoUrl, "", true);
		} else if (videoItem instanceof DocVideoItem) {
			String videoUrl = ((DocVideoItem) videoItem).videoUrl;
			if ("renrenys".equals(((DocVideoItem) videoItem).source) && getContext() instanceof Activity) {
				RenrenVideoFetcher.fetch((Activity) getContext(), ((DocVideoItem) videoItem).videoUrl, VideoQuality.LOW,
						new VideoUrlCallback() {
							@Override
							public void onSuccess(List<String> backupUrls, String currentQuality,
									VideoQuality videoQuality, Set<VideoQuality> enabledQualities) {
								if (backupUrls.size() > 0) {
									playUrl(((DocVideoItem) videoItem).videoUrl, backupUrls.get(0), false);
								}
							}

							@Override
							public void onFailure(String errorMessage) {
								sendUiMessage(VIDEO_ERROR);
							}
						});
			} else if ("miaopai".equals(((DocVideoItem) videoItem).source) && getContext() instanceof Activity) {
				MiaopaiFetcher.getInstance().fetchUrl(((DocVideoItem) videoItem).sourceVideoId, new MiaopaiFetcher.Callback() {
					@Override
					public void onSuccess(String url) {
						playUrl(((DocVideoItem) videoItem).videoUrl, url, false);
					}

					@Override
					public void onFailure(String message) {
						sendUiMessage(VIDEO_ERROR);
					}
				});
			} else {
				playUrl(videoUrl, "", true);
			}
		}
	}

	/**
	 * For fetched sources videoUrl becomes the resolved url while the manager keeps both. Queued
	 * play, pause, load and reset commands are dropped, but a queued RELEASE still runs before
	 * this LOAD.
	 */
	private void playUrl(String idUrl, String url, boolean isIdUrl) {
		videoUrl = isIdUrl ? idUrl : url;
		VideoPlayerManager.getInstance().setSourceUrl(idUrl);
		VideoPlayerManager.getInstance().setPlayUrl(url);

		log("playNewVideo title: " + videoItem.title + " videoUrl:" + videoUrl);
		removePendingMessages();
		sendPlayerCommand(PLAYER_MESSAGE_LOAD);
	}

	/**
	 * Hides the whole view until handlePreparedEvent shows it again. It needs videoItem to be
	 * non-null for the title, and ends by queuing RELEASE for the previous player.
	 */
	private void resetForNewVideo() {
		messageHandler.removeMessages(VIDEO_PREVIEW);

		previewLayout.setVisibility(GONE);
		setReplayMode(false);
		animateShow(loadingProgress);
		invisibleView(loadingErrorView);
		invisibleView(forwardContainer);
		invisibleView(volumeContainer);
		invisibleView(this);
		hideControllerKeepProgress();
		hideController();
		// The new texture view gets a new listener, whose availability callback queues PLAY and
		// attaches the surface.
		resetVideoView();
		bottomProgress.setProgress(0);
		forwardSeekBar.setProgress(0);
		titleView.setText(videoItem.title);
		titleView.setTextSize(HipuApplication.getInstance().getListTextSize());

		// Each new video starts on the primary player, even if the last one fell back.
		useBackupPlayer = false;
		VideoPlayerManager.getInstance().clearUserPaused();
		sendPlayerCommand(PLAYER_MESSAGE_RELEASE);
	}

	/**
	 * Auto-play forces mute; the speaker icon then shows whenever the manager reports muted,
	 * whatever the reason.
	 */
	private void applyMuteState() {
		if (autoPlay) {
			// auto play video must be muted
			mute();
		}
		if (VideoPlayerManager.getInstance().isMuted()) {
			// when video is muted, show mute icon(speaker icon)
			muteButton.setVisibility(View.VISIBLE);
		} else {
			muteButton.setVisibility(View.GONE);
		}
	}

	/**
	 * If the player finished preparing while the view was partly visible, VIDEO_PREPARED is posted
	 * now.
	 */
	public void setIsFullVisible() {
		this.fullVisible = true;
		log("setIsFullVisible: ");
		if (VideoPlayerManager.getInstance().getPlayerState() == PlayerState.PREPARED) {
			sendUiMessage(VIDEO_PREPARED);
		}
	}

	private void resetVideoView() {
		log("resetVideoView");
		removeVideoViews();
		createTextureView();
		addVideoViews();
		createSurfaceListenerHolder();
	}

	private void removeVideoViews() {
		removeView(textureView);
		removeView(touchOverlay);
	}

	/**
	 * RELEASE and RESUME are not removed here, so callers that need a clean start rely on release
	 * or a fresh RELEASE.
	 */
	private void removePendingMessages() {
		playerHandler.removeMessages(PLAYER_MESSAGE_PLAY);
		playerHandler.removeMessages(PLAYER_MESSAGE_PAUSE);
		playerHandler.removeMessages(PLAYER_MESSAGE_LOAD);
		playerHandler.removeMessages(PLAYER_MESSAGE_RESET);
	}

	private void enableProgressControls() {
		playPauseButton.setEnabled(false);
		progressSeekBar.setEnabled(true);
	}

	/**
	 * Takes over the player that is already playing this item, without reloading it.
	 */
	public void switchToVideo(VideoItem videoItem) {
		// Sets SWITCHING on the manager; the new texture then skips queuing PLAY and only attaches
		// the surface. The listeners are rebound last so the player's later callbacks reach this
		// view.
		autoPlay = false;
		this.videoItem = videoItem;
		VideoPlayerManager.getInstance().setPlayerState(PlayerState.SWITCHING);
		resetVideoView();
		setVisibility(VISIBLE);
		updateOrientationListener();
		showController();
		unmute();
		bindPlayerListeners(VideoPlayerManager.getInstance().getPlayer());
	}

	/**
	 * Must run for every new or taken-over player, since prepared, error, completion, size and
	 * info events all reach the view only through these registrations.
	 */
	private void bindPlayerListeners(IMediaPlayer player) {
		player.setOnPreparedListener(this);
		player.setOnBufferingUpdateListener(this);
		player.setOnErrorListener(errorListener);
		player.setOnCompletionListener(completionListener);
		player.setOnVideoSizeChangedListener(this);
		player.setOnInfoListener(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return super.onInterceptTouchEvent(event);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// On ACTION_DOWN in full screen, the parent is asked not to intercept, so the whole
		// gesture stays here; ACTION_UP lifts that request.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchStartX = event.getX();
			touchStartY = event.getY();
			log("dispatchTouchEvent: startX" + touchStartX);
			if (fullScreen) {
				requestDisallowInterceptTouchEvent(true);
			}
		}
		// gestures for seeking and volume only apply in full screen, away from the screen edges
		if (fullScreen && !seeking && (touchStartX < HipuApplication.getInstance().mScreenHeight - 50)
				&& (touchStartY > 100)) {

			// Gestures apply only in full screen and not during a bar drag, when the touch began
			// left of the stored screen height minus 50 and below y 100. Both gesture bars receive
			// every event and decide for themselves which one reacts.
			GestureSeekBar.Area area = forwardSeekBar.onGestureTouch(event);
			if (area != lastTouchArea) {
				if (area == GestureSeekBar.Area.RIGHT) {
					forwardImage.setImageResource(R.drawable.video_forward_big);
				} else if (area == GestureSeekBar.Area.LEFT) {
					forwardImage.setImageResource(R.drawable.video_backward_big);
				}
			}
			lastTouchArea = area;
			volumeSeekBar.onGestureTouch(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			requestDisallowInterceptTouchEvent(false);
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Sends a fresh message to the player thread with a params bundle, where an empty or null
	 * string becomes "".
	 */
	private void sendPlayerMessage(int messageType, String params) {
		Message msg = new Message();
		msg.what = messageType;

		Bundle data = new Bundle();
		data.putString("params", TextUtils.isEmpty(params) ? "" : params);
		msg.setData(data);

		playerHandler.sendMessage(msg);
	}

	private void sendPlayerCommand(int commandType) {
		sendPlayerMessage(commandType, "");
	}

	private void sendUiMessage(int uiEventType) {
		Message message = new Message();
		message.what = uiEventType;
		uiHandler.sendMessage(message);
	}

	/**
	 * Every command returns a UI code, and that code is always sent to uiHandler, including 0 and
	 * -1; an unknown command leaves it at 0, which finishes playback.
	 */
	class PlayerHandler extends Handler {

		public PlayerHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			Message playerCallbackUiMessage = new Message();
			switch (msg.what) {
			case PLAYER_MESSAGE_PLAY:
				playerCallbackUiMessage.what = doPlay();
				break;
			case PLAYER_MESSAGE_PAUSE:
				playerCallbackUiMessage.what = doPauseMessage(msg);
				break;
			case PLAYER_MESSAGE_RESUME:
				playerCallbackUiMessage.what = doResume();
				break;
			case PLAYER_MESSAGE_RESET:
				playerCallbackUiMessage.what = doReset();
				break;
			case PLAYER_MESSAGE_RELEASE:
				// The controller's hide and refresh messages are dropped before the player is
				// released, since the refresh reads the player position.
				messageHandler.removeMessages(VIDEO_VIEW_HIDE);
				messageHandler.removeMessages(VIDEO_VIEW_SHOW);
				playerCallbackUiMessage.what = doRelease();
				break;
			case PLAYER_MESSAGE_LOAD:
				playerCallbackUiMessage.what = doLoad();
				break;
			default:
				break;
			}
			uiHandler.sendMessage(playerCallbackUiMessage);

		}

		/**
		 * Loads only from IDLE or FETCHING; any other state returns 0, and onVideoUnknown then
		 * finishes playback. Success returns VIDEO_INFO_BUFFERING_START, which starts the loading
		 * timer in handleEvent.
		 */
		private int doLoad() {
			int result;
			VideoPlayerManager playerManger = VideoPlayerManager.getInstance();
			PlayerState playerState = playerManger.getPlayerState();
			log("do video load in status: " + playerState);
			if (playerState == PlayerState.IDLE || playerState == PlayerState.FETCHING) {
				if (videoUrl != null) {
					try {
						IMediaPlayer videoPlayer;
						// The backup flag is used up on this load, so a later load goes back to
						// the primary player unless the error listener sets it again.
						if (useBackupPlayer) {
							videoPlayer = playerManger.createBackupPlayer();
							useBackupPlayer = false;
						} else {
							videoPlayer = playerManger.createPlayer();
						}
						videoPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						videoPlayer.setLooping(false);
						bindPlayerListeners(videoPlayer);
						videoPlayer.setDataSource(getContext(), Uri.parse(videoUrl));
						// prepareAsync returns at once; onPrepared later moves the state from
						// PREPARING to PREPARED.
						videoPlayer.prepareAsync();
						playerManger.setPlayerState(PlayerState.PREPARING);
						result = VIDEO_INFO_BUFFERING_START;
					} catch (IOException e) {
						e.printStackTrace();
						playerManger.setPlayerState(PlayerState.ERROR);
						result = VIDEO_ERROR;
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						playerManger.setPlayerState(PlayerState.ERROR);
						result = VIDEO_ERROR;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						playerManger.setPlayerState(PlayerState.ERROR);
						result = VIDEO_ERROR;
					} catch (NullPointerException e) {
						e.printStackTrace();
						playerManger.setPlayerState(PlayerState.ERROR);
						result = VIDEO_ERROR;
					}

				} else {
					playerManger.setPlayerState(PlayerState.ERROR);
					result = VIDEO_ERROR;
				}
			} else {
				result = 0;
				log("do video load in wrong status: " + playerState);
			}
			return result;
		}

		/**
		 * Rejected states return 0. A switch that is not ready returns -1 and posts VIDEO_SWITCH,
		 * which reloads the item. Already playing returns VIDEO_PLAY without touching the player.
		 */
		@TargetApi(14)
		private int doPlay() {
			int result;
			VideoPlayerManager playerManger = VideoPlayerManager.getInstance();
			PlayerState playerState = playerManger.getPlayerState();
			log("do video play in status: " + playerState);
			if (playerState == PlayerState.END || playerState == PlayerState.RESETING
					|| playerState == PlayerState.RELEASING || playerState == PlayerState.IDLE
					|| playerState == PlayerState.UNKNOWN || playerState == PlayerState.ERROR) {
				log("do video play in wrong status: " + playerState);
				result = 0;
			} else if (playerState == PlayerState.SWITCHING && !playerManger.isSwitchReady()) {
				sendUiMessage(VIDEO_SWITCH);
				result = -1;
			} else if (playerState != PlayerState.PLAYING) {
				// The player is muted before start, so auto-play never starts audible; the mute
				// button is updated on the main looper. The surface wraps the texture saved in
				// onSurfaceTextureAvailable.
				if (autoPlay) {
					// Volume is zeroed before start, so auto-play starts silent; the mute icon is
					// updated on the main looper.
					playerManger.getPlayer().setVolume(0f, 0f);
				}
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						applyMuteState();
					}
				});
				// Attaches the surface made from the texture saved in onSurfaceTextureAvailable;
				// createSurface reuses an existing wrapper.
				playerManger.getPlayer().setSurface(createSurface(surfaceTexture));
				playerManger.getPlayer().start();
				acquireWakeLock();
				playerManger.setPlayerState(PlayerState.PLAYING);
				// Auto-play does not request audio focus; toggleController asks for it on the
				// first tap.
				if (!autoPlay) {
					playerManger.requestAudioFocus();
				}
				result = VIDEO_PLAY;
			} else {
				result = VIDEO_PLAY;
			}
			return result;
		}

		/**
		 * Only PLAYING pauses; other non-error states return -1, so nothing changes on the UI
		 * side.
		 */
		private int doPauseMessage(Message msg) {
			int result;
			VideoPlayerManager playerManger = VideoPlayerManager.getInstance();
			PlayerState playerState = playerManger.getPlayerState();
			log("do video pause in status: " + playerState);
			if (playerState == PlayerState.RESETING || playerState == PlayerState.RELEASING
					|| playerState == PlayerState.ERROR) {
				result = 0;
				log("do video pause in wrong status: " + playerState);
			} else if (playerState != PlayerState.PLAYING) {
				result = -1;
			} else {
				playerManger.getPlayer().pause();
				releaseWakeLock();
				playerManger.setPlayerState(PlayerState.PAUSED);
				result = VIDEO_PAUSE;
			}
			return result;
		}

		/**
		 * From SWITCHING or PAUSED the player starts again. If the manager asks for a seek, the
		 * player instead seeks 100 ms past its position and VIDEO_PAUSE is reported.
		 */
		@TargetApi(14)
		private int doResume() {
			int result;
			VideoPlayerManager playerManger = VideoPlayerManager.getInstance();
			PlayerState playerState = playerManger.getPlayerState();
			log("do video resume in status: " + playerManger.getPlayerState());
			if (playerState == PlayerState.RESETING || playerState == PlayerState.RELEASING
					|| playerState == PlayerState.ERROR) {
				log("do video resume in wrong status: " + playerState);
				result = 0;
			} else if (playerState == PlayerState.SWITCHING || playerState == PlayerState.PAUSED) {
				if (playerManger.needsSeekToResume()) {
					IMediaPlayer currentMediaPlayer = playerManger.getPlayer();
					currentMediaPlayer.seekTo(currentMediaPlayer.getCurrentPosition() + 100);
					result = VIDEO_PAUSE;
				} else {
					playerManger.getPlayer().start();
					playerManger.clearUserPaused();
					acquireWakeLock();
					playerManger.setPlayerState(PlayerState.PLAYING);
					result = VIDEO_RESUME;
				}
			} else {
				result = -1;
			}
			return result;
		}

		private int doReset() {
			int result;
			VideoPlayerManager playerManger = VideoPlayerManager.getInstance();
			PlayerState playerState = playerManger.getPlayerState();
			log("do video reset in status: " + playerState);
			if (playerState == PlayerState.END) {
				log("do video reset in wrong status: " + playerState);
				result = -1;
			} else {
				// The position is saved in ms before the reset so reportEvent can still compute
				// playtime afterwards.
				if (isPlayingOrPaused()) {
					seekPosition = playerManger.getPlayer().getCurrentPosition();
				}
				// RESETING stays set for the duration of reset(), so pause and resume commands
				// reaching this thread at that time return 0.
				playerManger.setPlayerState(PlayerState.RESETING);
				playerManger.getPlayer().reset();
				playerManger.setPlayerState(PlayerState.IDLE);
				releaseWakeLock();
				VideoPlayerManager.getInstance().abandonAudioFocus();
				result = VIDEO_END;

			}
			return result;
		}

		private int doRelease() {
			int result;
			VideoPlayerManager playerManger = VideoPlayerManager.getInstance();
			PlayerState playerState = playerManger.getPlayerState();
			log("do video release in status: " + playerState);

			// END and IDLE return -1 and leave the player alone, so a second release in a row is
			// harmless.
			if (playerState == PlayerState.END || playerState == PlayerState.IDLE) {
				result = -1;
				log("do video release in wrong status: " + playerState);
			} else {
				if (isPlayingOrPaused()) {
					seekPosition = playerManger.getPlayer().getCurrentPosition();
				}
				playerManger.releasePlayer();
				releaseWakeLock();
				VideoPlayerManager.getInstance().abandonAudioFocus();
				result = VIDEO_END_UI;
			}
			return result;
		}
	}

	/**
	 * Runs on the main looper. Each message first updates the views, then handleEvent reports
	 * stats; the fields keep loading time and drag totals across messages.
	 */
	class EventHandler extends Handler {
		/**
		 * Loading start in ms, from nanoTime, set by VIDEO_INFO_BUFFERING_START; -1 until the
		 * first load.
		 */
		private long loadStartTime = -1;
		private int lastEvent;
		long lastPosition = -1;
		/**
		 * Position in seconds read after a drag or at the end of buffering; it is used with
		 * lastPosition to grow the manager's drag time.
		 */
		long dragPosition = -1;
		/**
		 * Set by VIDEO_COMPLETION, so the VIDEO_END_UI that follows a release skips a second end
		 * report; it is cleared on each VIDEO_END_UI.
		 */
		private boolean reportedEnd = false;
		/**
		 * Set after a drag, so the next VIDEO_RESUME_UI measures the position again once buffering
		 * ends.
		 */
		boolean dragPending = false;
		boolean dragAtEnd = false;

		EventHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case VIDEO_UNKNOWN:
				onVideoUnknown();
				break;
			case VIDEO_ERROR:
				onVideoError();
				break;
			case VIDEO_PREPARED:
				handlePreparedEvent();
				break;
			case VIDEO_PAUSE:
				handlePauseEvent();
				break;
			case VIDEO_RESUME:
				handleResumeEvent();
				break;
			case VIDEO_PLAY:
				handlePlayEvent();
				break;
			case VIDEO_COMPLETION:
				onVideoComplete();
				break;
			case VIDEO_END_UI:
				onVideoEndUi();
				break;
			case VIDEO_SIZE_UPDATE:
				onVideoSizeUpdate();
				break;
			case VIDEO_AUDIO_FOCUS_LOSS:
				onAudioFocusLoss();
				break;
			case VIDEO_SWITCH:
				handleSwitchEvent();
				break;
			case VIDEO_LOADING_SHOW:
				onVideoLoadingShow();
				break;
			case VIDEO_RESUME_UI:
				onVideoResumeUi();
				break;
			default:
				break;
			}

			// Every message, including the player results from PlayerHandler, reaches the stats
			// step after the view step.
			handleEvent(msg.what);
		}

		private void handleEvent(int eventType) {
			switch (eventType) {
			case VIDEO_ERROR:
				reportEvent(videoItem, "video_fail", "video_fail");
				videoStarted = false;
				break;
			case VIDEO_COMPLETION:
				reportEvent(videoItem, "video_finish", "video_finish");
				videoStarted = false;
				reportedEnd = true;
				break;
			case VIDEO_INFO_BUFFERING_START:
				// nanoTime divided by a million gives monotonic ms, unaffected by changes to the
				// wall clock.
				loadStartTime = System.nanoTime() / (1000 * 1000);
				break;
			case VIDEO_PLAY:
				// A new play clears the accumulated drag time and the saved position.
				VideoPlayerManager.getInstance().setDragTime(0L);
				seekPosition = 0;
				if (videoItem instanceof AdVideoItem) {
					AdVideoItem adItem = (AdVideoItem) videoItem;
					AdvertisementUtil.reportEvent(adItem, "video_start", true);
					VideoTrackReporter.track(adItem.startTrackingUrls, String.valueOf(adItem.getAdId()), false);
				} else if (videoItem instanceof DocVideoItem) {
					DocVideoItem docItem = (DocVideoItem) videoItem;
					ContentValues values = createBaseValues(docItem);
					values.put("duration", String.valueOf(docItem.duration));
					VideoPlayerManager.getInstance().setDuration(docItem.duration);
					VideoPlayerManager.getInstance().setDocId(docItem.docId);
					VideoPlayerManager.getInstance().setCurrentDocItem(docItem);
					reportToStats("video_start", values);
					Logger.info(TAG, values.toString());
				}
				Logger.info(TAG, "Report event:video_start");
				videoStarted = true;
				// Loading time runs from the load result to this VIDEO_PLAY: start 1000 ms and
				// play 1850 ms report 850 ms.
				if (loadStartTime != -1) {
					long currentTime = System.nanoTime() / (1000 * 1000);
					long loadTimeSpend = currentTime - loadStartTime;
					if (videoItem instanceof AdVideoItem) {
						AdVideoItem adItem = (AdVideoItem) videoItem;
						adItem.loadingTime = loadTimeSpend;
						AdvertisementUtil.reportEvent(adItem, "video_loading", true);
						// The ad's loadingTime is set only for this report and then zeroed.
						adItem.loadingTime = 0;
					} else if (videoItem instanceof DocVideoItem) {
						DocVideoItem docItem = (DocVideoItem) videoItem;
						ContentValues values = createBaseValues(docItem);
						values.put("loading", String.valueOf(loadTimeSpend));
						reportToStats("video_loading", values);
					}
					Logger.info(TAG, "Event type :loading = " + loadTimeSpend + "ms");
				}
				break;
			case VIDEO_PAUSE:
				reportEvent(videoItem, "video_pause", "video_pause");
				break;
			case VIDEO_RESUME:
				videoStarted = true;
				reportEvent(videoItem, "video_resume", "video_resume");
				break;
			case VIDEO_END:
				reportEvent(videoItem, "video_end", "video_end");
				videoStarted = false;
				break;
			case VIDEO_END_UI:
				if (!reportedEnd) {
					reportEvent(videoItem, "video_end", "video_end");
				}
				reportedEnd = false;
				videoStarted = false;
				break;
			case VIDEO_FORWARD:
				if (videoItem instanceof DocVideoItem) {
					VideoPlayerManager instance = VideoPlayerManager.getInstance();
					if (!isPlayingOrPaused()) {
						sendUiMessage(-1);
						return;
					}
					// Position in seconds at the start of the drag. A forward event is sent, then
					// a pause with playtime equal to position minus drag time, so 40 s with 10 s
					// already dragged reports 30.
					lastPosition = instance.getPlayer().getCurrentPosition() / 1000;
					DocVideoItem docVideoItem = (DocVideoItem) videoItem;
					ContentValues values = createBaseValues(docVideoItem);
					reportToStats("video_forward", values);
					values.put("playtime", String.valueOf(lastPosition - instance.getDragTime()));
					reportToStats("video_pause", values);
					Logger.info(TAG, "Report event:video_forward");
				}
				break;
			case VIDEO_DRAG:
				if (videoItem instanceof DocVideoItem) {
					if (!isPlayingOrPaused()) {
						sendUiMessage(-1);
						return;
					}
					VideoPlayerManager instance = VideoPlayerManager.getInstance();
					long lastTotalTime = instance.getDragTime();
					dragPosition = instance.getPlayer().getCurrentPosition() / 1000;
					boolean atEnd = false;
					if (dragPosition == instance.getDuration()) {
						atEnd = true;
					}
					if (dragAtEnd && atEnd) {
						dragAtEnd = true;
						return;
					}
					// Adds the signed jump to the drag time: from 40 s to 70 s with 10 s prior
					// gives 40, and a backward jump subtracts.
					long totalTime = lastTotalTime + dragPosition - lastPosition;
					instance.setDragTime(totalTime);
					log("total drag time" + totalTime);
					dragAtEnd = atEnd;
					dragPending = true;
					lastPosition = dragPosition;
				}
				break;
			case VIDEO_RESUME_UI:
				// After a drag, the end of buffering re-reads the position and adds any further
				// change since lastPosition to the drag time.
				if (dragPending) {
					VideoPlayerManager instance = VideoPlayerManager.getInstance();
					long lastTotalTime = instance.getDragTime();
					dragPosition = instance.getPlayer().getCurrentPosition() / 1000;
					long totalTime = lastTotalTime + dragPosition - lastPosition;
					instance.setDragTime(totalTime);
					log("total drag time" + totalTime);
					dragPending = false;
				}
				break;
			default:
				break;
			}
			Logger.debug(TAG, "Event type = " + eventType);
			if (lastEvent != VIDEO_SIZE_UPDATE && lastEvent != VIDEO_AUDIO_FOCUS_LOSS && lastEvent != -1 && lastEvent != 0) {
				lastEvent = eventType;
			}
		}

		/**
		 * Auto-play does not show the controls but still starts the refresh loop, so the thin bar
		 * advances. The sensor is enabled on every play event.
		 */
		private void handlePlayEvent() {
			VideoPlayerManager playerManager = VideoPlayerManager.getInstance();
			if (playerManager.getPlayerState() == PlayerState.PLAYING || playerManager.isSwitchReady()) {
				log("onVideoPlay");
				if (previewLayout != null) {
					previewLayout.setVisibility(GONE);
				}
				if (!autoPlay) {
					showController();
				} else {
					messageHandler.sendEmptyMessage(VIDEO_VIEW_SHOW);
				}
			}
			if (!autoPlay) {
				playerManager.onPlayStarted();
			}
			if (MediaPlayerView.this.isAdVideo) {
				quartile1Reported = false;
				midpointReported = false;
				quartile3Reported = false;
			}

			// enable rotate listener
			updateOrientationListener();
		}

		/**
		 * The controls stay up with no auto-hide while paused.
		 */
		private void handlePauseEvent() {
			if (VideoPlayerManager.getInstance().getPlayerState() == PlayerState.PAUSED) {
				log("onVideoPause");
				updatePlayPauseIcon();
				showController();
				messageHandler.removeMessages(VIDEO_VIEW_HIDE);
			}
		}

		private void handleResumeEvent() {
			if (VideoPlayerManager.getInstance().getPlayerState() == PlayerState.PLAYING) {
				log("onVideoResume");
				if (TextUtils.isEmpty(titleView.getText()) && videoItem != null
						&& !TextUtils.isEmpty(videoItem.title)) {
					titleView.setText(videoItem.title);
				}
				showController();
			}
			VideoPlayerManager.getInstance().onPlayResumed();
		}

		/**
		 * A switch that was not ready reloads the item through playVideoItem as normal, not
		 * auto-played, playback.
		 */
		private void handleSwitchEvent() {
			if (VideoPlayerManager.getInstance().getPlayerState() == PlayerState.SWITCHING) {
				playVideoItem(videoItem, false);
			}

		}

		/**
		 * Acts only while still PREPARED. It shows the view hidden by resetForNewVideo, hides the
		 * spinner and, after a lifecycle pause, pauses the player.
		 */
		private void handlePreparedEvent() {
			if (VideoPlayerManager.getInstance().getPlayerState() == PlayerState.PREPARED) {
				applyMuteState();
				log("onVideoPrepared");
				if (bottomProgress.getAnimation() != null) {
					bottomProgress.getAnimation().cancel();
					bottomProgress.clearAnimation();
				}
				invisibleView(bottomProgress);
				showView(MediaPlayerView.this);

				enableProgressControls();
				animateHide(loadingProgress);
				if (pausedByUser) {
					VideoPlayerManager.getInstance().getPlayer().pause();
				}
			}
		}
	}

	/**
	 * Runs after each release; it restores sound and shows only the thin bar.
	 */
	private void onVideoEndUi() {
		unmute();
		hideControllerKeepProgress();
	}

	/**
	 * The user-pause flag is set and a pause queued first. With a listener set, a non-zero
	 * duration and a position within two seconds of the end, the next video is asked for; integer
	 * division lets gaps up to 2999 ms pass, so 58500 of 60000 qualifies.
	 */
	private void onVideoComplete() {
		log("onVideoComplete");
		if (forceDisableFullScreen) {
			disableFullScreen();
		}
		unmute();
		VideoPlayerManager playerFacade = VideoPlayerManager.getInstance();
		log("onVideoComplete: currentposition" + playerFacade.getPlayer().getCurrentPosition());
		log("onVideoComplete: duration" + playerFacade.getPlayer().getDuration());
		playerFacade.setUserPaused();
		doPause();
		if (replayListenerHolder != null
				&& playerFacade.getPlayer().getDuration() != 0
				&& Math.abs(playerFacade.getPlayer().getCurrentPosition() - playerFacade.getPlayer().getDuration()) / 1000 < 2) {
			replayListenerHolder.onNextVideo(this.videoItem);
		} else {
			VideoPlayerManager.getInstance().finishPlayback();
		}
	}

	/**
	 * Disables seeking, hides the spinner, finishes playback and shows a toast.
	 */
	private void onVideoError() {
		log("onVideoError");
		progressSeekBar.setEnabled(false);
		loadingProgress.setVisibility(GONE);
		VideoPlayerManager.getInstance().finishPlayback();
		ToastUtil.show("\u89c6\u9891\u64ad\u653e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", false);
	}

	private void onAudioFocusLoss() {
		log("onAudioFocusLoss");
		VideoPlayerManager.getInstance().finishPlayback();
	}

	private void onVideoSizeUpdate() {
		int w = textureView.getMeasuredWidth();
		int h = textureView.getMeasuredHeight();
		updateVideoSize(videoWidth, videoHeight, w, h);
	}

	private void onVideoUnknown() {
		log("onVideoUnknown");
		VideoPlayerManager.getInstance().finishPlayback();
	}

	/**
	 * Both are fades, so the centre button still respects centerPlayEnabled.
	 */
	private void onVideoLoadingShow() {
		animateShow(loadingProgress);
		animateHide(centerPlayButton);
	}

	/**
	 * The centre button returns only while the controls are up, and when paused the pending
	 * auto-hide is dropped.
	 */
	private void onVideoResumeUi() {
		animateHide(loadingProgress);
		if (controlsShowing) {
			animateShow(centerPlayButton);
			if (VideoPlayerManager.getInstance().getPlayerState() == PlayerState.PAUSED) {
				messageHandler.removeMessages(VIDEO_VIEW_HIDE);
			}
		}
	}

	/**
	 * for video stats
	 */
	private void reportEvent(VideoItem item, String event, String simpleEvent) {
		// Sends nothing for a null item or before playback has started. Playtime in seconds comes
		// from the player when playing or paused, otherwise from seekPosition. video_finish uses
		// Integer.MAX_VALUE to stand for the whole duration, and an exception leaves -1, so
		// nothing is reported.
		if (item == null || !videoStarted) {
			return;
		}
		long playtime = -1;
		try {
			VideoPlayerManager instance = VideoPlayerManager.getInstance();
			if (!isPlayingOrPaused()) {
				playtime = seekPosition / 1000;
			} else {
				playtime = instance.getPlayer().getCurrentPosition() / 1000;
			}
			playtime = event.equals("video_finish") ? Integer.MAX_VALUE : playtime;
		} catch (Exception e) {
		}
		if (playtime != -1) {
			if (item instanceof AdVideoItem) {
				AdVideoItem adItem = (AdVideoItem) item;
				if (playtime == Integer.MAX_VALUE) {
					adItem.playTime = adItem.getVideoDuration();
				} else {
					adItem.playTime = (int) playtime;
				}
				AdvertisementUtil.reportEvent(adItem, event, true);
				// The ad's playTime is set only for the report and zeroed again straight after.
				adItem.playTime = 0;
				if ("video_finish".equals(event)) {
					VideoTrackReporter.track(adItem.finishTrackingUrls, String.valueOf(adItem.getAdId()), false);
				} else if ("first_quartile".equals(event)) {
					VideoTrackReporter.track(adItem.firstQuartileTrackingUrls, String.valueOf(adItem.getAdId()), false);
				} else if ("midpoint".equals(event)) {
					VideoTrackReporter.track(adItem.midpointTrackingUrls, String.valueOf(adItem.getAdId()), false);
				} else if ("third_quartile".equals(event)) {
					VideoTrackReporter.track(adItem.thirdQuartileTrackingUrls, String.valueOf(adItem.getAdId()), false);
				}
				Logger.info(TAG, "reportEvent event:" + event + " playtime = " + playtime);
			} else if (item instanceof DocVideoItem) {
				VideoPlayerManager instance = VideoPlayerManager.getInstance();
				long totalPlayTime;
				int duration;
				DocVideoItem docVideoItem = (DocVideoItem) item;
				ContentValues values = createBaseValues(docVideoItem);
				// video_end takes duration and docId from the manager, where the play event stored
				// them; other events use the item's own duration.
				if (simpleEvent.equals("video_end")) {
					duration = instance.getDuration();
					values.put("docId", instance.getDocId());
				} else {
					duration = docVideoItem.duration;
				}
				values.put("duration", String.valueOf(duration));
				// Played time is playtime minus drag time, floored at 0: finishing a 120 s doc
				// with 30 s dragged reports 90.
				if (playtime == Integer.MAX_VALUE) {
					totalPlayTime = docVideoItem.duration - instance.getDragTime();
				} else {
					totalPlayTime = playtime - instance.getDragTime();
				}
				totalPlayTime = totalPlayTime < 0 ? 0 : totalPlayTime;
				values.put("playtime", String.valueOf(totalPlayTime));
				reportToStats(simpleEvent, values);
				// An end or finish also posts a VideoPlaytimeEvent and sends the per-doc report
				// for the manager's current item.
				if (simpleEvent.equals("video_end") || simpleEvent.equals("video_finish")) {
					VideoSessionState.getInstance().playEnded = true;
					EventDispatcher.getInstance().post(new VideoPlaytimeEvent((int) totalPlayTime, instance.getDuration()));
					reportDocEvent(instance.getCurrentDocItem(), instance.getDocId(), (int) totalPlayTime, instance.getDuration());
				}
				Logger.info(TAG, values.toString());
				Logger.info(TAG, "reportEvent event:" + event + " playtime = " + totalPlayTime);
			}
		}
	}

	/**
	 * docId plus actionSrc, which is "doc" on the doc page and "channel" otherwise.
	 */
	private ContentValues createBaseValues(DocVideoItem docVideoItem) {
		ContentValues values = new ContentValues();
		values.put("docId", docVideoItem.docId);
		if (VideoPlayerManager.getInstance().isDocPage()) {
			values.put("actionSrc", "doc");
		} else {
			values.put("actionSrc", "channel");
		}
		return values;
	}

	/**
	 * Each stats event also goes to VideoSessionTracker and notifies the manager.
	 */
	private void reportToStats(String simpleEvent, ContentValues values) {
		VideoSessionTracker.onEvent(getContext(), simpleEvent);
		StatsReporter.reportEvent(eventType(simpleEvent), eventStatus(simpleEvent),
				eventScene(simpleEvent), values);
		VideoPlayerManager.getInstance().onEventReported();
	}

	/**
	 * Maps event names to codes; names not listed, such as video_fail or the quartiles, get the
	 * default 201.
	 */
	private int eventType(String simpleEvent) {
		int eventType = 201;
		if ("video_start".equals(simpleEvent)) {
			eventType = 201;
		} else if ("video_pause".equals(simpleEvent)) {
			eventType = 202;
		} else if ("video_forward".equals(simpleEvent)) {
			eventType = 206;
		} else if ("video_resume".equals(simpleEvent)) {
			eventType = 203;
		} else if ("video_pause".equals(simpleEvent)) {
			eventType = 202;
		} else if ("video_loading".equals(simpleEvent)) {
			eventType = 204;
		} else if ("video_end".equals(simpleEvent) || "video_finish".equals(simpleEvent)) {
			eventType = 205;
		}
		return eventType;
	}

	/**
	 * video_end gives 2, video_fail 3, start or finish 1, and any other name 0.
	 */
	private int eventStatus(String simpleEvent) {
		return "video_end".equals(simpleEvent) ? 2
				: "video_fail".equals(simpleEvent) ? 3
						: "video_start".equals(simpleEvent) || "video_finish".equals(simpleEvent) ? 1
								: 0;
	}

	/**
	 * The scene is 34 on the doc page, or for video_end also when playback came from it; otherwise
	 * it is 17.
	 */
	private int eventScene(String simpleEvent) {
		int eventScene = 17;
		VideoPlayerManager instance = VideoPlayerManager.getInstance();
		if ("video_end".equals(simpleEvent)) {
			if (instance.isDocPage() || instance.isFromDocPage()) {
				eventScene = 34;
			}
		} else {
			if (instance.isDocPage()) {
				eventScene = 34;
			}
		}
		return eventScene;
	}

	private void reportDocEvent(DocVideoItem docVideoItem, String docId, int playtime, int duration) {
		if (docVideoItem != null) {

			DocVideoStatReporter videoReporter = new DocVideoStatReporter(null);
			VideoPlayerManager.getInstance();

			videoReporter.setData(docId, docVideoItem.impressionId, docVideoItem.channelId, docVideoItem.logMeta,
					playtime, duration, docVideoItem.cardType, docVideoItem.pendingSourceId, docVideoItem.pendingSourceExtra);

			// The pending source fields are cleared once they are in the report, so each is sent
			// only once.
			docVideoItem.pendingSourceId = "";
			docVideoItem.pendingSourceExtra = "";
			videoReporter.send();

		}
	}

	/**
	 * Debug output only when the logger level is VERBOSE or lower.
	 */
	private void log(String msg) {
		if (Logger.getLevel() <= Log.VERBOSE) {
			Logger.debug(TAG, msg);
		}
	}

	private boolean isPlayingOrPaused() {
		PlayerState state = VideoPlayerManager.getInstance().getPlayerState();
		if (state == PlayerState.PLAYING || state == PlayerState.PAUSED) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The ratio is not used; it only re-applies the transform for the current sizes.
	 */
	public void onSeekRatioChanged(float ratio) {
		sendUiMessage(VIDEO_SIZE_UPDATE);
	}

	/**
	 * Static, with a weak reference, so queued messages do nothing once the view has been
	 * collected.
	 */
	private static class WeakHandler extends Handler {

		private final WeakReference<MediaPlayerView> viewRef;

		private WeakHandler(MediaPlayerView mediaPlayerView) {
			viewRef = new WeakReference<MediaPlayerView>(mediaPlayerView);
		}

		@Override
		public void handleMessage(Message message) {
			long pos;
			MediaPlayerView playerView = viewRef.get();
			if (playerView == null) {
				return;
			}
			switch (message.what) {
			case VIDEO_VIEW_HIDE:
				playerView.hideController();
				break;
			// Refreshes progress, then queues the next refresh at the next whole second: position
			// 12340 ms waits 660 ms. The loop stops when dragging or not PLAYING;
			// showControllerFor, handlePlayEvent and the end of a drag restart it.
			case VIDEO_VIEW_SHOW:
				pos = playerView.updateProgress();
				try {
					if (!playerView.seeking && VideoPlayerManager.getInstance().getPlayerState() == PlayerState.PLAYING) {
						Message msg = obtainMessage(VIDEO_VIEW_SHOW);
						sendMessageDelayed(msg, 1000 - (pos % 1000));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// A preview needs a String url in obj; the case falls through to default, which does
			// nothing.
			case VIDEO_PREVIEW:
				if (message.obj != null && message.obj instanceof String) {
					playerView.showPreview((String) message.obj);
				}
			default:
				break;
			}
		}
	}

	/**
	 * Zeroes the player volume only when the manager is not already muted, and switches to the
	 * mute icon.
	 */
	private void mute() {
		VideoPlayerManager playerManager = VideoPlayerManager.getInstance();
		if (!playerManager.isMuted()) {
			playerManager.getPlayer().setVolume(0f, 0f);
			playerManager.setMuted();
			muteButton.setImageResource(R.drawable.video_icon_mute);
		}
	}

	/**
	 * Restores full volume only if muted, and hides the icon, since it is shown only for muted
	 * playback.
	 */
	private void unmute() {
		VideoPlayerManager playerManager = VideoPlayerManager.getInstance();
		if (playerManager.isMuted()) {
			playerManager.getPlayer().setVolume(1f, 1f);
			playerManager.setUnmuted();
			muteButton.setImageResource(R.drawable.video_icon_unmute);
			muteButton.setVisibility(View.GONE);
		}
	}

	private void acquireWakeLock() {
		log("acquire wake lock");
		PowerManager mgr = (PowerManager) (HipuApplication.getInstanceApplication().getApplicationContext()
				.getSystemService(Context.POWER_SERVICE));

		// A bright screen lock keeps the display on while playing; ON_AFTER_RELEASE resets the
		// screen timeout when the lock is released.
		wakeLock = mgr.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
				"VideoLive");
		if (wakeLock != null) {
			log("acquire wake lock success");
			wakeLock.acquire();
		}
	}

	/**
	 * Synchronized, because the player thread and the caller of this public method can both call
	 * it; the reference is dropped even if release throws.
	 */
	public synchronized void releaseWakeLock() {
		log("release wake lock");
		if (wakeLock != null) {
			if (wakeLock.isHeld()) {
				try {
					log("release wake lock success");
					wakeLock.release();
				} catch (Throwable ignored) {
					log("releaseWakeLock: " + ignored.getMessage());
				}
			}
			wakeLock = null;
		}
	}

	/**
	 * A listener is attached to every new texture view made by resetVideoView.
	 */
	@SuppressLint("NewApi")
	private void createSurfaceListenerHolder() {
		textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
			@Override
			public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
				log("onSurfaceTextureAvailable");
				surfaceReady = true;
				surfaceTexture = st;
				PlayerState state = VideoPlayerManager.getInstance().getPlayerState();
				// PLAY is queued only when not already playing, paused or switching. The surface
				// is also set directly below, so the existing player draws on the new texture in
				// those states.
				if (!(state == PlayerState.PAUSED || state == PlayerState.PLAYING || state == PlayerState.SWITCHING)) {
					sendPlayerMessage(PLAYER_MESSAGE_PLAY, "");
				}
				updateVideoSize(videoWidth, videoHeight, w, h);
				VideoPlayerManager.getInstance().getPlayer().setSurface(createSurface(surfaceTexture));
			}

			@Override
			public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
				updateVideoSize(videoWidth, videoHeight, w, h);
			}

			@Override
			public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
				log("onSurfaceTextureDestroyed");
				if (surface != null) {
					surface.release();
					surface = null;
				}
				surfaceReady = false;
				// Returning false tells TextureView not to release the SurfaceTexture itself; only
				// the Surface wrapper is released here.
				return false;
			}

			@Override
			public void onSurfaceTextureUpdated(SurfaceTexture st) {
			}
		});
	}

	/**
	 * Returns the existing wrapper while one is alive, so a new texture only gets a new Surface
	 * after the old one was released on destroy.
	 */
	private Surface createSurface(SurfaceTexture st) {
		if (surface == null) {
			log("new surface created");
			surface = new Surface(st);
		}
		return surface;
	}

	public void showController() {
		showControllerFor(3000);
	}

	/**
	 * The views animate in only if not already showing and no error icon is visible. The refresh
	 * loop restarts each time, and the hide is scheduled after millis; 0 leaves the controls up
	 * with no hide queued.
	 */
	public void showControllerFor(int millis) {
		log("showControllerView");
		if (!controlsShowing && loadingErrorView.getVisibility() != View.VISIBLE) {

			updateProgress();

			if (playPauseButton != null) {
				playPauseButton.requestFocus();
			}

			showControllerViews();
		}
		updatePlayPauseIcon();

		messageHandler.removeMessages(VIDEO_VIEW_SHOW);
		messageHandler.sendEmptyMessage(VIDEO_VIEW_SHOW);

		Message msg = messageHandler.obtainMessage(VIDEO_VIEW_HIDE);
		messageHandler.removeMessages(VIDEO_VIEW_HIDE);
		if (millis != 0) {
			messageHandler.sendMessageDelayed(msg, millis);
		}
		controlsShowing = true;
	}

	private void updatePlayPauseIcon() {
		if (playPauseButton != null) {
			if (VideoPlayerManager.getInstance().getPlayerState() == PlayerState.PLAYING) {
				playPauseButton.setImageResource(R.drawable.video_control_pause);
				centerPlayButton.setImageResource(R.drawable.video_pause_icon);
			} else {
				playPauseButton.setImageResource(R.drawable.video_control_play);
				centerPlayButton.setImageResource(R.drawable.video_play_icon);
			}
		}
	}

	/**
	 * Sets PREPARED first. Auto-play that is not fully visible starts and pauses the player at
	 * once without notifying the UI, and setIsFullVisible posts VIDEO_PREPARED later while the
	 * state is still PREPARED.
	 */
	@Override
	public void onPrepared(IMediaPlayer iMediaPlayer) {
		VideoPlayerManager.getInstance().setPlayerState(PlayerState.PREPARED);
		log("onPrepared: ");
		if (autoPlay) {
			if (fullVisible) {
				sendUiMessage(VIDEO_PREPARED);
			} else {
				VideoPlayerManager.getInstance().getPlayer();
				VideoPlayerManager.getInstance().getPlayer().start();
				VideoPlayerManager.getInstance().getPlayer().pause();
			}

		} else {
			sendUiMessage(VIDEO_PREPARED);
		}
	}

	/**
	 * Queued on messageHandler. A drag start, resetForNewVideo and hidePreview all cancel it.
	 */
	public void showPreviewDelayed(String videoPreview, long delay) {
		Message msg = messageHandler.obtainMessage(VIDEO_PREVIEW);
		msg.obj = videoPreview;
		messageHandler.sendMessageDelayed(msg, delay);
	}

	/**
	 * Saves the texture visibility for hidePreview, then fades in both the texture and the preview
	 * image over 700 ms.
	 */
	public void showPreview(String videoPreview) {
		savedSurfaceVisibility = textureView.getVisibility();
		if (textureView != null) {
			ViewAnimator.fadeIn(textureView, 700, null);
		}
		YdNetworkImageView previewImageView = (YdNetworkImageView) previewLayout.findViewById(R.id.nivPreview);
		previewImageView.setImageUrl(videoPreview, fullScreen ? 1 : 3, false);
		ViewAnimator.fadeIn(previewLayout, 700, null);
	}

	/**
	 * The texture is made visible again only if it was visible when the preview was shown.
	 */
	public void hidePreview() {
		if (savedSurfaceVisibility == View.VISIBLE) {
			textureView.setVisibility(View.VISIBLE);
		}
		animateHide(previewLayout);
		messageHandler.removeMessages(VIDEO_PREVIEW);
	}

	/**
	 * Disabling hides the centre button and makes the fades skip it until it is enabled again.
	 */
	public void setCenterPlayVisible(boolean enabled) {
		centerPlayEnabled = enabled;
		if (!enabled && centerPlayButton != null) {
			centerPlayButton.setVisibility(GONE);
		}
		updatePlayPauseIcon();
	}

	public void setTitleBarVisible(boolean enabled) {
		titleBarEnabled = enabled;
		if (!enabled && titleBar != null) {
			titleBar.setVisibility(GONE);
		}
	}

	public void setOnUpdateProgressListener(ProgressListener listener) {
		progressListener = listener;
	}

	public void setOnToggleInfoListener(ToggleInfoListener listener) {
		toggleInfoListener = listener;
	}

	public void setForceDisableFullScreen(boolean forceDisableFullScreen) {
		this.forceDisableFullScreen = forceDisableFullScreen;
	}

	public void setOnDragEndListener(DragEndListener listener) {
		dragEndListener = listener;
	}

	public void setOnReplayListener(ReplayListener listener) {
		replayListener = listener;
	}

	/**
	 * Turning it on saves the play and time visibilities and shows the replay button. Turning it
	 * off restores them, which gives GONE and VISIBLE when replay mode was never on.
	 */
	public void setReplayMode(boolean enabled) {
		if (enabled) {
			savedPlayPauseVisibility = playPauseButton.getVisibility();
			savedProgressVisibility = currentTimeView.getVisibility();

			replayButton.setVisibility(VISIBLE);
		} else {
			playPauseButton.setVisibility(savedPlayPauseVisibility);
			currentTimeView.setVisibility(savedProgressVisibility);
			replayButton.setVisibility(GONE);
		}

	}

	/**
	 * Called from onVideoComplete with the item that just finished.
	 */
	public static interface NextVideoListener {
		void onNextVideo(VideoItem currentVideoItem);
	}
}
