package com.wellatro.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import com.wellatro.refreshlayout.content.IRefreshContent;
import com.wellatro.refreshlayout.content.RefreshContentWrapper;
import com.wellatro.refreshlayout.footer.IRefreshFooter;
import com.wellatro.refreshlayout.header.IRefreshHeader;
import com.wellatro.refreshlayout.header.IRefreshHeaderExtend;
import com.wellatro.refreshlayout.header.IRefreshHeaderTip;
import com.wellatro.refreshlayout.indicator.CommonIndicator;
import com.wellatro.refreshlayout.indicator.FooterIndicator;
import com.wellatro.refreshlayout.indicator.HeaderIndicator;
import com.wellatro.refreshlayout.listener.OnLoadMoreListener;
import com.wellatro.refreshlayout.listener.OnRefreshLayoutScrollListener;
import com.wellatro.refreshlayout.listener.OnRefreshListener;
import com.wellatro.refreshlayout.listener.OnStateChangeListener;

/**
 * Pull-to-refresh and load-more around one scrolling content view.
 * <p>
 * The layout keeps one position: positive while the header is pulled down, negative while a
 * BOTH_TRANSLATE footer is pulled up, 0 at rest (or the header's exposed height, see
 * IRefreshHeaderExtend). Content that scrolls through nested scrolling (RecyclerView,
 * NestedScrollView) moves the layout from the scroll that it leaves over; other content is moved
 * from the touch events that this layout intercepts. An IN_CONTENT footer is not pulled: loading
 * starts once the content scrolls to its end.
 */
public class RefreshLayout extends ViewGroup implements NestedScrollingParent, NestedScrollingChild {

    /**
     * Milliseconds that the layout takes to move back to a resting position.
     */
    public static final int DEFAULT_ANIMATION_TIME = 300;
    /**
     * Milliseconds that the refresh tip stays shown after it appears.
     */
    public static final int TIP_SHOW_DURATION = 2000;

    private IRefreshContent refreshContent;
    private IRefreshHeader refreshHeader;
    private IRefreshHeaderTip refreshHeaderTip;
    private IRefreshFooter refreshFooter;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnStateChangeListener onStateChangeListener;
    private OnRefreshLayoutScrollListener onContentScrollListener;
    private RefreshLayoutBehavior refreshLayoutBehavior;

    private RefreshState state = RefreshState.NONE;

    private boolean allowPullToRefresh = true;
    private boolean allowLoadMore = true;
    private boolean allowPullToRefreshFromBehavior = true;
    private boolean allowLoadMoreFromBehavior = true;
    private boolean autoLoadMore;
    /**
     * Whether the header's exposed part is to be shown while the layout rests.
     */
    private boolean exposeShown;

    private final CommonIndicator commonIndicator;
    private final HeaderIndicator headerIndicator;
    private final FooterIndicator footerIndicator;
    private final NestedScrollingParentHelper parentHelper;
    private final NestedScrollingChildHelper childHelper;
    private final int[] parentScrollConsumed = new int[2];
    private final int[] parentOffsetInWindow = new int[2];
    private boolean nestedScrollInProgress;
    private boolean touchDragging;

    private ValueAnimator scrollAnimator;

    private final ViewTreeObserver.OnScrollChangedListener contentScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    onContentScrolled();
                }
            };

    private final Runnable restoreAfterRefreshComplete = new Runnable() {
        @Override
        public void run() {
            if (state != RefreshState.REFRESH_FINISH) {
                return;
            }
            setState(RefreshState.REFRESH_COMPLETE_RESTORING);
            animateTo(restPosition(), DEFAULT_ANIMATION_TIME, new Runnable() {
                @Override
                public void run() {
                    if (state == RefreshState.REFRESH_COMPLETE_RESTORING) {
                        setState(RefreshState.NONE);
                    }
                }
            });
        }
    };

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        commonIndicator = new CommonIndicator(this, ViewConfiguration.get(context).getScaledTouchSlop());
        headerIndicator = new HeaderIndicator(commonIndicator);
        footerIndicator = new FooterIndicator(commonIndicator);
        parentHelper = new NestedScrollingParentHelper(this);
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public interface ScrollToTopCallback {
        void onFinish();
    }

    // ------------------------------------------------------------------ parts

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (refreshContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof IRefreshHeaderTip)) {
                    setRefreshContent(child);
                    break;
                }
            }
        }
    }

    public void setRefreshContent(View content) {
        if (refreshContent != null) {
            View old = refreshContent.getView();
            old.getViewTreeObserver().removeOnScrollChangedListener(contentScrollChangedListener);
            if (refreshHeader != null && refreshHeader.getHeaderType() == HeaderType.IN_CONTENT) {
                refreshContent.removeHeader(refreshHeader);
            }
            if (refreshFooter != null && refreshFooter.getFooterType() == FooterType.IN_CONTENT) {
                refreshContent.removeFooter(refreshFooter);
            }
            if (old != content && old.getParent() == this) {
                removeView(old);
            }
        }
        refreshContent = new RefreshContentWrapper(content);
        if (content.getParent() == null) {
            addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.getViewTreeObserver().addOnScrollChangedListener(contentScrollChangedListener);
        if (refreshHeader != null && refreshHeader.getHeaderType() == HeaderType.IN_CONTENT) {
            refreshContent.addHeader(refreshHeader);
        }
        if (refreshFooter != null && refreshFooter.getFooterType() == FooterType.IN_CONTENT) {
            refreshContent.addFooter(refreshFooter);
        }
        requestLayout();
    }

    public IRefreshContent getRefreshContent() {
        return refreshContent;
    }

    public void setRefreshHeader(IRefreshHeader header) {
        if (header == refreshHeader) {
            return;
        }
        if (refreshHeader != null) {
            if (refreshHeader.getHeaderType() == HeaderType.IN_CONTENT) {
                if (refreshContent != null) {
                    refreshContent.removeHeader(refreshHeader);
                }
            } else if (refreshHeader.getView() != null && refreshHeader.getView().getParent() == this) {
                removeView(refreshHeader.getView());
            }
        }
        refreshHeader = header;
        exposeShown = false;
        if (header == null) {
            requestLayout();
            return;
        }
        if (header.getView() == null) {
            header.createView(this);
        }
        if (header.getHeaderType() == HeaderType.IN_CONTENT) {
            if (refreshContent != null) {
                refreshContent.addHeader(header);
            }
        } else {
            addChild(header.getView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        if (header instanceof IRefreshHeaderExtend
                && ((IRefreshHeaderExtend) header).showExposeOnAddToRefreshLayout()) {
            exposeShown = true;
        }
        requestLayout();
    }

    public void setRefreshHeaderTip(IRefreshHeaderTip headerTip) {
        if (headerTip == refreshHeaderTip) {
            return;
        }
        if (refreshHeaderTip != null && refreshHeaderTip.getView() != null
                && refreshHeaderTip.getView().getParent() == this) {
            removeView(refreshHeaderTip.getView());
        }
        refreshHeaderTip = headerTip;
        if (headerTip != null && headerTip.getView() != null) {
            addChild(headerTip.getView(), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
    }

    public void setRefreshFooter(IRefreshFooter footer) {
        if (footer == refreshFooter) {
            return;
        }
        if (refreshFooter != null) {
            if (refreshFooter.getFooterType() == FooterType.IN_CONTENT) {
                if (refreshContent != null) {
                    refreshContent.removeFooter(refreshFooter);
                }
            } else if (refreshFooter.getView() != null && refreshFooter.getView().getParent() == this) {
                removeView(refreshFooter.getView());
            }
        }
        refreshFooter = footer;
        if (footer == null) {
            requestLayout();
            return;
        }
        if (footer.getView() == null) {
            footer.createView(this);
        }
        if (footer.getFooterType() == FooterType.IN_CONTENT) {
            if (refreshContent != null) {
                refreshContent.addFooter(footer);
            }
        } else {
            addChild(footer.getView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        requestLayout();
    }

    /**
     * A view that already has a parent (for example one inflated in place) is left where it is.
     * Headers and footers go below the tip, so the tip is drawn over them.
     */
    private void addChild(View view, int width, int height) {
        if (view == null || view.getParent() != null) {
            return;
        }
        LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(width, height);
        }
        View tip = refreshHeaderTip != null ? refreshHeaderTip.getView() : null;
        int tipIndex = tip != null && tip != view && tip.getParent() == this ? indexOfChild(tip) : -1;
        if (tipIndex >= 0) {
            addView(view, tipIndex, lp);
        } else {
            addView(view, lp);
        }
    }

    // ------------------------------------------------------------------ settings

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public void setOnContentScrollListener(OnRefreshLayoutScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    /**
     * When set, loading more starts as soon as the content is scrolled to its end, whatever the
     * footer's type.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setAllowPullToRefresh(boolean allowPullToRefresh) {
        this.allowPullToRefresh = allowPullToRefresh;
        if (refreshLayoutBehavior != null) {
            refreshLayoutBehavior.setAllowPullToRefresh(allowPullToRefresh);
        }
    }

    public void setAllowLoadMore(boolean allowLoadMore) {
        this.allowLoadMore = allowLoadMore;
        if (refreshLayoutBehavior != null) {
            refreshLayoutBehavior.setAllowLoadMore(allowLoadMore);
        }
    }

    public boolean allowPullToRefresh() {
        return allowPullToRefresh;
    }

    public boolean allowLoadMore() {
        return allowLoadMore;
    }

    /**
     * Set by an app bar behavior above this layout; pulling needs both this and the own setting.
     */
    public void setAllowPullToRefreshFromBehavior(boolean allow) {
        this.allowPullToRefreshFromBehavior = allow;
    }

    public void setAllowLoadMoreFromBehavior(boolean allow) {
        this.allowLoadMoreFromBehavior = allow;
    }

    public void setRefreshLayoutBehavior(RefreshLayoutBehavior refreshLayoutBehavior) {
        this.refreshLayoutBehavior = refreshLayoutBehavior;
    }

    public boolean isHeaderShown() {
        return commonIndicator.getCurrentPosY() > 0;
    }

    private boolean canPullToRefresh() {
        return isEnabled() && refreshHeader != null && refreshContent != null
                && allowPullToRefresh && allowPullToRefreshFromBehavior
                && (state == RefreshState.NONE || state == RefreshState.PULLING_TO_REFRESH);
    }

    private boolean canLoadMore() {
        return isEnabled() && refreshFooter != null && refreshContent != null
                && allowLoadMore && allowLoadMoreFromBehavior
                && (state == RefreshState.NONE || state == RefreshState.PULLING_TO_LOAD);
    }

    private boolean isFooterPullable() {
        return refreshFooter != null && refreshFooter.getFooterType() == FooterType.BOTH_TRANSLATE;
    }

    private int headerHeight() {
        return refreshHeader != null && refreshHeader.getView() != null ? refreshHeader.getView().getMeasuredHeight() : 0;
    }

    private int footerHeight() {
        return refreshFooter != null && refreshFooter.getView() != null ? refreshFooter.getView().getMeasuredHeight() : 0;
    }

    /**
     * 0, or the header's exposed height while that is to be shown.
     */
    private int restPosition() {
        if (refreshHeader instanceof IRefreshHeaderExtend) {
            IRefreshHeaderExtend extend = (IRefreshHeaderExtend) refreshHeader;
            if (extend.alwaysShowExpose() || exposeShown) {
                return Math.max(0, extend.getExposeHeight());
            }
        }
        return 0;
    }

    // ------------------------------------------------------------------ actions

    /**
     * Starts a refresh as if the header had been pulled and released; the listener's
     * onManualRefresh is told.
     */
    public void manualRefresh() {
        if (refreshHeader == null || state != RefreshState.NONE) {
            return;
        }
        setState(RefreshState.PULLING_TO_REFRESH);
        refreshHeader.onRefreshReleased(this);
        setState(RefreshState.REFRESHING);
        animateToRefreshing();
        if (onRefreshListener != null) {
            onRefreshListener.onManualRefresh();
        }
    }

    /**
     * Ends a running refresh: the header stays at its complete position for its stay duration,
     * the tip shows, then the layout moves back to rest.
     */
    public void refreshComplete() {
        if (state != RefreshState.REFRESHING && state != RefreshState.PULLING_TO_REFRESH) {
            return;
        }
        setState(RefreshState.REFRESH_FINISH);
        if (refreshHeader instanceof IRefreshHeaderExtend
                && ((IRefreshHeaderExtend) refreshHeader).showExposeAfterRefreshComplete()) {
            exposeShown = true;
        }
        if (refreshHeaderTip != null) {
            int delay = refreshHeaderTip.getDelayShowDurationAfterRefreshComplete();
            refreshHeaderTip.show(delay);
            refreshHeaderTip.hide(delay + TIP_SHOW_DURATION);
        }
        int stay = refreshHeader != null ? refreshHeader.getStayDurationAfterRefreshComplete() : 0;
        if (refreshHeader != null && refreshHeader.getHeaderType() == HeaderType.BOTH_TRANSLATE
                && !isTouching()) {
            int completePosition = Math.min(commonIndicator.getCurrentPosY(),
                    Math.max(refreshHeader.getRefreshCompletePosition(), restPosition()));
            animateTo(completePosition, DEFAULT_ANIMATION_TIME, null);
        }
        removeCallbacks(restoreAfterRefreshComplete);
        postDelayed(restoreAfterRefreshComplete, Math.max(0, stay));
    }

    /**
     * Ends a running load-more and moves a pulled footer back.
     */
    public void loadMoreComplete() {
        if (state != RefreshState.LOADING && state != RefreshState.PULLING_TO_LOAD) {
            return;
        }
        setState(RefreshState.LOAD_FINISH);
        int duration = refreshFooter != null && refreshFooter.getAnimationTime() > 0
                ? refreshFooter.getAnimationTime() : DEFAULT_ANIMATION_TIME;
        if (commonIndicator.getCurrentPosY() < 0 && !isTouching()) {
            animateTo(0, duration, new Runnable() {
                @Override
                public void run() {
                    if (state == RefreshState.LOAD_FINISH) {
                        setState(RefreshState.NONE);
                    }
                }
            });
        } else {
            setState(RefreshState.NONE);
        }
    }

    public void scrollToTop() {
        scrollToTop(null);
    }

    /**
     * Hides the header, its exposed part included, and then tells the callback.
     */
    public void scrollToTop(final ScrollToTopCallback callback) {
        exposeShown = false;
        if (commonIndicator.getCurrentPosY() <= 0 || state != RefreshState.NONE) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        animateTo(0, DEFAULT_ANIMATION_TIME, new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    private void startRefreshFromPull() {
        refreshHeader.onRefreshReleased(this);
        setState(RefreshState.REFRESHING);
        animateToRefreshing();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        setState(RefreshState.LOADING);
        refreshFooter.onLoadMoreReleased(this);
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private void animateToRefreshing() {
        if (refreshHeader.getHeaderType() == HeaderType.BOTH_TRANSLATE) {
            int refreshingPosition = refreshHeader.getRefreshingPosition();
            if (refreshingPosition <= 0) {
                refreshingPosition = headerHeight();
            }
            animateTo(refreshingPosition, DEFAULT_ANIMATION_TIME, null);
        } else {
            animateTo(0, DEFAULT_ANIMATION_TIME, null);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (newState == RefreshState.PULLING_TO_REFRESH && refreshHeaderTip != null) {
            refreshHeaderTip.hide(0);
        }
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
        if (refreshHeaderTip != null) {
            refreshHeaderTip.onStateChanged(this, oldState, newState);
        }
        if (refreshFooter != null) {
            refreshFooter.onStateChanged(this, oldState, newState);
        }
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChanged(this, oldState, newState);
        }
    }

    // ------------------------------------------------------------------ moving

    private boolean isTouching() {
        return nestedScrollInProgress || touchDragging;
    }

    /**
     * Moves by the given distance, positive downwards, and updates the pull state.
     */
    private void moveBy(int dy) {
        if (dy == 0) {
            return;
        }
        int current = commonIndicator.getCurrentPosY();
        int to = current + dy;
        if (current > 0 && to < 0) {
            to = 0;
        } else if (current < 0 && to > 0) {
            to = 0;
        }
        if (to < 0 && (!isFooterPullable() || (state != RefreshState.PULLING_TO_LOAD && !canLoadMore()))) {
            to = 0;
        }
        moveTo(to);
        int position = commonIndicator.getCurrentPosY();
        if (position > 0) {
            if (state == RefreshState.NONE && canPullToRefresh()) {
                setState(RefreshState.PULLING_TO_REFRESH);
            }
            if (state == RefreshState.PULLING_TO_REFRESH) {
                refreshHeader.onPullingDown(position, headerHeight());
            }
        } else if (position < 0) {
            if (state == RefreshState.NONE) {
                setState(RefreshState.PULLING_TO_LOAD);
            }
            if (state == RefreshState.PULLING_TO_LOAD) {
                refreshFooter.onPullingUp(-position, footerHeight());
            }
        } else {
            if (state == RefreshState.PULLING_TO_REFRESH || state == RefreshState.PULLING_TO_LOAD) {
                setState(RefreshState.NONE);
            }
            if (current > 0) {
                exposeShown = false;
            }
        }
    }

    private void moveTo(int position) {
        int current = commonIndicator.getCurrentPosY();
        commonIndicator.setCurrentPos(position);
        int delta = position - current;
        if (delta != 0) {
            offsetMovingChildren(delta);
            if (onContentScrollListener != null) {
                onContentScrollListener.onScroll();
            }
        }
    }

    private void offsetMovingChildren(int delta) {
        if (refreshContent != null && movesContent()) {
            refreshContent.getView().offsetTopAndBottom(delta);
        }
        if (refreshHeader != null && refreshHeader.getView() != null && refreshHeader.getView().getParent() == this) {
            refreshHeader.getView().offsetTopAndBottom(delta);
        }
        if (refreshFooter != null && refreshFooter.getView() != null && refreshFooter.getView().getParent() == this) {
            refreshFooter.getView().offsetTopAndBottom(delta);
        }
        invalidate();
    }

    /**
     * Content moves with a BOTH_TRANSLATE header when pulled down and with a pullable footer when
     * pulled up; an IN_CONTENT header shows the pull itself.
     */
    private boolean movesContent() {
        int position = commonIndicator.getCurrentPosY();
        if (position >= 0) {
            return refreshHeader == null || refreshHeader.getHeaderType() == HeaderType.BOTH_TRANSLATE;
        }
        return isFooterPullable();
    }

    private void animateTo(final int target, int duration, final Runnable onEnd) {
        cancelAnimation();
        final int from = commonIndicator.getCurrentPosY();
        if (from == target) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        final RefreshState animatingState = state;
        scrollAnimator = ValueAnimator.ofInt(from, target);
        scrollAnimator.setDuration(duration);
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                moveTo(value);
                notifyAnimating(animatingState, value);
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        scrollAnimator.start();
    }

    private void notifyAnimating(RefreshState animatingState, int position) {
        if (position >= 0 && refreshHeader != null) {
            if (animatingState == RefreshState.REFRESHING) {
                refreshHeader.onReleasingToRefreshing(position, headerHeight());
            } else if (animatingState == RefreshState.PULLING_TO_REFRESH || animatingState == RefreshState.NONE) {
                refreshHeader.onCancelRestoring(position, headerHeight());
            } else {
                refreshHeader.onBouncing(position, headerHeight());
            }
        } else if (position < 0 && refreshFooter != null) {
            if (animatingState == RefreshState.LOADING || animatingState == RefreshState.PULLING_TO_LOAD) {
                refreshFooter.onReleasing(-position, footerHeight());
            } else {
                refreshFooter.onBouncing(-position, footerHeight());
            }
        }
    }

    private void cancelAnimation() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    /**
     * The finger left: a pull beyond its trigger position starts a refresh or a load-more, any
     * other position moves back to where the current state rests.
     */
    private void onRelease() {
        int position = commonIndicator.getCurrentPosY();
        if (state == RefreshState.PULLING_TO_REFRESH) {
            if (position >= refreshHeader.getRefreshTriggerPosition()) {
                startRefreshFromPull();
            } else {
                animateTo(restPosition(), DEFAULT_ANIMATION_TIME, new Runnable() {
                    @Override
                    public void run() {
                        if (state == RefreshState.PULLING_TO_REFRESH) {
                            setState(RefreshState.NONE);
                        }
                    }
                });
            }
        } else if (state == RefreshState.PULLING_TO_LOAD) {
            if (-position >= refreshFooter.getLoadMoreTriggerPosition()) {
                startLoadMore();
                animateTo(-refreshFooter.getLoadingPosition(), footerAnimationTime(), null);
            } else {
                animateTo(0, footerAnimationTime(), new Runnable() {
                    @Override
                    public void run() {
                        if (state == RefreshState.PULLING_TO_LOAD) {
                            setState(RefreshState.NONE);
                        }
                    }
                });
            }
        } else if (state == RefreshState.REFRESHING) {
            animateToRefreshing();
        } else if (state == RefreshState.LOADING) {
            animateTo(isFooterPullable() ? -refreshFooter.getLoadingPosition() : 0, footerAnimationTime(), null);
        } else if (state == RefreshState.REFRESH_COMPLETE_RESTORING || state == RefreshState.LOAD_FINISH
                || state == RefreshState.NONE) {
            animateTo(Math.min(Math.max(position, 0), restPosition()), DEFAULT_ANIMATION_TIME, new Runnable() {
                @Override
                public void run() {
                    if (state == RefreshState.REFRESH_COMPLETE_RESTORING || state == RefreshState.LOAD_FINISH) {
                        setState(RefreshState.NONE);
                    }
                }
            });
        }
    }

    private int footerAnimationTime() {
        return refreshFooter != null && refreshFooter.getAnimationTime() > 0
                ? refreshFooter.getAnimationTime() : DEFAULT_ANIMATION_TIME;
    }

    /**
     * Content that reached its end starts loading more when its footer lies in it, or when
     * loading is automatic.
     */
    private void onContentScrolled() {
        if (onContentScrollListener != null) {
            onContentScrollListener.onScroll();
        }
        // Scroll changes of any view in the window arrive here, so only content that has left
        // its top and cannot go further down counts as scrolled to its end.
        if (state == RefreshState.NONE && canLoadMore() && (autoLoadMore || !isFooterPullable())
                && refreshContent.canScrollUp() && !refreshContent.canScrollDown()) {
            startLoadMore();
        }
    }

    private int pullDistance(int dy) {
        return (int) (dy / commonIndicator.getDynamicFriction());
    }

    // ------------------------------------------------------------------ touch for other content

    private boolean contentScrollsNested() {
        View content = refreshContent != null ? refreshContent.getView() : null;
        return content != null && ViewCompat.isNestedScrollingEnabled(content);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshContent == null || contentScrollsNested() || nestedScrollInProgress) {
            return false;
        }
        commonIndicator.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            cancelAnimation();
            touchDragging = false;
            return false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            commonIndicator.onRelease();
            onRelease();
            return false;
        }
        if (action == MotionEvent.ACTION_MOVE && commonIndicator.isVerticalDragging()) {
            int offset = commonIndicator.getOffsetY();
            int position = commonIndicator.getCurrentPosY();
            boolean pullDown = offset > 0 && !refreshContent.canScrollUp() && canPullToRefresh();
            boolean pullUp = offset < 0 && !refreshContent.canScrollDown() && isFooterPullable() && canLoadMore();
            if (position != 0 || pullDown || pullUp) {
                touchDragging = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchDragging) {
            return super.onTouchEvent(ev);
        }
        commonIndicator.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            moveBy(commonIndicator.getOffsetY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchDragging = false;
            commonIndicator.onRelease();
            onRelease();
        }
        return true;
    }

    // ------------------------------------------------------------------ nested scrolling parent

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return isEnabled() && (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
        startNestedScroll(axes & ViewCompat.SCROLL_AXIS_VERTICAL);
        cancelAnimation();
        nestedScrollInProgress = true;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int position = commonIndicator.getCurrentPosY();
        if (dy > 0 && position > 0) {
            int used = Math.min(dy, position);
            moveBy(-used);
            consumed[1] = used;
        } else if (dy < 0 && position < 0) {
            int used = Math.max(dy, position);
            moveBy(-used);
            consumed[1] = used;
        }
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentScrollConsumed, null)) {
            consumed[0] += parentScrollConsumed[0];
            consumed[1] += parentScrollConsumed[1];
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, parentOffsetInWindow);
        int dy = dyUnconsumed + parentOffsetInWindow[1];
        if (dy < 0 && refreshContent != null && !refreshContent.canScrollUp()
                && (canPullToRefresh() || commonIndicator.getCurrentPosY() > 0)) {
            int distance = pullDistance(-dy);
            moveBy(distance > 0 ? distance : 1);
        } else if (dy > 0 && refreshContent != null && !refreshContent.canScrollDown()) {
            if (isFooterPullable() && canLoadMore()) {
                moveBy(-dy);
            } else {
                onContentScrolled();
            }
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        parentHelper.onStopNestedScroll(target);
        stopNestedScroll();
        if (nestedScrollInProgress) {
            nestedScrollInProgress = false;
            onRelease();
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (commonIndicator.getCurrentPosY() != 0 && state != RefreshState.NONE) {
            return true;
        }
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    // ------------------------------------------------------------------ nested scrolling child

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, paddingH, lp.width);
            int childHeightSpec;
            if (refreshContent != null && child == refreshContent.getView()) {
                childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingV, lp.height);
            } else {
                childHeightSpec = lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int position = commonIndicator.getCurrentPosY();
        int contentTop = top + (movesContent() ? position : 0);
        int contentBottom = contentTop;
        if (refreshContent != null) {
            View content = refreshContent.getView();
            contentBottom = contentTop + content.getMeasuredHeight();
            content.layout(left, contentTop, left + content.getMeasuredWidth(), contentBottom);
            commonIndicator.setContentHeight(content.getMeasuredHeight());
        }
        if (refreshHeader != null && refreshHeader.getView() != null && refreshHeader.getView().getParent() == this) {
            View header = refreshHeader.getView();
            int headerTop = top + position - header.getMeasuredHeight();
            header.layout(left, headerTop, left + header.getMeasuredWidth(), headerTop + header.getMeasuredHeight());
            commonIndicator.setHeaderHeight(header.getMeasuredHeight());
            headerIndicator.setHeaderHeight(header.getMeasuredHeight());
        }
        if (refreshFooter != null && refreshFooter.getView() != null && refreshFooter.getView().getParent() == this) {
            View footer = refreshFooter.getView();
            int footerTop = top + (refreshContent != null ? refreshContent.getView().getMeasuredHeight() : 0) + Math.min(position, 0);
            footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + footer.getMeasuredHeight());
            footerIndicator.setFooterHeight(footer.getMeasuredHeight());
        }
        if (refreshHeaderTip != null && refreshHeaderTip.getView() != null && refreshHeaderTip.getView().getParent() == this) {
            View tip = refreshHeaderTip.getView();
            int tipLeft = left + (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - tip.getMeasuredWidth()) / 2;
            tip.layout(tipLeft, top, tipLeft + tip.getMeasuredWidth(), top + tip.getMeasuredHeight());
        }
        // A header whose exposed part is to show is placed there once it has been measured.
        if (state == RefreshState.NONE && !isTouching() && scrollAnimator == null) {
            int rest = restPosition();
            if (position != rest && (position == 0 || rest == 0)) {
                moveTo(rest);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshContent != null) {
            ViewTreeObserver observer = refreshContent.getView().getViewTreeObserver();
            observer.removeOnScrollChangedListener(contentScrollChangedListener);
            observer.addOnScrollChangedListener(contentScrollChangedListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnScrollChangedListener(contentScrollChangedListener);
        cancelAnimation();
        removeCallbacks(restoreAfterRefreshComplete);
    }
}
