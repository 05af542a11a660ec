/*
 * Drives one inline or full-screen video playback for a feed screen, sitting between the host
 * activity or fragment, the shared VideoManager and VideoHandlerManager singletons, and a set of
 * views. A play request prepares a VideoModel, picks or lazily builds one video view and a list of
 * controller views for the video's type, and places them in the float view over a thumbnail. The
 * subclass then resolves the URL in onProcessVideoUrl and reports back through
 * onProcessVideoUrlSuccess or onProcessVideoUrlFailed. Player callbacks (prepared, play, pause,
 * progress, complete, error) come back through the IVideoPresenter methods and are fanned out to
 * the video view, every controller view, the single listener and the listener list. Inserted clips
 * ("inter-cut" videos at the start, middle or end) are tracked on VideoStackManager so the host
 * video can resume when an insert ends. After onDestroyInternal the fields are reset to null
 * objects, and the mIsDestroy flag makes many callbacks return early.
 */
package com.wellatro.video.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.wellatro.ad.AdEventListener;
import com.wellatro.ad.IAdInfoData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.presenter.ISubscribeChannelListener;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.view.controller.AdFallingControllerView;
import com.wellatro.news.view.controller.AdGifIconControllerView;
import com.wellatro.news.view.controller.VideoErrorControllerView;
import com.wellatro.news.view.controller.VideoGuideControllerView;
import com.wellatro.news.view.controller.VideoImageAdControllerView;
import com.wellatro.news.view.controller.VideoRecommendControllerView;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.news.view.controller.VideoSubInfoControllerView;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.notchtools.helper.NotchStatusBarUtils;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.report.Report;
import com.wellatro.video.VideoApplication;
import com.wellatro.video.VideoFilter;
import com.wellatro.video.VideoHandlerManager;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoManager.Status;
import com.wellatro.video.VideoProgressHandler;
import com.wellatro.video.VideoSettings;
import com.wellatro.video.intercut.IInterPosition;
import com.wellatro.video.intercut.InterCutType;
import com.wellatro.video.intercut.VideoStackData;
import com.wellatro.video.intercut.VideoStackManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.IVideoData.VideoType;
import com.wellatro.video.model.IVideoModel;
import com.wellatro.video.model.NullableVideoData;
import com.wellatro.video.model.NullableVideoModel;
import com.wellatro.video.model.VideoModel;
import com.wellatro.video.view.IBaseVideoView;
import com.wellatro.video.view.IFloatView;
import com.wellatro.video.view.NullableVideoView;
import com.wellatro.video.view.controller.IBaseVideoControllerView;
import com.wellatro.video.view.controller.OnDispatchTouchEvent;
import com.wellatro.vine.event.VineEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import static com.wellatro.video.VideoManager.Status.COMPLETE;
import static com.wellatro.video.VideoManager.Status.FETCHING;
import static com.wellatro.video.VideoManager.Status.PAUSED;
import static com.wellatro.video.VideoManager.Status.PLAYING;

/**
 * Subclasses supply the view factories and URL resolution. The nested MyOrientationEventListener
 * reads and writes several private fields of this class directly, so renaming or retyping those
 * fields affects it too.
 */
public abstract class BaseVideoPresenter implements IVideoPresenter {

    public static final String TAG = "VideoPlay";
    /**
     * Extra-parameter key under which reportSpeed sends the current playback speed.
     */
    private static final String SPEED_KEY = "video_speed";

    /**
     * Controller view lists cached per video type. initVideoControllerView fills this map lazily,
     * so switching back to a type reuses the same views. It is cleared only in onDestroyInternal.
     */
    private final Map<VideoType, List<IBaseVideoControllerView>> mVideoControllerViewsMap;
    /**
     * Video views cached per video type. This map is filled lazily by initVideoView and cleared on
     * destroy.
     */
    private final Map<VideoType, IBaseVideoView> mVideoViewsMap;
    public VideoManager mVideoManager;
    public VideoStackManager mVideoStackManager;
    /**
     * Starts as the NullableVideoView null object, so every forwarding call works before the first
     * play and after destroy. initVideoView replaces it with the view cached for the current type.
     */
    public IBaseVideoView mVideoView;
    public VideoHandlerManager mVideoHandlerManager;
    /**
     * Empty until the first prepare. After that it points at the list stored in
     * mVideoControllerViewsMap for the current type, so clearing it also empties the cached list.
     */
    public List<IBaseVideoControllerView> mVideoControllerViews;
    private ISubscribeChannelListener subscribeChannelListener;
    /**
     * Holds the current IVideoData that getVideoData returns. It is the NullableVideoModel null
     * object until prepareVideoViewAndModel creates a VideoModel, and again after
     * beforeSwitchVideo or destroy.
     */
    public IVideoModel mVideoModel;
    /**
     * Thumbnail that the float view is laid over. mThumbLayoutListener follows its size to resize
     * the video and controller views while not in full screen.
     */
    public View mVideoThumbnail;
    /**
     * Optional second thumbnail used to size the controller views. It is made invisible while a
     * video plays and is shown again at completion when no automatic replay follows.
     */
    public View mVideoControllerThumbnail;
    /**
     * Shown when no video runs over the thumbnail and hidden once playback is confirmed. playVideo
     * keeps the previous button when it is passed null.
     */
    private View mPlayButton;
    /**
     * Bound to the main looper and to this presenter. Message 2 is sent to start progress
     * refreshes and removed to stop them; message 1 is sent delayed by showControllerView.
     */
    private VideoProgressHandler mVideoProgressHandler;
    /**
     * True between doVideoDragStart and doVideoDragEnd. While it is set, setProgress neither reads
     * nor publishes the position.
     */
    private boolean mDragging;
    /**
     * Seek target in milliseconds, computed by doVideoDragging and applied by doVideoDragEnd.
     */
    private int mPosition;
    /**
     * Mirrors the controller layer's visibility as reported through onControllerViewShow and
     * onControllerViewHide. toggleControllerViewInternal uses it to choose between hiding and
     * showing.
     */
    private boolean mIsControllerViewShowing;
    /**
     * Null until the first addVideoPlayerListener call, which is why every dispatch checks it for
     * null. The list allows duplicates.
     */
    public List<IVideoPresenter.VideoPlayerListener> mVideoPlayerListeners;
    /**
     * The single listener set by setVideoPlayerListener. Each dispatch notifies it before the
     * listener list.
     */
    public IVideoPresenter.VideoPlayerListener mVideoPlayerListener;
    private IVideoPresenter.VideoFullScreenListener mVideoFullScreenListener;
    private IVideoPresenter.OnReplayButtonClickListener mOnReplayButtonClickListener;
    private IVideoPresenter.OnGetMoreButtonClickListener mOnGetMoreButtonClickListener;
    private VideoShareControllerView.OnVideoShareItemClickListener mOnVideoShareItemClickListener;
    private AdEventListener mImageAdEventListener;
    private IVideoPresenter.OnToggleInfoListener mToggleInfoListener;
    /**
     * Last buffered percentage from onBufferingUpdate. It is passed along with each progress
     * update to the controller views.
     */
    public int mBufferedPercent;
    /**
     * Set by onDestroyInternal and cleared by onCreateInternal. Many player callbacks return at
     * once while it is set, because the views have been dropped by then.
     */
    public boolean mIsDestroy;
    /**
     * Hash code of the host activity or fragment. VideoManager is asked for this host's last
     * status with it on resume.
     */
    private Integer mCurrentHashCode;
    public IFloatView mFloatView;
    /**
     * Set on pause and cleared on a real resume. While it is set, progress updates are skipped, a
     * video that gets prepared is paused at once, and baseVideoPlay pauses again right after
     * starting.
     */
    public boolean isActivityPause;
    /**
     * Created in onCreateInternal. It receives touches from both the float view and the thumbnail,
     * so playVideo must not run before a create callback.
     */
    public GestureDetector mGestureDetector;
    /**
     * Set on create so that the resume which immediately follows a create is skipped once.
     */
    public boolean mOnCreateCalled;
    public Activity mContext;
    /**
     * Allows the image ad after completion once per prepared video. prepareVideoViewAndModel
     * resets it to true, and onVideoComplete sets it to false when the ad is shown.
     */
    public boolean showAd = true;
    /**
     * Created lazily by enableOrientationListener and dropped on destroy.
     */
    private OrientationEventListener mOrientationEventListener;
    /**
     * Timestamp of the previous logTime mark, in milliseconds.
     */
    private long timeLogger;
    /**
     * True from onVideoComplete until the next playVideoInternal or drag end. It blocks the
     * quality and speed lists and makes doPause a no-op.
     */
    public boolean mIsVideoComplete;
    /**
     * Set by onVideoError and cleared by prepareVideoViewAndModel. At completion it suppresses the
     * ad, the share layer and the manual pause.
     */
    public boolean mIsError;
    /**
     * Cards of related videos viewed during this playback, without duplicates. The list is handed
     * out by reportViewRelatedVideos and cleared by release.
     */
    private final List<Card> mViewRelatedVideos = new ArrayList<>();
    private int mVideoViewWidth;
    private int mVideoViewHeight;
    private int mVideoControllerViewWidth;
    private int mVideoControllerViewHeight;
    /**
     * Last sensor angle in degrees. The initial 360 lies outside the range 0 to 179, so before any
     * reading setLandscapeOrientation requests SCREEN_ORIENTATION_LANDSCAPE.
     */
    private int mOrientation = 360;
    /**
     * When false, the next confirmed single tap is swallowed and the flag goes back to true. A
     * quality or speed switch sets it to false so the tap that closed the list does not also
     * toggle the controls.
     */
    private boolean canShow = true;
    /**
     * Decoded video size from onVideoSizeChanged. A height of 0 makes switchFullScreen a no-op and
     * makes calculateFullScreenOrientation wait for a later size.
     */
    public int mVideoWidth;
    public int mVideoHeight;
    /**
     * Lets calculateFullScreenOrientation succeed only once per playVideo call. Both playVideo
     * overloads reset it.
     */
    private boolean mHasCaculateFullScreenOrientation;
    /**
     * True when the last touch came through the thumbnail's touch listener and false when it came
     * through the float view. Only thumbnail touches forward a long press to the falling-ad
     * controller.
     */
    private boolean isThumbGesture;
    /**
     * Set by every programmatic full-screen switch. The orientation listener then treats the next
     * reading in the matching band as a leftover of that switch and does not auto-switch back.
     */
    private boolean mIsFullScreenButtonClicked;
    /**
     * Throttle window in milliseconds for full-screen toggles, passed to TimeUtil.isFastClick and
     * used as the retry delay in disableFullScreen.
     */
    private static final int ORIENTATION_DELAY = 800;
    /**
     * Armed by non-upright sensor readings. It is cleared when the user has just toggled, so a
     * device still held upright does not drop out of full screen.
     */
    private boolean mShouldAutoGotoNormalSize = true;
    /**
     * Same arming rule as mShouldAutoGotoNormalSize, used for the automatic switch into full
     * screen from a landscape tilt.
     */
    private boolean mShouldAutoGotoFullSize = true;
    /**
     * Armed when the current data has a middle insert (type 1). onVideoProgress clears it when the
     * insert starts.
     */
    public boolean isMiddleInter;
    /**
     * Whether full screen rotates to landscape. calculateFullScreenOrientation recomputes it from
     * the video aspect, and canFullScreen can set it directly.
     */
    private boolean needLandScapeFullScreen = true;
    /**
     * Set by replayVideo and switchVideo so playVideoInternal skips the controllers' confirmation
     * and baseVideoPlay reports a replay. Both baseVideoPlay and onVideoError clear it.
     */
    private boolean isReplay;
    /**
     * When true, onVideoComplete leaves full screen in the share and default branches.
     */
    private boolean forceDisableFullScreen;
    private boolean mConfirmFailed;
    private long mDragTime;


    /**
     * The handler is created first so removeProgressHandlerMessage works even before a play. Null
     * objects stand in for the view and the model until a video is prepared.
     */
    public BaseVideoPresenter() {
        initHandler();
        mVideoViewsMap = new EnumMap<>(VideoType.class);
        mVideoControllerViewsMap = new EnumMap<>(VideoType.class);
        mVideoManager = VideoManager.getInstance();
        mVideoHandlerManager = VideoHandlerManager.getInstance();
        mVideoStackManager = VideoStackManager.getInstance();
        mVideoView = NullableVideoView.getInstance();
        mVideoControllerViews = new ArrayList<>(4);
        mVideoModel = NullableVideoModel.getInstance();
    }

    @Override
    public void onActivityCreate(
            @NonNull Activity activity, @NonNull IFloatView floatView,
            VideoPresenterFactory.VideoPresenterEntity... list) {
        // The activity becomes the context, and its hash keys this host's playback status in
        // VideoManager.
        mContext = activity;
        mCurrentHashCode = (activity.hashCode());
        onCreateInternal(floatView);
    }

    @Override
    public void onActivityResume(@NonNull Activity activity) {
        mContext = activity;
        mCurrentHashCode = (activity.hashCode());
        // Resume logic is shared with the fragment path and keyed by the activity hash.
        onResumeInternal(mCurrentHashCode);
    }

    @Override
    public void onActivityPause(Activity activity) {
        // The fragment path pauses the same way.
        onPauseInternal();
    }

    @Override
    public void onActivityDestroy(@NonNull Activity activity) {
        // The destroy path records the host hash before tearing down.
        mCurrentHashCode = (activity.hashCode());
        onDestroyInternal(mCurrentHashCode);
    }

    @Override
    public void onFragmentCreate(
            Fragment fragment, IFloatView floatView,
            VideoPresenterFactory.VideoPresenterEntity... list) {
        // A fragment host uses its activity as context but its own hash as the key, so several
        // fragments in one activity keep separate statuses.
        mContext = fragment.getActivity();
        mCurrentHashCode = (fragment.hashCode());
        onCreateInternal(floatView);
    }

    @Override
    public void onFragmentResume(Fragment fragment) {
        // The fragment's activity may change across recreation, so it is reassigned on each
        // resume.
        mContext = fragment.getActivity();
        mCurrentHashCode = (fragment.hashCode());
        onResumeInternal(mCurrentHashCode);
    }

    @Override
    public void onFragmentPause(Fragment fragment) {
        // Pausing does not depend on which fragment is paused.
        onPauseInternal();
    }

    @Override
    public void onFragmentDestroy(Fragment fragment) {
        // The fragment's hash is recorded before destroying.
        mCurrentHashCode = (fragment.hashCode());
        onDestroyInternal(mCurrentHashCode);
    }

    @Override
    public void onFragmentRemove(Fragment fragment) {
        // Runs the same handling as onFragmentResume, keyed by the removed fragment's hash.
        mCurrentHashCode = (fragment.hashCode());
        onResumeInternal(mCurrentHashCode);
    }


    /**
     * Stores the float view, builds the gesture detector that playVideo's touch listeners rely on,
     * and marks the presenter as alive again. mOnCreateCalled makes the resume that follows a
     * create return early.
     */
    private void onCreateInternal(IFloatView floatView) {
        updateFloatView(floatView);
        mGestureDetector = new GestureDetector(getContext(), new VideoGestureDetectorListener());
        mOnCreateCalled = true;
        mIsDestroy = false;
    }

    /**
     * On a real resume this either resumes a paused video or turns an ad vine back into the muted
     * auto-play style. It restores full screen if onPauseInternal had left it, sets the float
     * view's visibility, forwards the resume to the views, and restarts auto-play when the current
     * URL is not actually playing.
     */
    private void onResumeInternal(int currentHashCode) {
        // The first resume after a create only clears the flag. A new host has nothing to restore
        // yet.
        if (mOnCreateCalled) {
            mOnCreateCalled = false;
            return;
        }
        isActivityPause = false;
        Status lastVideoStatus = mVideoManager.getVideoStatus(currentHashCode);
        IVideoData videoData = getVideoData();
        // Only a PAUSED status resumes. For any other status an ad vine is switched to
        // AD_FLOW_VINE, muted, and handed back to VideoManager at its recorded ad position.
        if (lastVideoStatus == Status.PAUSED) {
            doResume();
        } else {
            //重新换成自动播放的样式
            if (videoData.getVideoType() == VideoType.AD_VINE || videoData.getVideoType() == VideoType.AD_FLOW_VINE) {
                videoData.setVideoType(VideoType.AD_FLOW_VINE);
                videoData.setCurrentPosition(mVideoManager.getAdPlayedPosition(videoData));
                videoData.setAutoMute(true);
                mVideoManager.updateCurrentData(mContext, videoData, true);
            }
        }

        //如果是之前是全屏并且视频在停止了和播放中
        if ((lastVideoStatus == Status.PLAYING || lastVideoStatus == Status.PAUSED) && mVideoManager.isPreFullScreen()) {
            switchFullScreen();
            mVideoManager.setPreFullScreenState(false);
        }

        if (mFloatView != null) {
            mFloatView.onResume();
            // A null status means nothing was recorded for this host hash. In that case, or when
            // no video is available or it has completed, the float view is hidden and the play
            // button is shown instead.
            if (lastVideoStatus != null && mVideoManager.isVideoAvailable() && !isComplete()) {
                mFloatView.setVisibility(View.VISIBLE);
                hidePlayButton();
            } else {
                mFloatView.setVisibility(View.GONE);
                reshowPlayButton();
            }
        }

        mVideoView.onActivityResume();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onActivityResume();
        }
        // realAutoPlayVideo casts the context to Activity, which holds because mContext is
        // declared as an Activity.
        if (!mVideoManager.isVideoDocActingPlaying(getVideoUrl())) {
            //当前视频没有在播放时，重新触发自动播放
            mVideoManager.realAutoPlayVideo((Activity) getContext());
        }
    }

    @Override
    public void updateFloatView(IFloatView floatView) {
        mFloatView = floatView;
    }

    /**
     * Routes float-view touches into the gesture detector and marks them as non-thumbnail touches,
     * so long presses from the float view are ignored. mGestureDetector must already exist, which
     * onCreateInternal ensures.
     */
    public void updateFloatViewListener() {
        if (mFloatView != null) {
            mFloatView.setOnDispatchTouchEvent(new OnDispatchTouchEvent() {
                @Override
                public boolean dispatchTouchEvent(MotionEvent e) {
                    isThumbGesture = false;
                    return mGestureDetector.onTouchEvent(e);
                }
            });
        }
    }

    /**
     * Full screen is left and remembered before pausing, so the next resume can re-enter it. The
     * position is captured and recorded before the views receive onActivityPause.
     */
    private void onPauseInternal() {
        mOnCreateCalled = false;
        isActivityPause = true;
        if (mVideoManager.isFullScreen()) {
            disableFullScreen();
            //记录退出activity之前video是全屏状态
            mVideoManager.setPreFullScreenState(true);
        }
        // The pause goes out as a handler event, so the stored position reflects the player at the
        // moment of this call.
        doPause();
        setCurrentVideoPosition();
        recordPosition();

        if (mFloatView != null) {
            mFloatView.onPause();
        }
        mVideoView.onActivityPause();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onActivityPause();
        }
    }

    /**
     * Listeners hear onDestroy while the views still exist. The views are then destroyed, pending
     * progress messages are removed, and the fields go back to null objects or null so later
     * callbacks reaching this presenter do nothing. The listener list object survives; only its
     * contents are cleared.
     */
    public void onDestroyInternal(Integer hashCode) {
        mIsDestroy = true;
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onDestroy();
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onDestroy();
            }
        }
        mVideoView.onDestroy();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onDestroy();
        }
        // Without this, queued messages 1 and 2 would still reach the handler after the views are
        // gone.
        removeProgressHandlerMessage();
        mVideoView = NullableVideoView.getInstance();
        mVideoViewsMap.clear();
        mVideoControllerViews.clear();
        mVideoControllerViewsMap.clear();
        mFloatView = null;
        mVideoModel = NullableVideoModel.getInstance();
        mVideoThumbnail = null;
        mPlayButton = null;
        mContext = null;
        mOrientationEventListener = null;
        mToggleInfoListener = null;
        mVideoPlayerListener = null;
        mVideoFullScreenListener = null;
        mOnReplayButtonClickListener = null;
        mOnGetMoreButtonClickListener = null;
        clearVideoPlayerListener();
    }

    /**
     * Progress and auto-hide messages run on the main looper, so their callbacks may touch views.
     */
    private void initHandler() {
        mVideoProgressHandler = new VideoProgressHandler(Looper.getMainLooper(), this);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Every listener's onAutoPlayClick is called because the results are OR-ed without
     * short-circuit. If any of them returns true for a non-ad auto-play video, the replay is
     * consumed here. Otherwise the current URL is cleared and the status set to COMPLETE so
     * VideoManager treats the replay as a new play.
     */
    @Override
    public void replayVideo(Activity context) {
        IVideoData videoData = getVideoData();
        boolean rs = false;
        if (videoData.isAuto() && !videoData.isAd()) {
            if (mVideoPlayerListener != null) {
                rs |= mVideoPlayerListener.onAutoPlayClick(videoData);
            }
            if (mVideoPlayerListeners != null) {
                for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                    rs |= videoPlayerListener.onAutoPlayClick(videoData);
                }
            }
            if (rs) {
                return;
            }
        }
        isReplay = true;
        mVideoManager.setCurrentVideoUrl(null);
        mVideoManager.setVideoStatus(COMPLETE);
        // Only ad-flow vines below their loop limit stay in auto mode on replay, as canAutoReplay
        // decides.
        videoData.setAuto(canAutoReplay());
        videoData.setAutoMute(videoData.autoMute());
        mVideoManager.replayVideo(context, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);
        if (mOnReplayButtonClickListener != null) {
            mOnReplayButtonClickListener.onReplay(getVideoData());
        }
    }

    @Override
    public boolean isReplay() {
        return isReplay;
    }

    /**
     * Plays an insert inside the same thumbnail. The host's position is saved and its insert point
     * expired first, so the insert does not fire again when the host resumes.
     */
    public void interCutVideo(IVideoData videoData) {
        if (videoData == null || videoData.isNullable()) {
            return;
        }
        saveCurrent();
        if (videoData.isInterAd()) {
            // getVideoData here is still the host video, so the host's doc id is recorded as
            // having shown its insert ad. onVideoComplete checks that record before showing the
            // image ad.
            VideoFilter.getInstance().putShownAdVideoId(getVideoData().getVideoDocId());
        }
        mVideoManager.replayVideo(mContext, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);
    }

    /**
     * Captures the position, expires the insert point and marks the stack as switching. While
     * switching, release does not pop the host from VideoStackManager. baseVideoPlay clears the
     * flag once the next video plays.
     */
    public void saveCurrent() {
        setCurrentVideoPosition();
        if (null != getVideoData().getInterPosition()) {
            getVideoData().getInterPosition().setExpire();
        }
        mVideoStackManager.setSwitching(true);
    }

    /**
     * onVideoComplete uses this when an insert finishes to continue the stacked video in this
     * presenter's thumbnail.
     */
    @Override
    public void resumeVideo(IVideoData videoData) {
        mVideoStackManager.setSwitching(true);
        mVideoManager.replayVideo(mContext, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);
    }

    /**
     * Attaches an insert to the current video. Nothing happens after destroy or while no real data
     * is loaded.
     */
    @Override
    public void setInterVideo(IVideoData interVideo, IInterPosition interPosition) {
        if (mIsDestroy) {
            return;
        }
        IVideoData videoData = getVideoData();
        if (videoData.isNullable()) {
            return;
        }
        videoData.setInterData(interVideo);
        videoData.setInterPosition(interPosition);
        // 1：播放中插播
        if (interPosition != null && interPosition.getType() == 1) {
            isMiddleInter = true;
        }
    }

    @Override
    public boolean isInterSwitching() {
        return mVideoStackManager.isSwitching();
    }

    @Override
    public boolean isInterAd() {
        return getVideoData().isInterAd();
    }

    /**
     * Wall-clock milliseconds used only for the timing log.
     */
    private long getTime() {
        return (System.currentTimeMillis());
    }

    /**
     * Logs the milliseconds since the previous mark and moves the mark. For example, marks at 1000
     * and 1350 log 350.
     */
    private void logTime(String desc) {
        long now = getTime();
        LogUtils.i("_TIME_LOGGER_", "time from last " + (now - timeLogger) + " at " + desc + "\n");
        timeLogger = now;
    }

    /**
     * 播放视频
     */
    @Override
    public boolean playVideo(
            Activity context, View videoThumbnail, View playButton, int videoWidth,
            int videoHeight, IVideoData videoData) {
        // Returns false without data or a float view; otherwise it returns true, even if
        // confirmation later fails inside playVideoInternal. When playButton is null the previous
        // button and inline size are kept, so a repeated call from onVideoSwitching passes its own
        // stored values back in.
        timeLogger = getTime();
        if (videoData == null) {
            return false;
        }
        if (mFloatView == null) {
            return false;
        }
        mHasCaculateFullScreenOrientation = false;

        updateFloatViewListener();
        reshowPlayButton();
        if (playButton != null) {
            mPlayButton = playButton;
            mVideoViewWidth = videoWidth;
            mVideoViewHeight = videoHeight;
        }
        prepareVideoViewAndModel(context, videoThumbnail, mVideoViewWidth, mVideoViewHeight, videoData);
        // The stack entry is pushed before playback, so an insert finishing later can find the
        // host to resume.
        mVideoStackManager.push(context, new VideoStackData(this, getVideoData()));
        // -1：开头插播
        if (getInterPosition() == -1) {
            interCutVideo(getVideoData().getInterData());
        } else {
            playVideoInternal(videoData);
        }
        return true;
    }

    public boolean playVideo(
            Activity context, View videoThumbnail, View videoControllerThumbnail, View playButton,
            int videoWidth, int videoHeight, IVideoData videoData) {
        // This overload also requires a thumbnail and takes a separate controller thumbnail.
        // Unlike the other overload it always replaces the play button and the inline size.
        timeLogger = getTime();

        if (videoThumbnail == null) {
            return false;
        }
        if (videoData == null) {
            return false;
        }
        if (mFloatView == null) {
            return false;
        }
        mHasCaculateFullScreenOrientation = false;

        updateFloatViewListener();
        reshowPlayButton();
        mPlayButton = playButton;
        mVideoControllerThumbnail = videoControllerThumbnail;
        // The controller thumbnail stays invisible during playback. onVideoComplete makes it
        // visible again when no automatic replay follows.
        if (mVideoControllerThumbnail != null) {
            mVideoControllerThumbnail.setVisibility(View.INVISIBLE);
        }
        mVideoViewWidth = videoWidth;
        mVideoViewHeight = videoHeight;
        prepareVideoViewAndModel(context, videoThumbnail, videoWidth, videoHeight, videoData);
        mVideoStackManager.push(context, new VideoStackData(this, getVideoData()));
        // -1：开头插播
        if (getInterPosition() == -1) {
            interCutVideo(getVideoData().getInterData());
        } else {
            playVideoInternal(videoData);
        }
        return true;
    }

    @Override
    public void beforeSwitchVideo() {
        // Hands playback to another presenter. The video size and landscape flag are parked on
        // VideoManager's fields for afterSwitchVideo to read. Progress refreshes stop, the stack
        // is cleared, and an auto-muted video becomes audible. The model is reset so the next
        // prepare builds a fresh VideoModel.
        hideVideoView();
        reshowPlayButton();
        // 2：进度刷新消息
        mVideoProgressHandler.removeMessages(2);
        mVideoManager.mVideoWidth = mVideoWidth;
        mVideoManager.mVideoHeight = mVideoHeight;
        mVideoManager.mNeedLandScapeFullScreen = needLandScapeFullScreen;
        if (mVideoPlayerListener != null) {
            // setVideoDuration runs before each notification so listeners see the duration at
            // switch time.
            setVideoDuration();
            mVideoPlayerListener.beforeVideoSwitch(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            setVideoDuration();
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.beforeVideoSwitch(getVideoData());
            }
        }
        mVideoStackManager.clear(mContext);
        if (getVideoData().autoMute()) {
            if (!VideoManager.getInstance().haveAudioFocus()) {
                VideoManager.getInstance().requestAudioFocus();
            }
            mVideoManager.setVolumeUnMute();
            onVolumeUnMute();
        }
        // Without this reset, prepareVideoViewAndModel would keep reusing the old model object.
        mVideoModel = NullableVideoModel.getInstance();
    }

    @Override
    public void afterSwitchVideo(
            Activity context, View videoThumbnail, View playButton, int videoWidth,
            int videoHeight, IVideoData videoData) {
        // Receiving side of a switch. The player keeps running, so playVideoInternal is skipped.
        // Instead the size and landscape flag come back from VideoManager, the views are told
        // onVideoSwitch, progress refreshes restart and the stack entry is pushed.
        if (videoThumbnail == null) {
            return;
        }

        if (videoData == null) {
            return;
        }
        if (mFloatView == null) {
            return;
        }
        updateFloatViewListener();
        reshowPlayButton();
        mPlayButton = playButton;
        // The play button is reset and then hidden, because the handed-over video is already
        // running.
        hidePlayButton();
        mVideoWidth = mVideoManager.mVideoWidth;
        mVideoHeight = mVideoManager.mVideoHeight;
        needLandScapeFullScreen = mVideoManager.mNeedLandScapeFullScreen;
        mVideoViewWidth = videoWidth;
        mVideoViewHeight = videoHeight;
        prepareVideoViewAndModel(context, videoThumbnail, videoWidth, videoHeight, videoData);
        mVideoManager.setCurrentVideoUrl(videoData.getVideoOriginUrl());
        mVideoView.onVideoSwitch(videoData);
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoSwitch(videoData);
        }
        // The position is taken from the running player, so the listeners get the continuing
        // position.
        videoData.setCurrentPosition(getCurrentPosition());
        if (mVideoPlayerListener != null) {
            setVideoDuration();
            mVideoPlayerListener.afterVideoSwitch(videoData);
        }
        if (mVideoPlayerListeners != null) {
            setVideoDuration();
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.afterVideoSwitch(videoData);
            }
        }
        mVideoProgressHandler.sendEmptyMessage(2);
        enableOrientationListener();

        mVideoStackManager.push(context, new VideoStackData(this, getVideoData()));
    }

    private void prepareVideoViewAndModel(
            Activity context, View videoThumbnail, int videoWidth,
            int videoHeight, IVideoData videoData) {
        // A VideoModel is created only when the null model is in place. Otherwise the existing one
        // is updated with the new data.
        if (mVideoModel.isNullable()) {
            mVideoModel = new VideoModel(videoData);
        }
        // Each prepare re-enables the post-roll ad and clears the error state of the previous
        // video.
        showAd = true;
        mIsError = false;
        mVideoModel.updateVideoData(videoData);
        // Middle inserts are armed here as well as in setInterVideo, so data that already carries
        // type 1 fires mid-play.
        if (videoData.getInterPosition() != null && videoData.getInterPosition().getType() == 1) {
            isMiddleInter = true;
        }
        initVideoView(context, videoData);
        initVideoControllerView(context, videoData);
        // A null thumbnail keeps the previous one, so calls that pass null still have a view to
        // lay over.
        if (null != videoThumbnail) {
            this.mVideoThumbnail = videoThumbnail;
        }
        setVideoThumbnailClickListener();
        // The views must be attached to the float view before prepareForPlay sizes them over the
        // thumbnails.
        mFloatView.addVideoView(mVideoView);
        mFloatView.addControllerViews(mVideoControllerViews);
        mFloatView.prepareForPlay(mVideoThumbnail, mVideoControllerThumbnail, videoWidth, videoHeight);

        showVideoView();
        // The same listener object is removed again in release. Repeated prepares add it each
        // time.
        mVideoThumbnail.getViewTreeObserver().addOnGlobalLayoutListener(mThumbLayoutListener);
    }

    /**
     * A replay skips confirmation; otherwise every controller must agree. On success the data is
     * marked not complete, the status becomes FETCHING and URL resolution starts. On refusal full
     * screen is left and the views are told confirmation failed.
     */
    private void playVideoInternal(@NonNull IVideoData videoData) {
        mIsVideoComplete = false;
        mVideoManager.setPreFullScreenState(false);
        if (isReplay || onConfirmBeforePlay()) {
            mVideoView.onConfirmed(videoData);
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                controllerView.onConfirmed(videoData);
            }
            videoData.setComplete(false);
            // Retry and manual-pause flags are reset before the URL fetch, so the previous video's
            // state does not leak into this one.
            onPreProcessVideoUrl();
            mVideoManager.setVideoStatus(FETCHING);
            onProcessVideoUrl(videoData);
            hidePlayButton();
        } else {
            if (mVideoManager.isFullScreen()) {
                switchNormalScreen();
            }
            mVideoView.onConfirmFailed();
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                controllerView.onConfirmFailed();
            }
        }

    }

    /**
     * Asks every controller, even after one has refused, because &= does not short-circuit. An
     * empty controller list returns true.
     */
    public boolean onConfirmBeforePlay() {
        boolean ok = true;
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            ok &= controllerView.onConfirmBeforePlay(getVideoData());
        }
        return ok;
    }

    public void onPreProcessVideoUrl() {
        mVideoView.onPreProcessVideoUrl(getVideoData());
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onPreProcessVideoUrl(getVideoData());
        }
        mVideoHandlerManager.retryAndroidPlayer = false;
        mVideoManager.mIsVideoPauseManually = false;
    }

    /**
     * Implementations resolve the playable URL, possibly asynchronously. They must finish by
     * calling onProcessVideoUrlSuccess or onProcessVideoUrlFailed, or the status stays FETCHING.
     */
    public abstract void onProcessVideoUrl(final IVideoData videoData);

    @Override
    public void onProcessVideoUrlSuccess(IVideoData videoData, String videoUrl) {
        // The converted URL is always stored. When it equals the data's current video URL, the
        // origin URL is played; otherwise the converted one is.
        videoData.setVideoConvertedUrl(videoUrl);
        if (TextUtils.equals(videoUrl, videoData.getVideoUrl())) {
            onPostProcessVideoUrl(videoData, true);
        } else {
            onPostProcessVideoUrl(videoData, false);
        }
    }

    @Override
    public void onProcessVideoUrlFailed() {
        // A failed URL fetch follows the same route as a player error, through the handler
        // manager's error event.
        mVideoHandlerManager.sendOnVideoErrorEvent();
    }

    public void onPostProcessVideoUrl(IVideoData videoData, boolean userOriginUrl) {
        videoData.setVideoUrl(userOriginUrl ? videoData.getVideoOriginUrl() : videoData.getVideoConvertedUrl());
        printLog("playNewVideo title: " + videoData.getVideoTitle() + " ,videoUrl:" + videoData.getVideoUrl());
        // Pending player events from the previous URL are dropped before the load event, so they
        // cannot act on the new video.
        mVideoHandlerManager.removeVideoEventHandleMessages();
        mVideoHandlerManager.sendLoadVideoEvent(videoData.getVideoUrl());
    }

    public void reshowPlayButton() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.VISIBLE);
        }
    }

    private void hidePlayButton() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.GONE);
        }
    }

    /**
     * A new video view is built only the first time a type is seen, with the inline size known at
     * that moment. Each call then re-applies the layout size, because a cached view may have been
     * sized for full screen or an older thumbnail.
     */
    private void initVideoView(Activity activity, IVideoData videoData) {
        if (!mVideoViewsMap.containsKey(videoData.getVideoType())) {
            IBaseVideoView videoView = createVideoView(activity, videoData.getVideoType(), mVideoViewWidth, mVideoViewHeight, this);
            mVideoViewsMap.put(videoData.getVideoType(), videoView);
        }
        mVideoView = mVideoViewsMap.get(videoData.getVideoType());
        updateLayoutParams((View) mVideoView);

    }

    /**
     * Cached controllers get fresh layout sizes and the stored share, ad and subscribe listeners.
     * The setters may have run while other views were active, so the listeners are re-applied on
     * every prepare.
     */
    private void initVideoControllerView(Activity activity, IVideoData videoData) {
        if (!mVideoControllerViewsMap.containsKey(videoData.getVideoType())) {
            List<IBaseVideoControllerView> videoControllerViews = createVideoControllerView(activity, videoData.getVideoType(), mVideoViewWidth, mVideoViewHeight, this);
            mVideoControllerViewsMap.put(videoData.getVideoType(), videoControllerViews);
        }
        mVideoControllerViews = mVideoControllerViewsMap.get(videoData.getVideoType());
        for (IBaseVideoControllerView view : mVideoControllerViews) {
            updateLayoutParams((View) view);
            if (view instanceof VideoShareControllerView) {
                ((VideoShareControllerView) view).setOnVideoShareItemClickListener(mOnVideoShareItemClickListener);
            } else if (view instanceof VideoImageAdControllerView) {
                ((VideoImageAdControllerView) view).setAdEventListener(mImageAdEventListener);
            } else if (view instanceof AdGifIconControllerView) {
                ((AdGifIconControllerView) view).setAdEventListener(mImageAdEventListener);
            }else if (view instanceof  VideoSubInfoControllerView){
                ((VideoSubInfoControllerView) view).setSubscribeChannelListener(subscribeChannelListener);
            }
        }

    }

    @Override
    public void onHideFromTopOrBottom() {//滑出窗口
        // Scrolling the thumbnail out of the window releases playback entirely rather than pausing
        // it.
        mVideoManager.hideAndReleaseVideoView();
    }

    /**
     * Read by callers; onVideoComplete uses the field to decide whether to leave full screen.
     */
    public boolean isForceDisableFullScreen() {
        return forceDisableFullScreen;
    }

    public void setForceDisableFullScreen(boolean forceDisableFullScreen) {
        this.forceDisableFullScreen = forceDisableFullScreen;
    }

    /**
     * 切换全屏状态
     */
    @Override
    public void switchFullScreen() {
        // Full screen is refused after destroy and until the video height is known. The
        // orientation is requested first, then listeners are notified, the system bars hidden and
        // the float view resized.
        if (mIsDestroy) {
            return;
        }

        if (mVideoHeight == 0) {
            return;
        }

        if (needLandScapeFullScreen) {
            setLandscapeOrientation();
        }
        mIsFullScreenButtonClicked = true;
        // The toggled and state flags on VideoManager are what isFullScreen, the orientation
        // listener and updateLayoutParams read afterwards.
        mVideoManager.setFullScreenToggled(true);
        mVideoManager.setFullScreenState(true);
        if (mVideoFullScreenListener != null) {
            mVideoFullScreenListener.switchFullScreen(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.switchFullScreen(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.switchFullScreen(getVideoData());
            }
        }
        SystemBarUtils.hideStatusBarAndNavigationBar(mContext, true);
        // Portrait full screen keeps the activity orientation and expands into the notch area
        // through NotchTools instead.
        if (!needLandScapeFullScreen) {
            NotchTools.getFullScreenTools().fullScreenDontUseStatus(mContext);
        }
        if (mVideoManager.isVideoStart() && mVideoManager.isFullScreen() && mContext instanceof Activity) {
            // The system bars can reappear on user interaction. While the video runs in landscape
            // full screen, this listener hides them again whenever the visibility returns to
            // SYSTEM_UI_FLAG_VISIBLE.
            mContext.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int systemUiVisibility) {
                    if (mVideoManager.isVideoStart() && mVideoManager.isFullScreen() && systemUiVisibility == View.SYSTEM_UI_FLAG_VISIBLE && needLandScapeFullScreen) {
                        SystemBarUtils.hideStatusBarAndNavigationBar(mContext, true);
                    }
                }
            });
        }
        mVideoManager.hideTopAndBottomView();
        if (mFloatView != null) {
            // -1 is passed where no explicit size is given. In landscape the height is the shorter
            // screen side, for example 1080 on a 1080x2340 screen.
            int height = -1;
            if (needLandScapeFullScreen) {
                height = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
            }

            mFloatView.switchScreen(true, -1, height);
        }
        mVideoView.switchFullScreen(getVideoData(), mIsVideoComplete);
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.switchFullScreen(getVideoData(), mIsVideoComplete);
        }
    }

    /**
     * 切换为正常尺寸
     */
    @Override
    public void switchNormalScreen() {
        // Portrait is requested only if full screen was landscape. A portrait full screen instead
        // undoes the notch changes. The float view returns to the stored inline size, and the
        // quality and speed lists close because they belong to the full-screen controls.
        if (mIsDestroy) {
            return;
        }
        if (mVideoManager == null) {
            //防止crash
            return;
        }
        // The check reads needLandScapeFullScreen as it is now. That is why
        // calculateFullScreenOrientation requests portrait itself when the flag flips away from
        // landscape.
        if (needLandScapeFullScreen && mContext != null) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mIsFullScreenButtonClicked = true;
        mVideoManager.setFullScreenToggled(false);
        mVideoManager.setFullScreenState(false);
        if (mVideoFullScreenListener != null) {
            mVideoFullScreenListener.switchNormalScreen(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.switchNormalScreen(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.switchNormalScreen(getVideoData());
            }
        }
        if (!needLandScapeFullScreen && mContext != null) {
            NotchStatusBarUtils.hideFakeNotchView(mContext.getWindow());
            NotchStatusBarUtils.setStatusBarTransparent(mContext.getWindow(), null);
        }
        SystemBarUtils.showStatusBar(mContext);
        mVideoManager.showTopAndBottomView();
        if (mFloatView != null) {
            mFloatView.switchScreen(false, mVideoViewWidth, mVideoViewHeight);
        }
        mVideoView.switchNormalScreen(getVideoData(), mIsVideoComplete);
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.switchNormalScreen(getVideoData(), mIsVideoComplete);
        }
        hideQualities();
        hideSpeedList();
    }

    @Override
    public boolean isDragging() {
        return mDragging;
    }

    /**
     * 释放视频，保存播放信息
     */
    @Override
    public void release() {

        // The position is saved before the release event, so resuming later starts where playback
        // stopped. The pop happens only when this presenter's data is on top and no insert switch
        // is in progress; otherwise the host entry would be lost while an insert takes over.
        setCurrentVideoPosition();
        mVideoHandlerManager.removeVideoEventHandleMessages();
        mVideoHandlerManager.removeReleaseVideoEvent();
        mVideoHandlerManager.sendReleaseVideoEvent(getVideoData());
        mVideoManager.setPreFullScreenState(false);
        printLog("Release media player");
        if (mVideoThumbnail != null) {
            // removeOnGlobalLayoutListener exists from API 16. Older releases only have
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mVideoThumbnail.getViewTreeObserver().removeOnGlobalLayoutListener(mThumbLayoutListener);
            } else {
                mVideoThumbnail.getViewTreeObserver().removeGlobalOnLayoutListener(mThumbLayoutListener);
            }
        }
        if (null != mFloatView) {
            mFloatView.removeGlobalLayoutListener();
        }
        if (mVideoStackManager.isCurrentPlay(this, getVideoData()) && !mVideoStackManager.isSwitching()) {
            mVideoStackManager.pop();
        }
        mViewRelatedVideos.clear();
    }

    /**
     * Applied on preparing and prepared so an auto-play video starts silent, and the controllers
     * show the muted state.
     */
    private void setMuteWhenIsAuto() {
        if (getVideoData().autoMute()) {
            mVideoManager.setVolumeMute();
            onVolumeMute();
        }
    }

    /**
     * Only these statuses have a player whose position and duration can be read.
     * getCurrentPosition and getVideoDuration are stricter and exclude COMPLETE.
     */
    public boolean canGetVideoTime() {
        Status status = mVideoManager.getVideoStatus();
        return status == PLAYING || status == PAUSED || status == COMPLETE;
    }

    /**
     * Works in whole seconds: at 40 s, forwarding 10 seeks to 50000 ms. The target is not capped
     * at the duration here.
     */
    public void doVideoForward(long seconds) {
        long current = getCurrentPosition();
        doVideoSeek((current + seconds) * 1000);
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.doVideoForward(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.doVideoForward(getVideoData());
            }
        }
    }

    /**
     * At 5 s, going back 10 gives -5000 ms, which doVideoSeek clamps to 0.
     */
    public void doVideoBackward(long seconds) {
        long current = getCurrentPosition() - seconds;
        doVideoSeek(current * 1000);
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.doVideoBackward(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.doVideoBackward(getVideoData());
            }
        }
    }

    /**
     * Progress refreshes stop during the drag so the seek bar is not pulled back to the playing
     * position.
     */
    @Override
    public void doVideoDragStart() {
        mDragging = true;
        mVideoHandlerManager.sendOnVideoDragStartEvent();
        mVideoProgressHandler.removeMessages(2);
    }

    /**
     * progress is read as thousandths of the duration: a 120000 ms video at progress 250 gives
     * 30000 ms. When times cannot be read the method returns and the previous target stays. If the
     * player throws, duration stays 0 and the target becomes 0.
     */
    @Override
    public void doVideoDragging(int progress) {
        long duration = 0;
        try {
            if (!canGetVideoTime()) {
                return;
            } else {
                duration = mVideoManager.getVideoPlayer().getDuration();
            }

        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        mPosition = (int) (duration * progress / 1000);
    }

    /**
     * Refreshes restart before the seek, and the seek uses the last target from doVideoDragging.
     */
    @Override
    public void doVideoDragEnd() {
        mDragging = false;
        mVideoHandlerManager.sendOnVideoDragEndEvent();
        mVideoProgressHandler.sendEmptyMessage(2);
        doVideoSeek(mPosition);
    }

    @Override
    public void onVideoRelease(IVideoData videoData) {
        // Stops the orientation listener and the progress messages and shows the unmuted state
        // before telling the views and listeners. It does nothing after destroy.
        if (mIsDestroy) {
            return;
        }

        disableOrientationListener();
        onVolumeUnMute();
        removeProgressHandlerMessage();

        mVideoView.onVideoRelease();
        if (mVideoControllerViews != null) {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                controllerView.onVideoRelease();
            }
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoRelease(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onVideoRelease(videoData);
            }
        }
    }

    @Override
    public void onVideoPlay() {
        baseVideoPlay();
    }

    /**
     * Runs when playback actually starts. It reports a replay, clears the replay and switching
     * flags, applies mute or audio focus, counts a loop, and starts the orientation listener, wake
     * lock and progress refresh. It then restores a quality-switch position, resumes a host after
     * an insert, notifies views and listeners, and pauses again if the host is paused.
     */
    public void baseVideoPlay() {
        if (isReplay) {
            if (mVideoPlayerListener != null) {
                mVideoPlayerListener.onVideoReplay(getVideoData());
            }
            if (mVideoPlayerListeners != null) {
                for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                    videoPlayerListener.onVideoReplay(getVideoData());
                }
            }
        }
        isReplay = false;
        // The switching flag is cleared even after destroy, so VideoStackManager does not stay in
        // the switching state.
        mVideoStackManager.setSwitching(false);
        if (mIsDestroy) {
            return;
        }
        if (getVideoData().autoMute()) {
            mVideoManager.setVolumeMute();
            onVolumeMute();
        } else {
            // 播放开始后再重新获取AudioFocus
            mVideoManager.requestAudioFocus();
            onVolumeUnMute();
        }
        // The loop count feeds canAutoReplay. For ad-flow vines each start moves the count toward
        // the loop limit.
        getVideoData().incLoopCount();// 开始播放时循环次数+1
        enableOrientationListener();
        mVideoManager.acquireWakeLock();
        mVideoProgressHandler.sendEmptyMessage(2);
        // mSwitchPosition is in seconds, set by switchSource or setSwitchPosition. It is applied
        // once and then reset to -1.
        if (mSwitchPosition != -1L) {
            doVideoSeek(mSwitchPosition * 1000);
            setCurrentVideoPosition();
            setVideoDuration();
            mSwitchPosition = -1L;
        }
        mVideoView.onVideoPlay(getVideoData());
        // The returned value chooses one of the three resume steps; any other value runs none of
        // them.
        int position = mVideoStackManager.beenInterPosition();
        // 插播位置：-1 开头，1 中间，-2 结尾
        switch (position) {
            case -1:
                doResumeVideoStart();
                break;
            case 1:
                doResumeVideoMiddle();
                break;
            case -2:
                doResumeVideoEnd();
                break;
        }
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoPlay(getVideoData());
        }

        if (mVideoPlayerListener != null) {
            setCurrentVideoPosition();
            setVideoDuration();
            mVideoPlayerListener.onVideoPlay(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            setCurrentVideoPosition();
            setVideoDuration();
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onVideoPlay(getVideoData());
            }
        }
        // A video that starts while the host is paused is paused again at once.
        if (isActivityPause) {
            doPause();
        }
    }

    @Override
    public void canFullScreen(boolean canFullScreen) {
        // Overrides the landscape decision until the next calculateFullScreenOrientation that gets
        // past its early returns.
        needLandScapeFullScreen = canFullScreen;
    }

    /**
     * After a start insert the host simply plays from its own start, so only the insert point is
     * consumed.
     */
    public void doResumeVideoStart() {
        setInterCutTypeNull();
    }

    /**
     * Seeks the host back to the second saved before the insert. A negative saved position starts
     * at 0.
     */
    public void doResumeVideoMiddle() {
        setInterCutTypeNull();
        long position = getVideoData().getCurrentPosition();
        position = position < 0 ? 0 : position;
        doVideoSeek(position * 1000);
        setVideoDuration();
    }

    /**
     * After an end insert the host is put at its last second, paused and completed. The insert
     * point was set to -3 first, so onVideoComplete does not start the insert again.
     */
    public void doResumeVideoEnd() {
        setInterCutTypeNull();
        setVideoDuration();
        long position = getVideoDuration();
        doVideoSeek(position * 1000);
        doPause();
        onVideoComplete();
    }

    private void setInterCutTypeNull() {
        if (null != getVideoData().getInterPosition()) {
            // -3 is the value getInterPosition reports for "no insert", so the point is treated as
            // used.
            getVideoData().getInterPosition().setType(-3);
        }
    }

    @Override
    public void onVideoPreparing() {
        if (mIsDestroy) {
            return;
        }

        // Muting happens before the views hear onVideoPreparing, so they can show the muted state
        // at once.
        setMuteWhenIsAuto();

        mVideoView.onVideoPreparing(getVideoData());
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoPreparing(getVideoData());
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoPreparing(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onVideoPreparing(getVideoData());
            }
        }
    }

    /**
     * 准备完毕
     */
    @Override
    public void onVideoPrepared() {
        if (mIsDestroy) {
            return;
        }

        // Once prepared, the pending switch URL is dropped and the origin URL becomes the current
        // one that VideoManager compares against.
        mVideoManager.resetSwitchVideoUrl();
        mVideoManager.setCurrentVideoUrl(getVideoData().getVideoOriginUrl());

        setMuteWhenIsAuto();
        // A video prepared while the host is paused is paused at once. A player that cannot pause
        // yet is ignored.
        if (isActivityPause) {
            try {
                mVideoManager.getVideoPlayer().pause();
            } catch (Exception e) {

            }
        }

        // If the view was already replaced by the null object, no view can show the video, so the
        // player is released instead.
        if (mVideoView.isNullable()) {
            // 播放视图已释放时直接释放播放器
            mVideoManager.releaseVideoPlayer();
        } else {
            mVideoView.onVideoPrepared();
        }
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoPrepared();
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoPrepared(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPrepared(getVideoData());
            }
        }
    }

    @Override
    public void onVideoResume() {
        if (mIsDestroy) {
            return;
        }

        // The wake lock and progress refresh start again with the video, mirroring onVideoPause.
        mVideoView.onVideoResume(getVideoData());
        mVideoProgressHandler.sendEmptyMessage(2);
        enableOrientationListener();
        mVideoManager.acquireWakeLock();

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoResume(getVideoData());
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoResume(getVideoData());
        }

        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoResume(getVideoData());
            }
        }
    }

    @Override
    public void onVideoPause() {
        if (mIsDestroy) {
            return;
        }

        // Releasing the wake lock lets the screen turn off while paused.
        mVideoView.onVideoPause();
        mVideoManager.releaseWakeLock();

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoPause();
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoPause(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPause(getVideoData());
            }
        }
    }

    /**
     * 结束播放
     */
    @Override
    public void onVideoComplete() {
        // In order: offline releases everything, an end insert takes over, a finished insert hands
        // back to the stacked video, and otherwise the video is marked complete and the end screen
        // is chosen. Listeners and automatic replay run only in the non-ad branch.
        if (mIsDestroy) {
            return;
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            disableFullScreen();
            mVideoManager.hideAndReleaseVideoView();
            return;
        }
        // -2：结尾插播
        if (getInterPosition() == -2) {
            interCutVideo(getVideoData().getInterData());
            return;
        }
        // Pops this presenter's entry and resumes whatever is now on top. If the stack has no
        // presenter left, normal completion follows.
        if (mVideoStackManager.needResumeVideo(this)) {
            mVideoStackManager.pop();
            VideoStackData stackData = mVideoStackManager.peek();
            if (stackData != null && stackData.getPresenter() != null) {
                stackData.getPresenter().resumeVideo(stackData.getVideoData());
                return;
            }
        }
        IVideoData videoData = getVideoData();
        videoData.setComplete(true);
        //结束的时候改为true，继续播放时改为false
        mIsVideoComplete = true;
        hideQualities();
        hideSpeedList();

        mVideoView.onVideoComplete(getVideoData());
        if (!mIsError) {
            // Marks the pause as manual on VideoManager; the pause event itself is skipped by
            // doPause since completion is already flagged.
            doPauseManually();
        }

        //没有出现错误时才展示广告
        boolean isContainsAdId = !mIsError && VideoFilter.getInstance().shownAdContains(videoData.getVideoDocId());
        //需要show的Ad
        boolean needShowAd = !mIsError && videoData.showImageAd();//有信息流广告数据的
        // In the ad branch only the image-ad layer receives completion and every other controller
        // is hidden. This branch neither notifies listeners nor replays.
        if (needShowAd && showAd && !isContainsAdId) {
            showAd = false;
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                if (controllerView instanceof VideoImageAdControllerView) {
                    controllerView.onVideoComplete(getVideoData());
                } else {
                    controllerView.hideVideoView();
                }
            }
        } else {
            // The share branch shows the share layer and the video view, hides the guide and
            // recommendation layers, leaves the image-ad layer alone, and completes the rest.
            if (!mIsError && videoData.showShare()) {
                for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                    if (controllerView instanceof VideoShareControllerView) {
                        controllerView.onVideoComplete(getVideoData());
                        mVideoView.showVideoView();
                    } else if (controllerView instanceof VideoGuideControllerView) {
                        controllerView.hideVideoView();
                    } else if (controllerView instanceof VideoRecommendControllerView) {
                        controllerView.hideVideoView();
                    } else if (controllerView instanceof VideoImageAdControllerView) {
                        // 图片广告层保持不变
                    } else {
                        controllerView.onVideoComplete(getVideoData());
                    }
                }
            } else {
                // The default branch. After an error every controller except the error layer is
                // hidden. Without an error the share and image-ad layers are hidden and the others
                // are completed and shown with timeout 0, so no auto-hide message is sent.
                for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                    if (mIsError || controllerView instanceof VideoShareControllerView || controllerView instanceof VideoImageAdControllerView) {
                        if (!(mIsError && controllerView instanceof VideoErrorControllerView)) {
                            controllerView.hideVideoView();
                        }
                    } else {
                        controllerView.showVideoView();
                        controllerView.onVideoComplete(getVideoData());
                        showControllerView(0);
                    }
                }
            }
            if (forceDisableFullScreen) {
                //禁用全屏时退出全屏
                disableFullScreen();
            }
            if (mVideoPlayerListener != null) {
                mVideoPlayerListener.onVideoComplete(getVideoData());
            }
            if (mVideoPlayerListeners != null) {
                for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                    listener.onVideoComplete(getVideoData());
                }
            }
            // 可循环时重新播放，否则显示控制层缩略图
            if (getContext() instanceof Activity) {
                if (canAutoReplay()) {
                    replayVideo((Activity) getContext());
                } else {
                    if (mVideoControllerThumbnail != null) {
                        mVideoControllerThumbnail.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    public void onCompletion() {

    }

    /**
     * Only ad-flow vine ads loop. A limit of 0 or less loops without end. With a limit of 3 and
     * counts 1, 2 and 3 at successive completions, the first two replay and the third stops, since
     * 3 % 3 == 0.
     */
    public boolean canAutoReplay() {
        // 广告流
        boolean result = false;
        IVideoData videoData = getVideoData();
        if (videoData.isAd() && videoData.getVideoType() == VideoType.AD_FLOW_VINE) {
            int loopCount = videoData.getLoopCount();
            int limitLoopCount = videoData.getMaxLoopCount();
            if (!(limitLoopCount > 0 && loopCount % limitLoopCount == 0)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 播放中视频宽高发生变化
     */
    @Override
    public void onVideoSizeChanged(int width, int height) {
        // The size is stored before the orientation is computed, because
        // calculateFullScreenOrientation and switchFullScreen read these fields.
        mVideoWidth = width;
        mVideoHeight = height;

        calculateFullScreenOrientation();
        mVideoView.onVideoSizeChanged();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoSizeChanged();
        }
    }

    @Override
    public void showQualities() {
        // The list is not offered after completion; hideQualities has no such guard.
        if (!mIsVideoComplete) {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                controllerView.showQualities();
            }
        }
        //结束的时候不显示
    }

    @Override
    public void hideQualities() {
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.hideQualities();
        }
    }

    @Override
    public void showSpeedList() {
        if (!mIsVideoComplete) {
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                controllerView.showSpeedList();
            }
        }
    }

    @Override
    public void hideSpeedList() {
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.hideSpeedList();
        }
    }

    /**
     * Decides whether full screen should be landscape from the video and screen aspect ratios,
     * with the screen normalised so width is the shorter side. It switches live if the answer
     * changes while in full screen. It succeeds once per playVideo; the early returns leave it
     * unmarked so a later size change retries.
     */
    private void calculateFullScreenOrientation() {
        if (mHasCaculateFullScreenOrientation) {
            return;
        }
        //横竖屏之前的状态
        boolean oldNeedLandScapeFullScreen = needLandScapeFullScreen;
        int width = DensityUtil.getScreenWidth();
        int height = DensityUtil.getScreenHeight();
        if (width > height) {
            int temp = width;
            width = height;
            height = temp;
        }

        //如果数据没有回来
        if (mVideoHeight == 0 || mVideoWidth == 0) {
            return;
        }

        //宽高为零或者比例为无穷大，不处理。
        if (height == 0 || width == 0) {
            return;
        }

        double videoRatio = (double) mVideoWidth / (double) mVideoHeight;
        //旋转90或270度时宽高互换
        if (getVideoRotate() == 90 || getVideoRotate() == 270) {
            videoRatio = 1 / videoRatio;
        }
        double screenRatio = (double) height / (double) width;
        //视频的比屏幕窄
        if (videoRatio <= (double) width / (double) height) {
            needLandScapeFullScreen = false;
        } else if (videoRatio > screenRatio) {// 如果视频比屏幕宽,直接显示完整的视频,横屏
            needLandScapeFullScreen = true;
        } else {
            // 按屏幕宽度比较视频竖向与横向铺满时的尺寸
            int actualHeight = width * mVideoHeight / mVideoWidth;
            needLandScapeFullScreen = actualHeight * (double) width < (double) width * (width * mVideoWidth / mVideoHeight);
        }

        //当前视图处于全屏状态，并且前后ratio不一致。
        if (needLandScapeFullScreen ^ oldNeedLandScapeFullScreen) {
            if (mVideoManager.isFullScreen()) {
                if (oldNeedLandScapeFullScreen) {
                    mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                switchNormalScreen();
                switchFullScreen();

            }
        }
        mHasCaculateFullScreenOrientation = true;
    }

    @Override
    public boolean needLandscapeFullScreen() {
        return needLandScapeFullScreen;
    }

    @Override
    public void onVideoBufferStart() {
        if (mIsDestroy) {
            return;
        }
        // Forwarding order is the same as for other events: video view, controllers, single
        // listener, then listener list.
        mVideoView.onVideoBufferStart();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoBufferStart();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoBufferStart(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onVideoBufferStart(getVideoData());
            }
        }
    }

    @Override
    public void onVideoBufferEnd() {
        if (mIsDestroy) {
            return;
        }
        // The controllers get the controller visibility and completion state, so they can restore
        // the right overlay after buffering.
        mVideoView.onVideoBufferEnd(mIsControllerViewShowing, mIsVideoComplete);
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoBufferEnd(mIsControllerViewShowing, mIsVideoComplete);
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoBufferEnd(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onVideoBufferEnd(getVideoData());
            }
        }
    }

    /**
     * 开始拖动进度条
     */
    @Override
    public void onVideoDragStart() {
        if (mIsDestroy) {
            return;
        }
        // The position is stored before the views react, so listeners see where the drag began.
        getVideoData().setCurrentPosition(getCurrentPosition());
        mVideoView.onVideoDragStart();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoDragStart();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoDragStart(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onVideoDragStart(getVideoData());
            }
        }
    }

    @Override
    public void addViewRelatedVideo(IVideoData videoData) {
        // Duplicates are detected with the card's equals, so the same card is stored only once per
        // playback.
        if (!mViewRelatedVideos.contains(videoData.getCard())) {
            mViewRelatedVideos.add(videoData.getCard());
        }
    }

    @Override
    public void reportViewRelatedVideos() {
        // The live list is passed, not a copy, and release clears it.
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onViewRelatedVideosReport(getVideoData().getCard(), mViewRelatedVideos);
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onViewRelatedVideosReport(getVideoData().getCard(), mViewRelatedVideos);
            }
        }
    }

    @Override
    public boolean isAd() {
        return getVideoData().isAd();
    }

    /**
     * 拖动进度条结束
     */
    @Override
    public void onVideoDragEnd() {
        if (mIsDestroy) {
            return;
        }
        // Dragging after completion resumes normal playback state. The data is marked not complete
        // so the end screen is not assumed.
        mIsVideoComplete = false;//从结束继续拖动，仍然设置为播放中。

        // The views receive 0 rather than a position, and the data carries the position taken
        // after the seek.
        mVideoView.onVideoDragEnd(0);
        IVideoData videoData = getVideoData();
        videoData.setCurrentPosition(getCurrentPosition());
        videoData.setComplete(false);

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoDragEnd(0);
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoDragEnd(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onVideoDragEnd(videoData);
            }
        }
    }

    @Override
    public void onVideoError() {
        if (mIsDestroy) {
            return;
        }

        // The error state stops a pending replay and is read by onVideoComplete. Full screen is
        // left so the error layer shows inline.
        isReplay = false;
        mIsError = true;
        disableFullScreen();
        mVideoView.onVideoError();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoError();
        }

        removeProgressHandlerMessage();

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoError(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onVideoError(getVideoData());
            }
        }
    }

    /**
     * Only tells the views about a seek; doVideoSeek performs it.
     */
    public void onVideoSeek(long time) {
        if (mIsDestroy) {
            return;
        }
        mVideoView.onVideoSeek(time);
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoSeek(time);
        }
    }

    @Override
    public void onVideoUnknown() {
        // An unknown player state is handled the same way as scrolling out: a full release.
        mVideoManager.hideAndReleaseVideoView();
    }

    @Override
    public void onVideoSwitching() {
        if (mIsDestroy) {
            return;
        }

        // Restarts the current data through playVideo with the stored thumbnail, button and size,
        // then shows the controllers for 3000 ms.
        playVideo(mContext, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, getVideoData());
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.show(true, 3000);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        mBufferedPercent = percent;
    }

    @Override
    public void onPrepared() {
        // The player's prepared signal is routed through the handler manager, which in turn leads
        // to onVideoPrepared.
        mVideoHandlerManager.sendOnVideoPreparedEvent();
    }

    /**
     * Takes milliseconds and clamps negatives to 0. An IllegalStateException from a player that is
     * not ready is swallowed, so the seek does nothing. setProgress then publishes the new
     * position at once instead of waiting for the next tick.
     */
    public void doVideoSeek(long time) {
        time = time < 0 ? 0 : time;
        try {
            mVideoManager.getVideoPlayer().seekTo(time);
            onVideoSeek(time);
            setProgress();
        } catch (IllegalStateException e) {
        }
    }


    /**
     * Only the controllers show mute state; the volume itself is changed on VideoManager by the
     * callers.
     */
    public void onVolumeMute() {
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoVolumeMute();
        }
    }

    @Override
    public void onVolumeUnMute() {
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoVolumeUnMute();
        }
    }

    /**
     * Ignored until playback has started and while no real model or data is loaded.
     */
    @Override
    public void toggleControllerView() {
        if (!mVideoManager.isVideoStart()) {
            return;
        }

        if (mVideoModel.isNullable() || getVideoData().isNullable()) {
            return;
        }
        toggleControllerViewInternal();
    }

    private void toggleControllerViewInternal() {
        if (!mVideoManager.isVideoStart()) {
            return;
        }
        if (mIsControllerViewShowing) {
            hideControllerView();
        } else {
            showControllerView(3000);
        }
    }

    /**
     * Shows the controllers, with timeout 0 meaning they stay. A tap on an auto-muted video turns
     * the sound on, except for an ad that was already clicked or whose ad info type is 4. Non-ads
     * also report onAutoPlayClick. Returns false before playback has started.
     */
    public boolean showControllerView(int timeout) {
        if (!mVideoManager.isVideoStart()) {
            return false;
        }
        if (getVideoData().autoMute()) {
            // 非广告，或未点击过的非仅展示类广告，恢复声音
            IVideoData videoData = getVideoData();
            if (!videoData.isAd() || (!videoData.originClick() && (videoData.getAdInfoData() == null || videoData.getAdInfoData().getType() != 4))) {
                if (!VideoManager.getInstance().haveAudioFocus()) {
                    VideoManager.getInstance().requestAudioFocus();
                }
                mVideoManager.setVolumeUnMute();
                onVolumeUnMute();
            }
            if (!getVideoData().isAd()) {
                if (mVideoPlayerListener != null) {
                    mVideoPlayerListener.onAutoPlayClick(getVideoData());
                }
                if (mVideoPlayerListeners != null) {
                    for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                        listener.onAutoPlayClick(getVideoData());
                    }
                }
            }
        }
        setProgress();
        // 1：控制层超时隐藏消息
        Message msg = mVideoProgressHandler.obtainMessage(1);
        // The obtained message is not queued yet, so removing queued messages with what 1 cancels
        // only earlier hide timers, not this one.
        mVideoProgressHandler.removeMessages(1);
        if (timeout != 0) {
            mVideoProgressHandler.sendMessageDelayed(msg, timeout);
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.show(true, timeout);
        }
        hideQualities();
        hideSpeedList();
        return true;
    }

    /**
     * Hides only while PLAYING, so controllers stay visible while paused, prepared or completed.
     * The return value tells whether anything was hidden.
     */
    public boolean hideControllerView() {
        Status status = mVideoManager.getVideoStatus();
        if (status == Status.PREPARED) {
            return false;
        } else if (status != Status.PLAYING) {
            return false;
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.hide(true);
        }
        return true;
    }

    @Override
    public void onControllerViewShow() {
        // The flag is kept in step with the views' own visibility, so a tap toggles from the real
        // state.
        mIsControllerViewShowing = true;
        if (mToggleInfoListener != null) {
            printLog("show toggle info listener");
            mToggleInfoListener.onShow();
        }
    }

    @Override
    public void onControllerViewHide() {
        mIsControllerViewShowing = false;
        if (mToggleInfoListener != null) {
            printLog("hide toggle info listener");
            mToggleInfoListener.onHide();
        }
    }

    public void removeProgressHandlerMessage() {
        // 1：控制层超时隐藏，2：进度刷新
        mVideoProgressHandler.removeMessages(1);
        mVideoProgressHandler.removeMessages(2);
    }

    public void onVideoProgress(long currentPosition, long totalDuration) {
        // No progress is published while the host is paused, which also keeps a middle insert from
        // starting in the background.
        if (isActivityPause) {
            return;
        }
        // The mid inter-cut fires on the first progress tick at or past getTime, in whole seconds,
        // as ticks can skip a second. The flag is cleared first so it fires once, and an expired
        // position (resumed after the insert) does not fire again.
        if (isMiddleInter && getInterPosition() == 1 && currentPosition >= getVideoData().getInterPosition().getTime()) {
            isMiddleInter = false;
            interCutVideo(getVideoData().getInterData());
        }
        // The controllers also receive the last buffered percent; the listeners get the context
        // instead.
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoProgress(currentPosition, totalDuration, mBufferedPercent);
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onProgress(mContext, getVideoData(), currentPosition, totalDuration);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onProgress(mContext, getVideoData(), currentPosition, totalDuration);
            }
        }
    }

    @Override
    public void addVideoPlayerListener(VideoPlayerListener videoPlayerListener) {
        // The list is created lazily, so callers of getVideoPlayerListener may get null.
        if (mVideoPlayerListeners == null) {
            mVideoPlayerListeners = new ArrayList<>();
        }
        mVideoPlayerListeners.add(videoPlayerListener);
    }

    @Override
    public List<VideoPlayerListener> getVideoPlayerListener() {
        // Returns the live list or null. Callers that change it change this presenter's dispatch.
        return mVideoPlayerListeners;
    }

    @Override
    public void setVideoPlayerListener(VideoPlayerListener video) {
        mVideoPlayerListener = video;
    }

    public void removeVideoPlayerListener(VideoPlayerListener videoPlayerListener) {
        // Removes one occurrence; a listener added twice stays once.
        if (mVideoPlayerListeners != null) {
            mVideoPlayerListeners.remove(videoPlayerListener);
        }
    }

    public void clearVideoPlayerListener() {
        if (mVideoPlayerListeners != null) {
            mVideoPlayerListeners.clear();
        }
    }

    @Override
    public boolean isComplete() {
        return mIsVideoComplete;
    }

    @Override
    public void setVideoFullScreenListener(IVideoPresenter.VideoFullScreenListener videoFullScreenListener) {
        mVideoFullScreenListener = videoFullScreenListener;
    }

    @Override
    public void setToggleInfoListener(IVideoPresenter.OnToggleInfoListener toggleInfoListener) {
        mToggleInfoListener = toggleInfoListener;
    }

    @Override
    public void setOnGetMoreButtonClickListener(OnGetMoreButtonClickListener onGetMoreButtonClickListener) {
        mOnGetMoreButtonClickListener = onGetMoreButtonClickListener;
    }

    @Override
    public void onGetMoreButtonClick(OriginVideoClickData originVideoClickData) {
        // Auto-play is disabled before the release, so the feed does not restart a video behind
        // the new screen. The data is read first because hideAndReleaseVideoView replaces it with
        // null data.
        mVideoManager.setDisallowAutoPlay();
        IVideoData videoData = getVideoData();

        mVideoManager.hideAndReleaseVideoView();

        if (mOnGetMoreButtonClickListener != null) {
            mOnGetMoreButtonClickListener.onClick(videoData, originVideoClickData);
        }
    }

    @Override
    public void onFallingActionClick(OriginVideoClickData originVideoClickData) {
        // Same listener as the get-more button, but playback is not released.
        IVideoData videoData = getVideoData();
        if (mOnGetMoreButtonClickListener != null) {
            mOnGetMoreButtonClickListener.onClick(videoData, originVideoClickData);
        }
    }

    @Override
    public void setOnReplayButtonClickListener(OnReplayButtonClickListener onReplayButtonClickListener) {
        mOnReplayButtonClickListener = onReplayButtonClickListener;
    }

    @Override
    public void onReplayButtonClick(final Context context) {

        // The data is captured before hideAndReleaseVideoView empties the model, then put back so
        // replayVideo has something to play.
        IVideoData dataWrapper = getVideoData();
        hideAndReleaseVideoView();

        //释放后重新加载数据
        mVideoModel.updateVideoData(dataWrapper);
        replayVideo((Activity) context);

        if (mOnReplayButtonClickListener != null) {
            mOnReplayButtonClickListener.onReplay(dataWrapper);
        }
    }

    @Override
    public void onPlayPauseClick() {
        // Other statuses, such as FETCHING or COMPLETE, are ignored. A resume also posts a
        // VineEvent(false) on the default EventBus.
        Status status = mVideoManager.getVideoStatus();
        if (status == PLAYING) {
            doPauseManually();
        } else if (status == PAUSED) {
            doResumeManually();
            EventBus.getDefault().post(new VineEvent(false));
        }
    }

    @Override
    public void setOnVideoShareItemClickListener(VideoShareControllerView.OnVideoShareItemClickListener onVideoShareItemClickListener) {
        // The listener is stored for controllers built later and applied to the current ones.
        mOnVideoShareItemClickListener = onVideoShareItemClickListener;
        for (IBaseVideoControllerView view : mVideoControllerViews) {
            if (view instanceof VideoShareControllerView) {
                ((VideoShareControllerView) view).setOnVideoShareItemClickListener(mOnVideoShareItemClickListener);
            }
        }
    }

    @Override
    public void setImageAdEventListener(AdEventListener onImageAdClickListener) {
        // Both image-ad and GIF-icon controllers share this one ad listener.
        mImageAdEventListener = onImageAdClickListener;
        for (IBaseVideoControllerView view : mVideoControllerViews) {
            if (view instanceof VideoImageAdControllerView) {
                ((VideoImageAdControllerView) view).setAdEventListener(mImageAdEventListener);
            } else if (view instanceof AdGifIconControllerView) {
                ((AdGifIconControllerView) view).setAdEventListener(mImageAdEventListener);
            }
        }
    }

    public void doPauseManually() {
        // The manual flag tells VideoManager the user paused, and onPreProcessVideoUrl clears it
        // for the next video.
        mVideoManager.mIsVideoPauseManually = true;
        doPause();
    }

    public void doResumeManually() {
        mVideoManager.mIsVideoPauseManually = false;
        doResume();
    }

    /**
     * Skipped once the video has completed. The pause is sent as a handler event rather than
     * called on the player.
     */
    public void doPause() {
        if (isComplete()) {
            return;
        }
        printLog("doPause: ");
        mVideoHandlerManager.sendPauseVideoEvent();
    }

    public void doResume() {
        printLog("doResume: ");
        // Audio focus is requested before the resume event, so playback resumes with sound focus
        // held.
        mVideoManager.requestAudioFocus();
        mVideoHandlerManager.sendResumeVideoEvent();
    }

    private void initOrientationListener() {
        // Uses the application context, and the listener holds this presenter only weakly, so the
        // sensor registration does not keep a destroyed presenter alive.
        mOrientationEventListener = new MyOrientationEventListener(
                VideoApplication.getContext(),
                SensorManager.SENSOR_DELAY_NORMAL,
                this);
    }

    private void enableOrientationListener() {
        // The redundant null check below stays harmless because the listener was created just
        // above.
        if (mOrientationEventListener == null) {
            initOrientationListener();
        }
        if (mOrientationEventListener.canDetectOrientation()) {
            printLog("initOrien/tationListener: canDectect");
            if (mOrientationEventListener != null) {
                try {
                    mOrientationEventListener.enable();
                } catch (IllegalStateException ex) {
                    // Enabling can fail when the app holds too many sensor listeners; the failure
                    // is logged and auto-rotation is simply lost.
                    LogUtils.e(TAG, "too much sensor", ex);
                }
            }
        } else {
            printLog("initOrientationListener: cannotDectect");
            disableOrientationListener();
        }
    }

    /**
     * Anything other than 1 counts as locked, including the default 0 returned when the setting is
     * missing.
     */
    private static boolean isAutoOrientationLocked() {
        return Settings.System.getInt(VideoApplication.getContext().getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) != 1;
    }

    private void disableOrientationListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    @Override
    public void onFullScreenClick() {
        // Taps within 800 ms of the last toggle are dropped, so the rotation animation is not
        // interrupted.
        if (TimeUtil.isFastClick(ORIENTATION_DELAY)) {
            return;
        }

        if (mVideoManager.isFullScreen()) {
            switchNormalScreen();
        } else {
            switchFullScreen();
        }
    }

    /**
     * Sensor-driven switches share the same 800 ms throttle as taps.
     */
    private void autoSwitchFullScreen() {
        if (TimeUtil.isFastClick(ORIENTATION_DELAY)) {
            return;
        }
        switchFullScreen();
    }

    /**
     * Picks the landscape side from the last sensor angle. 90 requests REVERSE_LANDSCAPE and 270
     * requests LANDSCAPE, so the video follows the way the device is held. Does nothing without an
     * Activity context.
     */
    private void setLandscapeOrientation() {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;

        }
        Activity activity = (Activity) context;
        if (mOrientation >= 0 && mOrientation < 180) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Throttled sensor-driven exit from full screen.
     */
    public void autoSwitchNormalScreen() {
        if (TimeUtil.isFastClick(ORIENTATION_DELAY)) {
            return;
        }
        switchNormalScreen();
    }

    @Override
    public void setAdInfoData(IAdInfoData data) {
        // Ignored while only null data is loaded.
        if (!getVideoData().isNullable()) {
            getVideoData().setAdInfoData(data);
        }
    }

    @Override
    public void setShowImageAd(boolean show) {
        if (!getVideoData().isNullable()) {
            getVideoData().setImageAd(show);
        }
    }

    /**
     * Translates device tilt into automatic full-screen changes. It disables itself once the
     * presenter is collected or destroyed.
     */
    public static class MyOrientationEventListener extends OrientationEventListener {
        public final WeakReference<BaseVideoPresenter> presenterRef;

        public MyOrientationEventListener(Context context, int rate, BaseVideoPresenter presenter) {
            super(context, rate);
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Readings are ignored entirely on API 26.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                return;
            }

            BaseVideoPresenter presenter = presenterRef.get();
            if (presenter == null) {
                disable();
                return;
            }

            if (presenter.mIsDestroy) {
                disable();
                return;
            }
            // Only landscape-capable videos react to tilt. Non-ad auto-play videos are excluded as
            // well.
            if (!presenter.needLandScapeFullScreen) {
                return;
            }
            if (presenter.getVideoData().isAuto() && !presenter.getVideoData().isAd()) {
                //自动播放时禁止全屏切换，但是忽略广告。
                return;
            }
            presenter.mOrientation = orientation;

            // 根据角度重置自动切换标记
            if (orientation < 340 && (orientation > 20 || orientation < 0)
                    && (orientation < 160 || orientation > 200)) {

                if ((orientation >= 70 && orientation <= 110)
                        || (orientation >= 250 && orientation <= 290)) {
                    presenter.mShouldAutoGotoNormalSize = true;
                } else {
                    presenter.mShouldAutoGotoNormalSize = true;
                    presenter.mShouldAutoGotoFullSize = true;
                }
            } else {
                presenter.mShouldAutoGotoFullSize = true;
            }

            // 非播放或暂停状态时不响应方向变化
            if (!presenter.mVideoManager.isVideoPlaying()
                    && !presenter.mVideoManager.isVideoPaused()) {
                return;
            }

            // 当前处于全屏模式
            if (presenter.mVideoManager.isFullScreen()) {

                // In full screen with rotation unlocked, the first upright reading after a
                // programmatic switch is taken as a leftover of that switch: it clears the flag
                // and disarms auto-normal. Later upright readings return to normal only while
                // armed.
                if (!isAutoOrientationLocked() && (orientation >= 340 || (orientation <= 20 && orientation >= 0)
                        || (orientation >= 160 && orientation <= 200))) {

                    if (presenter.mIsFullScreenButtonClicked) {
                        presenter.mIsFullScreenButtonClicked = false;
                        presenter.mShouldAutoGotoNormalSize = false;
                        return;
                    }

                    if (!presenter.mShouldAutoGotoNormalSize) {
                        return;
                    }
                    presenter.autoSwitchNormalScreen();
                } else {
                    // Otherwise a landscape reading re-requests the matching landscape side, so
                    // turning the device over flips the video.
                    if ((orientation >= 70 && orientation <= 110)
                            || (orientation >= 250 && orientation <= 290)) {
                        presenter.setLandscapeOrientation();
                    }

                    if (presenter.mIsFullScreenButtonClicked) {
                        presenter.mIsFullScreenButtonClicked = false;
                    }
                }

                // 当前处于竖屏模式
            } else {
                // Inline with rotation unlocked, a landscape reading enters full screen unless a
                // switch just happened or auto-full is disarmed. Other readings only clear the
                // switch flag.
                if (!isAutoOrientationLocked()) {
                    if ((orientation >= 70 && orientation <= 110)
                            || (orientation >= 250 && orientation <= 290)) {
                        if (presenter.mIsFullScreenButtonClicked) {
                            presenter.mIsFullScreenButtonClicked = false;
                            presenter.mShouldAutoGotoFullSize = false;
                            return;
                        }
                        if (!presenter.mShouldAutoGotoFullSize) {
                            return;
                        }
                        presenter.autoSwitchFullScreen();
                    } else {
                        if (presenter.mIsFullScreenButtonClicked) {
                            presenter.mIsFullScreenButtonClicked = false;
                        }
                    }
                }
            }

        }
    }

    @Override
    public void disableFullScreen() {
        // Does nothing when not in full screen. Within the throttle window it reposts itself after
        // 800 ms on the UI thread and checks again. Otherwise it marks the switch as programmatic
        // and returns to normal size.
        if (!mVideoManager.isFullScreen()) {
            return;
        }

        if (TimeUtil.isFastClick(ORIENTATION_DELAY)) {
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    disableFullScreen();
                }
            }, ORIENTATION_DELAY);
        } else {
            mIsFullScreenButtonClicked = true;
            switchNormalScreen();
        }
    }

    @Override
    public void onTouchProgressChange(int progress, int oldProgress) {
        // Maps a touch offset to a time: a progress of -50 over a base of 200 on a 120 s video
        // shows abs(-50)*120/200 = 30 s. A base of 0 would divide by zero, so it returns.
        if (oldProgress == 0) {
            return;
        }

        long totalTime = getVideoDuration();
        long currentTime = Math.abs(progress) * totalTime / oldProgress;
        String timeString = getFormatTime(currentTime);
        mVideoView.onTouchProgressChange(timeString);
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onTouchProgressChange(getFormatTime(currentTime));
        }

    }

    @Override
    public void onTouchProgressStart() {
        // The start time and duration are shown in formatted form. Listeners get onVideoDragStart,
        // as with the seek bar.
        long currentPostion = getCurrentPosition();
        long duration = getVideoDuration();
        IVideoData videoData = getVideoData();
        videoData.setCurrentPosition(getCurrentPosition());
        mVideoView.onTouchProgressStart(getFormatTime(currentPostion), getFormatTime(duration));
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onTouchProgressStart(getFormatTime(currentPostion), getFormatTime(duration));
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoDragStart(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onVideoDragStart(videoData);
            }
        }
    }

    @Override
    public void onTouchProgressStop(int progress, int oldProgress) {
        // The seek target is progress/oldProgress of the data's duration in seconds, truncated
        // before the *1000. Progress 150 over 600 on a 200 s video seeks to 50000 ms. Unlike
        // onTouchProgressChange the sign is kept, and negatives are clamped by doVideoSeek.
        if (oldProgress == 0) {
            return;
        }
        doVideoSeek(progress * getVideoData().getDuration() / oldProgress * 1000);
        IVideoData videoData = getVideoData();
        videoData.setCurrentPosition(getCurrentPosition());
        mVideoView.onTouchProgressStop();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onTouchProgressStop();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoDragEnd(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                videoPlayerListener.onVideoDragEnd(videoData);
            }
        }
    }

    @Override
    public void onVolumeChangeStart() {
        // Gesture feedback for volume goes only to the views; listeners are not told.
        mVideoView.onVolumeChangeStart();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVolumeChangeStart();
        }
    }

    @Override
    public void onBrightChangeStart() {
        mVideoView.onBrightChangeStart();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onBrightChangeStart();
        }
    }

    /**
     * Stores 0 when times cannot be read, so a release before playback saves no stale position.
     */
    public void setCurrentVideoPosition() {
        IVideoData videoWrapper = getVideoData();
        if (canGetVideoTime()) {
            videoWrapper.setCurrentPosition(getCurrentPosition());
        } else {
            videoWrapper.setCurrentPosition(0);
        }
    }

    /**
     * Stores 0 when times cannot be read; otherwise getVideoDuration's value, which can come from
     * the data itself.
     */
    public void setVideoDuration() {
        IVideoData videoData = getVideoData();
        if (canGetVideoTime()) {
            videoData.setVideoDuration(getVideoDuration());
        } else {
            videoData.setVideoDuration(0);
        }
    }

    public IVideoData getCurrentVideoData() {
        return getVideoData();
    }

    /**
     * Reads the next item from the model; with the null model this comes from NullableVideoModel.
     */
    public IVideoData getNextVideoData() {
        return mVideoModel.getNextVideoData();
    }

    @Override
    public void hideAndReleaseVideoView() {
        // UI is reset first, and the position is recorded before release. The player is released
        // only if one is available. Last, the model is given null data, so later getVideoData
        // calls return the null object instead of the old video.
        reshowPlayButton();
        resetVideoThumbnailClickListener();
        mVideoView.hideVideoView();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.hideVideoView();
        }
        recordPosition();
        if (mVideoManager.isVideoAvailable()) {
            release();
        }
        // The current URL is cleared only when VideoManager allows it, so the video is not treated
        // as still playing.
        if (VideoManager.getInstance().canRest()) {
            mVideoManager.setCurrentVideoUrl(null);
        }
        mVideoModel.updateVideoData(NullableVideoData.getInstance());
    }

    /**
     * Ads and regular videos keep their positions in separate stores. An ad vine's position is
     * read back with getAdPlayedPosition on resume.
     */
    private void recordPosition() {
        IVideoData videoData = getVideoData();
        if (!videoData.isAd()) {
            mVideoManager.recordPlayedPosition(videoData);
        } else {
            mVideoManager.recordADPlayedPosition(videoData);
        }
    }

    /**
     * Unlike hideAndReleaseVideoView, the player and data are kept; only the views hide and tilt
     * handling stops.
     */
    public void hideVideoView() {
        resetVideoThumbnailClickListener();
        mVideoView.hideVideoView();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.hideVideoView();
        }
        disableOrientationListener();
    }

    /**
     * The chosen quality is always saved as the user setting, but playback restarts only when it
     * differs. The current second is kept in mSwitchPosition so baseVideoPlay can seek back. The
     * next tap is swallowed through canShow.
     */
    @Override
    public void switchSource(int quality) {
        VideoSettings.getInstance().setVideoQuality(quality);
        IVideoData videoData = getVideoData();
        if (videoData.getQuality() != quality) {
            int oldQuality = videoData.getQuality();
            videoData.setQuality(quality);
            // 切换清晰度，记录一下当前的位置，然后开始播放
            mSwitchPosition = getCurrentPosition();
            switchVideo();
            // 重置
            canShow = false;
            if (mVideoPlayerListener != null) {
                mVideoPlayerListener.onSwitchQuality(videoData, oldQuality, quality);
            }
            if (mVideoPlayerListeners != null) {
                for (IVideoPresenter.VideoPlayerListener videoPlayerListener : mVideoPlayerListeners) {
                    videoPlayerListener.onSwitchQuality(videoData, oldQuality, quality);
                }
            }
        }
    }

    /**
     * Restarts the same data as a replay, which skips confirmation, with the proxy turned off.
     * baseVideoPlay later applies mSwitchPosition.
     */
    public void switchVideo() {
        IVideoData videoData = getVideoData();
        isReplay = true;
        mVideoManager.setVideoStatus(COMPLETE);
        // 清晰度切换
        videoData.setUseProxy(false);
        videoData.setAuto(canAutoReplay());
        videoData.setAutoMute(videoData.autoMute());
        playVideoInternal(videoData);
    }

    /**
     * Maps a list index to a speed: 0 to 0.75, 1 to 1.0, 2 to 1.25, 3 to 1.5, 4 to 2.0. Any other
     * index plays at 1.0. The next tap is swallowed.
     */
    @Override
    public void swithSpeed(int position) {
        float speed = 1.0f;
        switch (position) {
            case 0:
                speed = 0.75f;
                break;
            case 1:
                speed = 1.0f;
                break;
            case 2:
                speed = 1.25f;
                break;
            case 3:
                speed = 1.5f;
                break;
            case 4:
                speed = 2.0f;
                break;
        }
        // 重置
        canShow = false;
        VideoManager.getInstance().switchSpeed(speed);
    }

    @Override
    public void setSpeed(float speed) {
        // Takes the speed value directly and, unlike swithSpeed, leaves canShow unchanged.
        VideoManager.getInstance().switchSpeed(speed);
    }

    @Override
    public void reportSpeed() {
        // Only cards of type BaseVideoLiveCard are reported; the speed is read from VideoManager
        // at report time.
        IVideoData videoData = getVideoData();
        if (videoData.getCard() != null && videoData.getCard() instanceof BaseVideoLiveCard) {
            BaseVideoLiveCard card = (BaseVideoLiveCard) videoData.getCard();
            // 223：倍速切换事件，35：视频来源，17：视频页
            Report.Builder builder = new Report.Builder(223)
                    .channelFromId(card.channelFromId)
                    .channelId(card.channelId)
                    .groupFromId(card.groupFromId)
                    .pageId(card.pageId)
                    .docId(card.docid)
                    .srcType(35)
                    .page(17)
                    .extraParams(SPEED_KEY, String.valueOf(VideoManager.getInstance().getSpeed()));
            builder.submit();
        }
    }

    /**
     * The share and image-ad layers are left out, because onVideoComplete shows them only at the
     * end.
     */
    public void showVideoView() {
        mVideoView.showVideoView();
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            if (!(controllerView instanceof VideoShareControllerView) && !(controllerView instanceof VideoImageAdControllerView)) {
                controllerView.showVideoView();
            }
        }
    }

    /**
     * Called at most once per video type until destroy, because the results are cached in
     * mVideoControllerViewsMap.
     */
    public abstract List<IBaseVideoControllerView> createVideoControllerView(
            Activity mContext, VideoType videoType,
            int videoWidth, int videoHeight, IVideoPresenter presenter);

    /**
     * Called at most once per video type until destroy; the view is cached in mVideoViewsMap.
     */
    public abstract IBaseVideoView createVideoView(
            Activity activity, VideoType videoType, int videoWidth,
            int videoHeight, IVideoPresenter presenter);

    private static String getFormatTime(long time) {
        return TimeUtil.getFormatVideoTime(time);
    }

    private String getVideoUrl() {
        return getVideoData().getVideoUrl();
    }

    /**
     * 插播位置：-1 开头，1 中间，-2 结尾，-3 无
     */
    @InterCutType
    public int getInterPosition() {
        // Returns -3 when there is no insert point or it has expired, so saveCurrent's setExpire
        // stops a repeat even before setInterCutTypeNull runs.
        if (getVideoData() != null && null != getVideoData().getInterPosition() && !getVideoData().getInterPosition().isExpire()) {
            return getVideoData().getInterPosition().getType();
        }
        return -3;
    }

    @Override
    public long setProgress() {
        // Returns 0 and publishes nothing while dragging. Otherwise it publishes the current
        // second and returns it.
        if (mDragging) {
            return 0;
        }
        long position = getCurrentPosition();
        long duration = getVideoDuration();
        onVideoProgress(position, duration);
        return position;
    }

    /**
     * Seconds to seek to once the next playback starts; -1 means none.
     */
    public long mSwitchPosition = -1L;

    @Override
    public void setSwitchPosition(long position) {
        // Negative positions are stored as -1, so they never trigger a seek.
        mSwitchPosition = position < 0 ? -1L : position;
    }

    /**
     * Whole seconds, truncated: 65432 ms gives 65. Outside PLAYING and PAUSED the result is 0.
     */
    private long getCurrentPosition() {
        // 获取播放器当前的播放时间（秒）
        long currentPosition = 0;

        Status status = mVideoManager.getVideoStatus();
        if (status == PLAYING || status == PAUSED) {
            currentPosition = mVideoManager.getVideoPlayer().getCurrentPosition() / 1000;
        }
        return currentPosition;
    }

    /**
     * Whole seconds from the player while playing or paused. When the result is 0, the data's
     * stored duration is used instead.
     */
    private long getVideoDuration() {
        // 获取视频总时长
        long duration = 0;

        Status status = mVideoManager.getVideoStatus();
        if (status == PLAYING || status == PAUSED) {
            duration = mVideoManager.getVideoPlayer().getDuration() / 1000;
        }

        if (Double.compare(duration, 0) == 0) {
            duration = getVideoData().getDuration();
        }
        return duration;
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public float getVideoRotate() {
        // When VideoManager handles rotation itself, 0 is reported, so
        // calculateFullScreenOrientation does not swap the axes again.
        if (mVideoManager.mExtraRotation) {
            return 0.0f;
        } else {
            return getVideoData().getRotation();
        }
    }

    @Override
    public void attachFloatViewToRefreshLayout(RefreshLayout mRefreshLayout) {
        if (mFloatView != null) {
            mFloatView.attachToRefreshLayout(mRefreshLayout);
        }
    }

    /**
     * Expects FrameLayout.LayoutParams on the view; any other type fails the cast with a
     * ClassCastException. Full screen fills the parent. Inline controllers take the larger of the
     * controller thumbnail and the inline size, for example 1080x700 against 1080x608 gives
     * 1080x700.
     */
    public void updateLayoutParams(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lp;
        if (mVideoManager.isFullScreen()) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            if (view instanceof IBaseVideoControllerView && mVideoControllerThumbnail != null) {
                params.width = Math.max(mVideoControllerThumbnail.getWidth(), mVideoViewWidth);
                params.height = Math.max(mVideoControllerThumbnail.getHeight(), mVideoViewHeight);
            } else {
                params.width = mVideoViewWidth;
                params.height = mVideoViewHeight;
            }
        }
        view.setLayoutParams(params);
    }
    @Override
    public  void setSubscribeChannelListener(ISubscribeChannelListener listener){
        // The listener is stored for later controllers and applied to the current subscribe-info
        // controllers.
        subscribeChannelListener=listener;
        for (IBaseVideoControllerView view : mVideoControllerViews) {
            if (view instanceof VideoSubInfoControllerView){
                ((VideoSubInfoControllerView) view).setSubscribeChannelListener(subscribeChannelListener);
            }
        }
    }
    /**
     * Comes from the model, so it returns the null data object when nothing is loaded instead of
     * null.
     */
    @Override
    public IVideoData getVideoData() {

        return mVideoModel.getVideoData();
    }
    /**
     * Empty hook.
     */
    public void disableRecommendVideo() {

    }
    /**
     * Empty hook.
     */
    @Override
    public void fetchRecommendVideo() {

    }

    /**
     * Follows the thumbnail's size while inline. It returns early without views, for an unchanged
     * size, in full screen and for zero sizes. Otherwise it stores the new size and re-applies
     * layout params to the video and controller views.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mThumbLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onGlobalLayout() {
            if (mVideoThumbnail == null || mVideoManager == null) {
                return;
            }

            if (mVideoView.isNullable() || mVideoControllerViews == null) {
                return;
            }

            int currentVideoThumbnailWidth = mVideoThumbnail.getWidth();
            int currentVideoThumbnailHeight = mVideoThumbnail.getHeight();
            if (mVideoViewWidth == currentVideoThumbnailWidth
                    && mVideoViewHeight == currentVideoThumbnailHeight) {
                return;
            }

            if (mVideoManager.isFullScreen()) {
                return;
            }
            // The controller thumbnail's size is captured even when the zero-size check below
            // returns.
            if (mVideoControllerThumbnail != null) {
                mVideoControllerViewWidth = mVideoControllerThumbnail.getWidth();
                mVideoControllerViewHeight = mVideoControllerThumbnail.getHeight();
            }
            //  尺寸为零时不更新布局
            if (currentVideoThumbnailWidth == 0 || currentVideoThumbnailHeight == 0) {
                return;
            }
            mVideoViewWidth = currentVideoThumbnailWidth;
            mVideoViewHeight = currentVideoThumbnailHeight;

            updateLayoutParams((View) mVideoView);
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                updateLayoutParams((View) controllerView);
            }
        }
    };

    /**
     * In full screen, or after the data reports an origin click, touches pass through to the
     * thumbnail. Otherwise they are consumed and fed to the gesture detector as thumbnail touches.
     */
    private void setVideoThumbnailClickListener() {
        if (mVideoThumbnail != null) {
            mVideoThumbnail.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    isThumbGesture = true;
                    if (mVideoManager.isFullScreen()) {
                        return false;
                    }
                    IVideoData videoData = getVideoData();
                    if (videoData.originClick()) {
                        return false;
                    }
                    mGestureDetector.onTouchEvent(event);
                    return true;
                }
            });
        }
    }

    /**
     * Removing the listener stops thumbnail taps from reaching the detector once the video is
     * hidden.
     */
    private void resetVideoThumbnailClickListener() {
        if (mVideoThumbnail != null) {
            mVideoThumbnail.setOnTouchListener(null);
        }
    }

    /**
     * All presenter logs go under the VideoPlay tag.
     */
    public static void printLog(String msg) {
        LogUtils.i(TAG, msg);
    }

    /**
     * 回流文案展示类型
     *
     * @return 0代表不展示, 1代表youku回流ui展示
     */
    @Override
    public int showProviderBackFlow() {
        // 是否显示回流文案
        if (getVideoData().isShowBackFlow()) {
            // Returns 1 only for one specific provider value and 0 otherwise. The provider must
            // not be null when back flow is shown, because a switch on a null String throws a
            // NullPointerException.
            String sdkProvider = getVideoData().getSdkProvider();
            switch (sdkProvider) {
                case "youku":
                    return 1;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Turns raw touches into taps, double taps and long presses for the video and controller
     * views.
     */
    public class VideoGestureDetectorListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            // Long press only reaches the first falling-ad controller, and only for touches that
            // came through the thumbnail.
            if (isThumbGesture) {
                for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                    if (controllerView instanceof AdFallingControllerView) {
                        ((AdFallingControllerView) controllerView).onLongPress();
                        break;
                    }
                }
            }
            super.onLongPress(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double taps go to the video view and every controller without any guard.
            mVideoView.onDoubleTap(e);

            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                controllerView.onDoubleTap(e);
            }

            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // After a quality or speed switch, the first confirmed tap is dropped and the flag
            // reset, so the tap that closed the list does not reach the views.
            if (!canShow) {
                canShow = true;
                return false;
            }
            mVideoView.onSingleTap();
            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                controllerView.onSingleTap();
            }

            return super.onSingleTapConfirmed(e);
        }

    }

}
