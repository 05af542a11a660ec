/*
 * Coordinates playback through a lazily built singleton that receives player callbacks, queues
 * numbered commands onto a background handler and posts numbered view updates onto a main-thread
 * handler. Every message is stamped with the current view hash code and is dropped when none is
 * set. The do methods act on the shared VideoManager status and player and return numeric response
 * codes. Player callbacks update that status and reach the current presenter or view. Loading uses
 * the IJK player, falls back to the Android player after an IJK error while preparing, and may
 * rewrite the URL through the vod SDK.
 */
package com.wellatro.video;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.wellatro.event.RedEnvelopEvent;
import com.wellatro.event.RedEnvelopEventBean;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.ReportProxy;
import com.wellatro.signal.RxNetQuality;
import com.wellatro.video.event.BoilingVideoEvent;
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

public final class VideoHandlerManager implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    public static final String TAG = "VideoHandlerManager";

    /**
     * Published through double-checked locking in getInstance; volatile stops other threads from
     * seeing a partly built instance. updateMediaPlayerListener also reads this field directly.
     */
    public static volatile VideoHandlerManager mInstance = null;

    /**
     * Runs on its own HandlerThread, so command messages are handled off the main thread in the
     * order they were sent.
     */
    public final VideoEventHandler mVideoEventHandler;
    public final VideoUIHandler mVideoUIHandler;
    public final VideoManager mVideoManager;

    /**
     * Hash code of the view that owns playback; -1 means none. While it is -1, every send to
     * either handler is silently dropped. Its value is copied into arg1 of each message so the
     * receiver can find the matching presenter.
     */
    public int mCurrentHashCode = -1;

    // mVideo可播放地址
    public String mVideoUrl;

    /**
     * One-shot flag set by onError when IJK fails while preparing. doVideoLoad reads it to pick
     * the Android player and then clears it, so the load after that goes back to IJK.
     */
    public boolean retryAndroidPlayer;

    // 行与SDK开关
    public boolean xyvodSdkEnable;
    /**
     * Optional hook that maps a video URL to another URL whose host becomes the xycip value in
     * getIpAddress; when unset, no parameter is added.
     */
    public GetIpAddressListener mGetIpAddressListener;

    public interface GetIpAddressListener {
        URL onGetIpAddress(URL url);
    }

    public static void printLog(String logInfo) {
    }

    /**
     * The event thread is started before its handler is built because getLooper needs a started
     * thread. The UI handler is bound to the main looper, so view messages run on the main thread.
     */
    public VideoHandlerManager() {
        HandlerThread videoEventHandlerThread = new HandlerThread("VideoEventHandlerThread");
        videoEventHandlerThread.start();
        mVideoEventHandler = new VideoEventHandler(videoEventHandlerThread.getLooper(), this);
        mVideoUIHandler = new VideoUIHandler(Looper.getMainLooper(), this);
        mVideoManager = VideoManager.getInstance();
    }

    public void setGetIpAddressListener(GetIpAddressListener getIpAddressListener) {
        this.mGetIpAddressListener = getIpAddressListener;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static VideoHandlerManager getInstance() {
        if (mInstance == null) {
            synchronized (VideoHandlerManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoHandlerManager();
                }
            }
        }

        return mInstance;
    }

    public void setXyvodSdkEnable(boolean xyvodSdkEnable) {
        this.xyvodSdkEnable = xyvodSdkEnable;
    }

    /**
     * Static and independent of any instance: queues the SDK initialisation onto the logic thread
     * and returns at once.
     */
    public static void init() {
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                XYVodSDK.INIT();
            }
        });
    }

    public void updateVideoHashCode(int hashCode) {
        this.mCurrentHashCode = hashCode;
    }

    /**
     * Clears the id only while it still matches, so a view that detaches late cannot wipe the id a
     * newer view has set.
     */
    public void removeVideoHashCode(int hashCode) {
        if (this.mCurrentHashCode == hashCode) {
            this.mCurrentHashCode = -1;
        }
    }

    public void sendVideoViewMessage(Message message) {
        mVideoUIHandler.sendMessage(message);
    }

    public final void sendMessageToVideoEventHandler(int eventCode) {
        sendMessageToVideoEventHandler(eventCode, null, null);
    }

    public final void sendMessageToVideoEventHandler(int eventCode, Object videoData) {
        sendMessageToVideoEventHandler(eventCode, null, videoData);
    }

    /**
     * All command sends funnel here. The hash code is read at send time, so a message keeps the id
     * of the view that was current then, even if another view takes over before the background
     * handler runs it.
     */
    public final void sendMessageToVideoEventHandler(int eventCode, Bundle bundle, Object videoData) {
        if (mCurrentHashCode == -1) {
            return;
        }

        Message message = new Message();
        message.what = eventCode;
        if (null != bundle) {
            message.setData(bundle);
        }

        message.arg1 = mCurrentHashCode;
        message.obj = videoData;

        mVideoEventHandler.sendMessage(message);
    }

    public final void sendMessageToVideoViewHandler(int code) {
        sendMessageToVideoViewHandler(code, (Bundle) null);
    }

    /**
     * Same gating and stamping as the command path, but the message goes to the main-thread
     * handler and carries only an optional bundle, no object.
     */
    public final void sendMessageToVideoViewHandler(int code, Bundle bundle) {
        if (mCurrentHashCode == -1) {
            return;
        }

        printLog("event: " + VideoUIHandler.getEventString(code));
        Message message = new Message();
        message.what = code;

        if (null != bundle) {
            message.setData(bundle);
        }

        message.arg1 = mCurrentHashCode;

        sendVideoViewMessage(message);
    }

    /**
     * The red envelope resume event is posted immediately, before play command 2 is queued.
     */
    public void sendPlayVideoEvent() {
        sendResumeRedEnvelop();
        sendMessageToVideoEventHandler(2);
    }

    /**
     * 领取红包
     */
    public final void sendResumeRedEnvelop() {
        RedEnvelopEventBean resumeEvent = new RedEnvelopEventBean(1);
        resumeEvent.setPosition("treat_video_play");
        EventBus.getDefault().post(new RedEnvelopEvent(resumeEvent));
    }


    /**
     * 领取红包：延时500ms发送StickyEvent
     */
    public final void sendDelayResumeRedEnvelop() {
        // Posted to the UI thread after 500 ms as a sticky event, so a subscriber that registers
        // after the post still receives the latest one.
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                RedEnvelopEventBean redEnvelopEventBean = new RedEnvelopEventBean(1);
                redEnvelopEventBean.setPosition("treat_video_play");
                EventBus.getDefault().postSticky(new RedEnvelopEvent(redEnvelopEventBean));
            }
        }, 500);
    }

    /**
     * 红包：发送暂停事件
     */
    public final void sendPauseRedEnvelop() {
        RedEnvelopEventBean resumeEvent = new RedEnvelopEventBean(2);
        resumeEvent.setPosition("treat_video_play");
        EventBus.getDefault().post(new RedEnvelopEvent(resumeEvent));
    }

    public void sendPauseVideoEvent() {
        sendMessageToVideoEventHandler(1);
    }

    public void sendResumeVideoEvent() {
        sendMessageToVideoEventHandler(6);
    }

    /**
     * The status becomes PROCESSING on the calling thread right away. The load itself happens
     * later, when the background handler processes command 5 with the URL stored under the key
     * videoUrl.
     */
    public void sendLoadVideoEvent(String videoUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        // set special status before event process
        mVideoManager.setVideoStatus(VideoManager.Status.PROCESSING);
        sendMessageToVideoEventHandler(5, bundle, null);
    }

    /**
     * Reloads the last URL saved by doVideoLoad; onError relies on this for the Android player
     * fallback.
     */
    public final void sendReloadVideoEvent() {
        sendLoadVideoEvent(this.mVideoUrl);
    }

    public void sendReleaseVideoEvent(IVideoData videoData) {
        sendMessageToVideoEventHandler(4, videoData);
    }

    /**
     * Drops a release command still waiting in the queue; a release that is already running is not
     * affected.
     */
    public void removeReleaseVideoEvent() {
        mVideoEventHandler.removeMessages(4);
    }

    /**
     * Clears queued commands 1, 2, 3 and 5, but leaves release command 4 and resume command 6 in
     * the queue.
     */
    public void removeVideoEventHandleMessages() {
        mVideoEventHandler.removeMessages(2);
        mVideoEventHandler.removeMessages(1);
        mVideoEventHandler.removeMessages(5);
        mVideoEventHandler.removeMessages(3);
    }

    /**
     * Returns 0 when the player has not been started and -1 when a switch is in progress; the view
     * also gets code 14 in that case. Returns 5 when the video is already playing, or after the
     * player is started and marked PLAYING.
     */
    public int doVideoPlay() {

        sendResumeRedEnvelop();

        int responseEvent;
        VideoManager.Status currentStatus = mVideoManager.getVideoStatus();
        printLog("do video play in status: " + currentStatus);
        if (!mVideoManager.isVideoStart()) {
            printLog("do video play in wrong status: " + currentStatus);
            responseEvent = 0;
        } else if (mVideoManager.isVideoSwitching()) {
            responseEvent = -1;
            sendMessageToVideoViewHandler(14);
        } else if (mVideoManager.isVideoPlaying()) {
            responseEvent = 5;
        } else {
            mVideoManager.getVideoPlayer().start();
            mVideoManager.setVideoStatus(VideoManager.Status.PLAYING);

            EventBus.getDefault().post(new BoilingVideoEvent(0));

            responseEvent = 5;
        }
        return responseEvent;
    }

    /**
     * Returns 0 when not started, -1 when already paused or switching, and 6 after pausing. An
     * exception from pause is caught and ignored, and the status still becomes PAUSED.
     */
    public int doVideoPause() {

        sendPauseRedEnvelop();

        int responseEvent;
        VideoManager.Status currentStatus = mVideoManager.getVideoStatus();
        printLog("do video pause in status: " + currentStatus);

        if (!mVideoManager.isVideoStart()) {
            responseEvent = 0;
            printLog("do video pause in wrong status: " + currentStatus);
        } else if (mVideoManager.isVideoPaused()
                || mVideoManager.isVideoSwitching()) {
            // During a switch, the resume envelope event follows 500 ms after the pause envelope
            // event posted above.
            if (mVideoManager.isVideoSwitching()) {
                // 切换视频时，延时发送恢复红包事件
                sendDelayResumeRedEnvelop();
            }
            responseEvent = -1;
        } else {
            try {
                mVideoManager.getVideoPlayer().pause();
            } catch (Exception e) {
            }
            mVideoManager.setVideoStatus(VideoManager.Status.PAUSED);

            EventBus.getDefault().post(new BoilingVideoEvent(1));

            responseEvent = 6;
        }
        return responseEvent;
    }

    /**
     * Returns 0 when not started, -1 when already playing, 6 when the video was paused manually
     * and is only nudged, and 7 after starting playback.
     */
    public int doVideoResume() {

        sendResumeRedEnvelop();

        int responseEvent;
        VideoManager.Status currentStatus = mVideoManager.getVideoStatus();
        printLog("do video resume in status: " + currentStatus);

        if (!mVideoManager.isVideoStart()) {
            printLog("do video resume in wrong status: " + currentStatus);
            responseEvent = 0;
        } else if (mVideoManager.isVideoPlaying()) {
            responseEvent = -1;
        } else if (mVideoManager.mIsVideoPauseManually) {
            // 手动暂停时不直接播放，只在当前位置前后各seek 100ms
            mVideoManager.getVideoPlayer().seekTo(mVideoManager.getVideoPlayer().getCurrentPosition() - 100);
            // The second seek is computed from the position read after the first seek. At 5000 ms
            // the first seek targets 4900; if the position then reads 4900, the second targets
            // 5000. The player is not started and the status is left unchanged.
            mVideoManager.getVideoPlayer().seekTo(mVideoManager.getVideoPlayer().getCurrentPosition() + 100);
            responseEvent = 6;
        } else {
            mVideoManager.getVideoPlayer().start();
            mVideoManager.mIsVideoPauseManually = false;
            mVideoManager.setVideoStatus(VideoManager.Status.PLAYING);

            EventBus.getDefault().post(new BoilingVideoEvent(3));

            responseEvent = 7;
        }

        return responseEvent;
    }

    /**
     * Returns 4 once prepareAsync has been called without an exception and the status is
     * PREPARING; readiness arrives later through onPrepared or onError. Returns 1 and sets ERROR
     * for an empty or null URL, or for any of the four caught exception types. The URL is saved
     * first so a reload can reuse it.
     */
    public int doVideoLoad(String videoUrl) {

        int responseEvent = 4;
        if (!TextUtils.isEmpty(videoUrl)) {
            this.mVideoUrl = videoUrl;
            IMediaPlayer mediaPlayer;

            try {
                // 底层视频播放器策略:
                // 1) 正常启动时,使用IJK播放器;
                // 2) IJK在PREPARING状态出错时,改用Android_Player重新加载视频;
                if (retryAndroidPlayer) {
                    mediaPlayer = mVideoManager.newVideoPlayer(VideoManager.PlayerType.ANDROID_PLAYER);
                    retryAndroidPlayer = false;
                } else {
                    mediaPlayer = mVideoManager.newVideoPlayer(VideoManager.PlayerType.IJK_PLAYER);
                }
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setLooping(false);
                // All six listeners are registered before the data source is set and preparation
                // starts.
                updateMediaPlayerListener(mediaPlayer);

                // 判断是否需要行与转换
                String parseVideoUrl = getXingyuUrlIfNeed(videoUrl);
                // The player receives the possibly rewritten URL while mVideoUrl keeps the
                // original, so a reload rewrites it again.
                mediaPlayer.setDataSource(VideoApplication.getContext(), Uri.parse(parseVideoUrl));

                mediaPlayer.prepareAsync();
                // The status is set only after prepareAsync returns; if it throws, one of the
                // catches sets ERROR instead.
                mVideoManager.setVideoStatus(VideoManager.Status.PREPARING);
            } catch (IOException exception) {
                LogUtils.printStackTrace(exception);
                responseEvent = 1;
                mVideoManager.setVideoStatus(VideoManager.Status.ERROR);
            } catch (IllegalArgumentException exception) {
                LogUtils.printStackTrace(exception);
                responseEvent = 1;
                mVideoManager.setVideoStatus(VideoManager.Status.ERROR);
            } catch (IllegalStateException exception) {
                LogUtils.printStackTrace(exception);
                responseEvent = 1;
                mVideoManager.setVideoStatus(VideoManager.Status.ERROR);
            } catch (NullPointerException exception) {
                LogUtils.printStackTrace(exception);
                responseEvent = 1;
                mVideoManager.setVideoStatus(VideoManager.Status.ERROR);
            }
        } else {
            responseEvent = 1;
            mVideoManager.setVideoStatus(VideoManager.Status.ERROR);
        }

        return responseEvent;
    }


    /**
     * 行与SDK相关，代理流程
     */
    public final String getXingyuUrlIfNeed(final String videoUrl) {
        // Only an http or https URL whose host is not the loopback host is rewritten. Every other
        // case returns the input unchanged. Loopback and file URLs additionally trigger a play
        // source report.
        String xyVideoUrl = videoUrl;
        if (!xyvodSdkEnable || TextUtils.isEmpty(xyVideoUrl)) {
            return xyVideoUrl;
        }

        Uri uri = Uri.parse(xyVideoUrl);

        if (isMiguShortVideoHost(uri)) {
            return xyVideoUrl;
        }

        if (uri.isHierarchical()) {
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                final String host = uri.getHost();
                if (!"127.0.0.1".equals(host)) {
                    // The fix is either empty or a query fragment from getIpAddress, and it is
                    // appended before URL_REWRITE sees the URL.
                    String fix = getIpAddress(xyVideoUrl, host);
                    xyVideoUrl = XYVodSDK.URL_REWRITE(xyVideoUrl + fix);
                } else {
                    // 如果地址为127.0.0.1（本地缓存）启动后台任务检测本地是否有有效缓存
                    ThreadUtils.post2Logic(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the logic thread after this method has returned, and checks
                            // the original URL. The temp file is checked first; the final file is
                            // checked only when the temp file is missing. Either existing file
                            // counts as cache.
                            File file = YDDownloadManager.Companion.getInstance().getTempFileWithProxyUrl(videoUrl);
                            if (null == file || !file.exists()) {
                                file = YDDownloadManager.Companion.getInstance().getFileWithProxyUrl(videoUrl);
                            }
                            // 本地缓存无效与未命中都按有网络上报......
                            if (null != file && file.exists()) {
                                reportVideoPlaySource("cache");
                            } else {
                                reportVideoPlaySource("network");
                            }
                        }
                    });
                }
            } else if ("file".equalsIgnoreCase(scheme)) {
                // A file URL is reported as the file play source and returned as is.
                reportVideoPlaySource("file");
            }
        }

        return xyVideoUrl;
    }

    /**
     * 判断host是否为vod.gslb.cmvideo.cn
     */
    public final boolean isMiguShortVideoHost(Uri uri) {
        // Exact host comparison; a URL without a host gives a null host and therefore false.
        return TextUtils.equals(uri.getHost(), "vod.gslb.cmvideo.cn");
    }

    /**
     * Writes the source to the log and to ReportProxy under the event name video_player_source.
     */
    public final void reportVideoPlaySource(String source) {
        LogUtils.i(TAG, "video_player_source_" + source);
        ReportProxy.logEvent(null, "video_player_source", source);
    }

    /**
     * Builds a query fragment that names the host returned by the listener. Returns empty when no
     * listener is set, the URL is malformed, or the returned host equals the original host. The
     * separator depends on the URL: no question mark gives ?xycip=, a trailing ? or & gives
     * xycip=, and anything else gives &xycip=. For example, a URL ending in v.mp4?a=1 gets &xycip=
     * plus the host.
     */
    public final String getIpAddress(String videoUrl, String host) {
        String ip = "";
        if (null != mGetIpAddressListener) {
            try {
                URL ipUrl = mGetIpAddressListener.onGetIpAddress(new URL(videoUrl));
                ip = ipUrl.getHost();
            } catch (MalformedURLException e) {
                LogUtils.printStackTrace(e);
            }
        }

        if (TextUtils.isEmpty(ip) || TextUtils.equals(ip, host)) {
            return "";
        } else {
            String whatHead = null;
            if (!videoUrl.contains("?")) {
                whatHead = "?xycip=";
            } else {
                if (videoUrl.endsWith("?") || videoUrl.endsWith("&")) {
                    whatHead = "xycip=";
                } else {
                    whatHead = "&xycip=";
                }
            }
            return whatHead + ip;
        }
    }

    /**
     * Allowed in every status except END. It marks RESETING while the player resets, then IDLE,
     * and returns 8. END returns -1 without touching the player.
     */
    public int doVideoReset() {

        int responseEvent;
        VideoManager.Status currentStatus = mVideoManager.getVideoStatus();
        printLog("do video reset in status: " + currentStatus);

        if (currentStatus == VideoManager.Status.END) {
            printLog("do video reset in wrong status: " + currentStatus);
            responseEvent = -1;
        } else {
            mVideoManager.setVideoStatus(VideoManager.Status.RESETING);
            mVideoManager.getVideoPlayer().reset();
            mVideoManager.setVideoStatus(VideoManager.Status.IDLE);
            responseEvent = 8;
        }
        return responseEvent;
    }

    /**
     * Acts only when the status is neither END nor IDLE. It restores the volume, releases the wake
     * lock and audio focus, and releases the player only when canRest allows. It then posts the
     * pause envelope and a playback event and returns 9; otherwise it returns -1.
     */
    public int doVideoRelease() {

        int responseEvent;
        VideoManager.Status currentStatus = mVideoManager.getVideoStatus();
        printLog("do video release in status: " + currentStatus);

        if (currentStatus != VideoManager.Status.END
                && currentStatus != VideoManager.Status.IDLE) {
            // restore system audio control and release audio focus
            mVideoManager.setVolumeUnMute();
            mVideoManager.releaseWakeLock();
            mVideoManager.abandonAudioFocus();

            if (VideoManager.getInstance().canRest()) {
                mVideoManager.releaseVideoPlayer();
            }
            responseEvent = 9;
            sendPauseRedEnvelop();

            EventBus.getDefault().post(new BoilingVideoEvent(4));

        } else {
            printLog("do video release in wrong status: " + currentStatus);
            responseEvent = -1;
        }
        return responseEvent;
    }

    /**
     * These view code senders all pass the same hash code gate, so none is delivered while no view
     * is current.
     */
    public void sendOnVideoPreparedEvent() {
        sendMessageToVideoViewHandler(2);
    }

    public void sendOnVideoErrorEvent() {
        sendMessageToVideoViewHandler(1);
    }

    public void sendOnVideoDragStartEvent() {
        sendMessageToVideoViewHandler(12);
    }

    public void sendOnVideoDragEndEvent() {
        sendMessageToVideoViewHandler(13);
    }

    /**
     * Presenter callbacks receive a hash code, such as the arg1 of a message. Each one looks up
     * the presenter by that id, not by mCurrentHashCode.
     */
    public void onVideoPlay(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoPlay();
    }

    public void onVideoPause(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoPause();
    }

    public void onVideoResume(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoResume();
    }

    public void onVideoSwitching(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoSwitching();
    }

    public void onVideoPreparing(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoPreparing();
    }

    /**
     * When the presenter reports isNullable, the player and view are released instead of notifying
     * it. The time since the play click is sent as online report 52 only when it lies between 1
     * and 4999 ms; 1200 is sent, while 0 or 7000 is not.
     */
    public void onVideoPrepared(int hashCode) {

        IVideoPresenter activePresenter = mVideoManager.getActivePresenterByHashCode(hashCode);
        if (activePresenter.isNullable()) {
            mVideoManager.releaseVideoPlayer();
            mVideoManager.hideAndReleaseVideoView();
        } else {
            activePresenter.onVideoPrepared();
        }

        int duration = TimeCountUtil.endEvent("OnlineAction.CLICK_VIDEO_PLAY");
        if (duration > 0 && duration < 5000) {
            OnlineEntity onlineReport = new OnlineReport.OnlineEntityBuilder().durationMsec(duration).build();
            new OnlineReport.Builder(52).onlineEntity(onlineReport).submit();
        }
    }

    public void onVideoRelease(int hashCode, IVideoData videoData) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoRelease(videoData);
    }

    /**
     * The volume is unmuted before the presenter is told, then the completion playback event is
     * posted.
     */
    public void onVideoComplete(int hashCode) {
        mVideoManager.setVolumeUnMute();
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoComplete();
        EventBus.getDefault().post(new BoilingVideoEvent(5));
    }

    public void onVideoError(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoError();
    }

    /**
     * Losing audio focus is handled exactly like a direct hide-and-release request for that view.
     */
    public void onAudioFocusLoss(int hashCode) {
        hideAndReleaseVideoView(hashCode);
    }

    public void onVideoSizeChanged(int width, int height, int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoSizeChanged(width, height);
    }

    public void onVideoUnknown(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoUnknown();
    }

    public void onVideoBufferStart(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoBufferStart();
    }

    public void onVideoBufferEnd(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoBufferEnd();
    }

    public void onVideoDragStart(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoDragStart();
    }

    public void onVideoDragEnd(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).onVideoDragEnd();
    }

    public void hideAndReleaseVideoView(int hashCode) {
        mVideoManager.getActivePresenterByHashCode(hashCode).hideAndReleaseVideoView();
    }

    /**
     * Player callbacks carry no view id, so the presenter is found through mCurrentHashCode. TCP
     * speed is sampled only for IJK players.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {

        mVideoManager.getActivePresenterByHashCode(mCurrentHashCode).onBufferingUpdate(percent);

        if (mp instanceof IjkMediaPlayer) {
            RxNetQuality.sample(((IjkMediaPlayer) mp).getTcpSpeed());
        }
    }

    /**
     * PREPARED is set before the presenter is notified, so the presenter already sees the new
     * status.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {

        // 此处为媒体播放器准备完成后的回调，此回调非媒体播放成功后的播放回调，该状态视为可播放状态
        mVideoManager.setVideoStatus(VideoManager.Status.PREPARED);
        printLog("onVideoPrepared: ");
        mVideoManager.getActivePresenterByHashCode(mCurrentHashCode).onPrepared();
    }

    /**
     * Always returns false. While the data source is cached, no view code is sent. Otherwise what
     * values 701 and 702 are forwarded as view codes 15 and 16, and other values are ignored.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // 当data source是Video Memory Cache时，不暂停播放，不显示控件
        if (mVideoManager.dataSourceCached()) {
            return false;
        }

        switch (what) {
            case 701:
                sendMessageToVideoViewHandler(15);
                break;
            case 702:
                sendMessageToVideoViewHandler(16);
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * COMPLETE is set before view code 3 is queued, so the view handler sees the final status.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        printLog("");
        mVideoManager.setVideoStatus(VideoManager.Status.COMPLETE);
        sendMessageToVideoViewHandler(3);
    }

    /**
     * An IJK error during PREPARING is not surfaced. The flag is set, the status goes back to
     * IDLE, and the saved URL is reloaded, which builds an Android player. Any other error,
     * including one from that Android player, sets ERROR and sends view code 1. Both paths return
     * true, marking the error as handled.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {

        int eventCode;
        VideoManager.Status currentMediaStatus = mVideoManager.getVideoStatus();
        Log.d(TAG, "onMediaPlayerError: what: " + what + "extra: " + extra);
        if (mp instanceof IjkMediaPlayer) {// IJK MEDIA_ERROR
            if (currentMediaStatus == VideoManager.Status.PREPARING) { // IJK在PREPARING状态出错时，改用Android播放器重新加载
                retryAndroidPlayer = true;
                mVideoManager.setVideoStatus(VideoManager.Status.IDLE);
                sendReloadVideoEvent();
                return true;
            }
        }

        // set status to error first, then respond widget's status later
        mVideoManager.setVideoStatus(VideoManager.Status.ERROR);
        // The switch only chooses a log label; every value leads to the same view code below.
        switch (what) {
            case 1:
                printLog("MEDIA_ERROR_UNKNOWN");
                break;
            case 100:
                printLog("MEDIA_ERROR_SERVER_DIED");
                break;

            case -1004:
                printLog("MEDIA_ERROR_IO");
                break;
            case -1007:
                printLog("MEDIA_ERROR_MALFORMED");
                break;
            case 200:
                printLog("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            case -1010:
                printLog("MEDIA_ERROR_UNSUPPORTED");
                break;
            case -110:
                printLog("MEDIA_ERROR_TIMED_OUT");
                break;
            default:
                break;
        }

        eventCode = 1;
        sendMessageToVideoViewHandler(eventCode);
        return true;
    }

    /**
     * Registers the singleton held in mInstance rather than a passed object, so getInstance must
     * have run before.
     */
    public static void updateMediaPlayerListener(IMediaPlayer mediaPlayer) {
        mediaPlayer.setOnPreparedListener(mInstance);
        mediaPlayer.setOnBufferingUpdateListener(mInstance);
        mediaPlayer.setOnErrorListener(mInstance);
        mediaPlayer.setOnCompletionListener(mInstance);
        mediaPlayer.setOnVideoSizeChangedListener(mInstance);
        mediaPlayer.setOnInfoListener(mInstance);
    }

    /**
     * Only width and height reach the view, as code 10; the aspect ratio values are dropped.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        Bundle bundle = new Bundle();
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        sendMessageToVideoViewHandler(10, bundle);
    }
}
