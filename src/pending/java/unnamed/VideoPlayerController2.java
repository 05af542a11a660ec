/*
 * Drives the shared media player: commands go as Messages to a handler on a background
 * HandlerThread, player callbacks become presenter calls or Messages for a handler on the main
 * looper, and VideoManager holds the player, the status and the presenters. attachListeners
 * registers the static instance on each player that startPreparing creates, so getInstance must
 * already have run. Both message paths put playerIndex in arg1 and send nothing while it is -1, so
 * setPlayerIndex must come before any command or UI event. If the IJK player fails while
 * preparing, onError sets a flag and requests the same URL again, and the next startPreparing uses
 * the Android player. Playback commands return small status codes and post VideoStateEvent2 and
 * RedEnvelopEvent events on the default EventBus.
 */
package unnamed;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.wellatro.video.VideoEventHandler;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoUIHandler;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import com.wellatro.report.ReportProxy;
import com.wellatro.event.RedEnvelopEvent;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;

/**
 * 基于IjkMediaplayer的视频播放控制器
 */
public final class VideoPlayerController2 implements IMediaPlayer.OnPreparedListener,
		IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnVideoSizeChangedListener,
		IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
	public static final String TAG = "mi6";

	/**
	 * The player slot whose presenter gets events and whose index goes into arg1 of each message;
	 * -1 means no slot, and sendMessage and dispatchUiEvent then drop everything.
	 */
	public int playerIndex = -1;

	public final VideoManager videoManager;
	public final VideoEventHandler eventHandler;
	public final VideoUIHandler uiHandler;

	/**
	 * volatile so that the double-checked locking in getInstance hands other threads a fully built
	 * controller.
	 */
	public static volatile VideoPlayerController2 instance;

	/**
	 * The last non-empty URL given to startPreparing; playCurrentUrl plays it again, which the
	 * fallback in onError relies on.
	 */
	public String mCurrentDataSource;
	/**
	 * Set by onError on an IJK failure during preparation; the next startPreparing builds one
	 * Android player and clears it again.
	 */
	public boolean isFallbackToAndroidPlayer;

	public VideoPlayerController2() {
		super();
		// Each construction starts its own HandlerThread, so commands are handled on that thread
		// while UI events go to the main looper.
		HandlerThread backgroundThread = new HandlerThread("VideoEventHandlerThread");
		backgroundThread.start();
		eventHandler = new VideoEventHandler(backgroundThread.getLooper(), this);
		uiHandler = new VideoUIHandler(Looper.getMainLooper(), this);
		videoManager = VideoManager.getInstance();
	}

	public static VideoPlayerController2 getInstance() {
		if (instance == null) {
			synchronized (VideoPlayerController2.class) {
				if (instance == null) {
					instance = new VideoPlayerController2();
				}
			}
		}
		return instance;
	}

	// ------------------------------------------------IMediaPlayer.
	// Methods-----------------------------------------------

	@Override public void onPrepared(IMediaPlayer mp) {
		videoManager.setStatus(VideoManager.Status.PREPARED);
		logDebug("onVideoPrepared: ");
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onPrepared();
	}

	@Override
	public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
		// sar_num and sar_den are not passed on; only width and height reach the UI handler as
		// event 10.
		Bundle bundle = new Bundle();
		bundle.putInt("width", width);
		bundle.putInt("height", height);
		dispatchUiEvent(10, bundle);
	}

	@Override public boolean onInfo(IMediaPlayer mp, int what, int extra) {
		// Buffering start and end become UI events 15 and 16 unless VideoManager says to ignore
		// info; false is returned in every case.
		if (videoManager.shouldIgnoreInfo()) {
			return false;
		}
		switch (what) {
		case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
			notifyUiEvent(15);
			break;
		case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
			notifyUiEvent(16);
			break;
		}
		return false;
	}

	@Override
	public void onBufferingUpdate(IMediaPlayer mp, int percent) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onBufferingUpdate(percent);
		// Only the IJK player exposes a TCP speed, which is passed to
		// NetQualityMonitor.updateSampleInterval.
		if (mp instanceof IjkMediaPlayer) {
			NetQualityMonitor.updateSampleInterval(((IjkMediaPlayer) mp).getTcpSpeed());
		}
	}

	@Override public void onCompletion(IMediaPlayer lemPlayer) {
		logDebug("");
		videoManager.setStatus(VideoManager.Status.COMPLETE);
		notifyUiEvent(3);
	}

	@Override
	public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
		VideoManager.Status status = videoManager.getStatus();
		LogUtil.d(TAG, "onMediaPlayerError: what: " + framework_err + "extra: " + impl_err);
		// An IJK failure while the status is PREPARING is not reported: the status goes back to
		// IDLE and the current URL is requested again with the fallback flag set. Every other
		// error, including one from the Android player, sets ERROR and sends UI event 1.
		if ((mp instanceof IjkMediaPlayer) && status == VideoManager.Status.PREPARING) {
			isFallbackToAndroidPlayer = true;
			videoManager.setStatus(VideoManager.Status.IDLE);
			playCurrentUrl();
			return true;
		} else {
			videoManager.setStatus(VideoManager.Status.ERROR);
			// Each case only names the error for logDebug.
			switch (framework_err) {
			case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
				logDebug("MEDIA_ERROR_UNSUPPORTED");
				break;
			case IMediaPlayer.MEDIA_ERROR_MALFORMED:
				logDebug("MEDIA_ERROR_MALFORMED");
				break;
			case IMediaPlayer.MEDIA_ERROR_IO:
				logDebug("MEDIA_ERROR_IO");
				break;
			case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
				logDebug("MEDIA_ERROR_TIMED_OUT");
				break;
			case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
				logDebug("MEDIA_ERROR_SERVER_DIED");
				break;
			case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
				logDebug("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
				break;
			case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
				logDebug("MEDIA_ERROR_UNKNOWN");
				break;
			}
			notifyUiEvent(1);
		}

		return true;
	}

	// -------------------------------------Non-IMediaPlayer Methods------------------------------------
	public void setPlayerIndex(int playerIndex) {
		this.playerIndex = playerIndex;
	}

	/**
	 * Empty body, so every debug message passed here is dropped.
	 */
	public static void logDebug(String msg) {
	}

	/**
	 * The status becomes PROCESSING even when playerIndex is -1 and sendMessage then sends
	 * nothing; otherwise command 5 is queued with the URL under the key videoUrl.
	 */
	public void playUrl(String url) {
		final Bundle data = new Bundle();
		data.putString("videoUrl", url);
		videoManager.setStatus(VideoManager.Status.PROCESSING);
		sendMessage(5, data, null);
	}

	public final void playCurrentUrl() {
		playUrl(mCurrentDataSource);
	}

	public void requestPlay() {
		sendCommand(1);
	}

	public void requestPause() {
		postPlayTreatEvent();
		sendCommand(2);
	}

	public void requestStop() {
		sendCommand(6);
	}

	public final void sendCommand(int what) {
		sendMessage(what, null, null);
	}

	/**
	 * Builds the Message for the background handler with data, object and playerIndex in arg1;
	 * nothing is sent when playerIndex is -1.
	 */
	public final void sendMessage(int what, Bundle data,
			Object object) {
		if (playerIndex == -1) {
			return;
		}
		Message message = new Message();
		message.what = what;
		if (data != null) {
			message.setData(data);
		}
		message.arg1 = playerIndex;
		message.obj = object;
		eventHandler.sendMessage(message);
	}

	public final void sendCommandWithObject(int what, Object object) {
		sendMessage(what, null, object);
	}

	public void notifyStop() {
		notifyUiEvent(1);
	}

	public void notifyPositionReset() {
		notifyUiEvent(2);
	}

	public final void notifyUiEvent(int what) {
		dispatchUiEvent(what, null);
	}

	/**
	 * Follows the same -1 rule as sendMessage but delivers to the main-looper UI handler through
	 * postToUi, without any obj.
	 */
	public final void dispatchUiEvent(int what, Bundle data) {
		if (playerIndex == -1) {
			return;
		}
		logDebug("event: " + VideoUIHandler.eventName(what));
		Message message = new Message();
		message.what = what;
		if (data != null) {
			message.setData(data);
		}
		message.arg1 = playerIndex;
		postToUi(message);
	}

	public void notifyFullscreenEnter() {
		notifyUiEvent(13);
	}

	public void notifyFullscreenExit() {
		notifyUiEvent(12);
	}

	/**
	 * The data object travels in obj of command 4.
	 */
	public void notifyDataLoaded(IVideoData data) {
		sendCommandWithObject(4, data);
	}

	/**
	 * These presenter callbacks take the index as an argument instead of the playerIndex field, so
	 * they reach the given slot even after clearPlayerIndex.
	 */
	public void notifyPreparing(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoPreparing();
	}
	
	public void notifyPlay(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoPlay();
	}
	
	public void notifyPause(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoPause();
	}
	
	public void notifyResume(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoResume();
	}
	
	public void notifyError(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoError();
	}
	
	public void notifyComplete(int playerIndex) {
		// Progress updates stop before the presenter hears of completion; VideoStateEvent2(5) is
		// posted afterwards.
		videoManager.stopProgressUpdate();
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoComplete();
		EventBus.getDefault().post(new VideoStateEvent2(5));
	}
	
	public void notifyRelease(int playerIndex, IVideoData data) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoRelease(data);
	}
	
	public void notifySwitching(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoSwitching();
	}
	
	public void notifyUnknown(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoUnknown();
	}
	
	public void notifyDragStart(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoDragStart();
	}
	
	public void notifyDragEnd(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoDragEnd();
	}
	
	public void notifyBufferStart(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoBufferStart();
	}
	
	public void notifyBufferEnd(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoBufferEnd();
	}
	
	public void notifySizeChanged(int width, int height, int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.onVideoSizeChanged(width, height);
	}
	
	/**
	 * When the slot's presenter reports isNullable, the video resources and view are released
	 * instead of telling it that it is prepared. A configured CLICK_VIDEO_PLAY value strictly
	 * between 0 and 5000 is then logged as a duration in online log 52: for example 1200 is
	 * logged, while 0 or 5000 is not.
	 */
	public void notifyPreparedSafely(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		if (videoPresenter.isNullable()) {
			videoManager.releaseVideoResources();
			videoManager.hideAndReleaseVideoView();
		} else {
			videoPresenter.onVideoPrepared();
		}
		int clickVideoPlay = ConfigManager.getInt("OnlineAction.CLICK_VIDEO_PLAY");
		if (clickVideoPlay > 0 && clickVideoPlay < 5000) {
			final OnlineEntity entity = new OnlineLogs.OnlineEntityBuilder().setDurationMsec(clickVideoPlay).build();
			new OnlineLogs.OnlineLogBuilder(52).addEntity(entity).commit();
		}
	}
	
	public void hideAndReleaseView(int playerIndex) {
		IVideoPresenter videoPresenter = videoManager.getPresenter(playerIndex);
		videoPresenter.hideAndReleaseVideoView();
	}
	
	public void releaseView(int playerIndex) {
		hideAndReleaseView(playerIndex);
	}

	public void postToUi(Message message) {
		uiHandler.sendMessage(message);
	}

	// ----------------------------------------All IMediaPlayer
	// Commands-----------------------------------------
	// The source may be a network url or a local file uri
	public int startPreparing(String mediaUrl) {
		if (!TextUtils.isEmpty(mediaUrl)) {
			mCurrentDataSource = mediaUrl;
			IMediaPlayer mediaPlayer;
			try {
				// The Android player is used for one attempt only, because the flag is cleared as
				// soon as that player is made.
				if (isFallbackToAndroidPlayer) {
					mediaPlayer = videoManager.createPlayer(VideoManager.PlayerType.ANDROID_PLAYER);
					isFallbackToAndroidPlayer = false;
				} else {
					mediaPlayer = videoManager.createPlayer(VideoManager.PlayerType.IJK_PLAYER);
				}

				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setLooping(false);
				// Attach all listeners
				attachListeners(mediaPlayer);
				String realPlayUrl = resolveUrl(mediaUrl);
				mediaPlayer.setDataSource(ApplicationHolder.getApplicationOf(), Uri.parse(realPlayUrl));
				mediaPlayer.prepareAsync();
				// onError takes the fallback path only while the status is PREPARING.
				videoManager.setStatus(VideoManager.Status.PREPARING);
				return 4;
			} catch (IOException ioe) {
				LogUtils.printStackTrace(ioe);
				videoManager.setStatus(VideoManager.Status.ERROR);
				return 1;
			} catch (IllegalArgumentException iae) {
				LogUtils.printStackTrace(iae);
				videoManager.setStatus(VideoManager.Status.ERROR);
				return 1;
			} catch (IllegalStateException ise) {
				LogUtils.printStackTrace(ise);
				videoManager.setStatus(VideoManager.Status.ERROR);
				return 1;
			} catch (NullPointerException npe) {
				LogUtils.printStackTrace(npe);
				videoManager.setStatus(VideoManager.Status.ERROR);
				return 1;
			}
		}
		videoManager.setStatus(VideoManager.Status.ERROR);
		return 1;
	}

	/**
	 * Maps the original URL to the one whose host buildProxyHostParam appends; with no resolver
	 * set, no parameter is added.
	 */
	public interface UrlResolver {
		URL resolve(URL url);
	}

	public UrlResolver urlResolver;

	public void setUrlResolver(UrlResolver urlResolver) {
		this.urlResolver = urlResolver;
	}

	/**
	 * Returns 0 outside a playback state, -1 when already paused or still preparing (preparing
	 * also schedules the delayed treat event), and 6 after pausing. An exception from pause is
	 * swallowed and the status still becomes PAUSED.
	 */
	public int pausePlayback() {
		postTreatEventNow();
		VideoManager.Status status = videoManager.getStatus();
		logDebug("do video pause in status: " + status);
		if (!videoManager.isInPlaybackState()) {
			logDebug("do video pause in wrong status: " + status);
			return 0;
		}
		if (videoManager.isPaused() || videoManager.isPreparing()) {
			if (videoManager.isPreparing()) {
				postDelayedTreatEvent();
			}
			return -1;
		}
		try {
			videoManager.getMediaPlayer().pause();
		} catch (Exception e) {
			//avoid crash caused by getMediaPlayer().pause();
		}
		videoManager.setStatus(VideoManager.Status.PAUSED);
		EventBus.getDefault().post(new VideoStateEvent2(1));
		return 6;
	}

	/**
	 * Returns 0 outside a playback state, -1 while preparing after sending UI event 14, and 5
	 * whether playback was already running or has just started; VideoStateEvent2(0) is posted only
	 * on an actual start.
	 */
	public int startPlayback() {
		postPlayTreatEvent();
		VideoManager.Status status = videoManager.getStatus();
		logDebug("do video play in status: " + status);
		if (!videoManager.isInPlaybackState()) {
			logDebug("do video play in wrong status: " + status);
			return 0;
		}
		if (videoManager.isPreparing()) {
			notifyUiEvent(14);
			return -1;
		}
		if (videoManager.isPlaying()) {
			return 5;
		}

		videoManager.getMediaPlayer().start();
		videoManager.setStatus(VideoManager.Status.PLAYING);
		EventBus.getDefault().post(new VideoStateEvent2(0));
		return 5;
	}

	public int resumePlayback() {
		postPlayTreatEvent();
		VideoManager.Status status = videoManager.getStatus();
		logDebug("do video resume in status: " + status);
		if (!videoManager.isInPlaybackState()) {
			logDebug("do video resume in wrong status: " + status);
			return 0;
		}
		if (videoManager.isPlaying()) {
			return -1;
		}
		// With seekOnResume set, it seeks 100 ms back and then 100 ms forward, reading the
		// position anew for each seek, and returns 6 without calling start or changing the status.
		if (videoManager.seekOnResume) {
			videoManager.getMediaPlayer()
					.seekTo(videoManager.getMediaPlayer().getCurrentPosition() - 100L);
			videoManager.getMediaPlayer()
					.seekTo(videoManager.getMediaPlayer().getCurrentPosition() + 100L);
			return 6;
		}
		// The normal path starts the player, clears seekOnResume, sets PLAYING, posts
		// VideoStateEvent2(3) and returns 7.
		videoManager.getMediaPlayer().start();
		videoManager.seekOnResume = false;
		videoManager.setStatus(VideoManager.Status.PLAYING);
		EventBus.getDefault().post(new VideoStateEvent2(3));
		return 7;
	}



	/**
	 * Registers the static instance as every listener, not an object passed by the caller.
	 */
	public static void attachListeners(IMediaPlayer iMediaPlayer) {
		iMediaPlayer.setOnPreparedListener(instance);
		iMediaPlayer.setOnBufferingUpdateListener(instance);
		iMediaPlayer.setOnErrorListener(instance);
		iMediaPlayer.setOnCompletionListener(instance);
		iMediaPlayer.setOnVideoSizeChangedListener(instance);
		iMediaPlayer.setOnInfoListener(instance);
	}

	/**
	 * While false, resolveUrl returns every URL unchanged.
	 */
	public boolean proxyEnabled;

	public void setProxyEnabled(boolean enabled) {
		proxyEnabled = enabled;
	}

	/**
	 * Returns an empty string unless urlResolver yields a host other than originHost. Otherwise
	 * the joiner is ? when the URL has no query, nothing when it ends in ? or &, and & in other
	 * cases; for example a URL ending in ?x=1 with resolved host h gets &xycip=h.
	 */
	public final String buildProxyHostParam(String url, String originHost) {
		String realIp = "";
		if (urlResolver != null) {
			try {
				URL originUrl = new URL(url);
				URL newUrl = urlResolver.resolve(originUrl);
				realIp = newUrl.getHost();
			} catch (MalformedURLException e) {
				LogUtils.printStackTrace(e);
			}
		}
		if (TextUtils.isEmpty(realIp) || TextUtils.equals(realIp, originHost)) {
			return "";
		}
		String sign = "?xycip=";
		if (url.contains("?")) {
			if (url.endsWith("?") || url.endsWith("&")) {
				sign = "xycip=";
			} else {
				sign = "&xycip=";
			}
		}
		return sign + realIp;
	}

	/**
	 * True only when the host equals the single fixed name below; resolveUrl then returns the URL
	 * unchanged.
	 */
	public final boolean isTrustedHost(final Uri uri) {
		String host = uri.getHost();

		if (TextUtils.equals(host, "vod.gslb.cmvideo.cn")) {
			return true;
		}

		return false;
	}

	public final String resolveUrl(String url) {
		if (!proxyEnabled || TextUtils.isEmpty(url)) {
			return url;
		}

		final Uri uri = Uri.parse(url);
		if (isTrustedHost(uri)) {
			return url;
		}

		if (uri.isHierarchical()) {
			String scheme = uri.getScheme();
			if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
				String host = uri.getHost();

				if (!"127.0.0.1".equals(host)) {
					url += buildProxyHostParam(url, host);
					url = PluginSdkBridge.rewriteUrl(url);
				} else {
					final String localUrl = url;
					ThreadUtils.exec(new Runnable() {
						@Override
						public void run() {
							File file = YDDownloadManager.Companion.getInstance().findDownloadedFile(localUrl);
							if (file == null || !file.exists()) {
								file = YDDownloadManager.Companion.getInstance().findCacheFile(localUrl);
							}

							if (file != null && file.exists()) {
								logPlaySource("cache");
							} else {
								logPlaySource("network");
							}
						}
					});
				}
			} else if ("file".equalsIgnoreCase(scheme)) {
				logPlaySource("file");
			}
		}

		return url;
	}

	/**
	 * Writes the source to the log under TAG and reports it as the video_player_source event.
	 */
	public final void logPlaySource(String playSource) {
		String type = "video_player_source_" + playSource;
		LogUtils.i(TAG, type);
		ReportProxy.logEvent(null, "video_player_source", playSource);
	}

	/**
	 * Returns -1 without doing anything when the status is END or IDLE; otherwise it stops
	 * progress updates, releases the player, resets the state, releases resources if VideoManager
	 * asks for it, posts the treat event and VideoStateEvent2(4), and returns 9.
	 */
	public int releasePlayer() {
		VideoManager.Status status = videoManager.getStatus();
		logDebug("do video release in status: " + status);
		if (status == VideoManager.Status.END || status == VideoManager
				.Status.IDLE) {
			logDebug("do video release in wrong status: " + status);
			return -1;
		}
		videoManager.stopProgressUpdate();
		videoManager.releaseMediaPlayer();
		videoManager.resetVideoState();
		if (VideoManager.getInstance()
				.shouldReleaseVideoResources()) {
			videoManager.releaseVideoResources();
		}
		postTreatEventNow();
		EventBus.getDefault().post(new VideoStateEvent2(4));
		return 9;
	}

	/**
	 * Refuses only END, returning -1; the status passes through RESETING while the player resets,
	 * ends as IDLE, and 8 is returned.
	 */
	public int resetPlayer() {
		VideoManager.Status status = videoManager.getStatus();
		logDebug("do video reset in status: " + status);
		if (status == VideoManager.Status.END) {
			logDebug("do video reset in wrong status: " + status);
			return -1;
		}
		videoManager.setStatus(VideoManager.Status.RESETING);
		videoManager.getMediaPlayer().reset();
		videoManager.setStatus(VideoManager.Status.IDLE);
		return 8;
	}

	/**
	 * Posts a sticky RedEnvelopEvent after 500 ms through ThreadUtils.postDelayed2Logic, so
	 * subscribers that register later still receive it; pausePlayback calls this while preparing.
	 */
	public final void postDelayedTreatEvent() {
		ThreadUtils.postDelayed2Logic(new Runnable() {
			@Override public void run() {
				ForceClearState state = new ForceClearState(1);
				state.setPosition("treat_video_play");
				EventBus.getDefault().postSticky(new RedEnvelopEvent(state));
			}
		}, 500L);
	}

	/**
	 * State 1 goes with play and pause requests; postTreatEventNow sends state 2 on pause and
	 * release.
	 */
	public final void postPlayTreatEvent() {
		ForceClearState state = new ForceClearState(1);
		state.setPosition("treat_video_play");
		EventBus.getDefault().post(new RedEnvelopEvent(state));
	}

	public final void postTreatEventNow() {
		ForceClearState state = new ForceClearState(2);
		state.setPosition("treat_video_play");
		EventBus.getDefault().post(new RedEnvelopEvent(state));
	}

	/**
	 * Drops queued what-4 messages from the background handler.
	 */
	public void cancelProgressUpdate() {
		eventHandler.removeMessages(4);
	}

	/**
	 * Drops queued play (1), pause (2) and play-URL (5) commands as well as what 3; stop (6) and
	 * what 4 stay queued.
	 */
	public void cancelPendingMessages() {
		eventHandler.removeMessages(2);
		eventHandler.removeMessages(1);
		eventHandler.removeMessages(5);
		eventHandler.removeMessages(3);
	}

	/**
	 * Clears only when the index matches, so a caller holding an old slot cannot detach a newer
	 * one.
	 */
	public void clearPlayerIndex(int playerIndex) {
		if (this.playerIndex == playerIndex) {
			this.playerIndex = -1;
		}
	}

	/**
	 * Runs PluginSdkBridge.initSdk through ThreadUtils.exec rather than on the calling thread.
	 */
	public static void clearCacheAsync() {
		ThreadUtils.exec(new Runnable() {
			@Override
			public void run() {
				PluginSdkBridge.initSdk();
			}
		});
	}
}
