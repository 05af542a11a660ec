/*
 * Drives a VR video player whose view lives in a separately loaded plugin, bridging the host's
 * activity or fragment lifecycle to the shared VideoManager singleton and to per-type video and
 * controller views. playVideo picks a video view and its controller views for the item's video
 * type, caches them in EnumMaps, places them in the float view over the thumbnail and moves the
 * status to IDLE before announcing preparing. Plugin player events arrive through the
 * IVrPlayerCallback methods once create has registered this instance, and most are fanned out in a
 * fixed order: video view, each controller view, the single listener, then the listener list. The
 * create callback must run first, because it supplies the float view and gesture detector that
 * playVideo and the touch handlers need; destroy unregisters, clears the caches and falls back to
 * null-object view and model.
 */
package com.wellatro.news.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.ad.AdEventListener;
import com.wellatro.ad.IAdInfoData;
import com.wellatro.news.plugexport.IVrPlayerCallback;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReflectUtil;
import com.wellatro.news.view.VideoViewFactory;
import com.wellatro.news.view.controller.VideoControllerViewFactory;
import com.wellatro.news.view.controller.VideoShareControllerView;
import com.wellatro.news.view.controller.imp.IVrPlayerCallbackImp;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.report.OriginVideoClickData;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoProgressHandler;
import com.wellatro.video.intercut.IInterPosition;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.IVideoModel;
import com.wellatro.video.model.NullableVideoModel;
import com.wellatro.video.model.VideoModel;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;
import com.wellatro.video.view.IBaseVideoView;
import com.wellatro.video.view.IFloatView;
import com.wellatro.video.view.NullableVideoView;
import com.wellatro.video.view.controller.IBaseVideoControllerView;
import com.wellatro.video.view.controller.OnDispatchTouchEvent;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * As an IVrPlayerCallback this instance is handed to the plugin callback dispatcher. asBinder
 * returns null, so no binder is offered with it.
 */
public class VrVideoPresenter implements IVideoPresenter, IVrPlayerCallback {
    private static final String TAG = VrVideoPresenter.class.getSimpleName();

    public Activity mContext;
    public boolean mIsFullScreen;
    public GestureDetector mGestureDetector;
    /**
     * Starts as the null-object view so calls made before the first playVideo need no null checks;
     * onDestroyInternal puts it back.
     */
    public IBaseVideoView mVideoView = NullableVideoView.getInstance();
    /**
     * Null-object model until prepareVideoViewAndModel replaces it; getVideoData always reads
     * through this field.
     */
    public IVideoModel mVideoModel = NullableVideoModel.getInstance();
    /**
     * Points at the cached list for the current video type after initVideoControllerView; while
     * empty, every fan-out loop does nothing.
     */
    public List<IBaseVideoControllerView> mVideoControllerViews = new ArrayList<>();
    /**
     * One video view per video type, created on first use and reused by later plays until destroy
     * clears the map.
     */
    public Map<IVideoData.VideoType, IBaseVideoView> mVideoViewsMap = new EnumMap<>(IVideoData.VideoType.class);
    /**
     * Controller view lists cached per video type in the same way as the video views.
     */
    public Map<IVideoData.VideoType, List<IBaseVideoControllerView>> mVideoControllerViewsMap = new EnumMap<>(IVideoData.VideoType.class);
    public FloatView mFloatView;
    public int mVideoViewWidth;
    public View mVideoThumbnail;
    public int mVideoViewHeight;
    public VideoManager mVideoManager;
    /**
     * Last position reported by doVideoDragging; doVideoDragEnd sends this value.
     */
    public int mProgress;
    /**
     * Set by replayVideo so playVideo skips the confirmation step; playVideo clears it once
     * confirmation is past.
     */
    private boolean isReplay;
    private View mPlayButton;
    /**
     * Mirrors controller visibility as reported through onControllerViewShow and
     * onControllerViewHide; toggleControllerViewInternal reads it to choose hide or show.
     */
    private boolean mIsControllerViewShowing;
    /**
     * Created lazily by addVideoPlayerListener, so it stays null until the first add and every use
     * checks for null.
     */
    private List<VideoPlayerListener> mVideoPlayerListeners;
    /**
     * Message code 1 is posted here, delayed, by showControllerView.
     */
    private final VideoProgressHandler mVideoProgressHandler;
    private boolean mIsVideoComplete;
    private VideoFullScreenListener mVideoFullScreenListener;
    private VideoPlayerListener mVideoPlayerListener;
    private boolean mDragging;
    /**
     * Set by onVideoPause and cleared by onVideoResume, so returning to the screen does not resume
     * a video the user paused.
     */
    private boolean mIsPauseManually;
    /**
     * Host activity hash code, refreshed on create, resume and destroy.
     */
    private Integer mCurrentHashCode;
    /**
     * Cached plugin view from getPluginVrView; removeView clears it so the next fetch asks the
     * plugin again.
     */
    private View view;

    private OnGetMoreButtonClickListener mOnGetMoreButtonClickListener;
    private OnReplayButtonClickListener mOnReplayButtonClickListener;

    /**
     * The handler uses the main looper, so its delayed messages run on the UI thread whatever
     * thread builds the presenter.
     */
    public VrVideoPresenter() {
        mVideoManager = VideoManager.getInstance();
        mVideoProgressHandler = new VideoProgressHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void beforeSwitchVideo() {

    }

    @Override
    public void afterSwitchVideo(Activity activity, View videoThumbnail, View playButton, int videoWidth, int videoHeight, IVideoData videoData) {

    }

    @Override
    public void onActivityCreate(@NonNull Activity activity, @NonNull IFloatView floatView, VideoPresenterFactory.VideoPresenterEntity... entities) {
        // The context is stored before onCreateInternal, which builds the GestureDetector from
        // getContext().
        mContext = activity;
        mCurrentHashCode = activity.hashCode();
        onCreateInternal(floatView);
        // Registration comes last, after the float view and gesture detector exist, so plugin
        // callbacks find them ready.
        registerReceiver();
    }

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

    @Override
    public void onActivityDestroy(@NonNull Activity activity) {
        mCurrentHashCode = activity.hashCode();
        // Internal teardown runs before unregistering, so callbacks still reach this instance
        // while views are being destroyed.
        onDestroyInternal(mCurrentHashCode);
        unregisterReceiver();
    }

    @Override
    public void onFragmentCreate(Fragment fragment, IFloatView floatView, VideoPresenterFactory.VideoPresenterEntity... entities) {
        // The fragment must be attached here, since getActivity() is dereferenced for the hash
        // code on the next line.
        mContext = fragment.getActivity();
        mCurrentHashCode = fragment.getActivity().hashCode();
        onCreateInternal(floatView);
        registerReceiver();
    }

    @Override
    public void onFragmentResume(Fragment fragment) {
        mContext = fragment.getActivity();
        mCurrentHashCode = fragment.getActivity().hashCode();
        onResumeInternal(mCurrentHashCode);
    }

    @Override
    public void onFragmentPause(Fragment fragment) {
        onPauseInternal();
    }

    @Override
    public void onFragmentRemove(Fragment fragment) {

    }

    @Override
    public void onFragmentDestroy(Fragment fragment) {
        // Needs an attached fragment for the same reason as onFragmentCreate.
        mCurrentHashCode = fragment.getActivity().hashCode();
        onDestroyInternal(mCurrentHashCode);
        unregisterReceiver();
    }

    /**
     * Combines every controller's answer with &=, which evaluates each call, so every controller
     * is asked even after one refuses. Three controllers answering true, false, true give false;
     * an empty list gives true.
     */
    public boolean onConfirmBeforePlay() {
        boolean confirmed = true;

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            confirmed &= controllerView.onConfirmBeforePlay(getVideoData());
        }

        return confirmed;
    }

    /**
     * Only a FloatView instance is kept; the detector must exist before updateFloatViewListener or
     * the thumbnail touch listener run.
     */
    private void onCreateInternal(IFloatView floatview) {
        updateFloatView(floatview);
        mGestureDetector = new GestureDetector(getContext(), new VideoGestureDetectorListener());
    }


    /**
     * Resumes only when the user did not pause and the manager reports a paused video, which
     * covers a pause caused by leaving the screen.
     */
    private void onResumeInternal(int hashCode) {
        if (mIsPauseManually) {
            return;
        }
        if (!mVideoManager.isVideoPaused()) {
            return;
        }

        mVideoView.onActivityResume();

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onActivityResume();
        }
    }

    /**
     * A video still preparing is released outright rather than paused; after that, only a playing
     * video's views are told to pause.
     */
    private void onPauseInternal() {
        if (mVideoManager.isVideoPreparing()) {
            mVideoManager.hideAndReleaseVideoView();
        }

        if (!mVideoManager.isVideoPlaying()) {
            return;
        }

        mVideoView.onActivityPause();

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onActivityPause();
        }
    }

    @Override
    public void canFullScreen(boolean canFullScreen) {
        // When full screen becomes disallowed while the manager is full screen, the view is forced
        // back to normal size before the controllers hear of the change.
        if (!canFullScreen && mVideoManager.isFullScreen()) {
            switchNormalScreen();
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.canFullScreen(canFullScreen);
        }
    }

    /**
     * Listeners are told first while state is intact, then the current views, then caches and
     * references are dropped. Afterwards mFloatView is null, so playVideo returns false until a
     * new create or updateFloatView supplies one, and cleared maps force the factories to build
     * fresh views.
     */
    private void onDestroyInternal(Integer hashCode) {
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onDestroy();
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onDestroy();
            }
        }
        LogUtils.d(TAG, "onDestroyInternal");

        mVideoView.onDestroy();

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onDestroy();
        }

        mVideoViewsMap.clear();
        mVideoControllerViewsMap.clear();
        mFloatView = null;
        mVideoModel = NullableVideoModel.getInstance();
        mVideoThumbnail = null;
        mPlayButton = null;
        mContext = null;
        mVideoView = NullableVideoView.getInstance();
        mVideoPlayerListener = null;
        if (mVideoPlayerListeners != null) {
            mVideoPlayerListeners.clear();
        }
        mVideoFullScreenListener = null;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void updateFloatView(IFloatView floatView) {
        // Other IFloatView implementations are ignored and the previous float view, if any, stays
        // in place.
        if (floatView instanceof FloatView) {
            mFloatView = (FloatView) floatView;
        }
    }

    @Override
    public void onHideFromTopOrBottom() {
        mVideoManager.hideAndReleaseVideoView();
    }

    @Override
    public void switchFullScreen() {
        // Bars are hidden before the view switches size.
        SystemBarUtils.hideStatusBarAndNavigationBar(mContext, true);

        // The visibility listener is installed only when the manager already reports a started
        // video in full screen at this call; it hides the bars again each time the system reports
        // visibility 0.
        if (mVideoManager.isVideoStart() && mVideoManager.isFullScreen() && mContext instanceof Activity) {
            mContext.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener((int visibility) -> {
                if (mVideoManager.isVideoStart() && mVideoManager.isFullScreen()) {
                    if (visibility == 0) {
                        SystemBarUtils.hideStatusBarAndNavigationBar(mContext, true);
                    }
                }
            });
        }

        mVideoView.switchFullScreen(getVideoData(), mIsVideoComplete);
    }

    @Override
    public void switchNormalScreen() {
        mVideoView.switchNormalScreen(getVideoData(), mIsVideoComplete);
    }

    /**
     * Runs after the view finishes switching; the full-screen listener hears first, then every
     * controller.
     */
    @Override
    public void onFullScreenSwitched() {
        if (mVideoFullScreenListener != null) {
            mVideoFullScreenListener.switchFullScreen(getVideoData());
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.switchFullScreen(getVideoData(), mIsVideoComplete);
        }
    }

    @Override
    public void onNormalScreenSwitched() {
        // Restores the status bar hidden by switchFullScreen before telling the listener and
        // controllers.
        SystemBarUtils.showStatusBar(mContext);

        if (mVideoFullScreenListener != null) {
            mVideoFullScreenListener.switchNormalScreen(getVideoData());
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.switchNormalScreen(getVideoData(), mIsVideoComplete);
        }
    }

    @Override
    public void doVideoDragStart() {
        // The start only sets the flag and notifies the views; intermediate positions are just
        // stored by doVideoDragging.
        mDragging = true;
        onVideoDragStart();
    }

    @Override
    public void doVideoDragging(int progress) {
        mProgress = progress;
    }

    @Override
    public void doVideoDragEnd() {
        mDragging = false;
        // Sends the last stored position; a drag reporting 10, 25 then 40 ends with 40.
        mVideoView.onVideoDragEnd(mProgress);

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoDragEnd(mProgress);
        }
    }

    @Override
    public boolean isDragging() {
        return false;
    }

    @Override
    public void onVideoRelease(IVideoData videoData) {
        // Full screen is left first so views are released at normal size; the wake lock taken in
        // onVideoPrepared or onVideoResume is let go.
        disableFullScreen();
        mVideoManager.releaseWakeLock();
        mVideoView.onVideoRelease();

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoRelease();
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
        // getVideoData is read once per listener, all from the same current model.
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoPlay(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPlay(getVideoData());
            }
        }
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onVideoPreparing() {
        // Called last by playVideo after the status is set to IDLE, so receivers see a fresh item.
        mVideoView.onVideoPreparing(getVideoData());

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoPreparing(getVideoData());
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoPreparing(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPreparing(getVideoData());
            }
        }
    }

    @Override
    public void onStatus(int value) {
        // map plugin player status codes to video manager states
        switch (value) {
            // Uses the same singleton held in mVideoManager; codes other than 3, 5, 6 and 8 leave
            // the status unchanged.
            case 3:
                VideoManager.getInstance().setVideoStatus(VideoManager.Status.PREPARING);
                break;
            case 5:
                VideoManager.getInstance().setVideoStatus(VideoManager.Status.PLAYING);
                break;
            case 6:
                VideoManager.getInstance().setVideoStatus(VideoManager.Status.RENDER_PAUSED);
                break;
            case 8:
                VideoManager.getInstance().setVideoStatus(VideoManager.Status.PAUSED);
                break;
            default:
                break;
        }
    }

    @Override
    public void onVideoUnknown() {

    }

    public void onProcessVideoUrl(IVideoData videoData) {

    }

    @Override
    public void onProcessVideoUrlSuccess(IVideoData newVideoData, String videoPath) {

    }

    @Override
    public void onProcessVideoUrlFailed() {

    }

    @Override
    public void onVideoPrepared() {
        // A prepare reported while paused is ignored, so the video does not start itself.
        if (mVideoManager.isVideoPaused()) {
            return;
        }
        IVideoData videoData = getVideoData();
        hidePlayButton();
        // The origin URL and PREPARED status are recorded and the wake lock taken before any view
        // is notified, so views observe the new state.
        mVideoManager.setCurrentVideoUrl(videoData.getVideoOriginUrl());
        mVideoManager.setVideoStatus(VideoManager.Status.PREPARED);
        mVideoManager.acquireWakeLock();
        if (mVideoView != null) {
            mVideoView.onVideoPrepared();
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoPrepared();
        }

        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoPrepared(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPrepared(getVideoData());
            }
        }

        // Prepared is treated as the start of playback, so play listeners fire right after
        // prepared listeners.
        onVideoPlay();
    }

    @Override
    public void onVideoResume() {
        // Clearing the manual flag lets a later lifecycle resume work again.
        mIsPauseManually = false;
        mVideoManager.acquireWakeLock();
        mVideoView.onVideoResume(getVideoData());
        // Controllers are shown for 3000 ms, after which message 1 fires on the handler.
        showControllerView(3000);

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoResume(getVideoData());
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
        mIsPauseManually = true;
        mVideoManager.releaseWakeLock();
        mVideoView.onVideoPause();
        // A timeout of 0 posts no delayed message, so the controllers stay up while paused.
        showControllerView(0);

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoPause();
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
        IVideoData videoData = getVideoData();
        // Only the VR_FULL type gets its play button back on completion.
        if (videoData.getVideoType() == IVideoData.VideoType.VR_FULL) {
            reshowPlayButton();
        }
        // Clearing the current URL lets a new play of the same URL be treated as new by the
        // manager.
        mVideoManager.setCurrentVideoUrl(null);
        mVideoManager.releaseWakeLock();
        mVideoView.onVideoComplete(getVideoData());

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoComplete(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoComplete(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoComplete(getVideoData());
            }
        }
    }

    @Override
    public void onVideoDragStart() {
        mVideoView.onVideoDragStart();

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoDragStart();
        }
    }

    @Override
    public void onVideoDragEnd() {
    }

    @Override
    public void onVideoError() {
        mVideoManager.hideAndReleaseVideoView();
    }

    @Override
    public void onVideoBufferStart() {
    }

    @Override
    public void onVideoBufferEnd() {
    }

    @Override
    public void onFullScreenState(boolean isFullScreen) {
        VideoManager.getInstance().setFullScreenState(isFullScreen);
    }

    @Override
    public boolean isFullScreen() {
        return VideoManager.getInstance().isFullScreen();
    }

    @Override
    public void addView() {
        View pluginView = getPluginVrView();
        // The parent check keeps the view from being added twice; Android throws when a child that
        // already has a parent is added.
        if (pluginView != null && pluginView.getParent() == null) {
            mVideoView.addView(pluginView);
        }
    }

    /**
     * Fetches the plugin's class loader through RePlugin and reflectively calls the static getView
     * of the plugin's player class. If the loader is missing or the call throws, the field stays
     * null and the next call tries again; a successful result is reused until removeView.
     */
    public View getPluginVrView() {
        if (view == null) {
            ClassLoader mLoader = RePlugin.fetchClassLoader("vrplug");
            if (mLoader != null) {
                try {
                    view = (View) ReflectUtil.invokeStaticMethod(mLoader, "com.wellatro.news.plugexport.imp.VrPlayerImp", "getView", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return view;
    }

    @Override
    public void onVolumeUnMute() {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void removeView() {
        View pluginView = getPluginVrView();
        // Detaches only when attached, then drops the cache so the next addView gets a new view
        // from the plugin.
        if (pluginView != null && pluginView.getParent() != null) {
            mVideoView.removeView(pluginView);
        }
        view = null;
    }

    @Override
    public void toggleControllerView() {
        // Toggling needs a started video and a real model and item; null objects report
        // isNullable.
        if (!mVideoManager.isVideoStart()) {
            return;
        }
        if (mVideoModel.isNullable() || getVideoData().isNullable()) {
            return;
        }
        toggleControllerViewInternal();
    }

    @Override
    public void setToggleInfoListener(OnToggleInfoListener listener) {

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
     * Returns false when no video has started. Otherwise a pending message 1 is cancelled and, for
     * a nonzero timeout, reposted with that delay; a call with 3000 following one with 5000 leaves
     * only the 3000 ms message.
     */
    public boolean showControllerView(int timeout) {
        if (!mVideoManager.isVideoStart()) {
            return false;
        }

        // The message is obtained before removeMessages but not yet queued, so the removal does
        // not touch it.
        Message msg = mVideoProgressHandler.obtainMessage(1);
        mVideoProgressHandler.removeMessages(1);

        if (timeout != 0) {
            mVideoProgressHandler.sendMessageDelayed(msg, timeout);
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.show(true, timeout);
        }

        return true;
    }

    public boolean hideControllerView() {
        // Hiding happens only in PLAYING; PREPARED and every other status keep the controllers
        // visible and return false.
        VideoManager.Status status = mVideoManager.getVideoStatus();
        if (status == VideoManager.Status.PREPARED) {
            return false;
        }
        if (status != VideoManager.Status.PLAYING) {
            return false;
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.hide(true);
        }

        return true;
    }

    @Override
    public void onControllerViewShow() {
        mIsControllerViewShowing = true;
    }

    @Override
    public void onControllerViewHide() {
        mIsControllerViewShowing = false;
    }

    @Override
    public void setOnVideoShareItemClickListener(VideoShareControllerView.OnVideoShareItemClickListener listener) {

    }

    @Override
    public void showSpeedList() {

    }

    @Override
    public void hideSpeedList() {

    }

    @Override
    public void hideQualities() {

    }

    @Override
    public void showQualities() {

    }

    @Override
    public void switchSource(int src) {

    }

    @Override
    public void swithSpeed(int speed) {

    }

    @Override
    public void reportSpeed() {

    }

    @Override
    public void setFetchRecommendVideosListener(FetchRecommendVideosListener listener) {

    }

    @Override
    public void fetchRecommendVideo() {

    }

    @Override
    public void onFetchRecommendVideoSuccess(IVideoData videoData, List<IVideoData> videoDataList) {

    }

    @Override
    public void onFetchRecommendVideoFail(IVideoData videoData) {

    }

    public void disableRecommendVideo() {

    }

    @Override
    public void addViewRelatedVideo(IVideoData videoData) {

    }

    @Override
    public void onRecommendVideoClick(IVideoData videoData) {

    }

    @Override
    public void reportViewRelatedVideos() {

    }

    @Override
    public void setImageAdEventListener(AdEventListener listener) {

    }

    @Override
    public void setGetConvertedVideoUrlListener(GetConvertedVideoUrlListener listener) {

    }

    @Override
    public void setVideoPlayerListener(VideoPlayerListener videoPlayerListener) {
        mVideoPlayerListener = videoPlayerListener;
    }

    @Override
    public void addVideoPlayerListener(VideoPlayerListener videoPlayerListener) {
        // Duplicates are not filtered, so a listener added twice receives each event twice.
        if (mVideoPlayerListeners == null) {
            mVideoPlayerListeners = new ArrayList<>();
        }
        mVideoPlayerListeners.add(videoPlayerListener);
    }

    @Override
    public void setBackFlowListener(BackFlowListener listener) {

    }

    @Override
    public List<VideoPlayerListener> getVideoPlayerListener() {
        // Returns the live list, or null if nothing was ever added.
        return mVideoPlayerListeners;
    }

    public void removeVideoPlayerListener(VideoPlayerListener videoPlayerListener) {
        if (mVideoPlayerListeners != null) {
            // Removes one occurrence when present; missing listeners are ignored.
            mVideoPlayerListeners.remove(videoPlayerListener);
        }
    }

    public void clearVideoPlayerListener() {
        if (mVideoPlayerListeners != null) {
            mVideoPlayerListeners.clear();
        }
    }

    @Override
    public void onVideoProgress(long position, long duration) {
        // The third argument is always 0 for both the view and the controllers.
        mVideoView.onVideoProgress(position, duration, 0);

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoProgress(position, duration, 0);
        }

        if (mVideoPlayerListener != null) {
            // mContext is passed as is and is null after destroy.
            mVideoPlayerListener.onProgress(mContext, getVideoData(), position, duration);
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onProgress(mContext, getVideoData(), position, duration);
            }
        }
    }

    @Override
    public void onTouchProgressChange(int progress, int duration) {

    }

    @Override
    public void onTouchProgressStart() {

    }

    @Override
    public void onTouchProgressStop(int progress, int duration) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    public void onCompletion() {

    }

    public void onVolumeMute() {

    }

    public void setCurrentVideoPosition() {

    }

    @Override
    public void setVideoFullScreenListener(VideoFullScreenListener videoFullScreenListener) {
        mVideoFullScreenListener = videoFullScreenListener;
    }

    @Override
    public void setShowImageAd(boolean show) {

    }

    public void saveCurrent() {

    }

    public boolean canGetVideoTime() {
        return false;
    }

    @Override
    public long setProgress() {
        return 0;
    }

    @Override
    public void resumeVideo(IVideoData videoData) {

    }

    @Override
    public void setSubscribeChannelListener(ISubscribeChannelListener listener) {

    }

    @Override
    public void onFallingActionClick(OriginVideoClickData clickData) {

    }

    @Override
    public void getBackFlowListener(IVideoData video) {

    }

    @Override
    public int showProviderBackFlow() {
        return 0;
    }

    @Override
    public void showBackFlowView(IVideoData video) {

    }

    @Override
    public void setInterVideo(IVideoData videoData, IInterPosition position) {

    }

    public void interCutVideo(IVideoData videoData) {

    }

    @Override
    public boolean isInterAd() {
        return false;
    }

    @Override
    public void setSpeed(float speed) {

    }

    public void onVideoSeek(long position) {

    }

    @Override
    public void setSwitchPosition(long time) {

    }

    @Override
    public boolean isReplay() {
        return false;
    }

    @Override
    public boolean isInterSwitching() {
        return false;
    }

    @Override
    public void release() {

    }

    public void removeProgressHandlerMessage() {

    }

    @Override
    public float getVideoRotate() {
        return 0;
    }

    @Override
    public void setAdInfoData(IAdInfoData adInfoData) {

    }

    @Override
    public boolean needLandscapeFullScreen() {
        return true;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void onFullScreenClick() {
        // Chooses the direction from the manager's full-screen state.
        if (mVideoManager.isFullScreen()) {
            switchNormalScreen();
            mVideoView.switchNormalScreen(getVideoData(), mIsVideoComplete);
        } else {
            switchFullScreen();
            mVideoView.switchFullScreen(getVideoData(), mIsVideoComplete);
        }
    }

    @Override
    public void onReplayButtonClick(Context context) {
        if (mOnReplayButtonClickListener != null) {
            // Only the listener is told; nothing is restarted here.
            mOnReplayButtonClickListener.onReplay(getVideoData());
        }
    }

    @Override
    public void disableFullScreen() {
        // No-op unless the manager reports full screen.
        if (mVideoManager.isFullScreen()) {
            switchNormalScreen();
        }
    }

    @Override
    public void replayVideo(Activity activity) {
        // The flag makes the coming playVideo skip controller confirmation.
        isReplay = true;
        // The item is read before the release, and playVideo reuses the last thumbnail, play
        // button and size.
        IVideoData videoData = getVideoData();
        hideAndReleaseVideoView();
        playVideo(activity, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);
        if (mOnReplayButtonClickListener != null) {
            mOnReplayButtonClickListener.onReplay(videoData);
        }
    }

    @Override
    public boolean playVideo(Activity activity, View videoThumbnail, View playButton, int width, int height, IVideoData videoData) {
        // Without a thumbnail, an item or a float view nothing is prepared and false is returned.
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
        // Runs before mPlayButton is replaced, so the previous item's play button becomes visible
        // again.
        reshowPlayButton();

        mPlayButton = playButton;
        mDragging = false;

        mVideoViewWidth = width;
        mVideoViewHeight = height;
        // Views are built and attached before confirmation, so a refused play still leaves them
        // prepared over the thumbnail.
        prepareVideoViewAndModel(activity, videoThumbnail, width, height, videoData);

        // A replay bypasses confirmation; otherwise any refusing controller stops playback and all
        // controllers get onConfirmFailed.
        if (!isReplay && !onConfirmBeforePlay()) {
            hidePlayButton();

            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                controllerView.onConfirmFailed();
            }

            return false;
        }

        isReplay = false;

        reshowPlayButton();

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onConfirmed(videoData);
        }

        mVideoView.onPreProcessVideoUrl(videoData);

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onPreProcessVideoUrl(videoData);
        }

        // The status goes to IDLE before onVideoPreparing, so preparing receivers start from a
        // clean state.
        mVideoManager.setVideoStatus(VideoManager.Status.IDLE);

        onVideoPreparing();

        return true;
    }

    public void prepareVideoViewAndModel(Activity activity, View videoThumbnail, int width, int height, IVideoData videoData) {
        // The model is created once and afterwards only has its item replaced.
        if (mVideoModel.isNullable()) {
            mVideoModel = new VideoModel(videoData);
        }
        mVideoModel.updateVideoData(videoData);

        initVideoView(activity, videoData);
        initVideoControllerView(activity, videoData);

        mVideoThumbnail = videoThumbnail;
        // The touch listener is set on the new thumbnail; hideAndReleaseVideoView and
        // hideVideoView remove it.
        setVideoThumbnailClickListener();
        showVideoView();

        // The float view receives the current type's views and is positioned at the thumbnail with
        // the given size.
        mFloatView.addVideoView(mVideoView);
        mFloatView.addControllerViews(mVideoControllerViews);
        mFloatView.prepareForPlay(videoThumbnail, width, height);
    }

    private void initVideoView(Activity activity, IVideoData videoData) {
        if (!mVideoViewsMap.containsKey(videoData.getVideoType())) {
            // The factory gets this presenter as callback target and the current stored size,
            // which playVideo sets just before.
            IBaseVideoView videoView = VideoViewFactory.createVideoView(activity, videoData.getVideoType(), mVideoViewWidth, mVideoViewHeight, this);
            mVideoViewsMap.put(videoData.getVideoType(), videoView);
        }

        mVideoView = mVideoViewsMap.get(videoData.getVideoType());
        LogUtils.d(TAG, "initVideoView mVideoView = " + mVideoView);

        // A cached view may hold an older size, so its layout params are reset each time; the cast
        // requires every video view to be a View with FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((View) mVideoView).getLayoutParams();
        params.width = mVideoViewWidth;
        params.height = mVideoViewHeight;
        ((View) mVideoView).setLayoutParams(params);
    }

    private void initVideoControllerView(Activity activity, IVideoData videoData) {
        if (!mVideoControllerViewsMap.containsKey(videoData.getVideoType())) {
            // Built once per video type; later plays reuse the list and only resize it.
            List<IBaseVideoControllerView> controllerViews = VideoControllerViewFactory.createVideoControllerView(activity, videoData.getVideoType(),
                    mVideoViewWidth, mVideoViewHeight, this);
            mVideoControllerViewsMap.put(videoData.getVideoType(), controllerViews);
        }

        mVideoControllerViews = mVideoControllerViewsMap.get(videoData.getVideoType());
        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            View rootView = (View) controllerView;
            // Each controller must be a View with FrameLayout layout params for this cast to hold.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            params.width = mVideoViewWidth;
            params.height = mVideoViewHeight;
            rootView.setLayoutParams(params);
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

    @Override
    public void hideAndReleaseVideoView() {
        // Hiding and removing the thumbnail listener always happen, even when nothing has started.
        reshowPlayButton();
        resetVideoThumbnailClickListener();

        if (mVideoView != null) {
            mVideoView.hideVideoView();
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.hideVideoView();
        }

        // Release steps run only for a started video: status VR_END, wake lock released, URL
        // cleared, then views released.
        if (!mVideoManager.isVideoStart()) {
            return;
        }

        mVideoManager.setVideoStatus(VideoManager.Status.VR_END);
        mVideoManager.releaseWakeLock();
        mVideoManager.setCurrentVideoUrl(null);

        if (mVideoView != null) {
            LogUtils.d(TAG, "mVideoView.onVideoRelease()");
            mVideoView.onVideoRelease();
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.onVideoRelease();
        }
    }

    /**
     * Hides without touching status, wake lock or playback.
     */
    public void hideVideoView() {
        resetVideoThumbnailClickListener();
        if (mVideoView != null) {
            mVideoView.hideVideoView();
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.hideVideoView();
        }
    }

    /**
     * Counterpart of hideVideoView, used while preparing a play.
     */
    public void showVideoView() {
        if (mVideoView != null) {
            mVideoView.showVideoView();
        }

        for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
            controllerView.showVideoView();
        }
    }

    @Override
    public void onGetMoreButtonClick(OriginVideoClickData clickData) {
        if (mOnGetMoreButtonClickListener != null) {
            // Passes the current item together with the click data.
            mOnGetMoreButtonClickListener.onClick(getVideoData(), clickData);
        }
    }

    @Override
    public void setOnGetMoreButtonClickListener(OnGetMoreButtonClickListener listener) {
        mOnGetMoreButtonClickListener = listener;
    }

    @Override
    public void setOnReplayButtonClickListener(OnReplayButtonClickListener listener) {
        mOnReplayButtonClickListener = listener;
    }

    @Override
    public void onShowFromTopOrBottom() {

    }

    @Override
    public void attachFloatViewToRefreshLayout(RefreshLayout refreshLayout) {
        // Ignored until a float view is set.
        if (mFloatView != null) {
            mFloatView.attachToRefreshLayout(refreshLayout);
        }
    }

    @Override
    public void onVideoSwitching() {

    }

    @Override
    public void onPlayPauseClick() {
        // Only playing or paused states toggle; any other status does nothing.
        if (mVideoManager.isVideoPlaying()) {
            onVideoPause();
        } else if (mVideoManager.isVideoPaused()) {
            onVideoResume();
        }
    }

    @Override
    public boolean isAd() {
        // Reads from the current model; with the null model this asks its null item.
        return getVideoData().isAd();
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    public void doVideoForward(long forward) {

    }

    public void doVideoBackward(long backward) {

    }

    public void doVideoSeek(long progress) {

    }

    private void setVideoThumbnailClickListener() {
        if (mVideoThumbnail != null) {
            // Outside full screen every touch is fed to the gesture detector and consumed; in full
            // screen the thumbnail returns false and lets the event pass on.
            mVideoThumbnail.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (!mVideoManager.isFullScreen()) {
                        mGestureDetector.onTouchEvent(event);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void resetVideoThumbnailClickListener() {
        if (mVideoThumbnail != null) {
            mVideoThumbnail.setOnTouchListener(null);
        }
    }

    /**
     * Turns gestures on the thumbnail or float view into tap events for the current video view and
     * each controller.
     */
    public class VideoGestureDetectorListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            mVideoView.onDoubleTap(e);

            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                controllerView.onDoubleTap(e);
            }

            // The base class returns false, so the detector result reports the tap as unhandled.
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            mVideoView.onSingleTap();

            for (IBaseVideoControllerView controllerView : mVideoControllerViews) {
                controllerView.onSingleTap();
            }

            return super.onSingleTapConfirmed(e);
        }
    }

    private void updateFloatViewListener() {
        if (mFloatView != null) {
            // Routes the float view's touches to the gesture detector, which must already exist
            // from the create callback.
            mFloatView.setOnDispatchTouchEvent(new OnDispatchTouchEvent() {
                @Override
                public boolean dispatchTouchEvent(MotionEvent ev) {
                    return mGestureDetector.onTouchEvent(ev);
                }
            });
        }
    }

    @Override
    public IVideoData getVideoData() {
        // Returns the null item while the model is the null object.
        return mVideoModel.getVideoData();
    }

    private void registerReceiver() {
        // Adds this instance to the callback dispatcher's receivers; the destroy callbacks remove
        // it.
        IVrPlayerCallbackImp.getInstance().registerReceiver(this);
    }

    private void unregisterReceiver() {
        IVrPlayerCallbackImp.getInstance().unregisterReceiver(this);
    }

    @Nullable
    @Override
    public IBinder asBinder() {
        return null;
    }
}
