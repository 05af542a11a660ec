/*
 * Coordinates one shared video player with the views that show it: it creates and caches a video
 * view and a list of controller views per video type, places them in a floating container, and
 * relays every player event to them and to the registered listeners. Host lifecycle calls from an
 * activity or fragment go through onCreateInternal, onResumeInternal, onPauseInternal and
 * onDestroyInternal, which pause, resume or tear down playback. Play requests go playVideo, then
 * prepareVideoViewAndModel, then playVideoInternal, then onProcessVideoUrl; the player then
 * reports back through the onVideo callbacks. When playback completes, it may replay in place,
 * bounded for ads by a loop count. Fullscreen switching, orientation tracking and a cached
 * progress bar are handled alongside.
 */
package com.wellatro.vine.presenter;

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
import com.wellatro.news.model.VideoData;
import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.view.VideoViewFactory;
import com.wellatro.news.view.controller.VideoControllerViewFactory;
import com.wellatro.news.view.controller.VideoErrorControllerView;
import com.wellatro.news.view.controller.VideoImageAdControllerView;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.notchtools.NotchTools;
import com.wellatro.notchtools.helper.NotchStatusBarUtils;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.video.VideoApplication;
import com.wellatro.video.VideoFilter;
import com.wellatro.video.VideoHandlerManager;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoProgressHandler;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;
import com.wellatro.video.model.NullableVideoModel;
import com.wellatro.video.model.VideoModel;
import com.wellatro.video.presenter.BaseVideoPresenter;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.IBaseVideoView;
import com.wellatro.video.view.IFloatView;
import com.wellatro.video.view.NullableVideoView;
import com.wellatro.video.view.controller.IBaseVideoControllerView;
import com.wellatro.vine.event.VineDoNext;
import com.wellatro.vine.event.VineEvent;
import com.wellatro.vine.view.IVineVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for looping short videos; it keeps the current view set in the inherited mVideoView
 * and mVideoControllerViews and swaps them per video type, while VideoManager and
 * VideoHandlerManager singletons own the actual player state.
 */
public class VineVideoPresenter extends BaseVideoPresenter {

    public static final String TAG = "VineVideoPresenter";
    /**
     * One video view per video type, created on first use in initVideoView and reused on later
     * plays of the same type; cleared on destroy.
     */
    public final Map<IVideoData.VideoType, IBaseVideoView> mVideoViewsMap = new EnumMap<>(IVideoData.VideoType.class);
    /**
     * One controller list per video type, filled lazily by initVideoControllerView in the same way
     * as mVideoViewsMap; the active list is copied into mVideoControllerViews.
     */
    public final Map<IVideoData.VideoType, List<IBaseVideoControllerView>> mVideoControllerViewsMap = new EnumMap<>(IVideoData.VideoType.class);
    public IVideoPresenter.OnReplayButtonClickListener mOnReplayButtonClickListener;
    public IVideoPresenter.OnGetMoreButtonClickListener mOnGetMoreButtonClickListener;
    /**
     * Cards of related videos the user saw, kept without duplicates by addViewRelatedVideo, sent
     * whole by reportViewRelatedVideos and emptied by release.
     */
    public final List<Card> mViewRelatedVideos = new ArrayList<>();
    /**
     * Millisecond stamp from record(), set by startRecord and advanced by each logRecord call so
     * logs show the gap between playback stages.
     */
    public long thiRecord;
    /**
     * Hash code of the current host activity or fragment; onResumeInternal uses it to look up that
     * host's status in VideoManager.
     */
    public Integer mCurrentHashCode;
    public VideoProgressHandler mVideoProgressHandler;
    /**
     * Size of the video area on the page as passed to playVideo, unlike mVideoWidth and
     * mVideoHeight which come from the decoded video; used to build views and to restore the float
     * view after fullscreen.
     */
    public int mVideoViewWidth;
    public int mVideoViewHeight;

    /**
     * Converts System.nanoTime to milliseconds; for example 5,000,000,000 ns gives 5000. Only
     * differences between two results are meaningful.
     */
    public static long record() {
        return System.nanoTime() / 1000000;
    }


    public static void printLog(String content) {
        LogUtils.i(TAG, content);
    }

    /**
     * Binds the two manager singletons and builds the progress handler on the main looper, so
     * progress messages run on the UI thread.
     */
    public VineVideoPresenter() {
        mVideoManager = VideoManager.getInstance();
        mVideoHandlerManager = VideoHandlerManager.getInstance();
        initHandler();
    }

    /**
     * Activity variant of creation; the fragment variant differs only in using the fragment's hash
     * code, so both kinds of host share the internal steps below.
     */
    @Override
    public void onActivityCreate(@NonNull Activity activity, @NonNull IFloatView floatView, VideoPresenterFactory.VideoPresenterEntity... otherVideoPresenters) {
        mContext = activity;
        mCurrentHashCode = activity.hashCode();
        onCreateInternal(floatView);
    }

    /**
     * Stores the activity and its hash code before resuming, because onResumeInternal reads
     * playback status keyed by that hash.
     */
    @Override
    public void onActivityResume(@NonNull Activity activity) {
        mContext = activity;
        mCurrentHashCode = activity.hashCode();
        onResumeInternal(mCurrentHashCode);
    }

    @Override
    public void onActivityPause(Activity activity) {
        onPauseInternal();
    }

    /**
     * Refreshes the hash code so teardown targets this host, then clears all views and listeners.
     */
    @Override
    public void onActivityDestroy(@NonNull Activity activity) {
        mCurrentHashCode = activity.hashCode();
        onDestroyInternal(mCurrentHashCode);
    }

    @Override
    public void onFragmentCreate(Fragment fragment, IFloatView floatView, VideoPresenterFactory.VideoPresenterEntity... otherVideoPresenters) {
        mContext = fragment.getActivity();
        mCurrentHashCode = fragment.hashCode();
        onCreateInternal(floatView);
    }

    @Override
    public void onFragmentResume(Fragment fragment) {
        mContext = fragment.getActivity();
        mCurrentHashCode = fragment.hashCode();
        onResumeInternal(mCurrentHashCode);
    }

    @Override
    public void onFragmentPause(Fragment fragment) {
        onPauseInternal();
    }

    @Override
    public void onFragmentDestroy(Fragment fragment) {
        mCurrentHashCode = fragment.hashCode();
        onDestroyInternal(mCurrentHashCode);
    }

    /**
     * Builds the gesture detector from getContext(), so mContext must already be set by the
     * caller, and sets mOnCreateCalled so the first resume after creation is skipped.
     */
    public final void onCreateInternal(IFloatView floatView) {
        updateFloatView(floatView);
        mGestureDetector = new GestureDetector(getContext(), new VideoGestureDetectorListener());

        mOnCreateCalled = true;
        mIsDestroy = false;
    }

    /**
     * Resumes in a fixed order of cases: a completed video is played again from the start; the
     * first resume right after create returns early; a PAUSED status is resumed; a non-paused ad
     * is restarted as AD_VINE from its stored ad position. Then, if the host has no status or the
     * player is unavailable, the float view is hidden and the play button shown again, and finally
     * all views get onActivityResume.
     */
    public final void onResumeInternal(int hashCode) {
        if (isComplete()) {
            isActivityPause = false;
            playVideoInternal(getVideoData());
            return;
        }

        // The flag set by onCreateInternal is cleared here, so only the resume that directly
        // follows creation takes this return.
        if (mOnCreateCalled) {
            mOnCreateCalled = false;
            return;
        }
        isActivityPause = false;

        VideoManager.Status status = mVideoManager.getVideoStatus(hashCode);
        if (status == VideoManager.Status.PAUSED) {
            doResume();
        } else {
            // Ads are restarted rather than resumed: their position is recorded separately by
            // recordPosition and fed back through setSwitchPosition, which onVideoPlay later seeks
            // to.
            if (getVideoData().isAd()) {
                getVideoData().setVideoType(IVideoData.VideoType.AD_VINE);
                setSwitchPosition(mVideoManager.getAdPlayedPosition(getVideoData()));
                playVideoInternal(getVideoData());
                return;
            }
        }

        // Runs after the resume branches, so a host with no recorded status or a released player
        // leaves the page showing the play button instead of an empty container.
        if (status == null || !mVideoManager.isVideoAvailable()) {
            if (mFloatView != null) {
                mFloatView.setVisibility(View.GONE);
                reshowPlayButton();
            }
        }

        mVideoView.onActivityResume();
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onActivityResume();
        }
    }

    /**
     * Does nothing for a completed video, so a later resume can restart it; otherwise pauses,
     * writes the current position into the data and stores it in VideoManager before telling the
     * views.
     */
    public final void onPauseInternal() {
        if (isComplete()) {
            return;
        }
        // Clearing mOnCreateCalled here means a pause that comes before the first resume still
        // lets that resume run normally.
        mOnCreateCalled = false;
        isActivityPause = true;

        doPause();
        setCurrentVideoPosition();
        recordPosition();

        mVideoView.onActivityPause();
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onActivityPause();
        }
    }

    /**
     * Ads and regular videos keep separate stored positions in VideoManager; onResumeInternal
     * reads the ad one back through getAdPlayedPosition.
     */
    public final void recordPosition()
    {
        if (getVideoData().isAd()){
            mVideoManager.recordADPlayedPosition(getVideoData());
        }
        else {
            mVideoManager.recordPlayedPosition(getVideoData());
        }
    }

    /**
     * Listeners hear onDestroy before any view is torn down; the views are then swapped for shared
     * nullable placeholders instead of null, so later calls on mVideoView and mVideoModel still
     * have an object to call.
     */
    @Override
    public void onDestroyInternal(Integer hashCode) {
        mIsDestroy = true;
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onDestroy();
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onDestroy();
            }
        }

        mVideoView.onDestroy();
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onDestroy();
        }

        // Pending progress messages are dropped before the views go, so the handler cannot push
        // progress into destroyed views.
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
        mVideoPlayerListener = null;
        mOnReplayButtonClickListener = null;
        mOnGetMoreButtonClickListener = null;
        mOrientationEventListener = null;
        clearVideoPlayerListener();
    }

    /**
     * Play button belonging to the item being played; hidden while the video runs and shown again
     * when it is released or another item takes over.
     */
    public View mPlayButton;

    /**
     * True from a replayVideo call until playback starts or resumes; it lets playVideoInternal
     * skip confirmation and makes onVideoResume skip controller and listener callbacks once.
     */
    public boolean isReplay;
    /**
     * Set when controllers refuse to start in playVideoInternal; replayVideo then asks
     * VideoManager for a full new play instead of seeking the existing player.
     */
    public boolean mConfirmFailed;

    public final void initHandler() {
        mVideoProgressHandler = new VideoProgressHandler(Looper.getMainLooper(), this);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Two replay routes: after a refused confirmation, VideoManager status is set to COMPLETE, its
     * URL cleared and auto and auto-mute turned off before a fresh play; otherwise the loop count
     * is raised, the player seeks to 0 and resumes as a manual resume. Live cards are then tagged
     * as auto_repeat and listeners notified.
     */
    @Override
    public void replayVideo(Activity activity) {
        isReplay = true;
        mIsVideoComplete = false;
        if (mConfirmFailed) {
            mVideoManager.setCurrentVideoUrl(null);
            mVideoManager.setVideoStatus(VideoManager.Status.COMPLETE);
            IVideoData videoData = getVideoData();
            videoData.setAuto(false);
            videoData.setAutoMute(false);
            mVideoManager.replayVideo(activity, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);
        } else {
            // The loop count raised here is what canReplay reads to stop ads after their maximum;
            // onVideoPlay resets it when a new play starts.
            getVideoData().incLoopCount();
            doVideoSeek(0);
            doResumeManually();
        }

        if (getVideoData().getCard() instanceof VideoLiveCard) {
            ((VideoLiveCard) getVideoData().getCard()).onlineReportData.playMethod = "auto_repeat";
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoReplay(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoReplay(getVideoData());
            }
        }
    }

    @Override
    public boolean isReplay() {
        return isReplay;
    }

    /**
     * Starts the given data through VideoManager using the thumbnail, button and area size stored
     * by the last playVideo.
     */
    @Override
    public void resumeVideo(IVideoData videoData) {
        mVideoManager.replayVideo(mContext, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);
    }

    /**
     * Logs the elapsed time since the previous stamp with the origin URL, then moves the stamp;
     * for example stamps 1200 and 1450 log 250.
     */
    public final void logRecord(String content) {
        long rec = record();
        LogUtils.i("THI", content + " from last stamp: " + (rec - thiRecord) + "\nurl: " + getVideoData().getVideoOriginUrl());
        thiRecord = rec;
    }

    public final void startRecord() {
        thiRecord = record();
    }

    /**
     * Returns false without side effects when the thumbnail, the data or the float view is
     * missing. Otherwise the previous play button is shown again before the new one is stored, the
     * area size is saved first because view creation reads it from the fields, and
     * playVideoInternal hides the new button.
     */
    @Override
    public boolean playVideo(Activity activity, View videoThumbnail, View playButton, int videoWidth, int videoHeight, IVideoData videoData) {
        if (videoThumbnail == null) {
            return false;
        }
        if (videoData == null) {
            return false;
        }

        if (mFloatView == null) {
            return false;
        }

        updateFloatViewListener();
        startRecord();

        reshowPlayButton();
        mPlayButton = playButton;
        mVideoViewWidth = videoWidth;
        mVideoViewHeight = videoHeight;
        prepareVideoViewAndModel(activity, videoThumbnail, videoWidth, videoHeight, videoData);
        playVideoInternal(videoData);
        return true;
    }

    /**
     * Creates the model once and afterwards only swaps its data, clears the error flag, picks or
     * builds the views for the data's type, then hands the views and this presenter to the float
     * view and sizes it to the thumbnail.
     */
    public final void prepareVideoViewAndModel(Activity activity, View videoThumbnail, int videoWidth, int videoHeight, IVideoData videoData) {
        if (mVideoModel.isNullable()) {
            mVideoModel = new VideoModel(videoData);
        }
        mIsError = false;

        mVideoModel.updateVideoData(videoData);
        initVideoView(activity, videoData);
        initVideoControllerView(activity, videoData);

        mVideoThumbnail = videoThumbnail;
        showVideoView();

        mFloatView.setVisibility(View.VISIBLE);
        mFloatView.addVideoView(mVideoView);
        mFloatView.addControllerViews(mVideoControllerViews);
        mFloatView.addPresenter(this);
        mFloatView.prepareForPlay(videoThumbnail, null, videoWidth, videoHeight);
    }

    /**
     * Controllers are asked to confirm unless this is a replay; on success every view gets
     * onConfirmed, the data is marked not complete, status becomes FETCHING and URL processing
     * starts. On refusal mConfirmFailed is set and views get onConfirmFailed. In both cases the
     * play button is hidden.
     */
    public final void playVideoInternal(@NonNull IVideoData data) {
        mIsVideoComplete = false;
        mConfirmFailed = false;
        if (isReplay || onConfirmBeforePlay()) {

            mVideoView.onConfirmed(data);
            for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
                baseVideoControllerView.onConfirmed(data);
            }
            data.setComplete(false);
            onPreProcessVideoUrl();
            mVideoManager.setVideoStatus(VideoManager.Status.FETCHING);
            onProcessVideoUrl(data);
        } else {
            mConfirmFailed = true;
            mVideoView.onConfirmFailed();
            for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
                baseVideoControllerView.onConfirmFailed();
            }
        }
        hidePlayButton();
    }

    /**
     * Every controller is asked, since &= does not stop early; one false makes the result false,
     * and an empty list gives true.
     */
    @Override
    public boolean onConfirmBeforePlay() {
        boolean confirm = true;
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            confirm &= baseVideoControllerView.onConfirmBeforePlay(getVideoData());
        }
        return confirm;
    }

    @Override
    public void onProcessVideoUrl(IVideoData videoData) {
        // The type is read from the model's current data, not from the argument; ad types skip URL
        // conversion and go straight to post-processing with true.
        IVideoData.VideoType videoType = getVideoData().getVideoType();
        if (videoType == IVideoData.VideoType.AD_FLOW
                || videoType == IVideoData.VideoType.AD_LARGE
                || videoType == IVideoData.VideoType.AD_ARTICLE
                || videoType == IVideoData.VideoType.AD_CONTENT
                || videoType == IVideoData.VideoType.AD_FLOW_SCALE_CHANGE
                || videoType == IVideoData.VideoType.AD_FLOW_VINE) {
            onPostProcessVideoUrl(videoData, true);
            return;
        }

        // With a converter listener, the raw URL is used only when the listener returns false;
        // when it returns true this method does nothing further. Without a listener the raw URL is
        // used at once.
        if (mGetConvertedVideoUrlListener != null) {
            if (!mGetConvertedVideoUrlListener.getVideoUrl(videoData)) {
                onProcessVideoUrlSuccess(videoData, videoData.getVideoUrl());
            }
        } else {
            onProcessVideoUrlSuccess(videoData, videoData.getVideoUrl());
        }

    }

    @Override
    public void reshowPlayButton() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.VISIBLE);
        }
    }

    public final void hidePlayButton() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.GONE);
        }
    }

    /**
     * A view is built only the first time a type is seen, using the stored area size; the same
     * instance is reused on later plays of that type.
     */
    public final void initVideoView(Activity activity, IVideoData videoData) {
        if (!mVideoViewsMap.containsKey(videoData.getVideoType())) {
            IBaseVideoView videoView = createVideoView(activity, videoData.getVideoType(), mVideoViewWidth, mVideoViewHeight, this);
            mVideoViewsMap.put(videoData.getVideoType(), videoView);
        }

        mVideoView = mVideoViewsMap.get(videoData.getVideoType());
        updateLayoutParams((View) mVideoView);
    }

    @Override
    public IBaseVideoView createVideoView(Activity activity, IVideoData.VideoType videoType, int videoWidth, int videoHeight, IVideoPresenter videoPresenter) {
        IBaseVideoView baseVideoView = VideoViewFactory.createVideoView(activity, videoType, videoWidth, videoHeight, videoPresenter);
        if (mBarCache != null) {
            if (baseVideoView instanceof IVineVideoView) {
                ((IVineVideoView) baseVideoView).attachProgressBar(mBarCache);
                mBarCache = null;
            }
        }
        return baseVideoView;
    }

    /**
     * Same lazy per-type caching as initVideoView, but for the list of controllers; each
     * controller's layout is refreshed after selection.
     */
    public final void initVideoControllerView(Activity activity, IVideoData videoData) {
        if (!mVideoControllerViewsMap.containsKey(videoData.getVideoType())) {
            List<IBaseVideoControllerView> videoControllerViews = createVideoControllerView(activity, videoData.getVideoType(), mVideoViewWidth, mVideoViewHeight, this);
            mVideoControllerViewsMap.put(videoData.getVideoType(), videoControllerViews);
        }

        mVideoControllerViews = mVideoControllerViewsMap.get(videoData.getVideoType());
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            updateLayoutParams((View) baseVideoControllerView);
        }
    }

    @Override
    public List<IBaseVideoControllerView> createVideoControllerView(Activity activity, IVideoData.VideoType videoType, int videoWidth, int videoHeight, IVideoPresenter videoPresenter) {
        return VideoControllerViewFactory.createVideoControllerView(activity, videoType, videoWidth, videoHeight, videoPresenter);
    }

    @Override
    public void updateLayoutParams(View view) {
        if (view == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onHideFromTopOrBottom() {
        // Only releases when VideoManager reports this data's origin URL as the playing document,
        // so scrolling another item off screen does not stop this one.
        if (mVideoManager.isVideoDocPlaying(getVideoData().getVideoOriginUrl(), false)) {
            mVideoManager.hideAndReleaseVideoView();
        }
    }

    @Override
    public void onShowFromTopOrBottom() {
    }

    /**
     * Saves the current position first, then drops queued video events and any pending release
     * before posting a fresh release for the current data.
     */
    @Override
    public void release() {
        setCurrentVideoPosition();
        mVideoHandlerManager.removeVideoEventHandleMessages();
        mVideoHandlerManager.removeReleaseVideoEvent();
        mVideoHandlerManager.sendReleaseVideoEvent(getVideoData());
        printLog("Release media player");
        mViewRelatedVideos.clear();
    }

    /**
     * Applies mute only for auto-muted data and updates the controllers' volume icons to match.
     */
    public final void setMuteWhenIsAuto() {
        if (getVideoData().autoMute()) {
            mVideoManager.setVolumeMute();
            onVolumeMute();
        }
    }

    @Override
    public boolean canGetVideoTime() {
        VideoManager.Status status = mVideoManager.getVideoStatus();
        return status == VideoManager.Status.PLAYING ||
                status == VideoManager.Status.PAUSED ||
                status == VideoManager.Status.COMPLETE;
    }

    @Override
    public void onVideoRelease(IVideoData videoData) {
        LogUtils.i(TAG, "", true);
        if (mIsDestroy) {
            return;
        }
        disableOrientationListener();
        onVolumeUnMute();
        removeProgressHandlerMessage();
        mVideoView.onVideoRelease();
        if (mVideoControllerViews != null) {
            for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
                baseVideoControllerView.onVideoRelease();
            }
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoRelease(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoRelease(videoData);
            }
        }
    }

    @Override
    public void onVideoPlay() {
        this.isReplay = false;
        if (mIsDestroy) {
            return;
        }
        if (getVideoData().autoMute()) {
            mVideoManager.setVolumeMute();
            onVolumeMute();
        } else {
            mVideoManager.requestAudioFocus();
            onVolumeUnMute();
        }
        mVideoManager.acquireWakeLock();
        mVideoProgressHandler.sendEmptyMessage(2);

        // A pending switch position, stored in seconds, is sought to after scaling by 1000; for
        // example 12 seeks to 12000. It is then reset to -1 so it applies once.
        if (mSwitchPosition != -1) {
            doVideoSeek(mSwitchPosition * 1000);
            setCurrentVideoPosition();
            setVideoDuration();
            mSwitchPosition = -1;
        }

        getVideoData().resetLoopCount();
        mVideoView.onVideoPlay(getVideoData());
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVideoPlay(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            setCurrentVideoPosition();
            setVideoDuration();
            mVideoPlayerListener.onVideoPlay(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            setCurrentVideoPosition();
            setVideoDuration();
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPlay(getVideoData());
            }
        }

        // If the host paused while the video was starting, playback is paused again after all
        // callbacks have run.
        if (isActivityPause) {
            doPause();
        }
        enableOrientationListener();
    }

    @Override
    public long setProgress() {
        long currentPosition = getCurrentPosition();
        onVideoProgress(currentPosition, getVideoDuration());
        return currentPosition;
    }

    @Override
    public void onVideoPreparing() {
        logRecord("On video preparing");
        if (mIsDestroy) {
            return;
        }
        mVideoView.onVideoPreparing(getVideoData());
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVideoPreparing(getVideoData());
        }

        if (mVideoPlayerListener != null) {
            this.mVideoPlayerListener.onVideoPreparing(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPreparing(getVideoData());
            }
        }
    }

    @Override
    public void onVideoPrepared() {

        logRecord("On video prepared");

        if (this.mIsDestroy) {
            return;
        }
        mVideoManager.resetSwitchVideoUrl();
        mVideoManager.setCurrentVideoUrl(getVideoData().getVideoOriginUrl());
        setMuteWhenIsAuto();
        if (this.isActivityPause) {
            try {
                mVideoManager.getVideoPlayer().pause();
            } catch (Exception e) {
                // Do nothing here.
            }

        }

        if (this.mVideoView.isNullable()) {
            mVideoManager.releaseVideoPlayer();
        } else {
            this.mVideoView.onVideoPrepared();
        }
        for (IBaseVideoControllerView baseVideoControllerView : this.mVideoControllerViews) {
            baseVideoControllerView.onVideoPrepared();
        }

        if (this.mVideoPlayerListener != null) {
            this.mVideoPlayerListener.onVideoPrepared(getVideoData());
        }
        if (this.mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : this.mVideoPlayerListeners) {
                listener.onVideoPrepared(getVideoData());
            }
        }
    }

    @Override
    public void onVideoResume() {
        if (mIsDestroy) {
            return;
        }
        mVideoView.onVideoResume(getVideoData());
        mVideoProgressHandler.sendEmptyMessage(2);
        enableOrientationListener();
        mVideoManager.acquireWakeLock();

        if (isReplay()) {
            isReplay = false;
            return;
        }
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVideoResume(getVideoData());
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoResume(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoResume(getVideoData());
            }
        }
    }

    @Override
    public void onVideoPause() {
        if (mIsDestroy) {
            return;
        }
        mVideoView.onVideoPause();
        mVideoManager.releaseWakeLock();
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVideoPause();
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoPause(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPause(getVideoData());
            }
        }
    }

    @Override
    public void onVideoComplete() {
        if (mIsDestroy) {
            return;
        }
        getVideoData().setComplete(true);
        mIsVideoComplete = true;
        hideQualities();
        hideSpeedList();

        if (mIsError || !getVideoData().showImageAd() || VideoFilter.getInstance().shownAdContains(getVideoData().getVideoDocId())) {
            for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
                // Without an error, every controller except the share and image ad views is shown
                // and told of completion; those two are hidden.
                if (!mIsError && !(baseVideoControllerView instanceof VideoShareControllerView) && !(baseVideoControllerView instanceof VideoImageAdControllerView)) {
                    baseVideoControllerView.showVideoView();
                    baseVideoControllerView.onVideoComplete(getVideoData());
                } else if (!(mIsError && baseVideoControllerView instanceof VideoErrorControllerView)) {
                    // the error view stays visible after a failed playback
                    baseVideoControllerView.hideVideoView();
                }
           }

            if (mVideoPlayerListener != null) {
                mVideoPlayerListener.onVideoComplete(getVideoData());
            }
            if (mVideoPlayerListeners != null) {
                for (VideoPlayerListener listener : mVideoPlayerListeners) {
                    listener.onVideoComplete(getVideoData());
                }
            }
        } else {
            for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
                if (baseVideoControllerView instanceof VideoImageAdControllerView) {
                    baseVideoControllerView.onVideoComplete(getVideoData());
                } else {
                    baseVideoControllerView.hideVideoView();
                }
            }
        }

        // Auto replay needs an Activity context and canReplay; a VineEvent is posted before
        // replayVideo starts the next loop.
        if (getContext() instanceof Activity && canReplay()) {
            EventBus.getDefault().post(new VineEvent(true));
            replayVideo((Activity) getContext());
        }
    }

    /**
     * Non-ads always replay. An ad with a positive maximum stops when the next loop count divides
     * evenly by it; for example with maximum 3 and loop count 2, (2 + 1) % 3 == 0 gives false. A
     * maximum of 0 or less never stops it.
     */
    public boolean canReplay(){
        if (getVideoData().isAd()) {
            int loopCount = getVideoData().getLoopCount();
            if (getVideoData().getMaxLoopCount() > 0 && (loopCount + 1) % getVideoData().getMaxLoopCount() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        mVideoView.onVideoSizeChanged();

        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVideoSizeChanged();
        }
    }

    @Override
    public void onVideoBufferStart() {
        logRecord("buffer start");
        if (mIsDestroy) {
            return;
        }
        mVideoView.onVideoBufferStart();
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVideoBufferStart();
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoBufferStart(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoBufferStart(getVideoData());
            }
        }
    }

    @Override
    public void onVideoBufferEnd() {
        logRecord("buffer end");
        if (mIsDestroy) {
            return;
        }
        // Views get false and the current completion flag, so they can tell a buffer end at
        // completion from one during playback.
        mVideoView.onVideoBufferEnd(false, mIsVideoComplete);
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVideoBufferEnd(false, mIsVideoComplete);
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoBufferEnd(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoBufferEnd(getVideoData());
            }
        }
    }

    @Override
    public void addViewRelatedVideo(IVideoData videoData) {
        if (!mViewRelatedVideos.contains(videoData.getCard())) {
            mViewRelatedVideos.add(videoData.getCard());
        }
    }

    @Override
    public void reportViewRelatedVideos() {
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onViewRelatedVideosReport(getVideoData().getCard(), mViewRelatedVideos);
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onViewRelatedVideosReport(getVideoData().getCard(), mViewRelatedVideos);
            }
        }
    }

    @Override
    public void onVideoError() {
        if (mIsDestroy) {
            return;
        }
        isReplay = false;
        mIsError = true;
        mVideoView.onVideoError();
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVideoError();
        }
        removeProgressHandlerMessage();
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoError(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoError(getVideoData());
            }
        }
    }

    @Override
    public void onVideoUnknown() {
        mVideoManager.hideAndReleaseVideoView();
    }

    @Override
    public void onVideoSwitching() {
        if (mIsDestroy) {
            return;
        }
        playVideo(mContext, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, getVideoData());

        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.show(true, 3000);
        }
    }

    /**
     * Stored so later progress updates can pass the buffered percentage to the views.
     */
    @Override
    public void onBufferingUpdate(int percent) {
        mBufferedPercent = percent;
    }

    @Override
    public void onPrepared() {
        logRecord("On prepared");
        mVideoHandlerManager.sendOnVideoPreparedEvent();
    }

    @Override
    public void onVolumeMute() {
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVideoVolumeMute();
        }
    }

    @Override
    public void onVolumeUnMute() {
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVideoVolumeUnMute();
        }
    }

    @Override
    public void removeProgressHandlerMessage() {
        mVideoProgressHandler.removeMessages(1);
        mVideoProgressHandler.removeMessages(2);
    }

    @Override
    public void onVideoProgress(long currentPosition, long videoDuration) {
        if (mVideoView != null) {
            mVideoView.onVideoProgress(currentPosition, videoDuration, mBufferedPercent);
        }
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVideoProgress(currentPosition, videoDuration, mBufferedPercent);
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onProgress(mContext, getVideoData(), currentPosition, videoDuration);
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onProgress(mContext, getVideoData(), currentPosition, videoDuration);
            }
        }
    }

    @Override
    public void addVideoPlayerListener(VideoPlayerListener listener) {
        if (mVideoPlayerListeners == null) {
            mVideoPlayerListeners = new ArrayList<>();
        }
        mVideoPlayerListeners.add(listener);
    }

    @Override
    public List<VideoPlayerListener> getVideoPlayerListener() {
        return mVideoPlayerListeners;
    }

    @Override
    public void setVideoPlayerListener(VideoPlayerListener listener) {
        mVideoPlayerListener = listener;
    }

    @Override
    public void removeVideoPlayerListener(VideoPlayerListener listener) {
        if (mVideoPlayerListeners != null) {
            mVideoPlayerListeners.remove(listener);
        }
    }

    @Override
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
    public void setOnGetMoreButtonClickListener(OnGetMoreButtonClickListener listener) {
        mOnGetMoreButtonClickListener = listener;
    }

    @Override
    public void onGetMoreButtonClick(@NonNull OriginVideoClickData originVideoClickData) {
        IVideoData videoData = getVideoData();
        if (!videoData.isAd()) {
            mVideoManager.setDisallowAutoPlay();
            mVideoManager.hideAndReleaseVideoView();
        }

        if (mOnGetMoreButtonClickListener != null) {
            mOnGetMoreButtonClickListener.onClick(videoData, originVideoClickData);
        }
    }

    @Override
    public void setOnReplayButtonClickListener(OnReplayButtonClickListener listener) {
        mOnReplayButtonClickListener = listener;
    }

    public IVideoPresenter.GetConvertedVideoUrlListener mGetConvertedVideoUrlListener;

    @Override
    public void setGetConvertedVideoUrlListener(GetConvertedVideoUrlListener listener) {
        mGetConvertedVideoUrlListener = listener;
    }

    @Override
    public void onReplayButtonClick(Context context) {
        IVideoData videoData = getVideoData();
        hideAndReleaseVideoView();
        mVideoModel.updateVideoData(videoData);
        playVideoInternal(videoData);
        if (mOnReplayButtonClickListener != null) {
            mOnReplayButtonClickListener.onReplay(videoData);
        }
    }

    @Override
    public void onPlayPauseClick() {
        VideoManager.Status status = mVideoManager.getVideoStatus();
        if (status == VideoManager.Status.PLAYING) {
            doPauseManually();
        } else if (status == VideoManager.Status.PAUSED) {
            doResumeManually();
        }
    }

    @Override
    public void doPauseManually() {
        mVideoManager.mIsVideoPauseManually = true;
        doPause();
    }

    @Override
    public void doResumeManually() {
        mVideoManager.mIsVideoPauseManually = false;
        doResume();
    }

    @Override
    public void doPause() {
        printLog("doPause: ");
        mVideoHandlerManager.sendPauseVideoEvent();
    }

    @Override
    public void doResume() {
        printLog("doResume: ");
        mVideoHandlerManager.sendResumeVideoEvent();
    }

    @Override
    public void onTouchProgressChange(int dragProgress, int maxProgress) {
        if (maxProgress == 0) {
            return;
        }

        long newVideoPosition = Math.abs(dragProgress) * getVideoDuration() / maxProgress;
        mVideoView.onTouchProgressChange(getFormatTime(newVideoPosition));
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onTouchProgressChange(getFormatTime(newVideoPosition));
        }
    }

    @Override
    public void onVolumeChangeStart() {
        mVideoView.onVolumeChangeStart();
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onVolumeChangeStart();
        }
    }

    @Override
    public void onBrightChangeStart() {
        mVideoView.onBrightChangeStart();
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.onBrightChangeStart();
        }
    }

    @Override
    public void setCurrentVideoPosition() {
        IVideoData videoData = getVideoData();
        if (canGetVideoTime()) {
            videoData.setCurrentPosition(getCurrentPosition());
        } else {
            videoData.setCurrentPosition(0);
        }
    }

    @Override
    public void setVideoDuration() {
        IVideoData videoData = getVideoData();
        if (canGetVideoTime()) {
            videoData.setVideoDuration(getVideoDuration());
        } else {
            videoData.setVideoDuration(0);
        }
    }

    @Override
    public void hideAndReleaseVideoView() {
        LogUtils.i(TAG, "", true);
        reshowPlayButton();
        resetVideoThumbnailClickListener();
        mVideoView.hideVideoView();
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.hideVideoView();
        }
        recordPosition();
        mVideoManager.setCurrentVideoUrl(null);
        if (mVideoManager.isVideoAvailable()) {
            release();
        }
        mVideoModel.updateVideoData(NullableVideoData.getInstance());
    }

    @Override
    public void hideVideoView() {
        resetVideoThumbnailClickListener();
        mVideoView.hideVideoView();
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.hideVideoView();
        }
        disableOrientationListener();
    }

    @Override
    public void showVideoView() {
        mVideoView.showVideoView();
    }


    @Override
    public void setSwitchPosition(long switchPosition) {
        this.mSwitchPosition = switchPosition < 0 ? -1 : switchPosition;
    }

    /**
     * Reads the player only while playing or paused and divides its value by 1000; any other
     * status gives 0.
     */
    public final long getCurrentPosition() {
        long currentPosition = 0;
        VideoManager.Status status = mVideoManager.getVideoStatus();
        if (status == VideoManager.Status.PLAYING || status == VideoManager.Status.PAUSED) {
            currentPosition = mVideoManager.getVideoPlayer().getCurrentPosition() / 1000;
        }

        return currentPosition;
    }

    /**
     * Same status rule as getCurrentPosition; a result of 0, whether from status or the player,
     * falls back to the duration stored in the data.
     */
    public final long getVideoDuration() {
        long duration = 0;
        VideoManager.Status status = mVideoManager.getVideoStatus();
        if (status == VideoManager.Status.PLAYING || status == VideoManager.Status.PAUSED) {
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
        return mVideoManager.mExtraRotation ? 0.0f : getVideoData().getRotation();
    }

    @NonNull
    @Override
    public IVideoData getVideoData() {
        return mVideoModel.getVideoData();
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    /**
     * Removing the touch listener keeps taps on the thumbnail from reaching this presenter once
     * its video is hidden.
     */
    public final void resetVideoThumbnailClickListener() {
        if (mVideoThumbnail != null) {
            mVideoThumbnail.setOnTouchListener(null);
        }
    }

    @Override
    public void onRecommendVideoClick(IVideoData recommendVideoData) {
    }

    @Override
    public void onFallingActionClick(OriginVideoClickData originVideoClickData) {
    }

    @Override
    public void showBackFlowView(IVideoData videoData) {
    }

    @Override
    public void onFetchRecommendVideoSuccess(IVideoData videoData, List<IVideoData> recommendRelatedVideos) {

    }

    @Override
    public void onFetchRecommendVideoFail(IVideoData videoData) {

    }

    @Override
    public void setFetchRecommendVideosListener(FetchRecommendVideosListener listener) {

    }

    @Override
    public void getBackFlowListener(IVideoData videoData) {

    }

    @Override
    public void setBackFlowListener(BackFlowListener backFlowListener) {

    }

    /**
     * Progress bar waiting for a video view able to take it; filled by attachProgressBar and
     * consumed by createVideoView.
     */
    public ProgressBar mBarCache;

    /**
     * Attaches the bar to the active video view and to each controller that can take it; if the
     * video view cannot, the bar is cached for the next view that createVideoView builds.
     */
    public void attachProgressBar(ProgressBar progressBar) {
        boolean cache = true;
        if (mVideoView instanceof IVineVideoView) {
            ((IVineVideoView) mVideoView).attachProgressBar(progressBar);
            cache = false;
        }
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            if (baseVideoControllerView instanceof IVineVideoView) {
                ((IVineVideoView) baseVideoControllerView).attachProgressBar(progressBar);
            }
        }
        if (cache) {
            mBarCache = progressBar;
        }
    }

    @Override
    public void onVideoDragStart() {
        mVideoView.onVideoDragStart();
    }

    @Override
    public void onVideoDragEnd() {
        if (mIsDestroy) {
            return;
        }
        mIsVideoComplete = false;
        mVideoView.onVideoDragEnd(0);
    }

    /**
     * Target seek value computed during dragging and used by doVideoDragEnd.
     */
    public int mPosition;

    @Override
    public void doVideoDragging(int progress) {
        long duration = 0;
        try {
            if (!canGetVideoTime()) {
                return;
            }
            duration = mVideoManager.getVideoPlayer().getDuration();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        mPosition = (int) (progress * duration / 1000);
        if (mVideoPlayerListener != null) {
            IVideoData dragingVideoData = new VideoData();
            dragingVideoData.setDuration(duration);
            dragingVideoData.setDragTime(mPosition);
            mVideoPlayerListener.onVideoDragging(dragingVideoData);
        }
    }

    @Override
    public void doVideoDragStart() {
        mVideoHandlerManager.sendOnVideoDragStartEvent();
        mVideoProgressHandler.removeMessages(2);
        if (mVideoPlayerListener != null) {
            IVideoData dragStartData = getVideoData();
            dragStartData.setCurrentPosition(getCurrentPosition());
            mVideoPlayerListener.onVideoDragStart(dragStartData);
        }
    }

    @Override
    public void doVideoDragEnd() {
        mVideoHandlerManager.sendOnVideoDragEndEvent();
        mVideoProgressHandler.sendEmptyMessage(2);
        doVideoSeek(mPosition);
        if (mVideoPlayerListener != null) {
            IVideoData dragEndData = getVideoData();
            dragEndData.setCurrentPosition(getCurrentPosition());
            mVideoPlayerListener.onVideoDragEnd(dragEndData);
        }
    }

    @Override
    public void disableFullScreen() {
        if (mVideoManager.isFullScreen()) {
            if (TimeUtil.isFastClick(800)) {
                ThreadUtils.postDelayed2UI(new Runnable() {
                    @Override
                    public void run() {
                        disableFullScreen();
                    }
                }, 800);
            } else {
                mIsFullScreenButtonClicked = true;
                switchNormalScreen();
            }

        }
    }

    public boolean mIsFullScreenButtonClicked;

    @Override
    public void switchFullScreen() {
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
        mVideoManager.setFullScreenToggled(true);
        mVideoManager.setFullScreenState(true);

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.switchFullScreen(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.switchFullScreen(getVideoData());
            }
        }

        SystemBarUtils.hideStatusBarAndNavigationBar(mContext, true);
        // Without forced landscape, fullscreen is done in portrait with notch handling instead of
        // rotation.
        if (!needLandScapeFullScreen) {
            NotchTools.getFullScreenTools().fullScreenDontUseStatus(mContext);
        }
        // While video runs in fullscreen in landscape mode, the bars are hidden again whenever the
        // system reports them fully visible.
        if (mVideoManager.isVideoStart() && mVideoManager.isFullScreen() && mContext instanceof Activity) {
            mContext.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            if (mVideoManager.isVideoStart() && mVideoManager.isFullScreen() && visibility == View.SYSTEM_UI_FLAG_VISIBLE && needLandScapeFullScreen) {
                                SystemBarUtils.hideStatusBarAndNavigationBar(mContext, true);
                            }
                        }
                    });
        }

        mVideoManager.hideTopAndBottomView();

        if (mFloatView != null) {
            // In landscape the height is the screen's shorter side; for example a 1080 by 2340
            // screen gives 1080. Otherwise the view fills its parent.
            int videoViewLPHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            if (needLandScapeFullScreen) {
                videoViewLPHeight = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
            }

            mFloatView.switchScreen(true, ViewGroup.LayoutParams.MATCH_PARENT, videoViewLPHeight);
        }

        mVideoView.switchFullScreen(getVideoData(), mIsVideoComplete);
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.switchFullScreen(getVideoData(), mIsVideoComplete);
        }
    }

    @Override
    public void switchNormalScreen() {
        if (mIsDestroy) {
            return;
        }
        if (mVideoManager == null) {
            return;
        }
        if (needLandScapeFullScreen && mContext != null) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mIsFullScreenButtonClicked = true;
        mVideoManager.setFullScreenToggled(false);
        mVideoManager.setFullScreenState(false);
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.switchNormalScreen(getVideoData());
        }

        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.switchNormalScreen(getVideoData());
            }
        }
        if (!needLandScapeFullScreen && mContext != null) {
            NotchStatusBarUtils.hideFakeNotchView(mContext.getWindow());
            NotchStatusBarUtils.setStatusBarTransparent(mContext.getWindow(), null);
        }
        SystemBarUtils.showStatusBar(this.mContext);
        mVideoManager.showTopAndBottomView();

        if (mFloatView != null) {
            mFloatView.switchScreen(false, mVideoViewWidth, mVideoViewHeight);
        }

        mVideoView.switchNormalScreen(getVideoData(), mIsVideoComplete);
        for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
            baseVideoControllerView.switchNormalScreen(getVideoData(), mIsVideoComplete);
        }
        hideQualities();
        hideSpeedList();
    }

    /**
     * Formats a time value for progress labels through TimeUtil.
     */
    public static String getFormatTime(long timeMs) {

        return TimeUtil.getFormatVideoTime(timeMs);
    }

    /**
     * handle orientation
     */
    public boolean needLandScapeFullScreen = true;

    /**
     * Holds the presenter through a WeakReference so the sensor listener does not keep a destroyed
     * presenter alive, and disables itself once the presenter is collected or destroyed.
     */
    public static class MyOrientationEventListener extends OrientationEventListener {
        public final WeakReference<VineVideoPresenter> presenterRef;

        public MyOrientationEventListener(Context context, int rate, VineVideoPresenter presenter) {
            super(context, rate);
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Readings are ignored on API level 26.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                return;
            }
            VineVideoPresenter presenter = presenterRef.get();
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
            // Auto-playing videos other than ads do not track orientation; otherwise the reading
            // is stored for setLandscapeOrientation.
            if (presenter.getVideoData().isAuto() && !presenter.getVideoData().isAd()) {
                return;
            }
            presenter.mOrientation = orientation;
            if (!presenter.mVideoManager.isVideoPlaying() && !presenter.mVideoManager.isVideoPaused()) {
                return;
            }
        }
    }

    /**
     * Picks reverse landscape for readings from 0 up to 179 and landscape for all others,
     * including the initial 360 and the -1 reported when the device lies flat; nothing happens
     * without an Activity context.
     */
    public final void setLandscapeOrientation() {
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
     * Creates the listener on first use and enables it only when the sensor can report
     * orientation; an IllegalStateException from enabling is logged and ignored.
     */
    public final void enableOrientationListener() {
        if (mOrientationEventListener == null) {
            initOrientationListener();
        }


        if (mOrientationEventListener.canDetectOrientation()) {
            VineVideoPresenter.printLog("initOrien/tationListener: canDectect");
            if (mOrientationEventListener != null) {
                try {
                    mOrientationEventListener.enable();
                } catch (IllegalStateException e) {
                    LogUtils.e(TAG, "too much sensor", e);
                }
            }

        } else {
            VineVideoPresenter.printLog("initOrientationListener: cannotDectect");
            disableOrientationListener();
        }
    }
    public final void disableOrientationListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    /**
     * Last sensor reading in degrees, starting at 360 so the first fullscreen switch chooses
     * landscape.
     */
    public int mOrientation = 360;
    public OrientationEventListener mOrientationEventListener;

    public final void initOrientationListener() {
        // Uses the application context so the listener does not hold the host activity.
        mOrientationEventListener = new MyOrientationEventListener(VideoApplication.getContext(), SensorManager.SENSOR_DELAY_NORMAL, VineVideoPresenter.this);
    }


    /**
     * Posts VineDoNext only while a host context is set, so nothing is posted after destroy clears
     * it.
     */
    public void doNext(){
        if (mContext != null) {
            EventBus.getDefault().post(new VineDoNext());
        }
    }

}
