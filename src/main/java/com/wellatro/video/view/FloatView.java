/*
 * Keeps a video player and its controller views floating over a thumbnail view in a scrolling
 * page, and switches them between that tracked layout and full-screen. prepareForPlay records the
 * thumbnail and an optional controller anchor, sizes the container to the video, and registers
 * global-layout and scroll-changed listeners on the thumbnail's view tree. Those listeners, the
 * RefreshLayout content listener and the list and recycler scroll detectors all call
 * moveViewToVideoThumbnailLocation. That method scrolls this view's content so the container lines
 * up with the thumbnail, and reports hide and reshow transitions to VideoManager. Tracking runs
 * only while isAlive is set, that is, between onResume and onPause, and preShown and mStartScroll
 * carry state from one callback to the next.
 */
package com.wellatro.video.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.YdScrollContentLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.news.util.Log;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.listener.OnRefreshLayoutScrollListener;
import com.wellatro.report.IVideoClickData;
import com.wellatro.video.ListViewScrollDetector;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.ViewUtils;
import com.wellatro.video.event.BoilingSwitchFull;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;
import com.wellatro.video.view.controller.OnDispatchTouchEvent;
import com.wellatro.video.view.controller.VideoClickCollectFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FloatView extends FrameLayout implements IFloatView {

    public static final String TAG = FloatView.class.getSimpleName();

    /**
     * Static flag shared by all instances; printLog does work only when it is set.
     */
    public static boolean DEBUG;

    /**
     * Created lazily by getOnPageChangeListener; attachToViewPager builds its own instance instead
     * of reusing this one.
     */
    public ViewPagerScrollDetectorImpl mViewPagerScrollDetectorImpl;
    /**
     * Created lazily by getOnScrollListener, separate from mScrollDetector, which the attach
     * methods install.
     */
    public ListViewScrollDetector mListViewScrollDetectorImpl;

    /**
     * Inflated container that holds the player view and the controller views; switchScreen and
     * updateContainerLayout resize it and its children together.
     */
    public VideoClickCollectFrameLayout mVideoViewContainer;
    public IBaseVideoView mVideoView;
    /**
     * Controllers currently in the container; addControllerViews compares the incoming list with
     * this one to avoid a remove and re-add when nothing changed.
     */
    public final List<IBaseVideoControllerView> mVideoControllerViews = new ArrayList<>(4);
    /**
     * One detector shared by list, recycler and scroll-content bindings, created on the first
     * attach call.
     */
    public ListViewScrollDetectorImpl mScrollDetector;
    /**
     * Thumbnail visibility seen by the previous move; a change against the current value is what
     * triggers the hide and reshow callbacks.
     */
    public boolean preShown;
    public OnVideoViewVisibilityListener mOnVideoViewVisibilityListener;
    /**
     * Set only by the scroll detector's up and down callbacks and cleared by prepareForPlay, so a
     * reshow is reported only after a real user scroll.
     */
    public boolean mStartScroll;
    public OnDispatchTouchEvent mOnDispatchTouchEvent;
    public View mVideoThumbnail;
    public View mControllerThumbnail;
    /**
     * Thumbnail screen position from prepareForPlay or the last visible move; minus
     * mControllerLocation it gives the player's x offset inside the container.
     */
    public int[] preImageLocation = new int[2];
    public int[] mImageLocation = new int[2];
    /**
     * Without a controller this is the same array as preImageLocation, so the offset is 0; with a
     * thumbnail at x=40 and a controller at x=0 the player is placed at x=40.
     */
    public int[] mControllerLocation = new int[2];
    /**
     * Last size applied to the container; a new size triggers updateContainerLayout only when it
     * differs from these.
     */
    public int mVideoThumbnailWidth;
    public int mVideoThumbnailHeight;
    public int mImagePreLocationY;
    /**
     * Content scroll saved when entering full-screen and restored when leaving it.
     */
    public int preFloatVideoViewscrollX;
    public int preFloatVideoViewscrollY;
    /**
     * Gate for moveViewToVideoThumbnailLocation; it starts false, so no tracking happens before
     * the first onResume.
     */
    public boolean isAlive;

    /**
     * 控制全屏的切换
     */
    public void switchScreen(boolean fullScreen, int width, int height) {
        // Full-screen saves the content scroll and resets it to 0,0, so the container sits at this
        // view's origin on an opaque black background. Leaving restores the saved offsets, or 0,0
        // if full-screen was never entered, and makes the background transparent.
        if (fullScreen) {
            preFloatVideoViewscrollX = getScrollX();
            preFloatVideoViewscrollY = getScrollY();
            scrollTo(0, 0);
            setBackgroundColor(0xFF_000000);
        } else {
            scrollTo(preFloatVideoViewscrollX, preFloatVideoViewscrollY);
            setBackgroundColor(0x00_000000);
        }

        // Posts the new mode on the default EventBus before the views are resized.
        EventBus.getDefault().post(new BoilingSwitchFull(fullScreen));
        FrameLayout.LayoutParams layoutParams = (LayoutParams) mVideoViewContainer.getLayoutParams();
        // Outside full-screen the container is at least as wide as the controller anchor. For
        // example, an anchor of 1080 px and a width of 720 px gives 1080, so controllers that span
        // the card are not clipped.
        if (!fullScreen && mControllerThumbnail != null) {
            layoutParams.width = Math.max(mControllerThumbnail.getWidth(), width);
        } else {
            layoutParams.width = width;
        }
        layoutParams.height = height;
        mVideoViewContainer.setLayoutParams(layoutParams);

        // Controllers get the same widened width. Other children get the exact width, and the
        // player child is moved to x=0 in full-screen or back to its offset over the thumbnail
        // otherwise.
        for (int i = 0, childCount = mVideoViewContainer.getChildCount(); i < childCount; i++) {
            View view = mVideoViewContainer.getChildAt(i);
            FrameLayout.LayoutParams layoutParams1 = (LayoutParams) view.getLayoutParams();
            if (!fullScreen && view instanceof IBaseVideoControllerView && mControllerThumbnail != null) {
                layoutParams1.width = Math.max(mControllerThumbnail.getWidth(), width);
            } else {
                if (view instanceof BaseVideoPlayerView) {
                    if (fullScreen) {
                        view.setX(0);
                    } else {
                        view.setX(preImageLocation[0] - mControllerLocation[0]);
                    }
                }
                layoutParams1.width = width;
            }

            layoutParams1.height = height;
            view.setLayoutParams(layoutParams1);
        }
    }

    /**
     * Every constructor calls init, so mVideoViewContainer exists before any other method runs.
     */
    public FloatView(Context context) {
        super(context);
        init();
    }

    public FloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout directly into this view; the rest of the class assumes the layout holds
     * a child with id video_view_container.
     */
    public void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.video_float_view, this, true);
        mVideoViewContainer = findViewById(R.id.video_view_container);
    }


    /**
     * 在开始准备播放的时候调用
     *
     * @param thumb url image  主要的作用是传递位置参数
     * @param videoW 视频宽
     * @param videoH 视频高
     */
    @Override
    public void prepareForPlay(View thumb, View controller, int videoW, int videoH) {
        // Detaches the scroll listener from the previous thumbnail so it no longer drives moves;
        // the global-layout listener is removed only by removeGlobalLayoutListener.
        if (mVideoThumbnail != null) {
            mVideoThumbnail.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        }

        mControllerThumbnail = controller;

        // Made visible before positions are read, because the container's own screen location is
        // measured later during alignment.
        setVisibility(View.VISIBLE);

        int[] realImageLocation = new int[2];
        // Uses a fresh array that preImageLocation references directly.
        thumb.getLocationOnScreen(realImageLocation);

        preImageLocation = realImageLocation;
        // A controller's position is copied into the existing mControllerLocation array. Without
        // one, the field points at the thumbnail's array, so the player x offset computes to 0.
        if (controller != null) {
            controller.getLocationOnScreen(mControllerLocation);
        } else {
            mControllerLocation = realImageLocation;
        }

        // 根据视频的宽高比例重新摆放位置
        if (videoW != 0 && videoH != 0 && !VideoManager.getInstance().isFullScreen()) {
            if (mVideoThumbnailHeight != videoH || mVideoThumbnailWidth != videoW) {
                updateContainerLayout(videoW, videoH);
            }
        }
        mVideoThumbnailWidth = videoW;
        mVideoThumbnailHeight = videoH;

        mVideoThumbnail = thumb;

        // Passing false means this first alignment never fires hide or reshow. If isAlive is still
        // false, as on first use, the call returns early and alignment waits for the listeners
        // registered below.
        moveViewToVideoThumbnailLocation(false, mVideoThumbnail);

        mImagePreLocationY = realImageLocation[1];
        mVideoThumbnail.getViewTreeObserver().addOnGlobalLayoutListener(mThumbLayoutListener);

        // This uses View.isShown, while moves use ViewUtils.isViewShown, and the two can disagree
        // on the first comparison.
        preShown = thumb.isShown();
        // Clears any earlier scroll, so a reshow needs a new user scroll on this thumbnail.
        mStartScroll = false;

        // Tracking starts only here, after all the state above is set.
        onResume();

        // Registered last, so scroll callbacks arrive only once the view is live and the thumbnail
        // is recorded.
        mVideoThumbnail.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
    }

    /**
     * @param videoW 视频宽
     * @param videoH 视频高
     */
    public void prepareForPlay(View thumb, int videoW, int videoH) {
        // Runs the same steps as the four-argument overload with no controller.
        // mControllerThumbnail is cleared, and both location fields share the thumbnail's array.
        if (mVideoThumbnail != null) {
            mVideoThumbnail.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        }

        mControllerThumbnail = null;

        setVisibility(View.VISIBLE);

        int[] realImageLocation = new int[2];
        thumb.getLocationOnScreen(realImageLocation);
        preImageLocation = realImageLocation;
        mControllerLocation = realImageLocation;

        // 根据视频的宽高比例重新摆放位置
        if (videoW != 0 && videoH != 0 && !VideoManager.getInstance().isFullScreen()) {
            if (mVideoThumbnailHeight != videoH || mVideoThumbnailWidth != videoW) {
                updateContainerLayout(videoW, videoH);
            }
        }
        mVideoThumbnailWidth = videoW;
        mVideoThumbnailHeight = videoH;

        mVideoThumbnail = thumb;

        moveViewToVideoThumbnailLocation(false, mVideoThumbnail);

        mImagePreLocationY = realImageLocation[1];
        mVideoThumbnail.getViewTreeObserver().addOnGlobalLayoutListener(mThumbLayoutListener);

        preShown = thumb.isShown();
        mStartScroll = false;

        onResume();

        mVideoThumbnail.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
    }

    @Override
    public void onResume() {
        // While false, every scroll and layout callback exits without moving; the listeners stay
        // registered.
        isAlive = true;
    }

    @Override
    public void onPause() {
        isAlive = false;
    }

    /**
     * 因为宽高比例与原来的不一样，重新摆放位置
     *
     * @param videoW 视频宽
     * @param videoH 视频高
     */
    public final void updateContainerLayout(int videoW, int videoH) {
        // Applies the same widening rule as switchScreen's non-full-screen branch. The player
        // offset uses the locations from the last prepare or visible move.
        if (mVideoViewContainer != null) {
            FrameLayout.LayoutParams layoutParams = (LayoutParams) mVideoViewContainer.getLayoutParams();
            if (mControllerThumbnail != null) {
                layoutParams.width = Math.max(mControllerThumbnail.getWidth(), videoW);
            } else {
                layoutParams.width = videoW;
            }
            layoutParams.height = videoH;
            mVideoViewContainer.setLayoutParams(layoutParams);

            for (int i = 0, childCount = mVideoViewContainer.getChildCount(); i < childCount; i++) {
                View view = mVideoViewContainer.getChildAt(i);
                FrameLayout.LayoutParams layoutParams1 = (LayoutParams) view.getLayoutParams();
                if (view instanceof IBaseVideoControllerView && mControllerThumbnail != null) {
                    layoutParams1.width = Math.max(mControllerThumbnail.getWidth(), videoW);
                } else {
                    layoutParams1.width = videoW;
                    if (view instanceof BaseVideoPlayerView) {
                        view.setX(preImageLocation[0] - mControllerLocation[0]);
                    }
                }
                layoutParams1.height = videoH;
                view.setLayoutParams(layoutParams1);
            }
        }
    }

    // 计算全局layout
    public final ViewTreeObserver.OnGlobalLayoutListener mThumbLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // A layout pass can arrive after the thumbnail reference has been cleared.
            if (mVideoThumbnail == null) {
                return;
            }

            int tempWidth = mVideoThumbnail.getWidth();
            int tempHeight = mVideoThumbnail.getHeight();
            // Follows the thumbnail's measured size rather than the video's. Zero sizes and
            // full-screen are skipped, and the size is recorded only when it was applied.
            if (tempWidth != 0 && tempHeight != 0 && !VideoManager.getInstance().isFullScreen()) {
                if (mVideoThumbnailHeight != tempHeight || mVideoThumbnailWidth != tempWidth) {
                    updateContainerLayout(tempWidth, tempHeight);

                    mVideoThumbnailWidth = tempWidth;
                    mVideoThumbnailHeight = tempHeight;
                }
            }

            // Realigns on every layout pass with isScrollWith true, so a layout change can also
            // report hide or reshow.
            moveViewToVideoThumbnailLocation(true, mVideoThumbnail);
        }
    };

    // 去除移除 全局变化
    @Override
    public void removeGlobalLayoutListener() {
        if (mVideoThumbnail != null) {
            // API 16 and above use removeOnGlobalLayoutListener; older releases have only the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mVideoThumbnail.getViewTreeObserver().removeOnGlobalLayoutListener(mThumbLayoutListener);
            } else {
                mVideoThumbnail.getViewTreeObserver().removeGlobalOnLayoutListener(mThumbLayoutListener);
            }
        }
    }

    public final ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Fires for any scroll in the thumbnail's window, not only its direct parent.
            moveViewToVideoThumbnailLocation(true, mVideoThumbnail);
        }
    };

    /**
     * 在主scroll view中移动视频
     */
    public final void moveViewToVideoThumbnailLocation(boolean isScrollWith, View thumb) {
        // Ordered so that paused tracking leaves the position, and preShown, untouched.
        if (!isAlive) {
            return;
        }
        // 没有位置信息或全屏时不去移动
        if (thumb == null || VideoManager.getInstance().isFullScreen()) {
            return;
        }

        // 获取最后的目标
        mImageLocation = new int[2];
        thumb.getLocationOnScreen(mImageLocation);

        // 获取是否展示
        boolean isShown = ViewUtils.isViewShown(thumb);
        printLog("moveViewToVideoThumbnailLocation: isShown" + isShown);
        if (isShown) {
            // 重新出现
            if (!preShown && mStartScroll && isScrollWith) {
                if (!VideoManager.getInstance().isFullScreenToggled()) {
                    VideoManager.getInstance().onShowFromTopOrBottom();
                    printLog("moveViewToVideoThumbnailLocation: reshow");
                }
            }

            // scrollBy moves the content by the container's screen position minus the target. For
            // example, a container at y=500 and a thumbnail at y=300 give scrollBy(…,200), which
            // lifts the content to y=300. The x target is the controller when present, otherwise
            // the thumbnail; the y target is always the thumbnail.
            int[] realVideoContainerLocation = new int[2];
            mVideoViewContainer.getLocationOnScreen(realVideoContainerLocation);
            if (mControllerThumbnail != null) {
                mControllerThumbnail.getLocationOnScreen(mControllerLocation);
                scrollBy(realVideoContainerLocation[0] - mControllerLocation[0], realVideoContainerLocation[1] - mImageLocation[1]);
            } else {
                scrollBy(realVideoContainerLocation[0] - mImageLocation[0], realVideoContainerLocation[1] - mImageLocation[1]);
            }
            preImageLocation = mImageLocation;
        } else {
            // 隐藏
            if (preShown && isScrollWith) {
                if (!VideoManager.getInstance().isFullScreenToggled()) {
                    VideoManager.getInstance().onHideFromTopOrBottom();
                    printLog("moveViewToVideoThumbnailLocation: hide");
                }
            }
        }

        preShown = isShown;

    }


    /**
     * 设置触摸事件分发
     *
     * @return 是否消化事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new gesture clears the full-screen-toggled flag, which re-enables the hide and
        // reshow callbacks.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            VideoManager.getInstance().setFullScreenToggled(false);
        }
        // The listener only observes the event; its result does not affect dispatch, which super
        // handles.
        if (mOnDispatchTouchEvent != null) {
            mOnDispatchTouchEvent.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setOnDispatchTouchEvent(OnDispatchTouchEvent event) {
        mOnDispatchTouchEvent = event;
    }

    public void setOnVideoViewVisibleListener(OnVideoViewVisibilityListener listener) {
        this.mOnVideoViewVisibilityListener = listener;
    }

    // 绑定RefreshLayout
    @Override
    public void attachToRefreshLayout(RefreshLayout refreshLayout) {
        // Content scrolls inside the refresh layout realign the player directly.
        refreshLayout.setOnContentScrollListener(new OnRefreshLayoutScrollListener() {
            @Override
            public void onScroll() {
                moveViewToVideoThumbnailLocation(true, mVideoThumbnail);
            }
        });
        // A detector is also attached for list and recycler content, so up and down scrolls set
        // mStartScroll; other content types get only the realignment.
        View contentView = refreshLayout.getRefreshContent().getView();
        if (contentView instanceof AbsListView) {
            attachToListView((AbsListView) contentView);
        } else if (contentView instanceof RecyclerView) {
            attachToRecyclerView((RecyclerView) contentView);
        }
    }

    // 绑定ListView
    public void attachToListView(@NonNull AbsListView listView) {
        if (listView == null) {
            return;
        }
        attachToListView(listView, null);
    }

    /**
     * setOnScrollListener replaces the list's single listener, so a caller that still needs its
     * own listener passes it here to have onScroll forwarded. Each call also replaces the listener
     * the shared detector wraps.
     */
    public void attachToListView(@NonNull AbsListView listView, AbsListView.OnScrollListener listener) {
        if (listView == null) {
            return;
        }
        if (mScrollDetector == null) {
            mScrollDetector = new ListViewScrollDetectorImpl();
        }
        mScrollDetector.setOnScrollListener(listener);
        listView.setOnScrollListener(mScrollDetector);
    }

    // 绑定RecyclerView
    public void detachFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Removes the shared detector, which also serves any list or scroll-content bindings.
        recyclerView.removeOnScrollListener(mScrollDetector);
    }

    public void attachToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        if (mScrollDetector == null) {
            mScrollDetector = new ListViewScrollDetectorImpl();
        }
        // Added alongside any existing recycler listeners rather than replacing them.
        recyclerView.addOnScrollListener(mScrollDetector);
    }

    // 绑定YdScrollContentLayout
    public void attachToScrollContentLayout(YdScrollContentLayout scrollView) {
        if (scrollView == null) {
            return;
        }
        if (mScrollDetector == null) {
            mScrollDetector = new ListViewScrollDetectorImpl();
        }
        scrollView.addScrollListener(mScrollDetector);
    }

    public void detachFromScrollContentLayout(YdScrollContentLayout scrollView) {
        if (scrollView == null) {
            return;
        }
        scrollView.removeScrollListener(mScrollDetector);
    }

    // 绑定ViewPager
    public void attachToViewPager(ViewPager viewPager) {
        attachToViewPager(viewPager, null);
    }

    public void attachToViewPager(ViewPager viewPager, ViewPager.OnPageChangeListener listener) {
        // Each call installs a new detector that replaces the pager's single listener; the given
        // listener is forwarded selection and state changes.
        viewPager.setOnPageChangeListener(new ViewPagerScrollDetectorImpl(listener));
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        if (mViewPagerScrollDetectorImpl == null) {
            mViewPagerScrollDetectorImpl = new ViewPagerScrollDetectorImpl(null);
        }
        return mViewPagerScrollDetectorImpl;
    }

    public AbsListView.OnScrollListener getOnScrollListener() {
        if (mListViewScrollDetectorImpl == null) {
            mListViewScrollDetectorImpl = new ListViewScrollDetectorImpl();
        }
        return mListViewScrollDetectorImpl;
    }

    /**
     * Does anything only when the static DEBUG flag is set.
     */
    public static void printLog(String logMessage) {
        // For developer only
        if (DEBUG) {
            Log.getLogLevel();
        }
    }

    @Override
    public void addVideoView(IBaseVideoView view) {
        // A video view that is not also a View cannot be placed in the container and is ignored.
        if (!(view instanceof View)) {
            return;
        }
        // The same instance is left in place. A new one replaces the old and is appended after the
        // existing children, so it draws above controllers added earlier.
        if (this.mVideoView != view) {
            mVideoViewContainer.removeView((View) this.mVideoView);
            safeAddView(mVideoViewContainer, (View) view);
            this.mVideoView = view;
        }
    }

    @Override
    public void addControllerViews(List<IBaseVideoControllerView> views) {
        // List equality depends on order and on element equals. When the lists differ, all old
        // View controllers are removed and the new ones are added in list order.
        if (!mVideoControllerViews.equals(views)) {
            for (IBaseVideoControllerView view : mVideoControllerViews) {
                if (view instanceof View) {
                    mVideoViewContainer.removeView((View) view);
                }
            }
            for (IBaseVideoControllerView view : views) {
                if (view instanceof View) {
                    safeAddView(mVideoViewContainer, (View) view);
                    // Controllers that carry click data are registered with the container;
                    // resetData in removeAllViews clears those registrations.
                    if (view instanceof IVideoClickData) {
                        mVideoViewContainer.addClickDataList((IVideoClickData) view);
                    }
                }
            }
            mVideoControllerViews.clear();
            mVideoControllerViews.addAll(views);
        }
    }

    @Override
    public void addPresenter(IVideoPresenter presenter) {

    }

    public static void safeAddView(ViewGroup root, View view) {
        // A View can have only one parent, so it is detached first; otherwise addView would throw
        // IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewManager) view.getParent()).removeView(view);
        }
        root.addView(view);
    }

    /**
     * Clears the container's children, its click data and the tracked references, rather than this
     * view's own children, so the inflated container survives.
     */
    @Override
    public void removeAllViews() {
        mVideoViewContainer.removeAllViews();
        mVideoViewContainer.resetData();
        mVideoView = null;
        mVideoControllerViews.clear();
    }


    /**
     * Forwards list scroll positions to an optional wrapped listener. Up or down scrolls mark
     * mStartScroll and ask VideoManager to auto-play when the context is an Activity.
     */
    public class ListViewScrollDetectorImpl extends ListViewScrollDetector {

        public AbsListView.OnScrollListener mOnScrollListener;

        /**
         * Private constructor, so only FloatView creates instances and they share its state.
         */
        private ListViewScrollDetectorImpl() {
        }

        public void setOnScrollListener(AbsListView.OnScrollListener listener) {
            this.mOnScrollListener = listener;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            if (mOnScrollListener != null) {
                mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }

        @Override
        public void beforeScroll() {

        }

        @Override
        public void afterScroll() {
            printLog("afterScroll: ");
        }

        @Override
        public void onScrollUp() {
            mStartScroll = true;
            if (getContext() instanceof Activity) {
                VideoManager.getInstance().realAutoPlayVideo((Activity) getContext());
            }
        }

        @Override
        public void onScrollDown() {
            mStartScroll = true;
            if (getContext() instanceof Activity) {
                VideoManager.getInstance().realAutoPlayVideo((Activity) getContext());
            }
        }
    }

    public class ViewPagerScrollDetectorImpl implements ViewPager.OnPageChangeListener {

        public ViewPager.OnPageChangeListener mOnPageChangeListener;

        public int mPrePosition;
        public int mCurPosition;

        public ViewPagerScrollDetectorImpl(ViewPager.OnPageChangeListener onPageChangeListener) {
            this.mOnPageChangeListener = onPageChangeListener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mCurPosition = position;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageSelected(position);
            }
            VideoManager.getInstance().hideAndReleaseVideoView();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling settles on a page that differs from the last settled page, the
            // visibility listener is told. For example, selected 1 after a settled 0 fires
            // onInVisible; a drag that snaps back to 0 does not. onPageScrolled is not forwarded.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (mPrePosition != mCurPosition) {
                    if (mOnVideoViewVisibilityListener != null) {
                        mOnVideoViewVisibilityListener.onInVisible();
                    }
                }
                mPrePosition = mCurPosition;
            }
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * Notified by the ViewPager detector when a swipe settles on a different page.
     */
    public interface OnVideoViewVisibilityListener {
        /**
         * 当前视频不见了
         */
        void onInVisible();
    }
}
