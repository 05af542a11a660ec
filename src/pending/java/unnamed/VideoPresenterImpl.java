/*
 * Connects a shared video player to the views that show it and to the listeners that watch it.
 * playVideo puts a player view and controller views over a thumbnail, then playVideoInternal
 * checks with the controllers and sends the video URL on for processing. After that, the player's
 * callbacks (preparing, prepared, play, pause, buffering, progress, complete, error, release) are
 * passed to the current player view, every controller view, the single listener and the listener
 * list. Activity and fragment lifecycle calls pause, resume or destroy playback. Views are cached
 * per video type, and after destroy the fields fall back to empty singletons.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.view.controller.VideoErrorControllerView;
import com.wellatro.news.view.controller.VideoImageAdControllerView;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.LogUtils;

/**
 * Video presenter
 *
 */
public class VideoPresenterImpl extends BaseVideoPresenter {
    public static final String TAG = "wj6";
    /**
     * One player view per video type, created on first use by initVideoView and reused after that
     * until onDestroyInternal clears the map.
     */
    public final Map<IVideoData.VideoType, VideoView2> videoViews = new EnumMap<>(IVideoData.VideoType.class);
    /**
     * Controller view lists per video type. mVideoControllerViews points at one of these lists, so
     * clearing that field also empties the list held here.
     */
    public final Map<IVideoData.VideoType, List<VideoPlayerView2>> videoControllerViews = new EnumMap<>(IVideoData.VideoType.class);
    /**
     * Cards of related videos seen during the current playback, with no duplicates.
     * reportViewRelatedVideos hands them to listeners, and release clears them.
     */
    public final List<Card> viewRelatedCards = new ArrayList<>();
    /**
     * When true, full screen forces landscape based on orientationAngle, and normal screen forces
     * portrait. The orientation listener also ignores sensor updates while this is false.
     */
    public boolean autoRotate = true;
    /**
     * Set by replayVideo so that playVideoInternal skips the controllers' confirmation and
     * onVideoResume skips its notifications. It is cleared by onVideoPlay, onVideoResume and
     * onVideoError.
     */
    public boolean replay;
    /**
     * Float view size last passed to playVideo. It is reused when views are created, when a video
     * is replayed or switched, and when the view returns to normal screen.
     */
    public int floatWidth;
    public int floatHeight;
    /**
     * True when the last playVideoInternal call was refused by a controller. replayVideo then
     * restarts through the manager instead of seeking to zero.
     */
    public boolean needsPrepare;
    public ProgressUpdateHandler progressHandler;
    public View playButton;
    /**
     * Seek target computed by doVideoDragging and applied by doVideoDragEnd.
     */
    public int dragPosition;
    public boolean fullScreenRequested;
    /**
     * Hash of the activity or fragment from the latest lifecycle call. onResumeInternal uses it to
     * ask the manager for that owner's status.
     */
    public Integer contextHash;
    /**
     * Progress bar kept by attachProgressBar when the current player view cannot take it.
     * createVideoView hands it to the next player view that can.
     */
    public ProgressBar pendingProgressBar;
    public OrientationEventListener orientationListener;
    /**
     * Last sensor angle in degrees. The starting value of 360 falls outside the 0 to 179 range, so
     * setLandscapeOrientation picks normal landscape until a reading arrives.
     */
    public int orientationAngle = 360;
    public IVideoPresenter.ConvertedVideoUrlListener convertedUrlListener;
    public long lastTimestamp;
    public IVideoPresenter.ReplayButtonClickListener replayListener;
    public IVideoPresenter.GetMoreButtonClickListener getMoreListener;

    /**
     * Both managers are shared singletons, so every presenter instance drives the same player. The
     * progress handler is created here so that it exists before any playback callback.
     */
    public VideoPresenterImpl() {
        mVideoManager = VideoManager.getInstance();
        mVideoHandlerManager = VideoPlayerController2.getInstance();
        initHandler();
    }

    /**
     * This and the other static accessors below give the nested orientation listener and the
     * anonymous UI listener read and write access to presenter state.
     */
    public static VideoManager managerOf(VideoPresenterImpl presenter) {
        return presenter.mVideoManager;
    }

    public static boolean isDestroyed(VideoPresenterImpl presenter) {
        return presenter.mIsDestroy;
    }

    public static boolean isAutoRotate(VideoPresenterImpl presenter) {
        return presenter.autoRotate;
    }

    public static int setOrientationAngle(VideoPresenterImpl presenter, int angle) {
        presenter.orientationAngle = angle;
        return angle;
    }

    public static VideoManager readVideoManager(VideoPresenterImpl presenter) {
        return presenter.mVideoManager;
    }

    public static Activity activityOf(VideoPresenterImpl presenter) {
        return presenter.mContext;
    }

    public static String getFormatTime(long time) {
        return DateUtil.formatTime(time);
    }

    public static VideoManager fetchVideoManager(VideoPresenterImpl presenter) {
        return presenter.mVideoManager;
    }

    public static void printLog(String message) {
        LogUtils.d(TAG, message);
    }

    /**
     * Milliseconds from the monotonic nanosecond clock, for example 5,000,000,000 ns becomes 5000.
     * The value is only useful for differences, as in logTimestamp.
     */
    public static long nowMillis() {
        return System.nanoTime() / 1000000L;
    }

    public static VideoManager videoManagerOf(VideoPresenterImpl presenter) {
        return presenter.mVideoManager;
    }

    @Override
    public void addVideoPlayerListener(IVideoPresenter.PlayerListener listener) {
        // The list is created lazily, so every reader below checks it for null first.
        if (mVideoPlayerListeners == null) {
            mVideoPlayerListeners = new ArrayList<>();
        }
        mVideoPlayerListeners.add(listener);
    }

    @Override
    public void addViewRelatedVideo(IVideoData videoData) {
        // Cards are compared with contains, so a card that equals one already stored is not added
        // again.
        if (!viewRelatedCards.contains(videoData.getCard())) {
            viewRelatedCards.add(videoData.getCard());
        }
    }

    @Override
    public boolean canGetVideoTime() {
        VideoManager.Status status = mVideoManager.getStatus();
        return status == VideoManager.Status.PLAYING || status == VideoManager.Status.PAUSED
                || status == VideoManager.Status.COMPLETE;
    }

    @Override
    public List<VideoPlayerView2> createVideoControllerView(Activity activity, IVideoData.VideoType type, int width, int height, IVideoPresenter presenter) {
        return ControllerViewFactory.createControllerViews(activity, type, width, height, presenter);
    }

    @Override
    public void clearVideoPlayerListener() {
        if (mVideoPlayerListeners != null) {
            mVideoPlayerListeners.clear();
        }
    }

    @Override
    public VideoView2 createVideoView(Activity activity, IVideoData.VideoType type, int width, int height, IVideoPresenter presenter) {
        // The returned view is only cached by initVideoView. Calling this directly creates a
        // separate view.
        VideoView2 videoView = VideoPlayerFactory.createPlayer(activity, type, width, height, presenter);
        // Hand over a progress bar that was attached before this view existed.
        ProgressBar pb = pendingProgressBar;
        // The pending bar is cleared only when a view actually takes it, so it waits for the first
        // player view that can show a progress bar.
        if (pb != null && videoView instanceof ProgressBarVideoView) {
            ((ProgressBarVideoView) videoView).setProgressBar(pb);
            pendingProgressBar = null;
        }
        return videoView;
    }

    @Override
    public void disableFullScreen() {
        // Does nothing unless the manager is in full screen. If another change happened within the
        // last 800 ms, it retries after 800 ms and keeps retrying until the change is allowed or
        // full screen has already ended.
        if (mVideoManager.isFullScreen()) {
            if (!DateUtil.isTooFrequent(800)) {
                fullScreenRequested = true;
                switchNormalScreen();
            } else {
                TaskRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        disableFullScreen();
                    }
                }, 800);
            }
        }
    }

    public final void disableOrientationListener() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void doPause() {
        printLog("doPause: ");
        // Pausing is done through the shared handler manager's requestPlay call, and the view
        // updates arrive later through onVideoPause.
        mVideoHandlerManager.requestPlay();
    }

    @Override
    public void doPauseManually() {
        // Marks the pause as coming from the user before pausing, so the manager can tell it apart
        // from lifecycle pauses. doResumeManually clears the flag again.
        mVideoManager.pausedManually = true;
        doPause();
    }

    @Override
    public void doResume() {
        printLog("doResume: ");
        // Resuming goes through the handler manager's requestStop call, and the UI follows through
        // onVideoResume.
        mVideoHandlerManager.requestStop();
    }

    @Override
    public void doResumeManually() {
        mVideoManager.pausedManually = false;
        doResume();
    }

    @Override
    public void doVideoDragEnd() {
        mVideoHandlerManager.notifyFullscreenEnter();
        // Message 2 is the one sent when playback starts or resumes. Sending it again here
        // restarts the updates that doVideoDragStart removed, and the seek to the dragged position
        // follows.
        progressHandler.sendEmptyMessage(2);
        doVideoSeek(dragPosition);
        // Listener data
        if (mVideoPlayerListener != null) {
            IVideoData videoData = getVideoData();
            videoData.setBufferedPosition(getCurrentPosition());
            mVideoPlayerListener.onDragEnd(videoData);
        }
    }

    @Override
    public void doVideoDragStart() {
        mVideoHandlerManager.notifyFullscreenExit();
        // Stops message 2 while the user drags, so that progress updates cannot overwrite the
        // position being chosen.
        progressHandler.removeMessages(2);

        // Listener data
        if (mVideoPlayerListener != null) {
            IVideoData videoData = getVideoData();
            videoData.setBufferedPosition(getCurrentPosition());
            mVideoPlayerListener.onDragStart(videoData);
        }
    }

    @Override
    public void doVideoDragging(int progress) {
        long duration = 0;
        try {
            // When the time cannot be read, the method returns without changing dragPosition or
            // telling the listener. If reading the duration throws, duration stays 0 and the drag
            // position becomes 0.
            if (!canGetVideoTime()) {
                return;
            }
            duration = mVideoManager.getPlayer().getDuration();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        // Treats progress as a fraction of 1000 of the raw player duration. For example, progress
        // 250 with a duration of 120000 gives 250 * 120000 / 1000 = 30000.
        dragPosition = (int) (progress * duration / 1000L);
        if (mVideoPlayerListener != null) {
            // Reports the drag with a new data object holding only the duration and the target
            // position, not the playing video's data.
            IVideoData videoData = new VideoDataImpl();
            videoData.setDuration(duration);
            videoData.setStartTime(dragPosition);
            mVideoPlayerListener.onDragging(videoData);
        }
    }

    public final void enableOrientationListener() {
        // Creates the listener lazily on first use. It is disabled again, not removed, if the
        // device cannot detect orientation.
        if (orientationListener == null) {
            initOrientationListener();
        }
        if (orientationListener.canDetectOrientation()) {
            printLog("initOrien/tationListener: canDectect");
            if (orientationListener != null) {
                try {
                    // Enabling the sensor listener can throw IllegalStateException. It is logged
                    // and playback goes on without rotation tracking.
                    orientationListener.enable();
                } catch (IllegalStateException e) {
                    LogUtils.e(TAG, "too much sensor", e);
                }
            }
        } else {
            printLog("initOrientationListener: cannotDectect");
            disableOrientationListener();
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the player position divided by 1000 while PLAYING or PAUSED, and 0 in every other
     * state.
     */
    public final long getCurrentPosition() {
        long position = 0;
        VideoManager.Status status = mVideoManager.getStatus();
        if ((status == VideoManager.Status.PLAYING || status == VideoManager.Status.PAUSED)) {
            position = mVideoManager.getPlayer().getCurrentPosition() / 1000L;
        }
        return position;
    }

    @Override
    public IVideoData getVideoData() {
        return mVideoModel.getVideoData();
    }

    public final long getVideoDuration() {
        long duration = 0;
        VideoManager.Status status = mVideoManager.getStatus();
        if ((status == VideoManager.Status.PLAYING || status == VideoManager.Status.PAUSED)) {
            duration = mVideoManager.getPlayer().getDuration() / 1000L;
        }
        // Falls back to the duration stored in the video data when the player is not PLAYING or
        // PAUSED, or reports 0.
        if (Double.compare(duration, 0) == 0) {
            duration = getVideoData().getDuration();
        }
        return duration;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public List<IVideoPresenter.PlayerListener> getVideoPlayerListener() {
        return mVideoPlayerListeners;
    }

    @Override
    public float getVideoRotate() {
        // When the manager is set to ignore rotation, views get 0 instead of the rotation stored
        // with the video.
        if (mVideoManager.ignoreRotation) {
            return 0;
        }
        return getVideoData().getRotation();
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    /**
     * Unlike hideVideoView, this also restores the play button, saves the playback position,
     * clears the playing URL, releases an active player and replaces the data with NullVideoData.
     */
    @Override
    public void hideAndReleaseVideoView() {
        Logger3.trace(TAG, "", true);
        reshowPlayButton();
        resetVideoThumbnailClickListener();
        mVideoView.hideVideoView();
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.hideVideoView();
        }
        // The position is saved before the data is swapped, while getVideoData still returns the
        // video that was playing.
        recordPosition();
        mVideoManager.setPlayingUrl(null);
        if (mVideoManager.isPlayerActive()) {
            release();
        }
        mVideoModel.setVideoData(NullVideoData.getInstance());
    }

    public final void hidePlayButton() {
        if (playButton != null) {
            playButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideVideoView() {
        resetVideoThumbnailClickListener();
        mVideoView.hideVideoView();
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.hideVideoView();
        }
        disableOrientationListener();
    }

    /**
     * Init handler.
     */
    public final void initHandler() {
        progressHandler = new ProgressUpdateHandler(Looper.getMainLooper(), this);
    }

    public final void initOrientationListener() {
        orientationListener = new VideoOrientationListener(VideoManager2.getContext(), SensorManager.SENSOR_DELAY_NORMAL, this);
    }

    public final void initVideoControllerView(Activity activity, IVideoData videoData) {
        // Controller views are created only once per video type, using the float size current at
        // that moment. Later calls only point mVideoControllerViews at the cached list and refresh
        // each view's layout.
        if (!videoControllerViews.containsKey(videoData.getVideoType())) {
            List<VideoPlayerView2> views = createVideoControllerView(activity, videoData.getVideoType(), floatWidth, floatHeight, this);
            videoControllerViews.put(videoData.getVideoType(), views);
        }
        mVideoControllerViews = videoControllerViews.get(videoData.getVideoType());
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            updateLayoutParams((View) videoPlayerView);
        }
    }

    public final void initVideoView(Activity activity, IVideoData videoData) {
        // Same caching per type as for controller views. The chosen view becomes mVideoView and
        // its layout is refreshed.
        if (!videoViews.containsKey(videoData.getVideoType())) {
            VideoView2 videoPlayerView = createVideoView(activity, videoData.getVideoType(), floatWidth, floatHeight, this);
            videoViews.put(videoData.getVideoType(), videoPlayerView);
        }
        mVideoView = videoViews.get(videoData.getVideoType());
        updateLayoutParams((View) mVideoView);
    }

    @Override
    public boolean isComplete() {
        return mIsVideoComplete;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isReplay() {
        return replay;
    }

    @Override
    public void onActivityCreate(@NonNull Activity activity, @NonNull VideoPlayerView videoPlayerView, VideoPresenterFactory.Config... configs) {
        mContext = activity;
        // The activity's hash identifies this owner to the manager. Fragments use the fragment's
        // own hash in onFragmentCreate and onFragmentResume.
        contextHash = activity.hashCode();
        onCreateInternal(videoPlayerView);
    }

    @Override
    public void onActivityDestroy(@NonNull Activity activity) {
        contextHash = activity.hashCode();
        onDestroyInternal(contextHash);
    }

    @Override
    public void onActivityPause(Activity activity) {
        onPauseInternal();
    }

    @Override
    public void onActivityResume(@NonNull Activity activity) {
        mContext = activity;
        contextHash = activity.hashCode();
        onResumeInternal(contextHash);
    }

    @Override
    public void onBrightChangeStart() {
        mVideoView.onBrightChangeStart();
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onBrightChangeStart();
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        mBufferedPercent = percent;
    }

    @Override
    public boolean onConfirmBeforePlay() {
        boolean canPlay = true;
        // Every controller must agree, because each answer is combined with AND. An empty
        // controller list allows playback.
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            canPlay &= videoPlayerView.canPlayVideo(getVideoData());
        }
        return canPlay;
    }

    /**
     * Sets mOnCreateCalled so that the first resume after creation is skipped, since playback has
     * not started yet at that point.
     */
    public final void onCreateInternal(VideoPlayerView videoPlayerView) {
        updateFloatView(videoPlayerView);
        mGestureDetector = new GestureDetector(getContext(), new VideoGestureListener());
        mOnCreateCalled = true;
        mIsDestroy = false;
    }

    @Override
    public void onDestroyInternal(Integer contextHash) {
        // The flag is set first so that player callbacks arriving during or after teardown return
        // early.
        mIsDestroy = true;
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onDestroy();
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onDestroy();
            }
        }
        mVideoView.onDestroy();
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onDestroy();
        }
        removeProgressHandlerMessage();
        // Views, model and references are replaced with empty singletons or null after they are
        // notified. Calls made after destroy therefore reach objects that do nothing, not views
        // that were destroyed.
        mVideoView = EmptyVideoView.getInstance();
        videoViews.clear();
        // This empties the cached list object itself, which is also the value stored in
        // videoControllerViews, before the map is cleared.
        mVideoControllerViews.clear();
        videoControllerViews.clear();
        mFloatView = null;
        mVideoModel = EmptyVideoPlaylist.getInstance();
        mVideoThumbnail = null;
        playButton = null;
        mContext = null;
        mVideoPlayerListener = null;
        replayListener = null;
        getMoreListener = null;
        orientationListener = null;
        clearVideoPlayerListener();
    }

    @Override
    public void onFragmentCreate(Fragment fragment, VideoPlayerView videoPlayerView, VideoPresenterFactory.Config... configs) {
        // The context is the fragment's host activity, while contextHash identifies the fragment,
        // so two fragments in one activity get separate manager status.
        mContext = fragment.getActivity();
        contextHash = fragment.hashCode();
        onCreateInternal(videoPlayerView);
    }

    @Override
    public void onFragmentDestroy(Fragment fragment) {
        contextHash = fragment.hashCode();
        onDestroyInternal(contextHash);
    }

    @Override
    public void onFragmentPause(Fragment fragment) {
        onPauseInternal();
    }

    @Override
    public void onFragmentResume(Fragment fragment) {
        mContext = fragment.getActivity();
        contextHash = fragment.hashCode();
        onResumeInternal(contextHash);
    }

    @Override
    public void onGetMoreButtonClick(TrackingInfo info) {
        IVideoData videoData = getVideoData();
        // Non-ad videos are released before the listener runs. An ad video keeps its player.
        if (!videoData.isAd()) {
            mVideoManager.prepareRelease();
            mVideoManager.hideAndReleaseVideoView();
        }
        if (getMoreListener != null) {
            getMoreListener.onGetMoreClick(videoData, info);
        }
    }

    @Override
    public void onHideFromTopOrBottom() {
        IVideoData videoData = getVideoData();
        // Hides only when the manager confirms that this video's author value is the one playing.
        // That is the same value onVideoPrepared passes to setPlayingUrl.
        boolean canHide = mVideoManager.isPlayingUrl(videoData.getAuthor(), false);
        if (canHide) {
            mVideoManager.hideAndReleaseVideoView();
        }
    }

    public final void onPauseInternal() {
        // A finished video is left as it is on pause. onResumeInternal replays it instead of
        // resuming it.
        if (isComplete()) {
            return;
        }
        // Clearing this flag lets the next resume go through the full resume path.
        mOnCreateCalled = false;
        // While this flag is set, onVideoPrepared pauses the player right away and onVideoPlay
        // calls doPause. That keeps playback stopped in the background.
        isActivityPause = true;
        doPause();
        setCurrentVideoPosition();
        recordPosition();
        // Notify state changed.
        mVideoView.onActivityPause();
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onActivityPause();
        }
    }

    @Override
    public void onPlayPauseClick() {
        VideoManager.Status status = mVideoManager.getStatus();
        if (status == VideoManager.Status.PLAYING) {
            doPauseManually();
        } else if (status == VideoManager.Status.PAUSED) {
            doResumeManually();
        }
    }

    @Override
    public void onPrepared() {
        logTimestamp("On prepared");
        mVideoHandlerManager.notifyStopPlayback();
    }

    @Override
    public void onProcessVideoUrl(IVideoData videoData) {
        // The type is read from the model's current data, not from the parameter. These are
        // normally the same object, because callers set it in the model first.
        IVideoData.VideoType videoType = getVideoData().getVideoType();
        // Ad types skip URL conversion and go straight to post-processing, with the second
        // argument set to true.
        if (videoType == IVideoData.VideoType.AD_FLOW || videoType == IVideoData.VideoType.AD_LARGE
                || videoType == IVideoData.VideoType.AD_ARTICLE || videoType == IVideoData.VideoType.AD_CONTENT
                || videoType == IVideoData.VideoType.AD_FLOW_SCALE_CHANGE || videoType == IVideoData.VideoType.AD_FLOW_VINE) {
            onPostProcessVideoUrl(videoData, true);
        } else {
            if (convertedUrlListener != null) {
                // A converted URL listener that returns true takes over delivering the URL.
                // Otherwise the URL is used unchanged.
                if (!convertedUrlListener.onConvertVideoUrl(videoData)) {
                    onProcessVideoUrlSuccess(videoData, videoData.getVideoUrl());
                }
            } else {
                onProcessVideoUrlSuccess(videoData, videoData.getVideoUrl());
            }
        }
    }

    @Override
    public void onReplayButtonClick(Context context) {
        IVideoData videoData = getVideoData();
        // Hiding resets the model to NullVideoData, so the saved data is put back before playback
        // starts again.
        hideAndReleaseVideoView();
        mVideoModel.setVideoData(videoData);

        playVideoInternal(videoData);
        if (replayListener != null) {
            replayListener.onReplayClick(videoData);
        }
    }

    public final void onResumeInternal(int contextHash) {
        // A finished video is played again from the start on resume.
        if (isComplete()) {
            isActivityPause = false;
            playVideoInternal(getVideoData());
            return;
        }
        // Skips the first resume after onCreateInternal. onPauseInternal clears the flag, so later
        // resumes go through.
        if (mOnCreateCalled) {
            mOnCreateCalled = false;
            return;
        }
        isActivityPause = false;
        // The status is looked up for this owner's hash, so a video paused by another screen does
        // not count.
        VideoManager.Status status = mVideoManager.getStatusFor(contextHash);
        if (status == VideoManager.Status.PAUSED) {
            doResume();
        } else {
            // When the video was not paused, an ad is played again as the AD_VINE type from its
            // recorded position. This returns before the view notifications below.
            if (getVideoData().isAd()) {
                getVideoData().setVideoType(IVideoData.VideoType.AD_VINE);
                setSwitchPosition(mVideoManager.getRecordedPosition(getVideoData()));
                playVideoInternal(getVideoData());
                return;
            }
        }
        // When no player is active for this owner, the float view is hidden and the play button
        // shown, so the thumbnail can be tapped again.
        if (status == null || (!mVideoManager.isPlayerActive())) {
            if (mFloatView != null) {
                mFloatView.setVisibility(View.GONE);
                reshowPlayButton();
            }
        }
        // Notify state changed.
        mVideoView.onActivityResume();
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onActivityResume();
        }
    }

    @Override
    public void onTouchProgressChange(int currentTime, int maxTime) {
        // A maxTime of 0 would divide by zero, so the update is skipped.
        if (maxTime == 0) {
            return;
        }
        // Scales the touch position into the video length. For example, currentTime 30 with
        // maxTime 100 and a duration of 200 gives 60, which is then formatted as text for every
        // view.
        long temp = Math.abs(currentTime) * getVideoDuration() / maxTime;
        mVideoView.onTouchProgressChange(getFormatTime(temp));
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onTouchProgressChange(getFormatTime(temp));
        }
    }

    @Override
    public void onVideoBufferEnd() {
        logTimestamp("buffer end");
        if (mIsDestroy) {
            return;
        }
        // Notify state changed.
        mVideoView.setControlsState(false, mIsVideoComplete);
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.setControlsState(false, mIsVideoComplete);
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onBufferEnd(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onBufferEnd(getVideoData());
            }
        }
    }

    @Override
    public void onVideoBufferStart() {
        logTimestamp("buffer start");
        if (mIsDestroy) {
            return;
        }
        // Notify state changed.
        mVideoView.onVideoBufferStart();
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onVideoBufferStart();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onBufferStart(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onBufferStart(getVideoData());
            }
        }
    }

    @Override
    public void onVideoComplete() {
        if (mIsDestroy) {
            return;
        }
        // Auto-play is switched back on for the finished data, and playVideoInternal switches it
        // off on the next start.
        getVideoData().setAutoPlay(true);
        mIsVideoComplete = true;
        hideQualities();
        hideSpeedList();
        // When there is no error, the video is playable and its category is not blocked, only
        // image-ad controllers load the result and all others hide. Listeners are not sent
        // onComplete on this path.
        if (!mIsError && getVideoData().isPlayable() && !ArticleNameFilter.getInstance().isBlockedSecondary(getVideoData().getCategory())) {
            for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
                if (videoPlayerView instanceof VideoImageAdControllerView) {
                    videoPlayerView.onVideoLoaded(getVideoData());
                } else {
                    videoPlayerView.hideVideoView();
                }
            }
        } else {
            // Notify state changed.
            for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
                // Otherwise, without an error, every controller except share and image-ad shows
                // its loaded state. With an error, every controller except the error view is
                // hidden, so the error view stays as it was.
                if (!mIsError && !(videoPlayerView instanceof VideoShareControllerView) && !(videoPlayerView instanceof VideoImageAdControllerView)) {
                    videoPlayerView.showVideoView();
                    videoPlayerView.onVideoLoaded(getVideoData());
                } else if (!mIsError || !(videoPlayerView instanceof VideoErrorControllerView)) {
                    videoPlayerView.hideVideoView();
                }
            }
            if (mVideoPlayerListener != null) {
                mVideoPlayerListener.onComplete(getVideoData());
            }
            if (mVideoPlayerListeners != null) {
                for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                    listener.onComplete(getVideoData());
                }
            }
        }
        // Auto-replay needs an Activity context and canAutoReplay2. The visibility event is posted
        // before the replay starts.
        if ((getContext() instanceof Activity) && canAutoReplay2()) {
            EventBus.getDefault().post(new VisibilityChangedEvent(true));
            replayVideo((Activity) getContext());
        }
    }

    @Override
    public void onVideoDragEnd() {
        if (mIsDestroy) {
            return;
        }
        // A seek ends the completed state, so completion logic treats the video as live again.
        mIsVideoComplete = false;
        mVideoView.onVideoDragEnd(0);
    }

    @Override
    public void onVideoDragStart() {
        // Notify state changed.
        mVideoView.onVideoDragStart();
    }

    @Override
    public void onVideoError() {
        if (mIsDestroy) {
            return;
        }
        // Cancels a pending replay and sets the error flag. onVideoComplete reads that flag to
        // pick which controllers stay visible. The progress messages stop as well.
        replay = false;
        mIsError = true;
        mVideoView.onVideoError();
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onVideoError();
        }
        removeProgressHandlerMessage();
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onError(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onError(getVideoData());
            }
        }
    }

    @Override
    public void onVideoPause() {
        if (mIsDestroy) {
            return;
        }
        // Notify state changed.
        mVideoView.onVideoPause();
        // The manager's status is updated to paused between the main view and the controllers, so
        // controllers that read it see the paused state.
        mVideoManager.notifyPaused();
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onVideoPause();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onPause(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onPause(getVideoData());
            }
        }
    }

    @Override
    public void onVideoPlay() {
        // The replay flag is cleared even when the presenter has been destroyed, because this line
        // runs before the destroy check.
        replay = false;
        if (mIsDestroy) {
            return;
        }
        // Data flagged as playing is treated as auto-play and starts muted, as in
        // setMuteWhenIsAuto. Any other data starts with sound.
        if (getVideoData().isPlaying()) {
            mVideoManager.mute();
            onVolumeMute();
        } else {
            mVideoManager.unmute();
            onVolumeUnMute();
        }
        mVideoManager.notifyPlaying();
        progressHandler.sendEmptyMessage(2);
        // A switch position of -1 means no seek. Otherwise it is multiplied by 1000 for the seek,
        // and afterwards it is reset so the seek happens only once.
        if (mSwitchPosition != -1L) {
            doVideoSeek(mSwitchPosition * 1000L);
            setCurrentVideoPosition();
            setVideoDuration();
            mSwitchPosition = -1L;
        }
        // The data is reset before views and listeners get it, and before position and duration
        // are written into it for the listeners.
        getVideoData().reset();
        // Notify state changed.
        mVideoView.onVideoStart(getVideoData());
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onVideoStart(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            setCurrentVideoPosition();
            setVideoDuration();
            mVideoPlayerListener.onPlay(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            setCurrentVideoPosition();
            setVideoDuration();
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onPlay(getVideoData());
            }
        }
        // Playback that starts while the screen is paused is stopped straight away.
        if (isActivityPause) {
            doPause();
        }
        enableOrientationListener();
    }

    @Override
    public void onVideoPrepared() {
        logTimestamp("On video prepared");
        if (mIsDestroy) {
            return;
        }
        mVideoManager.notifyPrepared();
        // The author value is recorded as the playing URL. onHideFromTopOrBottom compares against
        // it, and hideAndReleaseVideoView clears it.
        mVideoManager.setPlayingUrl(getVideoData().getAuthor());
        setMuteWhenIsAuto();
        if (isActivityPause) {
            try {
                // Pausing an unprepared or released player can throw. That is ignored, because the
                // only aim is to keep it silent while the screen is paused.
                mVideoManager.getPlayer().pause();
            } catch (Exception ignore) {
            }
        }
        // Notify state changed.
        if (mVideoView.isNullable()) {
            mVideoManager.handleNullVideoView();
        } else {
            mVideoView.onVideoPrepared();
        }
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onVideoPrepared();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onPrepared(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onPrepared(getVideoData());
            }
        }
    }

    @Override
    public void onVideoPreparing() {
        logTimestamp("On video preparing");
        if (mIsDestroy) {
            return;
        }
        // Notify state changed.
        mVideoView.onVideoEnd(getVideoData());
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onVideoEnd(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onPreparing(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onPreparing(getVideoData());
            }
        }
    }

    @Override
    public void onVideoProgress(long currentPosition, long duration) {
        // Unlike the other callbacks, this one has no destroy check. Progress can still reach the
        // empty views and any listeners left over.
        if (mVideoView != null) {
            mVideoView.onVideoProgress(currentPosition, duration, mBufferedPercent);
        }
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onVideoProgress(currentPosition, duration, mBufferedPercent);
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onProgress(mContext, getVideoData(), currentPosition, duration);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onProgress(mContext, getVideoData(), currentPosition, duration);
            }
        }
    }

    @Override
    public void onVideoRelease(IVideoData videoData) {
        Logger3.trace(TAG, "", true);
        if (mIsDestroy) {
            return;
        }
        // Releasing stops orientation tracking, restores controller overlays through
        // onVolumeUnMute and stops the progress messages before views and listeners are told.
        disableOrientationListener();
        onVolumeUnMute();
        removeProgressHandlerMessage();
        // Notify state changed.
        mVideoView.onVideoRelease();

        if (mVideoControllerViews != null) {
            for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
                videoPlayerView.onVideoRelease();
            }
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoRelease(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoRelease(videoData);
            }
        }
    }

    @Override
    public void onVideoResume() {
        if (mIsDestroy) {
            return;
        }
        mVideoView.setVideoData(getVideoData());
        progressHandler.sendEmptyMessage(2);
        enableOrientationListener();
        mVideoManager.notifyPlaying();
        // A resume caused by replayVideo only clears the flag. Controllers and listeners are
        // notified through replayVideo's own onReplay call instead.
        if (isReplay()) {
            replay = false;
            return;
        }
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.setVideoData(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onResume(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onResume(getVideoData());
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // These sizes are stored for getVideoWidth and getVideoHeight. A height of 0 stops
        // switchFullScreen.
        mVideoWidth = width;
        mVideoHeight = height;
        mVideoView.onVideoFinished();
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onVideoFinished();
        }
    }

    @Override
    public void onVideoSwitching() {
        if (mIsDestroy) {
            return;
        }
        // Restarts playback with the thumbnail, play button and float size saved from the last
        // playVideo call. Controllers are then marked as playing, with 3000 passed as the second
        // argument.
        playVideo(mContext, mVideoThumbnail, playButton, floatWidth, floatHeight, getVideoData());
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.setPlaying(true, 3000);
        }
    }

    @Override
    public void onVideoUnknown() {
        mVideoManager.hideAndReleaseVideoView();
    }

    @Override
    public void onVolumeChangeStart() {
        // Notify state changed.
        mVideoView.onVolumeChangeStart();
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onVolumeChangeStart();
        }
    }

    @Override
    public void onVolumeMute() {
        // Muting calls resetPlayback on every controller, and unmuting calls hideOverlays on every
        // controller.
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.resetPlayback();
        }
    }

    @Override
    public void onVolumeUnMute() {
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.hideOverlays();
        }
    }

    @Override
    public boolean playVideo(Activity activity, View thumbNail, View playBtn, int floatWidth, int floatHeight, IVideoData videoData) {
        // Returns false without changing anything when there is no thumbnail, no data or no float
        // view to show the player in.
        if (thumbNail == null) {
            return false;
        }
        if (videoData == null) {
            return false;
        }
        if (mFloatView == null) {
            return false;
        }
        updateFloatViewListener();
        resetTimestamp();
        // The previous play button is shown again before the new one replaces it.
        // playVideoInternal then hides the new one, so only the active item's button is hidden.
        reshowPlayButton();
        playButton = playBtn;
        this.floatWidth = floatWidth;
        this.floatHeight = floatHeight;
        prepareVideoViewAndModel(activity, thumbNail, floatWidth, floatHeight, videoData);
        playVideoInternal(videoData);
        return true;
    }

    public final void playVideoInternal(@NonNull IVideoData videoData) {
        mIsVideoComplete = false;
        needsPrepare = false;
        // A replay skips the controllers' confirmation. If any controller refuses a normal start,
        // the video is left needing preparation and its controls are shown instead.
        if (replay || onConfirmBeforePlay()) {
            mVideoView.onVideoReady(videoData);
            for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
                videoPlayerView.onVideoReady(videoData);
            }
            // Auto-play is cleared and the status moves to FETCHING before URL processing starts,
            // because processing may finish synchronously.
            videoData.setAutoPlay(false);
            onPreProcessVideoUrl();
            mVideoManager.setStatus(VideoManager.Status.FETCHING);
            onProcessVideoUrl(videoData);
        } else {
            needsPrepare = true;
            mVideoView.showControls();
            for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
                videoPlayerView.showControls();
            }
        }
        hidePlayButton();
    }

    public final void prepareVideoViewAndModel(Activity activity, View thumbNail, int floatWidth, int floatHeight, IVideoData videoData) {
        // An empty model, such as the one left by onDestroyInternal, is replaced with a real
        // playlist before the data is set.
        if (mVideoModel.isNullable()) {
            mVideoModel = new VideoPlaylist(videoData);
        }
        // The error flag is cleared here, so each new video starts without the previous error.
        mIsError = false;
        mVideoModel.setVideoData(videoData);
        initVideoView(activity, videoData);
        initVideoControllerView(activity, videoData);
        mVideoThumbnail = thumbNail;
        showVideoView();
        // The float view gets the current player view, the controller list and this presenter, and
        // is then laid out over the thumbnail at the requested size.
        mFloatView.setVisibility(View.VISIBLE);
        mFloatView.setListener(mVideoView);
        mFloatView.setItems(mVideoControllerViews);
        mFloatView.setPresenter(this);
        mFloatView.updateLayout(thumbNail, null, floatWidth, floatHeight);
    }

    /**
     * @return Whether the finished video should be replayed automatically.
     */
    public boolean canAutoReplay2() {
        boolean flag = true;
        // For ads whose index is above 0, auto-replay is refused when the next view count is a
        // multiple of the index. For example, index 3 with view count 2 gives 3 % 3 == 0, so it is
        // refused, while view count 3 gives 4 % 3 == 1, so it replays. Non-ads always replay.
        if (getVideoData().isAd()) {
            int position = getVideoData().getViewCount();
            if (getVideoData().getIndex() > 0 && (position + 1) % getVideoData().getIndex() == 0) {
                flag = false;
            }
        }
        return flag;
    }

    public void attachProgressBar(ProgressBar progressBar) {
        boolean videoViewNull = true;
        // Controllers that accept a progress bar always get it now. It is kept for later only when
        // the main player view cannot take it.
        if (mVideoView instanceof ProgressBarVideoView) {
            videoViewNull = false;
            ((ProgressBarVideoView) mVideoView).setProgressBar(progressBar);
        }
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            if (videoPlayerView instanceof ProgressBarVideoView) {
                ((ProgressBarVideoView) videoPlayerView).setProgressBar(progressBar);
            }
        }
        if (videoViewNull) {
            pendingProgressBar = progressBar;
        }
    }

    public void postReloadEvent() {
        if (mContext != null) {
            EventBus.getDefault().post(new DefaultEvent());
        }
    }

    public final void recordPosition() {
        // Ads and regular videos are saved separately in the manager, and onResumeInternal reads
        // ad positions back through getRecordedPosition.
        if (getVideoData().isAd()) {
            mVideoManager.saveAdPosition(getVideoData());
        } else {
            mVideoManager.savePosition(getVideoData());
        }
    }

    /**
     * Release functions.
     */
    @Override
    public void release() {
        // The position is captured before pending work is cancelled, so the current playback point
        // is written into the data.
        setCurrentVideoPosition();
        mVideoHandlerManager.cancelPendingMessages();
        mVideoHandlerManager.cancelProgressUpdate();
        mVideoHandlerManager.notifyDataLoaded(getVideoData());
        printLog("Release media player");
        viewRelatedCards.clear();
    }

    @Override
    public void removeProgressHandlerMessage() {
        // Removes both message codes the progress handler uses. Code 2 is the one sent on play,
        // resume and drag end.
        progressHandler.removeMessages(1);
        progressHandler.removeMessages(2);
    }

    @Override
    public void removeVideoPlayerListener(IVideoPresenter.PlayerListener listener) {
        if (mVideoPlayerListeners != null) {
            mVideoPlayerListeners.remove(listener);
        }
    }

    @Override
    public void replayVideo(Activity activity) {
        replay = true;
        mIsVideoComplete = false;
        // If the last start was refused, playback goes through the manager again with the playing
        // URL cleared and the status set to COMPLETE. Otherwise the existing player seeks to 0 and
        // resumes.
        if (needsPrepare) {
            mVideoManager.setPlayingUrl(null);
            mVideoManager.setStatus(VideoManager.Status.COMPLETE);
            IVideoData videoData = getVideoData();
            videoData.setMuted(false);
            videoData.setDownloaded(false);
            mVideoManager.playVideo(activity, mVideoThumbnail, playButton, floatWidth, floatHeight, videoData);
        } else {
            getVideoData().clearCache();
            doVideoSeek(0);
            doResumeManually();
        }
        // Live cards have their report data tagged as an automatic repeat.
        if (getVideoData().getCard() instanceof VideoLiveCard) {
            ((VideoLiveCard) getVideoData().getCard()).onlineReportData.playMethod = "auto_repeat";
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onReplay(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onReplay(getVideoData());
            }
        }
    }

    /**
     * ********************************************* Video track *******************************
     */
    @Override
    public void reportViewRelatedVideos() {
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onReportRelatedVideos(getVideoData().getCard(), viewRelatedCards);
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onReportRelatedVideos(getVideoData().getCard(), viewRelatedCards);
            }
        }
    }

    public final void resetVideoThumbnailClickListener() {
        if (mVideoThumbnail != null) {
            mVideoThumbnail.setOnTouchListener(null);
        }
    }

    @Override
    public void reshowPlayButton() {
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ******************************* Others ********************************
     */
    @Override
    public void resumeVideo(IVideoData videoData) {
        mVideoManager.playVideo(mContext, mVideoThumbnail, playButton, floatWidth, floatHeight, videoData);
    }

    /**
     * Logs the milliseconds since the previous stamp and moves the stamp forward, so successive
     * events show the gap between them.
     */
    public final void logTimestamp(String event) {
        long now = nowMillis();
        LogUtils.d("THI", event + " from last stamp: " + (now - lastTimestamp) + "\n" + "url: " + getVideoData().getAuthor());
        lastTimestamp = now;
    }

    @Override
    public void setCurrentVideoPosition() {
        IVideoData videoData = getVideoData();
        if (canGetVideoTime()) {
            // The playback position is stored in the data's buffered-position field, or 0 when the
            // time cannot be read.
            videoData.setBufferedPosition(getCurrentPosition());
        } else {
            videoData.setBufferedPosition(0);
        }
    }

    @Override
    public void setGetConvertedVideoUrlListener(IVideoPresenter.ConvertedVideoUrlListener listener) {
        convertedUrlListener = listener;
    }

    public final void setLandscapeOrientation() {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // Angles from 0 to 179 select reverse landscape. Every other value, including 360 at start
        // and any angle from 180 to 359, selects normal landscape.
        if (orientationAngle >= 0 && orientationAngle < 180) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public final void setMuteWhenIsAuto() {
        IVideoData videoData = getVideoData();
        // The data's isPlaying flag is read as the auto-play marker. Only then is the player muted
        // and the controllers reset.
        boolean isAutoToPlay = videoData.isPlaying();
        if (isAutoToPlay) {
            mVideoManager.mute();
            onVolumeMute();
        }
    }

    @Override
    public void setOnGetMoreButtonClickListener(IVideoPresenter.GetMoreButtonClickListener listener) {
        getMoreListener = listener;
    }

    @Override
    public void setOnReplayButtonClickListener(IVideoPresenter.ReplayButtonClickListener listener) {
        replayListener = listener;
    }

    @Override
    public long setProgress() {
        long currentPosition = getCurrentPosition();
        // The progress is pushed to views and listeners as a side effect, and the position is
        // returned to the caller.
        onVideoProgress(currentPosition, getVideoDuration());
        return currentPosition;
    }

    @Override
    public void setSwitchPosition(long position) {
        // Negative positions become the sentinel -1, which onVideoPlay reads as no pending seek.
        mSwitchPosition = position >= 0 ? position : -1L;
    }

    @Override
    public void setVideoDuration() {
        IVideoData videoData = getVideoData();
        if (canGetVideoTime()) {
            // The video duration is stored in the data's current-position field, or 0 when the
            // time cannot be read.
            videoData.setCurrentPosition(getVideoDuration());
        } else {
            videoData.setCurrentPosition(0);
        }
    }

    @Override
    public void setVideoPlayerListener(IVideoPresenter.PlayerListener listener) {
        mVideoPlayerListener = listener;
    }

    @Override
    public void showVideoView() {
        mVideoView.showVideoView();
    }

    /**
     * Change screen from small to big.
     */
    @Override
    public void switchFullScreen() {
        if (mIsDestroy) {
            return;
        }
        // The height is only known after onVideoSizeChanged, so full screen waits until the first
        // size report.
        if (mVideoHeight == 0) {
            // video size not known, cannot convert to full screen
            return;
        }
        if (autoRotate) {
            setLandscapeOrientation();
        }

        fullScreenRequested = true;
        mVideoManager.setFullScreen(true);
        mVideoManager.setFullScreenMode(true);
        // Videoview listener
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onFullScreen(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onFullScreen(getVideoData());
            }
        }

        // System UI options are applied for full screen. Without auto-rotate, the status bar
        // helper also sets up the activity.
        StatusBarUtil.setUiOptions(mContext, true);
        if (!autoRotate) {
            StatusBarHelper.getInstance().setupWithActivity(mContext);
        }

        if (mVideoManager.isImmersiveMode()) {
            if (mVideoManager.isFullScreen() && mContext instanceof Activity) {
                // In immersive full screen, whenever the system bars come back into view the UI
                // options are applied again. That keeps full screen intact after the user briefly
                // shows the bars.
                mContext.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (videoManagerOf(VideoPresenterImpl.this).isImmersiveMode() && managerOf(VideoPresenterImpl.this).isFullScreen()
                                && visibility == View.SYSTEM_UI_FLAG_VISIBLE && isAutoRotate(VideoPresenterImpl.this)) {
                            StatusBarUtil.setUiOptions(activityOf(VideoPresenterImpl.this), true);
                        }
                    }
                });
            }
        }
        mVideoManager.onFullScreenEntered();

        if (mFloatView != null) {
            // The width always fills the parent. With auto-rotate, the height is the smaller
            // screen side, for example 1080 on a 1080 x 2340 screen. Without it, the height also
            // fills the parent.
            int min = autoRotate ? Math.min(ScreenUtil.getScreenHeight(), ScreenUtil.getScreenWidth()) : ViewGroup.LayoutParams.MATCH_PARENT;
            mFloatView.onLoadStateChanged(true, ViewGroup.LayoutParams.MATCH_PARENT, min);
        }

        mVideoView.onVideoDataSet(getVideoData(), mIsVideoComplete);
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onVideoDataSet(getVideoData(), mIsVideoComplete);
        }
    }

    /**
     * Change screen from big to small one.
     */
    @Override
    public void switchNormalScreen() {
        if (mIsDestroy) {
            return;
        }
        if (mVideoManager == null) {
            return;
        }
        // Portrait is forced only with auto-rotate. Without it, immersive mode is exited and the
        // status bar reset on the window instead.
        if (autoRotate && mContext != null) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        fullScreenRequested = true;
        mVideoManager.setFullScreen(false);
        mVideoManager.setFullScreenMode(false);
        // Videoview listener
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onNormalScreen(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (IVideoPresenter.PlayerListener listener : mVideoPlayerListeners) {
                listener.onNormalScreen(getVideoData());
            }
        }

        if (!autoRotate && mContext != null) {
            ImmersionUtils.exitImmersive(mContext.getWindow());
            ImmersionUtils.resetStatusBar(mContext.getWindow(), null);
        }

        StatusBarUtil.restoreUiVisibility(mContext);
        mVideoManager.onFullScreenExited();
        if (mFloatView != null) {
            // The float view goes back to the size saved by the last playVideo call.
            mFloatView.onLoadStateChanged(false, floatWidth, floatHeight);
        }

        mVideoView.onVideoDataChanged(getVideoData(), mIsVideoComplete);
        for (VideoPlayerView2 videoPlayerView : mVideoControllerViews) {
            videoPlayerView.onVideoDataChanged(getVideoData(), mIsVideoComplete);
        }
        hideQualities();
        hideSpeedList();
    }

    public final void resetTimestamp() {
        lastTimestamp = nowMillis();
    }

    @Override
    public void updateLayoutParams(View view) {
        if (view == null) {
            return;
        }
        // Requires the view's layout params to be FrameLayout params. Setting the same object
        // again makes the view lay itself out again.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        view.setLayoutParams(params);
    }

    public static class VideoOrientationListener extends OrientationEventListener {
        /**
         * A weak reference, so the sensor listener does not keep a destroyed presenter in memory.
         */
        public final WeakReference<VideoPresenterImpl> presenterRef;

        public VideoOrientationListener(Context context, int rate, VideoPresenterImpl presenter) {
            super(context, rate);
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Sensor updates are ignored entirely on API level 26.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                return;
            }
            VideoPresenterImpl presenter = presenterRef.get();
            // The listener disables itself once the presenter has been collected or destroyed, so
            // the sensor stops delivering updates.
            if (presenter == null) {
                disable();
                return;
            }
            if (isDestroyed(presenter)) {
                disable();
                return;
            }
            if (!isAutoRotate(presenter)) {
                return;
            }
            // Downloaded non-ad videos keep their last angle, so orientation changes do not affect
            // them.
            if (presenter.getVideoData().isDownloaded() && !presenter.getVideoData().isAd()) {
                return;
            }
            // The angle is stored for setLandscapeOrientation to use the next time full screen is
            // entered.
            setOrientationAngle(presenter, orientation);
            if (!readVideoManager(presenter).isRotationLocked() && !fetchVideoManager(presenter).isScreenLocked()) {
            }
        }
    }

    /**
     * No operation method when use {@link VideoPresenterImpl}.
     */
    @Override
    public void onFallingActionClick(TrackingInfo info) {
    }

    @Override
    public void getBackFlowListener(IVideoData videoData) {
    }

    /**
     * Only the hide direction has behaviour here. onHideFromTopOrBottom releases the player, while
     * showing again is left to a later playVideo call.
     */
    @Override
    public void onShowFromTopOrBottom() {
    }

    @Override
    public void onFetchRecommendVideoSuccess(IVideoData videoData, List<IVideoData> videos) {
    }

    @Override
    public void onFetchRecommendVideoFail(IVideoData videoData) {
    }

    @Override
    public void onRecommendVideoClick(IVideoData videoData) {
    }

    @Override
    public void setFetchRecommendVideosListener(IVideoPresenter.FetchRecommendVideosListener listener) {
    }

    @Override
    public void setBackFlowListener(IVideoPresenter.BackFlowListener listener) {
    }

    @Override
    public void showBackFlowView(IVideoData videoData) {
    }

}
