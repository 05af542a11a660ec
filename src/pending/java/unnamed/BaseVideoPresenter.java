package unnamed;

import com.wellatro.news.thread.ThreadUtils;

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

import com.wellatro.news.data.card.Card;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.view.controller.AdFallingControllerView;
import com.wellatro.news.view.controller.AdGifIconControllerView;
import com.wellatro.news.view.controller.VideoErrorControllerView;
import com.wellatro.news.view.controller.VideoGuideControllerView;
import com.wellatro.news.view.controller.VideoImageAdControllerView;
import com.wellatro.news.view.controller.VideoRecommendControllerView;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.news.view.controller.VideoSubInfoControllerView;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.video.VideoManager;
import com.wellatro.video.intercut.InterCutType;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.ad.AdEventListener;
import com.wellatro.video.intercut.VideoStackManager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

/**
 * Subclasses supply the views for each video type (createVideoView, createVideoControllerView) and
 * URL resolution (onProcessVideoUrl); the rest of the class calls mVideoView and
 * mVideoControllerViews without null checks, which works because both start as, and are reset to,
 * empty instances instead of null.
 */
public abstract class BaseVideoPresenter implements IVideoPresenter {
    /**
     * Parameter key under which reportSpeed attaches the current playback speed to its event.
     */
    private static final String SPEED_KEY = "video_speed";
    public static final String TAG = "VideoPlay";

    /**
     * Inline size of the video view in pixels, taken from the play call or from the thumbnail's
     * laid-out size; updateLayoutParams uses it for every view when not in full screen, and
     * switchNormalScreen hands it back to the float view.
     */
    private int mVideoViewWidth;
    private int mVideoViewHeight;
    private int mVideoControllerViewWidth;
    private int mVideoControllerViewHeight;
    public View mVideoThumbnail;
    private View mPlayButton;

    /**
     * Decoded frame size from onVideoSizeChanged, or restored from VideoManager by
     * afterSwitchVideo; a height of 0 blocks switchFullScreen, and both values feed
     * calculateFullScreenOrientation.
     */
    public int mVideoWidth;
    public int mVideoHeight;
    /**
     * Set once calculateFullScreenOrientation has decided, so later size reports for the same
     * video do not change the landscape choice; each play call resets it.
     */
    private boolean mHasCaculateFullScreenOrientation;

    /**
     * Main-looper handler that receives message codes 1 and 2 from this class;
     * removeProgressHandlerMessage drops both, and dragging or switching removes code 2.
     */
    private ProgressUpdateHandler mVideoProgressHandler;

    /**
     * Last buffering percentage reported by the player, sent along with each progress tick to
     * every controller view.
     */
    public int mBufferedPercent;
    public GestureDetector mGestureDetector;
    private VideoShareControllerView.OnShareItemClickListener mOnVideoShareItemClickListener;
    private AdEventListener mImageAdEventListener;
    private VideoLiveCardHandler subscribeChannelListener;
    public VideoPlayerView mFloatView;
    public IVideoPresenter.VideoPlayerListener mVideoPlayerListener;
    /**
     * Extra listeners, created lazily by addVideoPlayerListener; each event reaches
     * mVideoPlayerListener first and then each entry here in insertion order.
     */
    public List<IVideoPresenter.VideoPlayerListener> mVideoPlayerListeners;
    private IVideoPresenter.ToggleInfoListener mToggleInfoListener;
    private IVideoPresenter.OnReplayButtonClickListener mOnReplayButtonClickListener;
    private IVideoPresenter.OnGetMoreButtonClickListener mOnGetMoreButtonClickListener;
    private IVideoPresenter.VideoFullScreenListener mVideoFullScreenListener;
    /**
     * Host activity; for fragments it is fragment.getActivity(), so it can be null if the fragment
     * is detached. onDestroyInternal sets it to null.
     */
    public Activity mContext;
    private OrientationEventListener mOrientationEventListener;
    private boolean mConfirmFailed;
    /**
     * Last sensor angle in degrees from the orientation listener; it starts at 360, which
     * setLandscapeOrientation maps to plain landscape until a real reading arrives.
     */
    private int mOrientation = 360;
    /**
     * Optional second thumbnail whose size is the lower bound for controller views; the
     * controller-thumbnail play call hides it, and completion without auto replay shows it again.
     */
    public View mVideoControllerThumbnail;
    /**
     * True while a replay or source switch is under way: it skips the onConfirmBeforePlay check
     * and makes baseVideoPlay report onReplay; baseVideoPlay and onVideoError clear it.
     */
    private boolean isReplay;
    /**
     * Set by onVideoError and cleared for each new play; onVideoComplete reads it to skip the
     * manual pause, the ad and share screens, and to leave error controller views as they are.
     */
    public boolean mIsError;

    /**
     * Armed when the player info type is 1 and disarmed when onVideoProgress starts the mid
     * inter-cut, so each arming starts that cut at most once.
     */
    public boolean isMiddleInter;
    private long mDragTime;
    /**
     * Seek target in milliseconds computed by doVideoDragging and applied by doVideoDragEnd.
     */
    private int mPosition;
    /**
     * Set by onVideoComplete, cleared by playVideoInternal and onVideoDragEnd; while set, doPause
     * does nothing and the quality and speed lists are not shown.
     */
    public boolean mIsVideoComplete;
    /**
     * Tracks whether the controller overlay is visible; only the onControllerViewShow/Hide
     * callbacks change it, and toggleControllerView chooses hide or show from it.
     */
    private boolean mIsControllerViewShowing;
    /**
     * Set on destroy and cleared on create; most player callbacks and the orientation listener
     * check it so a torn-down presenter stops acting.
     */
    public boolean mIsDestroy;
    /**
     * Marks a full-screen change made by code or the button; the orientation listener consumes it
     * on its next matching reading so the sensor does not undo the change straight away.
     */
    private boolean mIsFullScreenButtonClicked;
    /**
     * Set by create so that the resume callback which follows is skipped; pause clears it too, so
     * a later resume is handled normally.
     */
    public boolean mOnCreateCalled;
    /**
     * True when the current gesture came through the thumbnail touch listener and false when it
     * came through the float view; only thumbnail long presses start the falling ad animation.
     */
    private boolean isThumbGesture;
    private boolean mDragging;
    /**
     * True between pause and resume: progress ticks are ignored, and playback that starts or
     * becomes prepared in this time is paused at once.
     */
    public boolean isActivityPause;

    /**
     * Subclass hook that resolves a playable URL for the data; this class handles the result in
     * onProcessVideoUrlSuccess and onProcessVideoUrlFailed.
     */
    public abstract void onProcessVideoUrl(IVideoData videoData);

    /**
     * The views and model start as empty singleton instances instead of null, so calls made before
     * the first play, or after destroy, reach objects rather than throwing.
     */
    public VideoView2 mVideoView = EmptyVideoView.getInstance();
    public List<VideoPlayerView2> mVideoControllerViews = new ArrayList<>(4);
    public VideoDataHolder mVideoModel = EmptyVideoPlaylist.getInstance();

    /**
     * Per-type caches: each video type's views are created once by the subclass and reused for
     * later videos of that type; only destroy clears the maps.
     */
    private final Map<IVideoData.VideoType, VideoView2> mVideoViewsMap = new EnumMap<>(IVideoData.VideoType.class);
    private final Map<IVideoData.VideoType, List<VideoPlayerView2>> mVideoControllerViewsMap = new EnumMap<>(IVideoData.VideoType.class);
    /**
     * Hash code of the host activity or fragment, used as the key when asking VideoManager for
     * this host's playback status on resume.
     */
    private Integer mCurrentHashCode;


    /**
     * When true, onVideoComplete leaves full screen at the end of a completion that does not show
     * the image ad.
     */
    private boolean forceDisableFullScreen;

    /**
     * Lets the image-ad end screen appear once per prepared video: prepareVideoViewAndModel sets
     * it and onVideoComplete clears it the first time it shows the ad.
     */
    public boolean showAd = true;

    /**
     * Keeps the video and controller views the same size as the thumbnail they overlay whenever
     * the thumbnail's inline size changes.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mThumbLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mVideoThumbnail == null || mVideoManager == null || mVideoView.isNullable() || mVideoControllerViews == null) {
                return;
            }
            int thumbWidth = mVideoThumbnail.getWidth();
            int thumbHeight = mVideoThumbnail.getHeight();
            // Only a size change matters; in full screen the views are match_parent, so inline
            // sizes wait for the next inline layout pass.
            if (mVideoViewWidth != thumbWidth || mVideoViewHeight != thumbHeight) {
                if (mVideoManager.isFullScreen()) {
                    return;
                }
                if (mVideoControllerThumbnail != null) {
                    // The controller thumbnail size is read before the zero check, so it updates
                    // even on a pass where the main thumbnail still measures zero.
                    mVideoControllerViewWidth = mVideoControllerThumbnail.getWidth();
                    mVideoControllerViewHeight = mVideoControllerThumbnail.getHeight();
                }
                // Zero means the thumbnail is not measured yet, so the old size is kept; a change
                // from 1080x608 to 1080x0, for example, leaves every view at 1080x608.
                if (thumbWidth == 0 || thumbHeight == 0) {
                    return;
                }

                mVideoViewWidth = thumbWidth;
                mVideoViewHeight = thumbHeight;

                updateLayoutParams((View) mVideoView);
                for (VideoPlayerView2 playerView : mVideoControllerViews) {
                    updateLayoutParams((View) playerView);
                }
            }
        }
    };

    /**
     * Position in seconds to seek to after the next playback start, or -1 for none; switchSource
     * and setSwitchPosition set it, and baseVideoPlay applies it and resets it.
     */
    public long mSwitchPosition = -1;

    /**
     * 自动跟随重力变更显示模式(小屏、全屏)，这个值是表示重力角度的范围为零度左右。
     */
    private boolean mShouldAutoGotoNormalSize = true;

    /**
     * 自动跟随重力变更显示模式(小屏、全屏)，这个值是表示重力角度的范围为九十度左右。
     */
    private boolean mShouldAutoGotoFullSize = true;
    /**
     * Whether full screen rotates the activity to landscape; canFullScreen sets it,
     * afterSwitchVideo restores it from VideoManager, and calculateFullScreenOrientation
     * recomputes it from the video and screen aspect.
     */
    private boolean needLandScapeFullScreen = true;

    public VideoManager mVideoManager = VideoManager.getInstance();
    public VideoPlayerController2 mVideoHandlerManager = VideoPlayerController2.getInstance();
    public VideoStackManager mVideoStackManager = VideoStackManager.getInstance();

    /**
     * Debounce window in milliseconds given to TimeUtil.isFastClick for every full-screen change,
     * and the retry delay in disableFullScreen.
     */
    private static final int ORIENTATION_DELAY = 800;

    /**
     * Cards of related videos viewed during this playback, each kept once, handed to listeners by
     * reportViewRelatedVideos and cleared by release.
     */
    private final List<Card> mViewRelatedVideos = new ArrayList<>();

    /**
     * The handler is created here, so messages can be sent and removed before any play or create
     * call.
     */
    public BaseVideoPresenter() {
        initHandler();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        mBufferedPercent = percent;
    }

    @Override
    public void onActivityCreate(@NonNull Activity activity, @NonNull VideoPlayerView floatView, VideoPresenterFactory.Option... options) {
        this.mContext = activity;
        // Recorded before onCreateInternal, so later status lookups on resume use this host's key.
        mCurrentHashCode = activity.hashCode();
        onCreateInternal(floatView);
    }

    @Override
    public void onFragmentCreate(Fragment fragment, VideoPlayerView floatView, VideoPresenterFactory.Option... options) {
        mContext = fragment.getActivity();
        mCurrentHashCode = fragment.hashCode();
        onCreateInternal(floatView);
    }

    /**
     * Shared create step; the gesture detector is built from getContext(), so mContext must be set
     * before this runs.
     */
    private void onCreateInternal(VideoPlayerView floatView) {
        updateFloatView(floatView);
        mGestureDetector = new GestureDetector(getContext(), new VideoGestureListener());
        // Makes onResumeInternal skip the resume callback that follows creation, while marking the
        // presenter live again after an earlier destroy.
        mOnCreateCalled = true;
        mIsDestroy = false;
    }

    /**
     * Asks every controller view whether the current video may play. The &= operator does not
     * short-circuit, so each view is asked even after one refuses; with no controller views the
     * answer is true.
     */
    public boolean onConfirmBeforePlay() {
        boolean result = true;
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            result &= playerView.canPlayVideo(getVideoData());
        }
        return result;
    }

    /**
     * Tells every view that a new video is coming, then clears the controller's fallback flag and
     * the manager's manual-pause flag so the new video does not inherit them.
     */
    public void onPreProcessVideoUrl() {
        mVideoView.onVideoSwitch(getVideoData());
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoSwitch(getVideoData());
        }
        mVideoHandlerManager.fallbackToAndroid = false;
        mVideoManager.pausedManually = false;
    }

    /**
     * Stores the resolved URL on the data through setSummary, then passes true when it equals the
     * data's own video URL and false otherwise.
     */
    @Override
    public void onProcessVideoUrlSuccess(IVideoData videoData, String url) {
        videoData.setSummary(url);
        if (TextUtils.equals(url, videoData.getVideoUrl())) {
            onPostProcessVideoUrl(videoData, true);
        } else {
            onPostProcessVideoUrl(videoData, false);
        }
    }

    @Override
    public void onProcessVideoUrlFailed() {
        mVideoHandlerManager.notifyProcessFailed();
    }

    /**
     * The flag picks which data field becomes the cover URL; pending controller messages are
     * cancelled before playUrl so nothing still queued runs after the new URL is handed over.
     */
    public void onPostProcessVideoUrl(IVideoData videoData, boolean useBackupUrl) {
        videoData.setCoverUrl(useBackupUrl ? videoData.getAuthor() : videoData.getSourceUrl());
        printLog("playNewVideo title: " + videoData.getTitle() + " ,videoUrl:" + videoData.getVideoUrl());
        mVideoHandlerManager.cancelPendingMessages();
        mVideoHandlerManager.playUrl(videoData.getVideoUrl());
    }

    @Override
    public void onActivityResume(@NonNull Activity activity) {
        this.mContext = activity;
        onResumeInternal(mCurrentHashCode = activity.hashCode());
    }

    @Override
    public void onFragmentRemove(Fragment fragment) {
        onResumeInternal(mCurrentHashCode = fragment.hashCode());
    }

    @Override
    public void onFragmentResume(Fragment fragment) {
        mContext = fragment.getActivity();
        onResumeInternal(mCurrentHashCode = fragment.hashCode());
    }

    /**
     * Shared resume path. The manager's status for this host picks the action: PAUSED resumes, and
     * otherwise either of the two vine ad types is restored as AD_FLOW_VINE from its saved
     * position.
     */
    private void onResumeInternal(int currentHashCode) {
        // The first resume after create is skipped; it only clears the flag.
        if (mOnCreateCalled) {
            mOnCreateCalled = false;
            return;
        }
        this.isActivityPause = false;
        VideoManager.Status status = mVideoManager.getStatusByHashCode(currentHashCode);
        IVideoData videoData = getVideoData();
        if (status == VideoManager.Status.PAUSED) {
            doResume();
        } else if (videoData.getVideoType() == IVideoData.VideoType.AD_VINE ||
                videoData.getVideoType() == IVideoData.VideoType.AD_FLOW_VINE) {
            // The ad is rebuilt from its saved ad position and marked downloaded before
            // restorePlaying starts it again in this activity.
            videoData.setVideoType(IVideoData.VideoType.AD_FLOW_VINE);
            videoData.setBufferedPosition(mVideoManager.getSavedPosition(videoData));
            videoData.setDownloaded(true);
            mVideoManager.restorePlaying(mContext, videoData, true);
        }

        // Full screen is entered again only when onPauseInternal left it and recorded the request,
        // and the host has a playing or paused video; the request is cleared afterwards.
        if ((status == VideoManager.Status.PLAYING || status == VideoManager.Status.PAUSED) && mVideoManager.shouldResumeFullScreen()) {
            switchFullScreen();
            mVideoManager.setResumeFullScreen(false);
        }

        if (mFloatView != null) {
            mFloatView.onResume();
            // The float view is hidden and the play button shown again when there is no status, no
            // visible video, or the video already completed; otherwise the float view shows and
            // the button hides.
            if (status == null || !mVideoManager.isVideoShowing() || isComplete()) {
                mFloatView.setVisibility(View.GONE);
                reshowPlayButton();
            } else {
                mFloatView.setVisibility(View.VISIBLE);
                hidePlayButton();
            }
        }
        mVideoView.onActivityResume();

        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onActivityResume();
        }
        // When the manager is not playing this video's URL, it is attached to this activity again.
        if (!mVideoManager.isPlayingUrl(getVideoUrl())) {
            mVideoManager.reattachActivity((Activity) getContext());
        }
    }

    @Override
    public void onActivityPause(Activity activity) {
        onPauseInternal();
    }

    @Override
    public void onFragmentPause(Fragment pauseFragment) {
        onPauseInternal();
    }

    /**
     * Shared pause path: full screen is left but recorded for the next resume, playback is paused,
     * and the position is written to the data and saved in the manager before views are notified.
     */
    private void onPauseInternal() {
        mOnCreateCalled = false;
        this.isActivityPause = true;
        if (mVideoManager.isFullScreen()) {
            disableFullScreen();
            mVideoManager.setResumeFullScreen(true);
        }
        doPause();
        // setCurrentVideoPosition writes the position in seconds onto the data, and recordPosition
        // then stores the data in the manager, in separate stores for ads and other videos.
        setCurrentVideoPosition();
        recordPosition();
        if (mFloatView != null) {
            mFloatView.onPause();
        }
        mVideoView.onActivityPause();

        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onActivityPause();
        }
    }

    @Override
    public void onActivityDestroy(@NonNull Activity activity) {
        onDestroyInternal(mCurrentHashCode = activity.hashCode());
    }

    @Override
    public void onFragmentDestroy(Fragment destroyFragment) {
        onDestroyInternal(mCurrentHashCode = destroyFragment.hashCode());
    }

    /**
     * Listeners and views are notified first, while the current data and views still exist; then
     * queued handler messages are dropped and every view, model and listener field is reset so
     * later calls reach empty instances or null checks.
     */
    public void onDestroyInternal(Integer currentHashCode) {
        mIsDestroy = true;
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onDestroy();
        }

        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onDestroy();
            }
        }

        mVideoView.onDestroy();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onDestroy();
        }
        removeProgressHandlerMessage();
        mVideoView = EmptyVideoView.getInstance();
        mVideoViewsMap.clear();
        mVideoControllerViews.clear();
        mVideoControllerViewsMap.clear();
        mFloatView = null;
        mVideoModel = EmptyVideoPlaylist.getInstance();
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
     * Progress messages run on the main looper, and the handler is given this presenter to call
     * back into.
     */
    private void initHandler() {
        mVideoProgressHandler = new ProgressUpdateHandler(Looper.getMainLooper(), this);
    }

    public Context getContext() {
        return mContext;
    }

    private String getVideoUrl() {
        return getVideoData().getVideoUrl();
    }

    /**
     * Records the decoded size, lets calculateFullScreenOrientation decide the landscape choice if
     * it has not yet done so for this video, then notifies every view through onVideoFinished.
     */
    @Override
    public void onVideoSizeChanged(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        calculateFullScreenOrientation();
        mVideoView.onVideoFinished();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoFinished();
        }
    }

    /**
     * Leaves full screen if it is active. A call inside the fast-click window is posted again
     * after 800 ms, where full screen is checked again, so the request is delayed instead of
     * dropped.
     */
    @Override
    public void disableFullScreen() {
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
            return;
        }
        // Marks the change as made by code so the orientation listener does not switch straight
        // back into full screen.
        mIsFullScreenButtonClicked = true;
        switchNormalScreen();
    }

    /**
     * Seeks to where a progress-bar drag stopped. progress/max scales the data's duration in
     * seconds, integer division truncates to whole seconds, and *1000 gives milliseconds: progress
     * 30 of 100 on a 200 s video gives 60 s, a seek to 60000 ms.
     */
    @Override
    public void onTouchProgressStop(int progress, int max) {
        // A max of 0 would divide by zero, so the drag end is ignored.
        if (max == 0) {
            return;
        }
        long seekTo = progress * getVideoData().getDuration() / max * 1000;
        doVideoSeek(seekTo);
        IVideoData videoData = getVideoData();
        // The player's position in seconds after the seek is stored on the data before listeners
        // receive it in onProgressDragEnd.
        videoData.setBufferedPosition(getCurrentPosition());
        mVideoView.hideControls();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.hideControls();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onProgressDragEnd(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onProgressDragEnd(videoData);
            }
        }
    }

    /**
     * At the start of a progress drag, views get the formatted current time and duration, and the
     * current second is stored on the data for listeners.
     */
    @Override
    public void onTouchProgressStart() {
        long progress = getCurrentPosition();
        long duration = getVideoDuration();
        IVideoData videoData = getVideoData();
        videoData.setBufferedPosition(getCurrentPosition());
        mVideoView.onTouchProgressStart(getFormatTime(progress), getFormatTime(duration));
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onTouchProgressStart(getFormatTime(progress), getFormatTime(duration));
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onProgressDragStart(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onProgressDragStart(videoData);
            }
        }
    }

    /**
     * Previews the time under the finger without seeking: the absolute progress is scaled against
     * the duration in seconds, so 50 of max 100 on a 240 s video shows 120 s. A max of 0 is
     * ignored.
     */
    @Override
    public void onTouchProgressChange(int progress, int max) {
        if (max == 0) {
            return;
        }
        progress = Math.abs(progress);
        long newPosition = progress * getVideoDuration() / max;
        mVideoView.onTouchProgressChange(getFormatTime(newPosition));
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onTouchProgressChange(getFormatTime(newPosition));
        }
    }

    @Override
    public void onBrightChangeStart() {
        mVideoView.onBrightChangeStart();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onBrightChangeStart();
        }
    }

    @Override
    public void onVolumeChangeStart() {
        mVideoView.onVolumeChangeStart();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVolumeChangeStart();
        }
    }

    /**
     * Called by the controller views; keeps mIsControllerViewShowing in step with them and
     * forwards to the toggle-info listener.
     */
    @Override
    public void onControllerViewHide() {
        mIsControllerViewShowing = false;
        if (mToggleInfoListener != null) {
            printLog("hide toggle info listener");
            mToggleInfoListener.onHide();
        }
    }

    @Override
    public void onControllerViewShow() {
        mIsControllerViewShowing = true;
        if (mToggleInfoListener != null) {
            printLog("show toggle info listener");
            mToggleInfoListener.onShow();
        }
    }

    /**
     * Saves the chosen mode, then restarts the current video from the same second. The early
     * return compares the request with getCommentCount, the same value reported to listeners as
     * the previous one.
     */
    @Override
    public void switchSource(int quality) {
        PlaybackTipPreferences.getInstance().setSelectedMode(quality);
        IVideoData videoData = getVideoData();
        if (videoData.getCommentCount() == quality) {
            return;
        }
        int preQuality = videoData.getCommentCount();
        videoData.setQuality(quality);
        // Current second; baseVideoPlay seeks back here once the restarted playback starts.
        mSwitchPosition = getCurrentPosition();
        switchVideo();

        // The next confirmed single tap is ignored, see onSingleTapConfirmed.
        canShow = false;

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onQualitySwitched(videoData, preQuality, quality);
        }

        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onQualitySwitched(videoData, preQuality, quality);
            }
        }
    }

    /**
     * Restarts the current data through playVideoInternal with isReplay set, so the pre-play
     * confirmation is skipped; status is set to COMPLETE first, muting follows canAutoReplay and
     * the downloaded flag copies isPlaying.
     */
    public void switchVideo() {
        IVideoData videoData = getVideoData();
        isReplay = true;
        mVideoManager.setStatus(VideoManager.Status.COMPLETE);
        videoData.setOffline(false);
        videoData.setMuted(canAutoReplay());
        videoData.setDownloaded(videoData.isPlaying());
        playVideoInternal(videoData);
    }

    /**
     * True only for an AD_FLOW_VINE ad whose index is not positive or whose view count is not a
     * multiple of the index. With index 3, view counts 3 and 6 give false and 4 gives true; the
     * index <= 0 test short-circuits first, so % is never given zero.
     */
    public boolean canAutoReplay() {
        boolean isAd = getVideoData().isAd() && getVideoData().getVideoType() == IVideoData.VideoType.AD_FLOW_VINE;
        return isAd && (getVideoData().getIndex() <= 0 || getVideoData().getViewCount() % getVideoData().getIndex() != 0);
    }

    @Override
    public void canFullScreen(boolean needLandScapeFullScreen) {
        this.needLandScapeFullScreen = needLandScapeFullScreen;
    }

    /**
     * Turns a per-mille drag value into milliseconds of the player's duration: 250 on a 200000 ms
     * video gives 50000. Outside PLAYING, PAUSED and COMPLETE the old target is kept; if reading
     * the duration throws, the target becomes 0.
     */
    @Override
    public void doVideoDragging(int progress) {
        long duration = 0;
        try {
            if (!canGetVideoTime()) {
                return;
            }
            duration = mVideoManager.getPlayer().getDuration();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        long newPosition = duration * progress / 1000;
        mPosition = (int) newPosition;
    }

    /**
     * During a drag, message 2 is removed from the handler and mDragging makes setProgress return
     * early, so no progress is pushed while the finger moves.
     */
    @Override
    public void doVideoDragStart() {
        mDragging = true;
        mVideoHandlerManager.notifyFullscreenExit();
        mVideoProgressHandler.removeMessages(2);
    }

    /**
     * The flag is cleared and message 2 sent before the seek, because doVideoSeek calls
     * setProgress, which would otherwise return early and not report the new position.
     */
    @Override
    public void doVideoDragEnd() {
        mDragging = false;
        mVideoHandlerManager.notifyFullscreenEnter();
        mVideoProgressHandler.sendEmptyMessage(2);
        doVideoSeek(mPosition);
    }

    @Override
    public boolean isDragging() {
        return mDragging;
    }

    private long getTime() {
        return System.currentTimeMillis();
    }

    private long timeLogger;

    private void logTime(String type) {
        long current = getTime();
        LogUtils.d("_TIME_LOGGER_", "time from last " + (current - timeLogger) + " at " + type + "\n");
        timeLogger = current;
    }

    public static void printLog(String message) {
        LogUtils.d(TAG, message);
    }

    /**
     * Starts the data in the given thumbnail; returns false without data or a float view. A null
     * play button keeps the button and size from the previous call. After the views are prepared
     * the item is pushed on the stack, and inter-cut type -1 switches to the data's next video
     * through interCutVideo instead of playing this one.
     */
    @Override
    public boolean playVideo(Activity activity, View layout, View newPlayBtn, int width, int height, IVideoData videoData) {
        timeLogger = getTime();
        if (videoData == null) {
            return false;
        }

        if (mFloatView == null) {
            return false;
        }
        // Lets calculateFullScreenOrientation decide again once this video reports its size.
        mHasCaculateFullScreenOrientation = false;
        updateFloatViewListener();
        reshowPlayButton();
        if (newPlayBtn != null) {
            mPlayButton = newPlayBtn;
            mVideoViewWidth = width;
            mVideoViewHeight = height;
        }
        prepareVideoViewAndModel(activity, layout, mVideoViewWidth, mVideoViewHeight, videoData);
        mVideoStackManager.push(activity, new VideoPlayItem(this, getVideoData()));

        if (getInterPosition() == -1) {
            interCutVideo(getVideoData().getNextVideo());
            return true;
        } else {
            playVideoInternal(videoData);
            return true;
        }
    }

    /**
     * Variant with a controller thumbnail: it also needs a layout, always takes the given play
     * button and size, and hides the controller thumbnail while the video plays.
     */
    public boolean playVideo(Activity activity, View layout, View controllerThumbnail, View newPlayBtn, int width, int height, IVideoData videoData) {
        timeLogger = getTime();
        if (layout == null) {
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
        mPlayButton = newPlayBtn;
        mVideoControllerThumbnail = controllerThumbnail;
        if (controllerThumbnail != null) {
            controllerThumbnail.setVisibility(View.INVISIBLE);
        }
        mVideoViewWidth = width;
        mVideoViewHeight = height;
        prepareVideoViewAndModel(activity, layout, width, height, videoData);
        mVideoStackManager.push(activity, new VideoPlayItem(this, getVideoData()));

        if (getInterPosition() == -1) {
            interCutVideo(getVideoData().getNextVideo());
            return true;
        }
        playVideoInternal(videoData);
        return true;
    }

    /**
     * Shared setup for both play calls and afterSwitchVideo: fills the model, resets the per-video
     * ad and error flags, chooses or creates the views for the data's type, wires the thumbnail
     * touch listener and the float view, and starts following the thumbnail's size.
     */
    private void prepareVideoViewAndModel(Activity activity, View layout, int width, int height, IVideoData videoData) {
        // The playlist is built once and afterwards only has its data replaced; beforeSwitchVideo
        // and destroy put the empty instance back, so the next call builds a new one.
        if (mVideoModel.isNullable()) {
            mVideoModel = new VideoPlaylist(videoData);
        }
        showAd = true;
        mIsError = false;
        mVideoModel.setVideoData(videoData);
        // Player info of type 1 arms the mid-video inter-cut that onVideoProgress checks.
        if (videoData.getPlayerInfo() != null && videoData.getPlayerInfo().getType() == 1) {
            isMiddleInter =true;
        }

        // The views must be chosen here because the float view is handed mVideoView and the
        // controller list just below.
        initVideoView(activity, videoData);
        initVideoControllerView(activity, videoData);
        if (layout != null) {
            mVideoThumbnail = layout;
        }

        setVideoThumbnailClickListener();

        mFloatView.setListener(mVideoView);
        mFloatView.setItems(mVideoControllerViews);
        mFloatView.updateLayout(mVideoThumbnail, mVideoControllerThumbnail, width, height);
        showVideoView();

        // mVideoThumbnail must have been set by this or an earlier call, or this line throws;
        // release removes the listener again.
        mVideoThumbnail.getViewTreeObserver().addOnGlobalLayoutListener(mThumbLayoutListener);
    }

    /**
     * Plays unless a controller view refuses; a replay skips the check. On refusal the player
     * leaves full screen and shows the controls instead of fetching a URL.
     */
    private void playVideoInternal(@NonNull IVideoData videoData) {
        mIsVideoComplete = false;
        mVideoManager.setResumeFullScreen(false);
        if (isReplay || onConfirmBeforePlay()) {
            mVideoView.onVideoReady(videoData);
            for (VideoPlayerView2 playerView : mVideoControllerViews) {
                playerView.onVideoReady(videoData);
            }
            videoData.setAutoPlay(false);
            onPreProcessVideoUrl();
            mVideoManager.setStatus(VideoManager.Status.FETCHING);
            onProcessVideoUrl(videoData);
            hidePlayButton();
        } else {
            if (mVideoManager.isFullScreen()) {
                this.switchNormalScreen();
            }
            mVideoView.showControls();
            for (VideoPlayerView2 playerView : mVideoControllerViews) {
                playerView.showControls();
            }
        }
    }

    /**
     * Reuses this type's cached view or creates it once at the current inline size; a change of
     * type swaps mVideoView without destroying the previous view.
     */
    private void initVideoView(Activity activity, IVideoData videoData) {
        if (!mVideoViewsMap.containsKey(videoData.getVideoType())) {
            VideoView2 newView = createVideoView(activity, videoData.getVideoType(), mVideoViewWidth, mVideoViewHeight, this);
            mVideoViewsMap.put(videoData.getVideoType(), newView);
        }
        mVideoView = mVideoViewsMap.get(videoData.getVideoType());
        updateLayoutParams((View) mVideoView);
    }

    public abstract VideoView2 createVideoView(Activity activity, IVideoData.VideoType videoType, int width, int height, IVideoPresenter basePresenter);

    /**
     * Same per-type caching for controller views; listeners stored earlier by the setters are
     * applied here, so listeners set before a type's views exist still reach them.
     */
    private void initVideoControllerView(Activity activity, IVideoData videoData) {
        if (!mVideoControllerViewsMap.containsKey(videoData.getVideoType())) {
            List<VideoPlayerView2> newViews = createVideoControllerView(activity, videoData.getVideoType(), mVideoViewWidth, mVideoViewHeight, this);
            mVideoControllerViewsMap.put(videoData.getVideoType(), newViews);
        }
        mVideoControllerViews = mVideoControllerViewsMap.get(videoData.getVideoType());

        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            updateLayoutParams((View) playerView);
            if (playerView instanceof VideoShareControllerView) {
                ((VideoShareControllerView) playerView).setOnVideoShareItemClickListener(mOnVideoShareItemClickListener);
            } else if (playerView instanceof VideoImageAdControllerView) {
                ((VideoImageAdControllerView) playerView).setAdEventListener(mImageAdEventListener);
            } else if (playerView instanceof AdGifIconControllerView) {
                ((AdGifIconControllerView) playerView).setAdEventListener(mImageAdEventListener);
            } else if (playerView instanceof VideoSubInfoControllerView) {
                ((VideoSubInfoControllerView) playerView).setSubscribeChannelListener(subscribeChannelListener);
            }
        }
    }

    public abstract List<VideoPlayerView2> createVideoControllerView(Activity activity, IVideoData.VideoType videoType, int width, int height, IVideoPresenter basePresenter);


    /**
     * Second half of a switch, run on the presenter that takes over the shared player: it needs a
     * layout, data and a float view, restores the frame size and landscape choice saved by
     * beforeSwitchVideo, prepares the views, and restarts progress and orientation tracking
     * without fetching a URL.
     */
    @Override
    public void afterSwitchVideo(Activity activity, View layout, View newPlayBtn, int width, int height, IVideoData videoData) {
        if (layout == null) {
            return;
        }
        if (videoData == null) {
            return;
        }

        if (mFloatView == null) {
            return;
        }

        updateFloatViewListener();
        // The previous button is shown again before the new one is stored and hidden, so a button
        // left from an earlier call becomes visible and only the new one is hidden.
        reshowPlayButton();
        mPlayButton = newPlayBtn;
        hidePlayButton();
        mVideoWidth = mVideoManager.savedVideoWidth;
        mVideoHeight = mVideoManager.savedVideoHeight;
        needLandScapeFullScreen = mVideoManager.savedNeedLandscape;
        mVideoViewWidth = width;
        mVideoViewHeight = height;
        prepareVideoViewAndModel(activity, layout, width, height, videoData);
        // The playing URL comes from the data's author field, the same field onVideoPrepared uses.
        mVideoManager.setPlayingUrl(videoData.getAuthor());
        mVideoView.onVideoNext(videoData);
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoNext(videoData);
        }
        videoData.setBufferedPosition(getCurrentPosition());
        if (mVideoPlayerListener != null) {
            // The duration is refreshed on the data before each group of listeners reads it.
            this.setVideoDuration();
            mVideoPlayerListener.onAfterSwitch(videoData);
        }

        if (mVideoPlayerListeners != null) {
            this.setVideoDuration();
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onAfterSwitch(videoData);
            }
        }
        mVideoProgressHandler.sendEmptyMessage(2);
        enableOrientationListener();
        mVideoStackManager.push(activity, new VideoPlayItem(this, getVideoData()));
    }

    /**
     * Switches the shared player to another clip. The position is saved and the switching flag set
     * first so the stack can return here; for an inter ad the category's secondary ad is blocked,
     * which onVideoComplete checks before showing the image ad.
     */
    public void interCutVideo(IVideoData videoData) {
        if (videoData == null || videoData.isNullable()) {
            return;
        }
        saveCurrent();
        if (videoData.isInterAd()) {
            ArticleNameFilter.getInstance().addBlockedSecondary(getVideoData().getCategory());
        }
        mVideoManager.switchToVideo(mContext, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);
    }

    /**
     * Called on the presenter whose item is on top of the stack; the switching flag stops release
     * from popping its entry during the hand-over.
     */
    @Override
    public void resumeVideo(IVideoData videoData) {
        mVideoStackManager.setSwitching(true);
        mVideoManager.switchToVideo(mContext, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);
    }

    /**
     * Saves the current second on the data, stops any player-info playback and marks a switch as
     * in progress.
     */
    public void saveCurrent() {
        setCurrentVideoPosition();
        if (getVideoData().getPlayerInfo() != null) {
            getVideoData().getPlayerInfo().stopPlayback();
        }
        mVideoStackManager.setSwitching(true);
    }

    /**
     * First half of a switch: hides this presenter's views, removes message 2, saves frame size
     * and landscape choice on VideoManager for afterSwitchVideo, notifies listeners, pushes the
     * current item, and finally resets the model to its empty instance.
     */
    @Override
    public void beforeSwitchVideo() {
        hideVideoView();
        reshowPlayButton();
        mVideoProgressHandler.removeMessages(2);
        mVideoManager.savedVideoWidth = mVideoWidth;
        mVideoManager.savedVideoHeight = mVideoHeight;
        mVideoManager.savedNeedLandscape = needLandScapeFullScreen;
        if (mVideoPlayerListener != null) {
            this.setVideoDuration();
            mVideoPlayerListener.onBeforeSwitch(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            this.setVideoDuration();
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onBeforeSwitch(getVideoData());
            }
        }
        mVideoStackManager.pushCurrent(mContext);
        // With isPlaying set, audio focus is requested if missing and the sound is turned on
        // before the hand-over.
        if (getVideoData().isPlaying()) {
            if (!VideoManager.getInstance().hasAudioFocus()) {
                VideoManager.getInstance().requestAudioFocus();
            }
            mVideoManager.unmute();
            onVolumeUnMute();
        }
        mVideoModel = EmptyVideoPlaylist.getInstance();
    }

    @Override
    public void onHideFromTopOrBottom() {
        mVideoManager.hideAndReleaseVideoView();
    }

    /**
     * Runs when playback actually starts. Replay listeners are told first, and the replay and
     * switching flags are cleared even after destroy, so a later switch does not see stale flags.
     */
    public void baseVideoPlay() {
        if (isReplay) {
            if (mVideoPlayerListener != null) {
                mVideoPlayerListener.onReplay(getVideoData());
            }
            if (mVideoPlayerListeners != null) {
                for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                    listener.onReplay(getVideoData());
                }
            }
        }
        isReplay = false;
        mVideoStackManager.setSwitching(false);

        if (mIsDestroy) {
            return;
        }

        // With isPlaying set the video starts muted; otherwise audio focus is requested and the
        // controller overlays are hidden through onVolumeUnMute.
        if (getVideoData().isPlaying()) {
            mVideoManager.mute();
            onVolumeMute();
        } else {
            mVideoManager.requestAudioFocus();
            onVolumeUnMute();
        }
        getVideoData().clearCache();
        enableOrientationListener();
        mVideoManager.keepScreenOn();
        mVideoProgressHandler.sendEmptyMessage(2);
        // A pending switch position is applied once: a seek to seconds times 1000, a refresh of
        // the stored position and duration, then a reset to -1.
        if (mSwitchPosition != -1) {
            doVideoSeek(mSwitchPosition * 1000);
            setCurrentVideoPosition();
            this.setVideoDuration();
            mSwitchPosition = -1;
        }

        mVideoView.onVideoStart(getVideoData());
        // Resume point from the stack: -1 only clears the cut type, 1 seeks to the data's stored
        // second, -2 jumps to the end and runs completion; any other value does nothing.
        switch (mVideoStackManager.getPlayState()) {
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
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoStart(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            setCurrentVideoPosition();
            this.setVideoDuration();
            mVideoPlayerListener.onVideoPlay(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            setCurrentVideoPosition();
            this.setVideoDuration();
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPlay(getVideoData());
            }
        }
        // A start that arrives while the host is paused is paused again at once.
        if (isActivityPause) {
            doPause();
        }
    }

    /**
     * Repeats the play call with the stored thumbnail, button and size for the current data, then
     * tells the controllers they are playing with a 3000 ms timeout.
     */
    @Override
    public void onVideoSwitching() {
        if (mIsDestroy) {
            return;
        }
        playVideo(mContext, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, getVideoData());
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.setPlaying(true, 3000);
        }
    }

    @Override
    public void onVideoUnknown() {
        mVideoManager.hideAndReleaseVideoView();
    }

    /**
     * After a resume, views get the data again, message 2 is sent, and orientation tracking and
     * screen-on are restored before listeners are told.
     */
    @Override
    public void onVideoResume() {
        if (mIsDestroy) {
            return;
        }
        mVideoView.setVideoData(getVideoData());
        mVideoProgressHandler.sendEmptyMessage(2);
        enableOrientationListener();

        mVideoManager.keepScreenOn();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.setVideoData(getVideoData());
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

    /**
     * Non-ad downloaded videos first let listeners take over: the single listener's answer is ORed
     * with each list listener's, and every one is called. Otherwise the playing URL is cleared and
     * status set to COMPLETE before switchToVideo is asked for the same data.
     */
    @Override
    public void replayVideo(Activity activity) {
        IVideoData videoData = getVideoData();
        if (videoData.isDownloaded() && !videoData.isAd()) {
            boolean dealt = false;
            if (mVideoPlayerListener != null) {
                dealt = mVideoPlayerListener.onInterceptReplay(videoData);
            }
            if (mVideoPlayerListeners != null) {
                for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                    dealt |= listener.onInterceptReplay(videoData);
                }
            }
            if (dealt) {
                return;
            }
        }
        isReplay = true;
        mVideoManager.setPlayingUrl(null);
        mVideoManager.setStatus(VideoManager.Status.COMPLETE);

        videoData.setMuted(canAutoReplay());
        videoData.setDownloaded(videoData.isPlaying());
        mVideoManager.switchToVideo(activity, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);

        if (mOnReplayButtonClickListener != null) {
            mOnReplayButtonClickListener.onReplay(getVideoData());
        }
    }

    /**
     * Reports the current speed only for live video cards, with event and page values fixed by
     * this call.
     */
    @Override
    public void reportSpeed() {
        IVideoData videoData = getVideoData();
        if (videoData.getCard() != null && videoData.getCard() instanceof BaseVideoLiveCard) {
            Card card = (BaseVideoLiveCard) videoData.getCard();
            new EventReport.Builder(223).setChannelFromId(card.channelFromId).setChannelId(card.channelId)
                    .setGroupFromId(card.groupFromId).setPageId(card.pageId).setDocId(card.docid)
                    .setPage(35).setActionSource(17)
                    .addParam(SPEED_KEY, String.valueOf(VideoManager.getInstance().getSpeed())).dispatch();
        }
    }

    /**
     * Ends inline playback: views are hidden, the position saved before release, the playing URL
     * cleared when the manager allows, and the model's data replaced by NullVideoData, which
     * getVideoData returns from then on.
     */
    @Override
    public void hideAndReleaseVideoView() {
        reshowPlayButton();
        resetVideoThumbnailClickListener();
        mVideoView.hideVideoView();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.hideVideoView();
        }
        recordPosition();
        if (mVideoManager.isVideoShowing()) {
            release();
        }

        if (VideoManager.getInstance().canResetPlayingUrl()) {
            mVideoManager.setPlayingUrl(null);
        }

        mVideoModel.setVideoData(NullVideoData.getInstance());
    }

    /**
     * Buffering start reaches views and listeners only while the presenter is live.
     */
    @Override
    public void onVideoBufferStart() {
        if (mIsDestroy) {
            return;
        }
        mVideoView.onVideoBufferStart();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoBufferStart();
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onBufferStart(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onBufferStart(getVideoData());
            }
        }
    }

    /**
     * Buffer end restores each view's controls to the shown and complete state held here.
     */
    @Override
    public void onVideoBufferEnd() {
        if (mIsDestroy) {
            return;
        }
        mVideoView.setControlsState(mIsControllerViewShowing, mIsVideoComplete);
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.setControlsState(mIsControllerViewShowing, mIsVideoComplete);
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onBufferEnd(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onBufferEnd(getVideoData());
            }
        }
    }

    /**
     * Error path: the error flag set here changes how onVideoComplete builds its end screen; full
     * screen is left and handler messages dropped before views and listeners are told.
     */
    @Override
    public void onVideoError() {
        if (mIsDestroy) {
            return;
        }
        isReplay = false;
        mIsError = true;
        disableFullScreen();
        mVideoView.onVideoError();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoError();
        }
        removeProgressHandlerMessage();
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoError(getVideoData());
        }

        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoError(getVideoData());
            }
        }
    }

    /**
     * Stops orientation tracking and handler messages and hides the unmute overlays before views
     * and listeners see the release.
     */
    @Override
    public void onVideoRelease(IVideoData currentVideoData) {
        if (mIsDestroy) {
            return;
        }
        disableOrientationListener();
        onVolumeUnMute();
        removeProgressHandlerMessage();
        mVideoView.onVideoRelease();
        if (mVideoControllerViews != null) {
            for (VideoPlayerView2 playerView : mVideoControllerViews) {
                playerView.onVideoRelease();
            }
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoRelease(currentVideoData);
        }

        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoRelease(currentVideoData);
            }
        }
    }

    public void onCompletion() {
        // do nothing;
    }

    /**
     * Completion is decided in order: a disabled feature releases at once; inter-cut type -2
     * switches to the next clip; a previous stack entry is resumed; otherwise an end screen is
     * built as image ad, share screen, or plain replay controls.
     */
    @Override
    public void onVideoComplete() {
        if (mIsDestroy) {
            return;
        }
        if (!DeprecatedCardUtils.isFeatureEnabled()) {
            disableFullScreen();
            mVideoManager.hideAndReleaseVideoView();
            return;
        }
        if (getInterPosition() == -2) {
            interCutVideo(getVideoData().getNextVideo());
            return;
        }
        // Pops this presenter's entry and resumes whatever is now on top through its own
        // presenter.
        if (mVideoStackManager.hasPrevious(this)) {
            mVideoStackManager.pop();
            VideoPlayItem current = mVideoStackManager.peek();
            if (current != null && current.getPresenter() != null) {
                current.getPresenter().resumeVideo(current.getVideoData());
                return;
            }
        }

        getVideoData().setAutoPlay(true);
        mIsVideoComplete = true;
        hideQualities();
        hideSpeedList();
        mVideoView.onVideoLoaded(getVideoData());
        // Marked as a manual pause, except after an error.
        if (!mIsError) {
            doPauseManually();
        }
        // The image ad appears once per prepared video, only for playable data without error whose
        // category is not blocked by an inter ad. In this branch listeners receive no
        // onVideoComplete and no auto replay runs.
        if (!mIsError && getVideoData().isPlayable() && showAd && !ArticleNameFilter.getInstance().isBlockedSecondary(getVideoData().getCategory())) {
            showAd = false;
            for (VideoPlayerView2 playerView : mVideoControllerViews) {
                if (playerView instanceof VideoImageAdControllerView) {
                    playerView.onVideoLoaded(getVideoData());
                } else {
                    playerView.hideVideoView();
                }
            }
        } else {
            // Share screen for valid data: guide and recommend views are hidden, the image ad view
            // is left alone, and every other view is loaded.
            if (!mIsError && getVideoData().isValid()) {
                for (VideoPlayerView2 playerView : mVideoControllerViews) {
                    if (playerView instanceof VideoShareControllerView) {
                        playerView.onVideoLoaded(getVideoData());
                        mVideoView.showVideoView();
                    } else if (playerView instanceof VideoGuideControllerView ||
                            playerView instanceof VideoRecommendControllerView) {
                        playerView.hideVideoView();
                    } else if (!(playerView instanceof VideoImageAdControllerView)) {
                        playerView.onVideoLoaded(getVideoData());
                    }
                }
            } else {
                // Fallback: without an error each view except share and image ad is shown and
                // loaded, and showControllerView(0) runs for each such view with no hide timer.
                // With an error only error controller views are left as they are; all others are
                // hidden.
                for (VideoPlayerView2 playerView : mVideoControllerViews) {
                    if (!mIsError && !(playerView instanceof VideoShareControllerView) &&
                            !(playerView instanceof VideoImageAdControllerView)) {
                        playerView.showVideoView();
                        playerView.onVideoLoaded(getVideoData());
                        showControllerView(0);
                    } else if (!mIsError || !(playerView instanceof VideoErrorControllerView)) {
                        playerView.hideVideoView();
                    }
                }
            }
            if (forceDisableFullScreen) {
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
            // Auto replay needs an Activity context; without it, the controller thumbnail is shown
            // again.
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

    /**
     * Preparing applies the auto-play mute, then notifies views through onVideoEnd and listeners
     * through onVideoPreparing.
     */
    @Override
    public void onVideoPreparing() {
        if (mIsDestroy) {
            return;
        }
        setMuteWhenIsAuto();
        mVideoView.onVideoEnd(getVideoData());
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoEnd(getVideoData());
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoPreparing(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPreparing(getVideoData());
            }
        }
    }

    /**
     * isPlaying marks playback that starts muted.
     */
    private void setMuteWhenIsAuto() {
        if (getVideoData().isPlaying()) {
            mVideoManager.mute();
            onVolumeMute();
        }
    }

    /**
     * Player ready: the manager is notified and its playing URL set, the auto-play mute applied,
     * and playback paused if the host is paused.
     */
    @Override
    public void onVideoPrepared() {
        if (mIsDestroy) {
            return;
        }
        mVideoManager.notifyPrepared();
        mVideoManager.setPlayingUrl(getVideoData().getAuthor());
        setMuteWhenIsAuto();
        if (isActivityPause) {
            // Pause failures from the player are ignored here.
            try {
                mVideoManager.getPlayer().pause();
            } catch (Exception e) {
                // ignore
            }
        }
        // With only the empty video view left, the player is released instead of shown.
        if (mVideoView.isNullable()) {
            mVideoManager.releasePlayer();
        } else {
            mVideoView.onVideoPrepared();
        }
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoPrepared();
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
    public void onVideoPlay() {
        baseVideoPlay();
    }

    @Override
    public void onPrepared() {
        mVideoHandlerManager.notifyStopPlayback();
    }

    public void onVideoSeek(long position) {
        if (mIsDestroy) {
            return;
        }
        mVideoView.onVideoSeek(position);
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoSeek(position);
        }
    }

    @Override
    public void onVideoPause() {
        if (mIsDestroy) {
            return;
        }
        mVideoView.onVideoPause();
        mVideoManager.notifyPaused();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoPause();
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
     * Toggles full screen; taps inside the 800 ms window are dropped.
     */
    @Override
    public void onFullScreenClick() {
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
     * hideAndReleaseVideoView replaces the model's data with NullVideoData, so the data is
     * captured first and put back afterwards for replayVideo and the listener to use.
     */
    @Override
    public void onReplayButtonClick(Context context) {
        IVideoData currentVideoData = getVideoData();
        hideAndReleaseVideoView();
        // NOTE: Must be called after hiding video view.
        mVideoModel.setVideoData(currentVideoData);
        replayVideo((Activity) context);
        if (mOnReplayButtonClickListener != null) {
            mOnReplayButtonClickListener.onReplay(currentVideoData);
        }
    }

    /**
     * The data is read before the manager releases the view, so the listener receives the video
     * that was shown.
     */
    @Override
    public void onGetMoreButtonClick(TrackingInfo trackingInfo) {
        mVideoManager.onGetMoreClicked();
        IVideoData currentVideoData = getVideoData();
        mVideoManager.hideAndReleaseVideoView();

        if (mOnGetMoreButtonClickListener != null) {
            mOnGetMoreButtonClickListener.onClick(currentVideoData, trackingInfo);
        }
    }

    @Override
    public void onFallingActionClick(TrackingInfo trackingInfo) {
        IVideoData currentVideoData = getVideoData();
        if (mOnGetMoreButtonClickListener != null) {
            mOnGetMoreButtonClickListener.onClick(currentVideoData, trackingInfo);
        }
    }

    /**
     * Only PLAYING and PAUSED act; a resume also posts a VisibilityChangedEvent with false on the
     * default EventBus.
     */
    @Override
    public void onPlayPauseClick() {
        VideoManager.Status state = mVideoManager.getStatus();
        if (state == VideoManager.Status.PLAYING) {
            doPauseManually();
        } else if (state == VideoManager.Status.PAUSED) {
            doResumeManually();
            EventBus.getDefault().post(new VisibilityChangedEvent(false));
        }
    }

    public IVideoData getCurrentVideoData() {
        return getVideoData();
    }

    /**
     * Hides every view, detaches the thumbnail touch listener and stops orientation tracking.
     */
    public void hideVideoView() {
        resetVideoThumbnailClickListener();
        mVideoView.hideVideoView();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.hideVideoView();
        }
        disableOrientationListener();
    }

    /**
     * Share and image ad views stay hidden here; onVideoComplete shows them itself.
     */
    public void showVideoView() {
        mVideoView.showVideoView();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            if (!(playerView instanceof VideoShareControllerView) && !(playerView instanceof VideoImageAdControllerView)) {
                playerView.showVideoView();
            }
        }
    }

    /**
     * Cleared after a quality or speed switch; the next confirmed single tap sets it back and is
     * otherwise ignored.
     */
    private boolean canShow = true;

    /**
     * Cut type -3 matches the value getInterPosition returns when there is no usable player info.
     */
    private void setInterCutTypeNull() {
        if (getVideoData().getPlayerInfo() != null)
            getVideoData().getPlayerInfo().setCutType(-3);
    }

    public void doResumeVideoStart() {
        setInterCutTypeNull();
    }

    /**
     * Resumes from the data's stored second, clamped to 0 and turned into milliseconds: 42 becomes
     * a seek to 42000.
     */
    public void doResumeVideoMiddle() {
        setInterCutTypeNull();
        long offset = getVideoData().getCurrentPosition();
        if (offset < 0) offset = 0;
        doVideoSeek(offset * 1000);
        setVideoDuration();
    }

    /**
     * Seeks to the end in milliseconds, pauses, then runs the completion flow as if the video had
     * ended.
     */
    public void doResumeVideoEnd() {
        setInterCutTypeNull();
        setVideoDuration();
        doVideoSeek(getVideoDuration() * 1000);
        doPause();
        onVideoComplete();
    }

    /**
     * Half-width in degrees of each orientation band around 0, 90, 180 and 270.
     */
    private static final int ORIENTATION_JITTER_THRESHOLD = 20;

    /**
     * Static and holding only a weak reference, so the sensor listener does not keep a presenter
     * alive; it disables itself once the presenter is gone or destroyed.
     */
    public static class VideoOrientationListener extends OrientationEventListener {
        public final WeakReference<BaseVideoPresenter> presenterRef;

        public VideoOrientationListener(Context context, int rate, BaseVideoPresenter presenter) {
            super(context, rate);
            presenterRef = new WeakReference<>(presenter);
        }

        /**
         * Maps the sensor angle to full-screen changes. Near 0 or 180 counts as upright and near
         * 90 or 270 as sideways: upright re-arms automatic full size, sideways re-arms automatic
         * normal size, and anything else, including -1 from a flat device, re-arms both.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            // On API level 26 exactly the listener does nothing.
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
            if (!presenter.needLandScapeFullScreen) {
                return;
            }
            // Downloaded non-ad videos do not follow the sensor.
            if (presenter.getVideoData().isDownloaded() && !presenter.getVideoData().isAd()) {
                return;
            }
            presenter.mOrientation = orientation;
            // Example: 350 and 15 fall in the upright band, 100 in the sideways band, and 45 in
            // neither.
            if (orientation >= (360 - ORIENTATION_JITTER_THRESHOLD)
                    || orientation <= ORIENTATION_JITTER_THRESHOLD && orientation >= 0
                    || orientation >= (180 - ORIENTATION_JITTER_THRESHOLD)
                    && orientation <= (180 + ORIENTATION_JITTER_THRESHOLD)) {
                presenter.mShouldAutoGotoFullSize = true;
            } else if (orientation >= (90 - ORIENTATION_JITTER_THRESHOLD)
                    && orientation <= (90 + ORIENTATION_JITTER_THRESHOLD)
                    || orientation >= (270 - ORIENTATION_JITTER_THRESHOLD)
                    && orientation <= (270 + ORIENTATION_JITTER_THRESHOLD)) {
                presenter.mShouldAutoGotoNormalSize = true;
            } else {
                presenter.mShouldAutoGotoNormalSize = true;
                presenter.mShouldAutoGotoFullSize = true;
            }
            // The sensor is followed only when the manager reports auto rotate enabled or allowed.
            if (!presenter.mVideoManager.isAutoRotateEnabled()
                    && !presenter.mVideoManager.isAutoRotateAllowed()) {
                return;
            }
            if (presenter.mVideoManager.isFullScreen()) {
                // In full screen, turning upright with system auto-rotate on returns to normal
                // size, unless this reading follows a code-made change; that flag is consumed and
                // the return disarmed until a sideways reading re-arms it.
                if (!isAutoOrientationLocked()
                        && (orientation >= (360 - ORIENTATION_JITTER_THRESHOLD)
                        || orientation <= ORIENTATION_JITTER_THRESHOLD && orientation >= 0
                        || orientation >= (180 - ORIENTATION_JITTER_THRESHOLD)
                        && orientation <= (180 + ORIENTATION_JITTER_THRESHOLD))) {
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
                    // Otherwise, a sideways reading aims the landscape orientation at the side the
                    // device is turned to.
                    if (orientation >= (90 - ORIENTATION_JITTER_THRESHOLD)
                            && orientation <= (90 + ORIENTATION_JITTER_THRESHOLD)
                            || orientation >= (270 - ORIENTATION_JITTER_THRESHOLD)
                            && orientation <= (270 + ORIENTATION_JITTER_THRESHOLD)) {
                        presenter.setLandscapeOrientation();
                    }
                    if (presenter.mIsFullScreenButtonClicked) {
                        presenter.mIsFullScreenButtonClicked = false;
                    }
                }
            } else {
                // Inline, turning sideways with system auto-rotate on enters full screen under the
                // same flag and arming rules; any other reading after a code-made change just
                // clears the flag.
                if (!isAutoOrientationLocked()) {
                    if (orientation >= (90 - ORIENTATION_JITTER_THRESHOLD)
                            && orientation <= (90 + ORIENTATION_JITTER_THRESHOLD)
                            || orientation >= (270 - ORIENTATION_JITTER_THRESHOLD)
                            && orientation <= (270 + ORIENTATION_JITTER_THRESHOLD)) {
                        if (presenter.mIsFullScreenButtonClicked) {
                            presenter.mIsFullScreenButtonClicked = false;
                            presenter.mShouldAutoGotoFullSize = false;
                            return;
                        }
                        if (!presenter.mShouldAutoGotoFullSize) {
                            return;
                        }
                        presenter.autoSwitchFullScreen();
                    } else if (presenter.mIsFullScreenButtonClicked) {
                        presenter.mIsFullScreenButtonClicked = false;
                    }
                }
            }
        }
    }

    /**
     * Inner class, so its callbacks reach this presenter's current views.
     */
    public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            mVideoView.onDoubleTap(event);
            for (VideoPlayerView2 playerView : mVideoControllerViews) {
                playerView.onDoubleTap(event);
            }
            return super.onDoubleTap(event);
        }

        @Override
        public void onLongPress(MotionEvent event) {
            // Only thumbnail long presses start the falling ad animation, on the first such view
            // found.
            if (isThumbGesture) {
                for (VideoPlayerView2 playerView : mVideoControllerViews) {
                    if (playerView instanceof AdFallingControllerView) {
                        ((AdFallingControllerView) playerView).playFallingAnimation();
                        break;
                    }
                }
            }
            super.onLongPress(event);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // 切换清晰度或倍速后的第一次单击不处理
            if (!canShow) {
                canShow = true;
                return false;
            }
            mVideoView.onSingleTap();
            for (VideoPlayerView2 playerView : mVideoControllerViews) {
                playerView.onSingleTap();
            }
            return super.onSingleTapConfirmed(event);
        }
    }

    /**
     * 系统自动旋转关闭时返回{@code true}，开启时返回{@code false}。
     */
    private static boolean isAutoOrientationLocked() {
        // Any value other than 1, including the default 0 when the setting is absent, counts as
        // locked.
        return Settings.System.getInt(VideoManager2.getContext().getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) != 1;
    }

    /**
     * Creates the sensor listener on first use; if the device cannot report orientation it is kept
     * disabled. An IllegalStateException from enable() is logged, not thrown.
     */
    private void enableOrientationListener() {
        if (mOrientationEventListener == null) {
            initOrientationListener();
        }
        if (mOrientationEventListener.canDetectOrientation()) {
            printLog("initOrien/tationListener: canDectect");
            if (mOrientationEventListener != null) {
                try {
                    mOrientationEventListener.enable();
                } catch (IllegalStateException e) {
                    LogUtils.e(TAG, "too much sensor", e);
                }
            }
        } else {
            printLog("initOrientationListener: cannotDectect");
            disableOrientationListener();
        }
    }

    private void disableOrientationListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    private void initOrientationListener() {
        mOrientationEventListener = new VideoOrientationListener(VideoManager2.getContext(), SensorManager.SENSOR_DELAY_NORMAL, this);
    }

    /**
     * Thumbnail touches feed the gesture detector and are consumed, except in full screen or when
     * isFavorite is set, where they pass through.
     */
    private void setVideoThumbnailClickListener() {
        if (mVideoThumbnail != null) {
            mVideoThumbnail.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    isThumbGesture = true;
                    if (mVideoManager.isFullScreen() || getVideoData().isFavorite()) {
                        return false;
                    }
                    mGestureDetector.onTouchEvent(event);
                    return true;
                }
            });
        }
    }

    /**
     * Touches reaching the float view go to the same detector with isThumbGesture cleared; the
     * detector's return value decides whether the event is consumed.
     */
    public void updateFloatViewListener() {
        if (mFloatView != null) {
            mFloatView.setOnDispatchTouchEvent(new DispatchTouchEventListener() {
                @Override
                public boolean dispatchTouchEvent(MotionEvent ev) {
                    isThumbGesture = false;
                    return mGestureDetector.onTouchEvent(ev);
                }
            });
        }
    }

    private void resetVideoThumbnailClickListener() {
        if (mVideoThumbnail != null) {
            mVideoThumbnail.setOnTouchListener(null);
        }
    }

    @Override
    public void hideQualities() {
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.hideQualities();
        }
    }

    @Override
    public void hideSpeedList() {
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.hideSpeedList();
        }
    }

    /**
     * Sensor-driven full screen shares the debounce window with the button.
     */
    private void autoSwitchFullScreen() {
        if (TimeUtil.isFastClick(ORIENTATION_DELAY)) {
            return;
        }
        switchFullScreen();
    }

    /**
     * Picks the landscape side from the last sensor angle: 0 to 179 gives reverse landscape, other
     * values, including the starting 360, give landscape. So 90 leads to reverse landscape and 270
     * to landscape.
     */
    private void setLandscapeOrientation() {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if ((mOrientation >= 0 && mOrientation < 180)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Enters full screen once the video height is known. Landscape mode rotates the activity;
     * portrait mode sets up the status bar helper instead.
     */
    @Override
    public void switchFullScreen() {
        if (mIsDestroy) {
            return;
        }

        // A height of 0 means no size report yet, so full screen waits for onVideoSizeChanged.
        if (mVideoHeight == 0) {
            return;
        }
        if (needLandScapeFullScreen) {
            setLandscapeOrientation();
        }

        // Tells the orientation listener that its next reading follows a code-made change.
        mIsFullScreenButtonClicked = true;
        mVideoManager.setFullScreen(true);
        mVideoManager.setFullScreenMode(true);
        if (mVideoFullScreenListener != null) {
            mVideoFullScreenListener.onFullScreen(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onFullScreen(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onFullScreen(getVideoData());
            }
        }

        StatusBarUtil.setUiOptions(mContext, true);
        if (!needLandScapeFullScreen) {
            StatusBarHelper.getInstance().setupWithActivity(mContext);
        }
        // While a video is active in full screen, this listener hides the system bars again in
        // landscape mode whenever they come back with visibility 0.
        if (mVideoManager.isVideoActive() && mVideoManager.isFullScreen()) {
            if (mContext instanceof Activity) {
                mContext.getWindow().getDecorView()
                        .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                            @Override
                            public void onSystemUiVisibilityChange(int visibility) {
                                if (mVideoManager.isVideoActive() && mVideoManager.isFullScreen() && (visibility) == 0) {
                                    if (needLandScapeFullScreen) {
                                        StatusBarUtil.setUiOptions(mContext, true);
                                    }
                                }
                            }
                        });
            }
        }
        mVideoManager.enterFullScreenMode();
        if (mFloatView != null) {
            int targetHeight;
            if (needLandScapeFullScreen) {
                // Landscape full screen uses the shorter screen side as height, 1080 on a
                // 1080x2340 screen; -1 is passed otherwise.
                targetHeight = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
            } else {
                targetHeight = -1;
            }
            mFloatView.onLoadStateChanged(true, -1, targetHeight);
        }
        mVideoView.onVideoDataSet(getVideoData(), mIsVideoComplete);
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoDataSet(getVideoData(), mIsVideoComplete);
        }
    }

    public boolean isForceDisableFullScreen() {
        return forceDisableFullScreen;
    }

    public void setForceDisableFullScreen(boolean forceDisableFullScreen) {
        this.forceDisableFullScreen = forceDisableFullScreen;
    }

    public void autoSwitchNormalScreen() {
        if (TimeUtil.isFastClick(ORIENTATION_DELAY)) {
            return;
        }
        switchNormalScreen();
    }

    /**
     * Leaves full screen: portrait is forced when full screen was landscape, window flags are
     * reset in portrait mode, and the float view returns to the stored inline size.
     */
    @Override
    public void switchNormalScreen() {
        if (mIsDestroy) {
            return;
        }
        if (mVideoManager == null) {
            return;
        }
        // Portrait is requested only when full screen had rotated to landscape and a host activity
        // remains.
        if (needLandScapeFullScreen && mContext != null) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mIsFullScreenButtonClicked = true;
        mVideoManager.setFullScreen(false);
        mVideoManager.setFullScreenMode(false);
        if (mVideoFullScreenListener != null) {
            mVideoFullScreenListener.onNormalScreen(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onNormalScreen(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onNormalScreen(getVideoData());
            }
        }
        if (!needLandScapeFullScreen && mContext != null) {
            ImmersionUtils.clearTranslucentFlags(mContext.getWindow());
            ImmersionUtils.applyWindowFlags(mContext.getWindow(), null);
        }
        StatusBarUtil.restoreUiVisibility(mContext);
        mVideoManager.exitFullScreenMode();
        if (mFloatView != null) {
            mFloatView.onLoadStateChanged(false, mVideoViewWidth, mVideoViewHeight);
        }
        mVideoView.onVideoDataChanged(getVideoData(), mIsVideoComplete);
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoDataChanged(getVideoData(), mIsVideoComplete);
        }
        hideQualities();
        hideSpeedList();
    }

    /**
     * Stored for controller views created later, and applied now to the current share views.
     */
    @Override
    public void setOnVideoShareItemClickListener(VideoShareControllerView.OnShareItemClickListener listener) {
        mOnVideoShareItemClickListener = listener;
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            if (playerView instanceof VideoShareControllerView) {
                ((VideoShareControllerView) playerView).setOnVideoShareItemClickListener(mOnVideoShareItemClickListener);
            }
        }
    }

    /**
     * Stored for later controller views, and applied now to the current image ad and GIF icon
     * views.
     */
    @Override
    public void setImageAdEventListener(AdEventListener imageAdEventListener) {
        mImageAdEventListener = imageAdEventListener;
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            if (playerView instanceof VideoImageAdControllerView) {
                ((VideoImageAdControllerView) playerView).setAdEventListener(mImageAdEventListener);
            } else if (playerView instanceof AdGifIconControllerView) {
                ((AdGifIconControllerView) playerView).setAdEventListener(mImageAdEventListener);
            }
        }
    }

    @Override
    public void setSubscribeChannelListener(VideoLiveCardHandler handler) {
        this.subscribeChannelListener = handler;
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            if (playerView instanceof VideoSubInfoControllerView) {
                ((VideoSubInfoControllerView) playerView).setSubscribeChannelListener(this.subscribeChannelListener);
            }
        }
    }

    @Override
    public void updateFloatView(VideoPlayerView floatView) {
        mFloatView = floatView;
    }

    /**
     * Sizes a view for the current mode: match_parent in full screen, controller views at least
     * the controller thumbnail's size, others the inline size. A 1080x700 controller thumbnail
     * with a 1080x608 inline size gives a 1080x700 controller. The cast requires FrameLayout
     * parameters.
     */
    public void updateLayoutParams(View view) {
        if (view == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (mVideoManager.isFullScreen()) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (view instanceof VideoPlayerView2 && mVideoControllerThumbnail != null) {
            // 控制层view不小于缩略图的尺寸
            params.width = Math.max(mVideoControllerThumbnail.getWidth(), mVideoViewWidth);
            params.height = Math.max(mVideoControllerThumbnail.getHeight(), mVideoViewHeight);
        } else {
            params.width = mVideoViewWidth;
            params.height = mVideoViewHeight;
        }
        view.setLayoutParams(params);
    }

    /**
     * Ignored while the data is the empty instance.
     */
    @Override
    public void setAdInfoData(ComicCardView adInfo) {
        if (!getVideoData().isNullable()) {
            getVideoData().setAdInfoData(adInfo);
        }
    }

    @Override
    public void setShowImageAd(boolean value) {
        if (!getVideoData().isNullable()) {
            getVideoData().setAd(value);
        }
    }

    @Override
    public void setSpeed(float speed) {
        VideoManager.getInstance().setSpeed(speed);
    }

    public IVideoData getNextVideoData() {
        return mVideoModel.getNextVideoData();
    }

    @Override
    public IVideoData getVideoData() {
        return mVideoModel.getVideoData();
    }

    /**
     * Negative values become -1, the value baseVideoPlay treats as no seek.
     */
    @Override
    public void setSwitchPosition(long switchPosition) {
        mSwitchPosition = switchPosition < 0 ? -1 : switchPosition;
    }

    /**
     * Attaches the previous data and the inter-cut player info to the current data; type 1 arms
     * the mid inter-cut. Ignored after destroy or with empty data.
     */
    @Override
    public void setInterVideo(IVideoData previous, InterCutPlayerView playerInfo) {
        if (mIsDestroy) {
            return;
        }
        IVideoData videoData = getVideoData();
        if (videoData.isNullable()) {
            return;
        }
        videoData.setPrevious(previous);
        videoData.setVideoInfo(playerInfo);
        if (playerInfo != null && playerInfo.getType() == 1) {
            isMiddleInter= true;
        }
    }

    @Override
    public boolean isComplete() {
        return mIsVideoComplete;
    }

    @Override
    public boolean isAd() {
        return getVideoData().isAd();
    }

    @Override
    public boolean isInterAd() {
        return getVideoData().isInterAd();
    }

    @Override
    public boolean isInterSwitching() {
        return mVideoStackManager.isSwitching();
    }

    @Override
    public boolean isReplay() {
        return isReplay;
    }

    /**
     * Returns the player info type while that info exists and is not cutting; otherwise -3.
     */
    @InterCutType
    public int getInterPosition() {
        if (getVideoData() != null && getVideoData().getPlayerInfo() != null && !getVideoData().getPlayerInfo().isCutting()) {
            return getVideoData().getPlayerInfo().getType();
        }
        return -3;
    }

    @Override
    public void setOnReplayButtonClickListener(IVideoPresenter.OnReplayButtonClickListener listener) {
        mOnReplayButtonClickListener = listener;
    }

    @Override
    public void setToggleInfoListener(IVideoPresenter.ToggleInfoListener listener) {
        mToggleInfoListener = listener;
    }

    @Override
    public void setOnGetMoreButtonClickListener(IVideoPresenter.OnGetMoreButtonClickListener listener) {
        mOnGetMoreButtonClickListener = listener;
    }

    @Override
    public void setVideoFullScreenListener(IVideoPresenter.VideoFullScreenListener listener) {
        mVideoFullScreenListener = listener;
    }

    @Override
    public void setVideoPlayerListener(IVideoPresenter.VideoPlayerListener listener) {
        mVideoPlayerListener = listener;
    }

    @Override
    public List<IVideoPresenter.VideoPlayerListener> getVideoPlayerListener() {
        return mVideoPlayerListeners;
    }

    /**
     * The list is created on first add; duplicates are kept, and each entry receives every event.
     */
    @Override
    public void addVideoPlayerListener(IVideoPresenter.VideoPlayerListener listener) {
        if (mVideoPlayerListeners == null) {
            mVideoPlayerListeners = new ArrayList<>();
        }
        mVideoPlayerListeners.add(listener);
    }

    public void clearVideoPlayerListener() {
        if (mVideoPlayerListeners != null) {
            mVideoPlayerListeners.clear();
        }
    }

    public void removeVideoPlayerListener(IVideoPresenter.VideoPlayerListener listener) {
        if (mVideoPlayerListeners != null) {
            mVideoPlayerListeners.remove(listener);
        }
    }

    /**
     * Progress sink used by setProgress: skipped while the host is paused, then views receive
     * position, duration and buffer percent, and listeners position and duration.
     */
    public void onVideoProgress(long position, long duration) {
        if (isActivityPause) {
            return;
        }
        // The mid inter-cut fires once, on the first progress in whole seconds at or past the
        // player info time, and not again once that cut has ended.
        if (isMiddleInter && getInterPosition() == 1 && position >= getVideoData().getPlayerInfo().getTime()){
            isMiddleInter = false;
            interCutVideo(getVideoData().getNextVideo());
        }

        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoProgress(position, duration, mBufferedPercent);
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoProgress(mContext, getVideoData(), position, duration);
        }

        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoProgress(mContext, getVideoData(), position, duration);
            }
        }
    }

    /**
     * Shows the controls and queues message 1 after timeout ms; 0 queues nothing. Returns false
     * when no video is active. With isPlaying set, sound is turned on for non-ads and for ads that
     * are not favourites and whose ad info type is not 4.
     */
    public boolean showControllerView(int timeout) {
        if (!mVideoManager.isVideoActive()) {
            return false;
        }
        IVideoData videoModel = getVideoData();
        if (videoModel.isPlaying()) {
            if (!videoModel.isAd() || !videoModel.isFavorite() && (videoModel.getAdInfo() == null || videoModel.getAdInfo().getType() != 4)) {
                if (!VideoManager.getInstance().hasAudioFocus()) {
                    VideoManager.getInstance().requestAudioFocus();
                }
                mVideoManager.unmute();
                onVolumeUnMute();
            }
            // Non-ad videos also call onInterceptReplay on every listener; the answers are not
            // used here.
            if (!videoModel.isAd()) {
                if (mVideoPlayerListener != null) {
                    mVideoPlayerListener.onInterceptReplay(getVideoData());
                }
                if (mVideoPlayerListeners != null) {
                    for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                        listener.onInterceptReplay(getVideoData());
                    }
                }
            }
        }
        setProgress();
        // The message is obtained before removeMessages, which removes only queued messages, so
        // the new one survives.
        Message msg = mVideoProgressHandler.obtainMessage(1);
        mVideoProgressHandler.removeMessages(1);
        if (timeout != 0) {
            mVideoProgressHandler.sendMessageDelayed(msg, timeout);
        }

        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.setPlaying(true, timeout);
        }
        hideQualities();
        hideSpeedList();
        return true;
    }

    /**
     * Locks the controller views only while PLAYING; any other status returns false.
     */
    public boolean hideControllerView() {
        VideoManager.Status state = mVideoManager.getStatus();
        if (state == VideoManager.Status.PREPARED) {
            return false;
        }

        if (state != VideoManager.Status.PLAYING) {
            return false;
        }
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.setScreenLocked(true);
        }
        return true; // 不改变mShowing状态
    }

    private static String getFormatTime(long position) {
        return TimeUtil.formatVideoDuration(position, false);
    }

    /**
     * Drag start stores the current second on the data before views and listeners are told.
     */
    @Override
    public void onVideoDragStart() {
        if (mIsDestroy) {
            return;
        }

        IVideoData videoData = getVideoData();
        videoData.setBufferedPosition(getCurrentPosition());
        mVideoView.onVideoDragStart();
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoDragStart();
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onProgressDragStart(videoData);
        }

        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onProgressDragStart(videoData);
            }
        }
    }

    /**
     * Drag end clears the complete flag and the data's auto-play flag before views and listeners
     * are told.
     */
    @Override
    public void onVideoDragEnd() {
        if (mIsDestroy) {
            return;
        }

        mIsVideoComplete = false;
        mVideoView.onVideoDragEnd(0);
        IVideoData videoData = getVideoData();
        videoData.setBufferedPosition(getCurrentPosition());
        videoData.setAutoPlay(false);
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.onVideoDragEnd(0);
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onProgressDragEnd(videoData);
        }

        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onProgressDragEnd(videoData);
            }
        }
    }

    /**
     * Seeks in milliseconds, clamping negatives to 0, then notifies views and pushes progress; an
     * IllegalStateException from the player skips both.
     */
    public void doVideoSeek(long position) {
        if (position < 0) {
            position = 0;
        }
        try {
            mVideoManager.getPlayer().seekTo(position);
            this.onVideoSeek(position);
            this.setProgress();
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    /**
     * offset is in seconds: at 10 s a 15 s step back gives -5 s, i.e. -5000 ms, which the seek
     * clamps to 0.
     */
    public void doVideoBackward(long offset) {
        long position = getCurrentPosition() - offset;
        doVideoSeek(position * 1000);
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onBackward(getVideoData());
        }

        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onBackward(getVideoData());
            }
        }
    }

    /**
     * offset is in seconds; a target past the end goes to the player unchanged.
     */
    public void doVideoForward(long offset) {
        long position = getCurrentPosition() + offset;
        doVideoSeek(position * 1000);
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onForward(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onForward(getVideoData());
            }
        }
    }

    /**
     * Player position in whole seconds, only while PLAYING or PAUSED, otherwise 0; 65432 ms gives
     * 65.
     */
    private long getCurrentPosition() {
        long position = 0;
        VideoManager.Status status = mVideoManager.getStatus();
        if ((status == VideoManager.Status.PLAYING)
                || (status == VideoManager.Status.PAUSED)) {
            position = mVideoManager.getPlayer().getCurrentPosition() / 1000; // millisec
            // --> s
        }
        return position;
    }

    /**
     * Duration in seconds from the player while PLAYING or PAUSED; if that is 0, the data's own
     * duration is used.
     */
    private long getVideoDuration() {
        long duration = 0;
        VideoManager.Status status = mVideoManager.getStatus();
        if ((status == VideoManager.Status.PLAYING)
                || (status == VideoManager.Status.PAUSED)) {
            duration = mVideoManager.getPlayer().getDuration() / 1000; // millisec
            // --> s
        }

        if (Double.compare(duration, 0.0) == 0) {
            duration = getVideoData().getDuration();
        }
        return duration;
    }

    /**
     * Stores the current second on the data's buffered position. In COMPLETE canGetVideoTime is
     * true but getCurrentPosition returns 0, so 0 is stored.
     */
    public void setCurrentVideoPosition() {
        IVideoData videoData = getVideoData();
        if (canGetVideoTime()) {
            videoData.setBufferedPosition(getCurrentPosition());
        } else {
            videoData.setBufferedPosition(0L);
        }
    }

    /**
     * Stores the duration in seconds on the data's current position; in COMPLETE this falls back
     * to the data's own duration.
     */
    public void setVideoDuration() {
        IVideoData videoData = getVideoData();
        if (canGetVideoTime()) {
            videoData.setCurrentPosition(getVideoDuration());
        } else {
            videoData.setCurrentPosition(0L);
        }
    }

    public boolean canGetVideoTime() {
        VideoManager.Status status = mVideoManager.getStatus();
        return (status == VideoManager.Status.PLAYING)
                || (status == VideoManager.Status.PAUSED)
                || (status == VideoManager.Status.COMPLETE);
    }

    /**
     * Returns 0 without notifying while a seek-bar drag is active.
     */
    @Override
    public long setProgress() {
        if (mDragging) {
            return 0;
        }
        long position = getCurrentPosition();
        onVideoProgress(position, getVideoDuration());
        return position;
    }

    /**
     * Keeps each card once, compared with the card's equals.
     */
    @Override
    public void addViewRelatedVideo(IVideoData data) {
        if (!mViewRelatedVideos.contains(data.getCard())) {
            mViewRelatedVideos.add(data.getCard());
        }
    }

    /**
     * Listeners get this presenter's own list rather than a copy, and release clears it.
     */
    @Override
    public void reportViewRelatedVideos() {
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onViewRelatedVideos(getVideoData().getCard(), mViewRelatedVideos);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onViewRelatedVideos(getVideoData().getCard(), mViewRelatedVideos);
            }
        }
    }

    /**
     * Marks the pause as manual on the manager before requesting it; doResumeManually clears the
     * mark.
     */
    public void doPauseManually() {
        mVideoManager.pausedManually = true;
        doPause();
    }

    public void doResumeManually() {
        mVideoManager.pausedManually = false;
        doResume();
    }

    /**
     * Does nothing once the video is complete.
     */
    public void doPause() {
        if (isComplete()) {
            return;
        }
        printLog("doPause: ");
        mVideoHandlerManager.requestPause();

    }

    /**
     * Audio focus is requested before the controller is asked to continue.
     */
    public void doResume() {
        printLog("doResume: ");
        mVideoManager.requestAudioFocus();
        mVideoHandlerManager.requestStop();
    }

    /**
     * Ads and other videos are saved in separate position stores in the manager.
     */
    private void recordPosition() {
        if (getVideoData().isAd()) {
            mVideoManager.saveAdPosition(getVideoData());
        } else {
            mVideoManager.saveVideoPosition(getVideoData());
        }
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
     * Decides once per play whether full screen should be landscape. Screen sides are ordered so
     * width is the shorter one; videos at most as wide as the screen's short/long ratio stay
     * portrait, videos wider than long/short go landscape, and between those landscape is chosen
     * when the video is wider than tall.
     */
    private void calculateFullScreenOrientation() {
        if (mHasCaculateFullScreenOrientation) {
            return;
        }

        boolean wasNeedLandScapeFullScreen = needLandScapeFullScreen;

        int width = DensityUtil.getScreenWidth();
        int height = DensityUtil.getScreenHeight();

        if (width > height) {
            width = DensityUtil.getScreenHeight();
            height = DensityUtil.getScreenWidth();
        }

        // Missing sizes leave the decision open for the next size report.
        if (mVideoHeight == 0 || mVideoWidth == 0 || height == 0 || width == 0) {
            return;
        }

        // videoRatio是视频宽/高
        double videoRatio = 1.0 * mVideoWidth / mVideoHeight;

        // A stream rotated by 90 or 270 degrees has its ratio inverted.
        if (getVideoRotate() == 90 || getVideoRotate() == 270) {
            videoRatio = 1 / videoRatio;
        }

        // windowRatio是屏幕高/宽
        double windowRatio = 1.0 * height / width;

        // On a 1080x1920 screen: 720x1280 has ratio 0.5625, not above 1080/1920, so portrait;
        // 1920x1080 has ratio 1.778, equal to the window ratio, so the last case compares 607 with
        // 1920 and picks landscape; 1080x1080 compares 1080 with 1080 and stays portrait.
        if (videoRatio <= (1.0 * width / height)) {
            needLandScapeFullScreen = false;
        } else if (videoRatio > windowRatio) {
            needLandScapeFullScreen = true;
        } else {
            int scaleWidth = width * mVideoHeight / mVideoWidth;
            int scaleHeight = width * mVideoWidth / mVideoHeight;
            if ((scaleWidth * (double) width) < ((double) width * scaleHeight)) {
                needLandScapeFullScreen = true;
            } else {
                needLandScapeFullScreen = false;
            }
        }

        // If the choice flips while in full screen, full screen is left and entered again to apply
        // it, forcing portrait first when it had been landscape.
        if (needLandScapeFullScreen ^ wasNeedLandScapeFullScreen) {
            if (mVideoManager.isFullScreen()) {
                if (wasNeedLandScapeFullScreen) {
                    mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                this.switchNormalScreen();
                this.switchFullScreen();
            }
        }

        mHasCaculateFullScreenOrientation = true;
    }

    public void removeProgressHandlerMessage() {
        mVideoProgressHandler.removeMessages(1);
        mVideoProgressHandler.removeMessages(2);
    }

    public void disableRecommendVideo() {
        // do nothing.
    }

    /**
     * Ends this presenter's playback: saves the position, cancels the controller's queued work,
     * stops following the thumbnail, and releases the float view.
     */
    @Override
    public void release() {
        setCurrentVideoPosition();
        mVideoHandlerManager.cancelPendingMessages();
        mVideoHandlerManager.cancelProgressUpdate();
        mVideoHandlerManager.notifyDataLoaded(getVideoData());
        mVideoManager.setResumeFullScreen(false);

        printLog("Release media player");

        if (mVideoThumbnail != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mVideoThumbnail.getViewTreeObserver().removeOnGlobalLayoutListener(
                        mThumbLayoutListener);
            } else {
                mVideoThumbnail.getViewTreeObserver().removeGlobalOnLayoutListener(
                        mThumbLayoutListener);
            }
        }

        if (mFloatView != null) {
            mFloatView.release();
        }

        // The stack entry is popped only when it was removed and no switch is in progress, so an
        // inter-cut keeps the entry it returns to.
        if (mVideoStackManager.removeFromStack(this, getVideoData()) && !mVideoStackManager.isSwitching()) {
            mVideoStackManager.pop();
        }
        mViewRelatedVideos.clear();
    }

    /**
     * Unmuting hides the controller overlays; muting calls resetPlayback on each controller.
     */
    @Override
    public void onVolumeUnMute() {
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.hideOverlays();
        }
    }

    public void onVolumeMute() {
        for (VideoPlayerView2 playerView : mVideoControllerViews) {
            playerView.resetPlayback();
        }
    }

    /**
     * The lists are not offered once the video has completed.
     */
    @Override
    public void showQualities() {
        if (!mIsVideoComplete) {
            for (VideoPlayerView2 playerView : mVideoControllerViews) {
                playerView.showQualities();
            }
        }
    }

    @Override
    public void showSpeedList() {
        if (!mIsVideoComplete) {
            for (VideoPlayerView2 playerView : mVideoControllerViews) {
                playerView.showSpeedList();
            }
        }
    }

    /**
     * Does nothing without an active video or with empty model or data.
     */
    @Override
    public void toggleControllerView() {
        if (!mVideoManager.isVideoActive()) {
            return;
        }

        if (mVideoModel.isNullable() || getVideoData().isNullable()) {
            return;
        }

        getVideoData().getVideoType();

        toggleControllerViewInternal();
    }

    private void toggleControllerViewInternal() {
        if (!mVideoManager.isVideoActive()) {
            return;
        }
        if (mIsControllerViewShowing) {
            hideControllerView();
        } else {
            showControllerView(3000);
        }
    }

    /**
     * Maps types 0 to 4 onto 0.75, 1.0, 1.25, 1.5 and 2.0; any other type keeps 1.0. The next
     * confirmed single tap is then ignored.
     */
    @Override
    public void swithSpeed(int type) {
        float speed = 1.0f;
        switch (type) {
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
        canShow = false;
        VideoManager.getInstance().setSpeed(speed);
    }

    /**
     * Returns 1 only for live data whose channel matches the listed provider string, else 0. A
     * null channel on live data throws in the string switch.
     */
    @Override
    public int showProviderBackFlow() {
        if (getVideoData().isLive()) {
            String provider = getVideoData().getChannel();
            switch (provider) {
                case "youku":
                    return 1;
            }
        }
        return 0;
    }

    @Override
    public boolean needLandscapeFullScreen() {
        return needLandScapeFullScreen;
    }

    @Override
    public void fetchRecommendVideo() {
        // do nothing.
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    /**
     * 0 when the manager ignores rotation; calculateFullScreenOrientation inverts the aspect for
     * 90 and 270.
     */
    @Override
    public float getVideoRotate() {
        if (mVideoManager.ignoreRotation) {
            return 0f;
        }

        return getVideoData().getRotation();
    }

    @Override
    public void attachFloatViewToRefreshLayout(RefreshLayout layout) {
        if (mFloatView != null) {
            mFloatView.bindRefreshLayout(layout);
        }
    }

}
