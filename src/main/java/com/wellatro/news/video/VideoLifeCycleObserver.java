/*
 * Ties one activity's video playback to its Android lifecycle. Once registered as an observer,
 * create builds or reuses a presenter entity, wires the converted-URL and more-button listeners,
 * hands the entity to an optional callback, and then registers the activity, float view and entity
 * with the VideoManager singleton. Resume, pause and destroy are forwarded to the manager.
 * setOnlinePage and generateVideoEntity only shape the entity if they are called before ON_CREATE
 * fires. The default entity's full-screen listener reads the float view at switch time.
 */
package com.wellatro.news.video;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.VideoEventReportUtil;
import com.wellatro.report.ReportPage;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoPlayerListenerBridge;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.FloatView;

import java.util.ArrayList;
import java.util.List;

/**
 * Video Player Lifecycle Observer
 * 实例化后需要通过getLifecycle().addObserver绑定生命周期
 */
public class VideoLifeCycleObserver implements LifecycleObserver {

    /**
     * Lifecycle methods act only when this owner is an Activity. For any other owner, getActivity
     * returns null and every lifecycle method does nothing.
     */
    private final LifecycleOwner mLifecycleOwner;
    /**
     * Stays null until generateVideoEntity runs or create builds the default normal-video entity.
     */
    private VideoPresenterFactory.VideoPresenterEntity mEntity;
    private OnCreateCallback callback;
    /**
     * Passed to the report listener when the default listeners are built. It stays 0 unless it is
     * set before ON_CREATE.
     */
    private int onlinePage = 0;
    /**
     * The full-screen listener reads this field when a switch happens, not when it is built, so it
     * may still be null there and is checked each time.
     */
    private FloatView mVideoView;

    public VideoLifeCycleObserver(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    public void setOnlinePage(int page) {
        onlinePage = page;
    }

    public void setCallback(OnCreateCallback callback) {
        this.callback = callback;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        final Activity activity = getActivity();
        if (activity != null) {
            if (mEntity == null) {
                // No entity supplied yet: create a normal video presenter with the default listeners
                generateVideoEntity(VideoPresenterFactory.VIDEO_TYPE.NORMAL_VIDEO, generateVideoListener());
            }
            // mEntity is non-null here. An entity supplied earlier through generateVideoEntity is
            // kept as it is, without the default listeners.
            VideoUtil.setGetConvertedVideoUrlListener(activity, mEntity.videoPresenter);
            VideoUtil.setVideoGetMoreButtonClickListener(activity, mEntity.videoPresenter);
            // The callback runs before the manager registration, so it sees the entity before the
            // manager does.
            if (callback != null) {
                callback.onCreate(mEntity);
            }
            VideoManager.getInstance().onActivityCreate(activity, mVideoView, mEntity);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        final Activity activity = getActivity();
        if (activity != null) {
            VideoManager.getInstance().onActivityResume(activity);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        final Activity activity = getActivity();
        if (activity != null) {
            VideoManager.getInstance().onActivityPause(activity);
            // A finishing activity is released at pause already. ON_DESTROY then calls
            // onActivityDestroy again for the same activity.
            if (activity.isFinishing()) {
                VideoManager.getInstance().onActivityDestroy(activity);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        final Activity activity = getActivity();
        if (activity != null) {
            VideoManager.getInstance().onActivityDestroy(activity);
        }
    }

    /**
     * Sets the view that is resized when the video switches to full screen.
     */
    @MainThread
    public void setFloatView(FloatView view) {
        mVideoView = view;
    }

    /**
     * Replaces any previous entity. To use a type other than NORMAL_VIDEO, call this before
     * ON_CREATE, because create only builds an entity when none exists.
     */
    @MainThread
    public void generateVideoEntity(VideoPresenterFactory.VIDEO_TYPE type, IVideoPresenter.VideoPlayerListener... videoPlayerListeners) {
        mEntity = VideoPresenterFactory.createVideoPresenter(type, videoPlayerListeners);
    }

    public void addVideoTopView(View topView) {
        Activity activity = getActivity();
        if (activity != null) {
            VideoManager.getInstance().addActivityTopView(activity, topView);
        }
    }

    public void addVideoBottomView(View bottomView) {
        Activity activity = getActivity();
        if (activity != null) {
            VideoManager.getInstance().addActivityBottomView(activity, bottomView);
        }
    }

    @Nullable
    private Activity getActivity() {
        if (mLifecycleOwner instanceof Activity) {
            return (Activity) mLifecycleOwner;
        }
        return null;
    }

    /**
     * Builds the default listeners in this order: report, global, full-screen.
     */
    private IVideoPresenter.VideoPlayerListener[] generateVideoListener() {
        List<IVideoPresenter.VideoPlayerListener> listeners = new ArrayList<>();

        final Activity activity = getActivity();
        // Stays 0 for activities that are not HipuBaseAppCompatActivity. Otherwise it is cast to
        // ReportPage to read the page id.
        int reportEnumId = 0;
        if (activity instanceof HipuBaseAppCompatActivity) {
            ReportPage report = (ReportPage) activity;
            reportEnumId = report.getPageEnumId();
        }
        listeners.add(VideoEventReportUtil.generateVideoReportListener(reportEnumId, onlinePage));
        listeners.add(VideoUtil.generateGlobalVideoPlayerListener());

        VideoPlayerListenerBridge switchFullScreenListener = new VideoPlayerListenerBridge() {
            // These fields carry the layout from switchFullScreen to the next switchNormalScreen.
            // Until the first full-screen switch they hold zero.
            public int originX, originY;
            public int originWidth, originHeight;

            // Remember the current size and scroll position, then stretch the float view over the whole screen,
            // with the long side horizontal when the presenter needs landscape full screen.
            @Override
            public void switchFullScreen(IVideoData model) {
                if (mVideoView != null && mVideoView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) VideoLifeCycleObserver.this.mVideoView.getParent();
                    originX = parent.getScrollX();
                    originY = parent.getScrollY();
                    originWidth = VideoLifeCycleObserver.this.mVideoView.getWidth();
                    originHeight = VideoLifeCycleObserver.this.mVideoView.getHeight();

                    ViewGroup.LayoutParams params = VideoLifeCycleObserver.this.mVideoView.getLayoutParams();
                    final Point size = DensityUtil.getRealSize();
                    // Example: a real size of 1080x2340 gives a short side of 1080 and a long side
                    // of 2340. Landscape makes the view 2340 wide and 1080 high; portrait makes it
                    // 1080 wide and 2340 high.
                    final int minSideLen = Math.min(size.x, size.y);
                    final int maxSideLen = Math.max(size.x, size.y);

                    boolean landscape = mEntity.videoPresenter.needLandscapeFullScreen();
                    params.width = landscape ? maxSideLen : minSideLen;
                    params.height = landscape ? minSideLen : maxSideLen;
                    VideoLifeCycleObserver.this.mVideoView.setLayoutParams(params);

                    // Scrolling the parent to the view's left and top brings the enlarged view's
                    // corner to the parent's visible origin, so it covers the screen.
                    parent.scrollTo(VideoLifeCycleObserver.this.mVideoView.getLeft(), VideoLifeCycleObserver.this.mVideoView.getTop());
                }
            }

            @Override
            public void switchNormalScreen(IVideoData model) {
                // Does nothing if the float view was removed or detached after going full screen,
                // so the saved values then stay unused.
                if (mVideoView != null && mVideoView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) VideoLifeCycleObserver.this.mVideoView.getParent();
                    ViewGroup.LayoutParams params = VideoLifeCycleObserver.this.mVideoView.getLayoutParams();

                    params.width = originWidth;
                    params.height = originHeight;
                    VideoLifeCycleObserver.this.mVideoView.setLayoutParams(params);
                    // Restores the scroll offset that was recorded before going full screen, after
                    // the size is put back.
                    parent.scrollTo(originX, originY);
                }
            }

        };
        listeners.add(switchFullScreenListener);

        return listeners.toArray(new IVideoPresenter.VideoPlayerListener[listeners.size()]);
    }

    public interface OnCreateCallback {
        void onCreate(VideoPresenterFactory.VideoPresenterEntity entity);
    }
}
