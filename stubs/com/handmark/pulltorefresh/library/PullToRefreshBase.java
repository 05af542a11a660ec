// Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, not served by any registry):
// a working pull-down-to-refresh container with the members the app calls.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A vertical container: the loading header, an optional inner header view, the refreshable view
 * and the footer. Pulling down while the refreshable view is at its top opens the header; letting
 * go past the header's height refreshes.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final float FRICTION = 2.0f;
    private static final int SMOOTH_SCROLL_DURATION_MS = 200;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullToRefresh() {
            return this == PULL_FROM_START || this == BOTH;
        }
    }

    public enum AnimationStyle { ROTATE, FLIP }

    public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING, OVERSCROLLING }

    public enum Orientation { VERTICAL, HORIZONTAL }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Told how far the header is pulled, against the distance that triggers a refresh. */
    public interface OnHeaderPullingLinstener {
        void onHeaderPulling(int pulled, int refreshDistance, State state, Orientation orientation);
    }

    private Mode mode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private final AnimationStyle animationStyle;
    private T refreshableView;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    private FrameLayout innerHeaderContainer;
    private OnRefreshListener<T> onRefreshListener;
    private OnHeaderPullingLinstener headerPullingListener;
    private boolean scrollingWhileRefreshingEnabled;
    private Resources.Theme theme;
    private int headerHeight;
    private int touchSlop;
    private float initialY;
    private float lastY;
    private boolean beingDragged;
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        super(context);
        this.animationStyle = AnimationStyle.ROTATE;
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.animationStyle = AnimationStyle.ROTATE;
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        this.mode = mode;
        this.animationStyle = AnimationStyle.ROTATE;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle style) {
        super(context);
        this.mode = mode;
        this.animationStyle = style;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        innerHeaderContainer = new FrameLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(innerHeaderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        updateUIForMode();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first item at the top, so a pull may start. */
    protected abstract boolean isReadyForPullStart();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    public final void setOnHeaderPullingListener(OnHeaderPullingLinstener listener) {
        this.headerPullingListener = listener;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            updateUIForMode();
        }
    }

    public final State getState() {
        return state;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    public final void setScrollingWhileRefreshingEnabled(boolean enabled) {
        this.scrollingWhileRefreshingEnabled = enabled;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        if (includeStart) {
            proxy.addLayout(headerLayout);
        }
        if (includeEnd) {
            proxy.addLayout(footerLayout);
        }
        return proxy;
    }

    protected final LoadingLayout getHeaderLayout() {
        return headerLayout;
    }

    protected final LoadingLayout getFooterLayout() {
        return footerLayout;
    }

    public void setTheme(Resources.Theme theme) {
        this.theme = theme;
        invalidate();
    }

    /** Shows headerView between the loading header and the refreshable view. */
    public void setInnerHeaderView(View headerView) {
        if (headerView == null) {
            return;
        }
        if (headerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        innerHeaderContainer.addView(headerView);
        innerHeaderContainer.setVisibility(VISIBLE);
    }

    public void removeInnerHeaderView(View headerView) {
        innerHeaderContainer.removeView(headerView);
    }

    /** Height of the inner header, which hideInnerHeaderLayoutSmooth folds away. */
    protected int getHeaderHeightToBeHide() {
        return innerHeaderContainer.getHeight();
    }

    public void hideInnerHeaderLayoutSmooth() {
        final int from = getHeaderHeightToBeHide();
        if (from <= 0) {
            innerHeaderContainer.setVisibility(GONE);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, 0);
        animator.setDuration(SMOOTH_SCROLL_DURATION_MS);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams lp = innerHeaderContainer.getLayoutParams();
            lp.height = (int) a.getAnimatedValue();
            innerHeaderContainer.setLayoutParams(lp);
            if (lp.height == 0) {
                innerHeaderContainer.setVisibility(GONE);
                lp.height = LayoutParams.WRAP_CONTENT;
                innerHeaderContainer.setLayoutParams(lp);
            }
        });
        animator.start();
    }

    /** Shows the header and footer that the mode allows; hides a header that is not in use. */
    protected void updateUIForMode() {
        headerLayout.setVisibility(mode.permitsPullToRefresh() || mode == Mode.MANUAL_REFRESH_ONLY ? VISIBLE : GONE);
        footerLayout.setVisibility(mode == Mode.PULL_FROM_END || mode == Mode.BOTH ? VISIBLE : GONE);
        if (!isRefreshing()) {
            setHeaderScroll(0);
        }
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            setState(State.MANUAL_REFRESHING, doScroll);
        }
    }

    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    /** Puts the view back to its resting state without a refresh. */
    protected final void resetState() {
        setState(State.RESET);
    }

    private void setState(State newState, boolean... params) {
        state = newState;
        switch (newState) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                onRefreshing(params.length == 0 || params[0], params);
                break;
            default:
                break;
        }
    }

    protected void onPullToRefresh() {
        headerLayout.showPull();
    }

    protected void onReleaseToRefresh() {
        headerLayout.showRelease();
    }

    /** Opens the header (animated when doScroll) and tells the listener to refresh. */
    protected void onRefreshing(boolean doScroll, boolean... params) {
        headerLayout.showRefreshing();
        if (doScroll) {
            smoothScrollTo(-headerHeight);
        } else {
            setHeaderScroll(headerHeight);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    protected void onReset() {
        beingDragged = false;
        headerLayout.showReset();
        smoothScrollTo(0);
    }

    /** Called when a smooth scroll has ended. */
    protected void doOnSmoothScrollFinished() {
        onScrollFinished();
        if (state == State.RESET) {
            doOnResetWithoutScroll();
        }
    }

    /** Called once the view is back at rest after a reset. */
    protected void doOnResetWithoutScroll() {
        headerLayout.showPull();
    }

    /** Called after every smooth scroll; subclasses add their own work. */
    protected void onScrollFinished() {
        if (headerPullingListener != null) {
            headerPullingListener.onHeaderPulling(currentHeaderHeight(), headerHeight, state, Orientation.VERTICAL);
        }
    }

    /** Scrolls the header so that -scrollValue pixels of it show (0 hides it). */
    protected final void smoothScrollTo(int scrollValue) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        int target = Math.max(0, -scrollValue);
        int from = currentHeaderHeight();
        if (from == target) {
            doOnSmoothScrollFinished();
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(from, target);
        scrollAnimator.setDuration(SMOOTH_SCROLL_DURATION_MS);
        scrollAnimator.addUpdateListener(a -> setHeaderScroll((int) a.getAnimatedValue()));
        scrollAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                doOnSmoothScrollFinished();
            }
        });
        scrollAnimator.start();
    }

    private int currentHeaderHeight() {
        ViewGroup.LayoutParams lp = headerLayout.getLayoutParams();
        return lp == null ? 0 : Math.max(lp.height, 0);
    }

    private void setHeaderScroll(int height) {
        ViewGroup.LayoutParams lp = headerLayout.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            headerLayout.setLayoutParams(lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mode.permitsPullToRefresh()) {
            return false;
        }
        if (isRefreshing() && scrollingWhileRefreshingEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (!isRefreshing() && dy > touchSlop && isReadyForPullStart()) {
                    lastY = event.getY();
                    beingDragged = true;
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mode.permitsPullToRefresh() || !beingDragged) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                lastY = event.getY();
                int pulled = (int) Math.max(0, (lastY - initialY) / FRICTION);
                setHeaderScroll(pulled);
                State next = pulled >= headerHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
                if (next != state) {
                    setState(next);
                }
                if (headerPullingListener != null) {
                    headerPullingListener.onHeaderPulling(pulled, headerHeight, state, Orientation.VERTICAL);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                if (state == State.RELEASE_TO_REFRESH && onRefreshListener != null) {
                    setState(State.REFRESHING, true);
                } else {
                    setState(State.RESET);
                }
                return true;
            default:
                return true;
        }
    }
}
