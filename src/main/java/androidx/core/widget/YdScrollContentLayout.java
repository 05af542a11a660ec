/*
 * Hosts a web view and a recycler view stacked vertically and scrolls between them as one
 * continuous page. dispatchTouchEvent uses enterCrossZone to decide whether a vertical drag should
 * move this container instead of a child. onInterceptTouchEvent and onTouchEvent then drag the
 * container through overScrollBy. Flings come from a drag or are handed over by the over-scroll
 * listeners installed in setWebAndListView. They all run on one OverScroller, and computeScroll
 * splits its position between scrolling the web content, scrolling the container and flinging the
 * list. Scroll positions, state changes and down/up events are reported to the ScrollListener and
 * any added listeners.
 */
package androidx.core.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.appcompat.widget.SafeLinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.OverScroller;

import com.wellatro.news.ui.content.ObservableWebView;
import com.wellatro.news.ui.content.YdLinearLayoutManager;
import com.wellatro.news.ui.content.YdRecyclerView;
import com.wellatro.nightmode.widget.YdLinearLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import unnamed.OverScrollListener;

public class YdScrollContentLayout extends YdLinearLayout {

    private static final int FLING_MODE = 1;
    private static final int SCROLL_MODE = 0;
    private static final int INVALID_POINTER = -1;
    public static final String TAG = "YdScrollContentLayout";

    public static final int SMOOTH_SCROLL_DURATION = 500;
    public static final int ANIMATED_SCROLL_GAP = 250;
    private long mLastScroll;

    /**
     * Pixel thresholds read from ViewConfiguration in initScrollLayout, already scaled for the
     * display density.
     */
    private int mTouchSlop;
    private int mMaximumVelocity;
    private int mMinimumVelocity;
    private int mOverscrollDistance;
    private int mOverflingDistance;
    /**
     * A negative value makes onMeasure give the first child the full layout height as its minimum.
     * A positive value below the layout height also caps that child's laid-out height in onLayout.
     */
    protected int mWebViewMinimumHeight = -1;
    /**
     * Set by switchContent and cleared by a runnable posted about 550 ms later. While it is true,
     * onTouchEvent consumes every event, and onInterceptTouchEvent intercepts every one once the
     * web view is visible.
     */
    private volatile boolean mbEatAllTouchEvents;
    private boolean mbSetMinHeight;
    /**
     * True when dispatchTouchEvent found the current vertical drag inside the cross zone;
     * onInterceptTouchEvent then takes the gesture, and onTouchEvent clears the flag on up or
     * cancel.
     */
    private boolean mExternalScroll;
    private ScrollListener mScrollListener;
    private OnFlinging mOnFlinging;
    private OnCommentScrollToListener mOnCommentScrollToListener;
    private SafeLinearLayoutManager.ScrollErrorListener scrollErrorListener;

    @IntDef({SCROLL_STATE_WEBVIEW, SCROLL_STATE_CROSSZONE,SCROLL_STATE_LISTVIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollState{}
    public static final int SCROLL_STATE_WEBVIEW = 0;
    public static final int SCROLL_STATE_CROSSZONE = 1;
    public static final int SCROLL_STATE_LISTVIEW = 2;
    private @ScrollState int mScrollState;
    /**
     * Initialized from mScrollState, which is still 0 (SCROLL_STATE_WEBVIEW) when field
     * initializers run.
     */
    private @ScrollState int mPreScrollState = mScrollState; // 上一个scroll状态

    /**
     * Captured once in initScrollLayout, so padding set later is not seen by the range and height
     * calculations that use these fields.
     */
    private int mPaddingTop;
    private int mPaddingBottom;
    private OverScroller mScroller;
    /**
     * Last Y of the active pointer in view coordinates; each drag step scrolls by the difference
     * to the new Y.
     */
    private int mLastMotionY;
    private int mScrollMode;
    private int mActivePointerId = INVALID_POINTER;
    private VelocityTracker mVelocityTracker;

    public ObservableWebView mWebView;
    public static final int SCROLL_GAP = 10;
    public boolean bScrollInCrossZone;
    public YdRecyclerView mListView;
    protected boolean mWebViewVisible = true;
    /**
     * True from a down or move until the next up, pointer-up or cancel seen by the touch
     * listeners. The over-scroll hand-offs ignore events while it is set.
     */
    private boolean mIsFingerOnScreen;
    private boolean mIsBeingDragged;
    /**
     * Set on up and cleared on down in dispatchTouchEvent. onFlinging is only reported while it is
     * true, that is, for motion after the finger has lifted.
     */
    private boolean isUp;
    /**
     * Describes the previous event seen by dispatchTouchEvent, together with lastTime and lastY;
     * onTouchEvent also overwrites it with the unmasked action.
     */
    int lastEvent;
    long lastTime;
    float lastY;
    /**
     * Position and time of the last down. A move farther than the touch slop from here, or later
     * than the tap timeout, clears isClick.
     */
    float downX;
    float downY;
    long downTime;
    boolean isClick;
    private List<ScrollListener> mScrollListeners;

    /**
     * Child index cached by getFirstItemPosInListView; -1 means it has not been found yet.
     */
    int firstItemPosInListView = -1;
    private OnTouchListener mOnWebViewTouchListener;
    private YdLinearLayoutManager mLinearLayoutMangaer;

    public YdScrollContentLayout(Context context) {
        super(context);
        initScrollLayout();
    }

    public YdScrollContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollLayout();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public YdScrollContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollLayout();
    }

    public void setWebViewVisible(boolean webViewVisible) {
        mWebViewVisible = webViewVisible;
    }

    /**
     * The web view counts only once it is set and laid out with a non-zero height. Until then
     * onInterceptTouchEvent never intercepts, and getScrollRange leaves the web view out.
     */
    private boolean isWebViewVisible() {
        return mWebViewVisible && mWebView != null && mWebView.getHeight() > 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int eventAction = MotionEventCompat.getActionMasked(ev);
        // A move that arrives within the tap timeout of a cancel is rewritten into a down, so a
        // child can start a fresh gesture. The direction since the previous event picks the child
        // that is flagged as getting a fake down: the list when the finger moved up, the web view
        // otherwise. Both views must be set for this path.
        if (lastEvent == MotionEvent.ACTION_CANCEL && eventAction == MotionEvent.ACTION_MOVE
                && (ev.getEventTime() - lastTime < ViewConfiguration.getTapTimeout())) {
            ev.setAction(MotionEvent.ACTION_DOWN);
            if (ev.getY() - lastY < 0) {
                mListView.setFakeDown(true);
            } else {
                mWebView.setFakeDown(true);
            }
        } else if (eventAction == MotionEvent.ACTION_MOVE) {

            // Euclidean distance from the down point. For example, a move 6 px right and 8 px down
            // is 10 px away, which ends the click when the slop is under 10.
            double distance = Math.sqrt(StrictMath.pow(ev.getX() - downX, 2.0) + StrictMath.pow(ev.getY() - downY, 2.0));
            if (distance > mTouchSlop || (ev.getEventTime() - downTime) > ViewConfiguration.getTapTimeout()) {
                isClick = false;
            }

            // The gesture counts as vertical only when the Y distance from the down point exceeds
            // the X distance.
            boolean canScroll = Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX);
            // mExternalScroll is reassigned only when the first two tests pass; otherwise it keeps
            // its earlier value. The direction passed is whether the finger moved up since
            // mLastMotionY. Inside the zone, the disallow flag is cleared here and up the parent
            // chain so onInterceptTouchEvent sees the next events.
            if (canScroll && !isClick && (mExternalScroll = enterCrossZone(ev.getY() - mLastMotionY < 0))) {
                print("enter Cross Zone");
                requestDisallowInterceptTouchEvent(false);
            } else if (mIsBeingDragged) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isUp = false;
            downX = ev.getX();
            downY = ev.getY();
            downTime = ev.getEventTime();
            isClick = true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            isUp = true;
        }
        // Recorded after the branches so that the next event is compared against this one.
        lastTime = ev.getEventTime();
        lastEvent = eventAction;
        lastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the web view missing or not laid out, touches are left entirely to the children.
        if (!isWebViewVisible()) {
            return false;
        }

        if (mbEatAllTouchEvents) {
            return true;
        }

        boolean consume;
        // An ongoing drag keeps every move without the checks below.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (mIsBeingDragged) {
                    return true;
                }
            }
        }

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                final int y = (int) ev.getY();
                // A down outside both the web view and the list, in on-screen coordinates, never
                // starts a drag.
                if (!inChild((int) ev.getX(), y)) {
                    mIsBeingDragged = false;
                    recycleVelocityTracker();
                    break;
                }

                mLastMotionY = y;
                mActivePointerId = ev.getPointerId(0);
                // A down while a fling is still running is intercepted at once, which lets the
                // finger catch the moving content.
                mIsBeingDragged = !mScroller.isFinished();
                consume = mIsBeingDragged;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int activePointerId = mActivePointerId;
                if (activePointerId == INVALID_POINTER) {
                    break;
                }

                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    print("Invalid pointerId=" + activePointerId + " in onInterceptTouchEvent");
                    break;
                }

                final int y = (int) ev.getY(activePointerIndex);
                final int yDiff = Math.abs(y - mLastMotionY);
                // Past the touch slop, the gesture becomes this container's drag only if
                // dispatchTouchEvent marked it as a cross-zone scroll; the parent is then told to
                // stop intercepting.
                if (yDiff > mTouchSlop) {
                    if (mExternalScroll) {
                        mIsBeingDragged = true;
                        mLastMotionY = y;
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        mIsBeingDragged = false;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
        }
        // mExternalScroll alone is enough to intercept, even before the slop is crossed.
        return mIsBeingDragged || mExternalScroll;
    }

    /**
     * The web content counts as ended when its scroll range minus this layout's height is no more
     * than its content scroll Y, or when the content fits. Example: range 3000 and height 1000
     * count as ended at content scroll Y 2000 or more.
     */
    private boolean isWebViewScrolledEnd() {
        return mWebView.computeVerticalScrollRange() - getHeight() <= mWebView.getWebViewContentScrollY() ||
                mWebView.computeVerticalScrollRange() - getHeight() <= 0;
    }

    /**
     * Decides from the container's scroll position whether a drag should move the container;
     * upDirection is true when the finger moves up. It also stores the answer in
     * bScrollInCrossZone and may move the web content to its end.
     */
    public boolean enterCrossZone(boolean upDirection) {
        bScrollInCrossZone = false;
        if (mWebView == null || mListView == null) {
            return false;
        }

        if (mWebView.getHeight() == 0 || mListView.getHeight() == 0) {
            return false;
        }

        boolean isWeBViewScrolledEnded = isWebViewScrolledEnd();
        int scrollY = getScrollY();
        // With the web view fully showing, only an upward drag over web content that is already at
        // its end enters the zone.
        if (scrollY == 0) {
            bScrollInCrossZone = false;
            if (upDirection && isWeBViewScrolledEnded) {
                bScrollInCrossZone = true;
            }

        } else {
            // Any position short of the list's top lies between the two views and always counts,
            // for example list top 1500 with scrollY 800.
            if (scrollY < mListView.getTop()) {
                bScrollInCrossZone = true;
            } else {
                // With the list at the top, a downward drag enters the zone only when the first
                // attached child sits exactly at top 0 and the first completely visible position
                // is at or before getFirstItemPosInListView. With no children, the -1 start values
                // keep it out.
                int listViewPixelY = -1;
                int firstCompletelyVisiblePos = -1;
                if (mListView != null && checkLinearLayoutManager() && this.mLinearLayoutMangaer.getChildCount() > 0) {
                    View child = this.mLinearLayoutMangaer.getChildAt(0);
                    if (child != null) {
                        listViewPixelY = child.getTop();
                    }
                    firstCompletelyVisiblePos = this.mLinearLayoutMangaer.findFirstCompletelyVisibleItemPosition();
                }
                if (!upDirection && listViewPixelY == 0 && firstCompletelyVisiblePos <= getFirstItemPosInListView()) {
                    bScrollInCrossZone = true;
                }
                // While the list is near its start, the web content is moved to its last page, so
                // that page shows when the container scrolls back to the web view.
                if (!isWeBViewScrolledEnded && mLinearLayoutMangaer.findFirstVisibleItemPosition() <= 5) { // 即刻恢复到webview底部
                    mWebView.scrollTo(0, mWebView.computeVerticalScrollRange() - getHeight());
                }
            }
        }
        return bScrollInCrossZone;
    }

    /**
     * Returns the index, among the list's attached children, of the first child with a non-zero
     * width or height, and caches it after the first hit. If no child qualifies, the cache stays
     * -1 and the search repeats next time. It also returns -1 when the list or its layout manager
     * is missing.
     */
    private int getFirstItemPosInListView() {
        if (firstItemPosInListView != -1) {
            return firstItemPosInListView;
        }

        if (mListView == null || !checkLinearLayoutManager() || mLinearLayoutMangaer.getChildAt(0) == null) {
            return -1;
        }

        for (int i = 0; i < this.mLinearLayoutMangaer.getChildCount(); i++) {
            View view = this.mLinearLayoutMangaer.getChildAt(i);
            if (view.getHeight() != 0 || view.getWidth() != 0) {
                firstItemPosInListView = i;
                break;
            }
        }
        return firstItemPosInListView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        lastEvent = ev.getAction();

        if (mbEatAllTouchEvents) {
            return true;
        }


        // Created lazily because requestDisallowInterceptTouchEvent(true) and endDrag recycle the
        // tracker.
        initVelocityTrackerIfNotExists();
        mVelocityTracker.addMovement(ev);

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {

                // With no children there is nothing to scroll, so the gesture is declined and its
                // later events do not arrive here.
                if (getChildCount() == 0) {
                    return false;
                }
                // A down during a running fling becomes a drag at once; the fling is then stopped
                // so the content stays under the finger.
                if ((mIsBeingDragged = !mScroller.isFinished())) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }

                mLastMotionY = (int)ev.getY();
                mActivePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE:

                final int activePointerIndex = ev.findPointerIndex(mActivePointerId);
                if (activePointerIndex == -1) {
                    print("Invalid pointerId=" + mActivePointerId + " in onTouchEvent");
                    break;
                }

                final int y = (int) ev.getY(activePointerIndex);
                // A positive deltaY means the finger moved up, which increases scrollY.
                int deltaY = mLastMotionY - y;
                // When the slop is first crossed, the slop is taken off the delta so the content
                // does not jump. Example: mLastMotionY 500, y 480 and slop 8 give deltaY 20,
                // reduced to 12.
                if (!mIsBeingDragged && Math.abs(deltaY) > mTouchSlop) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    mIsBeingDragged = true;
                    if (deltaY > 0) {
                        deltaY -= mTouchSlop;
                    } else {
                        deltaY += mTouchSlop;
                    }
                }
                if (mIsBeingDragged) {
                    // Scroll to follow the motion event
                    mLastMotionY = y;

                    if (mScroller != null) {
                        // overScrollBy clamps the position to 0 through getScrollRange, plus
                        // mOverscrollDistance, and onOverScrolled applies it. A true result means
                        // the position was clamped; the velocity history is then dropped so a lift
                        // there does not fling from older movement.
                        final int range = getScrollRange();
                        final int oldY = getScrollY();
                        final int overScrollMode = getOverScrollMode();

                        if (overScrollBy(0, deltaY, 0, oldY, 0, range, 0,
                                mOverscrollDistance, true)) {
                            mVelocityTracker.clear();
                        }
                    } else {
                        scrollBy(0, deltaY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    // Velocity in pixels per second, capped at the maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);

                    int initialVelocity = (int)velocityTracker.getYVelocity(mActivePointerId);
                    // The sign is flipped because a finger moving up has negative velocity but
                    // must increase scrollY. A fling starts only when both views are set and the
                    // speed passes the minimum.
                    if (mWebView != null && mListView != null && (Math.abs(initialVelocity) > mMinimumVelocity)) {
                        fling(-initialVelocity);
                    }

                    mActivePointerId = INVALID_POINTER;
                    endDrag();
                }
                break;
            case MotionEvent.ACTION_CANCEL:

                if (mIsBeingDragged && getChildCount() > 0) {

                    mActivePointerId = INVALID_POINTER;
                    endDrag();
                }
                break;
            // A newly added pointer takes over the drag from its own position.
            case MotionEvent.ACTION_POINTER_DOWN: {

                final int index = ev.getActionIndex();
                mLastMotionY = (int)ev.getY(index);
                mActivePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:

                onSecondaryPointerUp(ev);
                final int activeIndex = ev.findPointerIndex(mActivePointerId);
                if (activeIndex != -1) {
                    mLastMotionY = (int)ev.getY(activeIndex);
                }
                break;
        }

        // The unmasked action is compared here; for up and cancel it carries no pointer index, so
        // it equals the masked value. Ending the gesture recycles the tracker through the override
        // below and clears mExternalScroll.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            requestDisallowInterceptTouchEvent(true);
            mExternalScroll = false;
        }

        // Each touch reported here moves the state to SCROLL_STATE_CROSSZONE. Listeners added with
        // addScrollListener get down and up callbacks only when mScrollListener is also set,
        // because this whole block depends on it.
        if (mScrollListener != null) {
            updateScrollState(SCROLL_STATE_CROSSZONE);

            int action2 = ev.getActionMasked();
            switch (action2) {
                case MotionEvent.ACTION_DOWN:
                    mScrollListener.onDownMotionEvent();
                    if (mScrollListeners != null) {
                        for (ScrollListener listener: mScrollListeners) {
                            listener.onDownMotionEvent();
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:

                    mScrollListener.onUpOrCancelMotionEvent();
                    if (mScrollListeners != null) {
                        for (ScrollListener listener: mScrollListeners) {
                            listener.onUpOrCancelMotionEvent();
                        }
                    }
                    break;
            }
        }

        // Every other event is consumed, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * When the lifted pointer was the active one, the other of the first two pointers takes over:
     * index 1 if index 0 lifted, otherwise index 0. Its Y becomes the new reference, and the
     * velocity history is cleared so the switch does not read as a sudden jump.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == mActivePointerId) {

            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mLastMotionY = (int)ev.getY(newPointerIndex);
            mActivePointerId = ev.getPointerId(newPointerIndex);
            if (mVelocityTracker != null) {
                mVelocityTracker.clear();
            }
        }
    }

    /**
     * Called by every constructor, and this is the only place the padding is read.
     */
    private void initScrollLayout() {

        mScroller = new OverScroller(getContext());
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setWillNotDraw(false);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        mOverscrollDistance = configuration.getScaledOverscrollDistance();
        mOverflingDistance = 0;
        mPaddingTop = getPaddingTop();
        mPaddingBottom = getPaddingBottom();

    }

    private boolean inChild(int x, int y) {
        boolean inChild = false;
        if (mWebView != null) {
            inChild |= inView(mWebView, x, y);
        }

        if (mListView != null) {
            inChild |= inView(mListView, x, y);
        }
        return inChild;
    }

    /**
     * Child bounds are in content coordinates, so the container's scrollY is subtracted before
     * comparing with a touch point. Example: list top 2000 and scrollY 1500 put the list's top
     * edge at y 500 on screen.
     */
    private boolean inView(View view, int x, int y) {
        final int scrollY = getScrollY();
        return y >= view.getTop() - scrollY && y < view.getBottom() - scrollY &&
                x >= view.getLeft() && x < view.getRight();
    }

    private void initOrResetVelocityTracker() {
        if (mVelocityTracker == null) {
            print("init or reset tracker");
            mVelocityTracker = VelocityTracker.obtain();
        } else {
            mVelocityTracker.clear();
        }
    }

    private void initVelocityTrackerIfNotExists() {

        if (mVelocityTracker == null) {
            print("init tracker if not exists");
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Returns the tracker to the system pool and nulls the field, so later code obtains a fresh
     * one.
     */
    private void recycleVelocityTracker() {
        print("recyclerVelocity");
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Passing true also recycles the velocity tracker; onTouchEvent obtains a new one on its next
     * event.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) {
            print("requestDisallowIntercept true");
            recycleVelocityTracker();
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * Runs one scroller over three regions. Negative positions scroll the web content, 0 up to the
     * web height scroll this container, and positions past the web height hand the fling to the
     * list in computeScroll. minY is minus the web content's scrollable extent. Example: web
     * height 1000 and content range 5000 give minY -4000, while maxY is the web height plus the
     * list height.
     */
    public void fling(int velocityY) {
        if (mWebView != null && mListView != null) {
            final int height = getHeight();
            int bottom = mPaddingBottom;
            int top = mPaddingTop;

            int maxY = mWebView.getHeight() + mListView.getHeight();

            // Reset so that computeScroll measures web content steps from 0 for this fling.
            lastWebY = 0;
            lastListY = getHeight();
            int minY = (mWebView.getHeight() == 0 ? 0: -(mWebView.computeVerticalScrollRange() - mWebView.getHeight()));
            print("minY: " + minY);
            print("fling start x=" + getScrollX() + "; fling start y=" + getScrollY());

            mScroller.fling(getScrollX(), getScrollY(),
                    0, velocityY,
                    0, 0,
                    minY, maxY);

            mScrollMode = FLING_MODE;

            postInvalidateOnAnimation();
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // During a fling computeScroll owns the position, so drag over-scroll is applied only
        // while the scroller is idle.
        if (mScroller.isFinished()) {
            super.scrollTo(scrollX, scrollY);
        }
        awakenScrollBars();
    }


    /**
     * Drag range: the web height when visible, plus the list height, minus the padded viewport,
     * never below 0 when a list is set. Example: web 1800, list 2400 and viewport 2000 give 2200.
     */
    private int getScrollRange() {
        int r = 0;
        if (isWebViewVisible()) {
            r += mWebView.getHeight();
        }
        if (mListView != null) {
            r = Math.max(0, r +
                            mListView.getHeight() -
                            (getHeight() - mPaddingBottom - mPaddingTop)
            );
        }
        return r;
    }

    private void endDrag() {
        mIsBeingDragged = false;
        recycleVelocityTracker();
    }

    @Override
    public void computeScroll() {
        // Runs every frame while the animation is active. The scroller's current Y decides which
        // region moves, and onFlinging is reported only once the finger is up.
        if (mScroller.computeScrollOffset()) {
            if (isUp) {
                onFlinging();
            }
            int oldY = getScrollY();
            int y = mScroller.getCurrY();
            // Inside the web view's height the container scrolls itself. A fling with nothing to
            // scroll is aborted, and one that passes the last scrollable position stops there.
            if (y >= 0 && y <= mWebView.getHeight()) {

                int scrollRange = mWebView.getHeight() + mListView.getHeight() - getHeight();
                if (scrollRange <= 0) {
                    mScroller.abortAnimation();
                    return;
                }

                if (y > scrollRange) {
                    mScroller.abortAnimation();
                    y = scrollRange;
                }
                scrollTo(0, y);
                onScrollChanged(getScrollX(), getScrollY(), 0, oldY);
                postInvalidateOnAnimation();
            } else if (y < 0) {
                scrollTo(0, 0);
                mWebView.scrollBy(0, y - lastWebY);
                lastWebY = y;
                postInvalidateOnAnimation();
            } else if (y > mWebView.getHeight()) {
                scrollTo(0, mWebView.getHeight());
                // The list continues with 40% of the current speed. For example, 2000 px/s here
                // becomes fling(800).
                mListView.fling((int)(mScroller.getCurrVelocity() * 0.4));
                print("list scroll Y: " + mListView.getScrollY() + "\tvelocity: " + (int)(mScroller.getCurrVelocity() * 0.4));
                mScroller.abortAnimation();
                postInvalidateOnAnimation();
            }

        } else if (mScroller.isFinished()) {
            onScrollFinish();
        }
    }

    protected void onScrollFinish() {

    }

    @Override
    protected int computeVerticalScrollOffset() {

        // Negative over-scroll positions are reported to the scrollbar as 0.
        return Math.max(0, super.computeVerticalScrollOffset());
    }

    @Override
    public int computeVerticalScrollRange() {
        final int count = getChildCount();
        final int parentSpace = getHeight() - mPaddingBottom - mPaddingTop;
        if (count == 0) {
            return parentSpace;
        }

        int scrollRange = mListView.getBottom();
        final int scrollY = getScrollY();
        final int overScrolledBottom = Math.max(0, scrollRange - parentSpace);
        if (scrollY < 0) {
            scrollRange -= scrollY;
        } else if (scrollY > overScrolledBottom) {
            scrollRange += scrollY - overScrolledBottom;
        }

        return scrollRange;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                if (i == 0) {
                    child.measure(widthMeasureSpec, heightMeasureSpec);
                    child.setMinimumHeight(mWebViewMinimumHeight < 0 ? height : mWebViewMinimumHeight);
                    if (mWebViewMinimumHeight < 0) {
                        // 表示已经设置了minimumHeight
                        mbSetMinHeight= true;
                    }
                } else {
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

                }

            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int height = b - t;
        int extra = 0;
        if (mWebViewMinimumHeight > 0 && mWebViewMinimumHeight < height) {
            extra = height - mWebViewMinimumHeight;
            height = mWebViewMinimumHeight;
        }
        int yPos = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() != VISIBLE) {
                continue;
            }

            int bottom;
            if (i == 0) {
                bottom = yPos + height;
                child.layout(l, yPos, r, bottom);
                height += extra;
            } else {
                bottom = yPos + child.getMeasuredHeight();
                child.layout(l, yPos, r, bottom);
            }

            yPos = bottom;

        }
    }

    /**
     * Web content scroll already applied during the current fling, in the scroller's negative
     * coordinates.
     */
    int lastWebY;
    int lastListY;

    @SuppressLint("NewApi")
    public final void smoothScrollBy(int dx, int dy) {
        if (getChildCount() == 0 || mWebView == null) {
            // Nothing to do.
            return;
        }
        long duration = AnimationUtils.currentAnimationTimeMillis() - mLastScroll;
        final int height = getHeight() - mPaddingBottom - mPaddingTop;
        int maxY = Math.max(0, (mWebView.getHeight() + mListView.getHeight()) - height);
        final int scrollY = getScrollY();
        dy = Math.max(0, Math.min(scrollY + dy, maxY)) - scrollY;

        if (duration > ANIMATED_SCROLL_GAP) {
            mScroller.startScroll(getScrollX(), scrollY, 0, dy, SMOOTH_SCROLL_DURATION);
            mScrollMode = SCROLL_MODE;
            postInvalidateOnAnimation();
        } else {
            if (mScroller != null && !mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            scrollBy(dx, dy);
        }
        mLastScroll = AnimationUtils.currentAnimationTimeMillis();
    }

    /**
     * Caches the list's layout manager on the first success and returns the cached one afterwards.
     * The cast expects the YdLinearLayoutManager that setWebAndListView installs.
     */
    private boolean checkLinearLayoutManager() {
        if (mLinearLayoutMangaer == null && mListView != null) {
            mLinearLayoutMangaer = (YdLinearLayoutManager) mListView.getLayoutManager();
        }
        return mLinearLayoutMangaer != null;
    }

    public final void smoothScrollTo(int x, int y) {
        smoothScrollBy(x - getScrollX(), y - getScrollY());
    }

    public void setOnCommentScrollToListener(OnCommentScrollToListener mOnCommentScrollToListener) {
        this.mOnCommentScrollToListener = mOnCommentScrollToListener;
    }

    public interface OnCommentScrollToListener {
        void onScrollToComment();
    }

    /**
     * Passes only the new vertical position on to every listener.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(t);
        }
        if (mScrollListeners != null) {
            for (ScrollListener listener: mScrollListeners) {
                listener.onScrollChanged(t);
            }
        }
    }

    private void print(String msg) {
    }

    /**
     * Tracks whether a finger is down on the view whose listener called it, and returns false so
     * that view still handles the event. A pointer-up clears the flag even while another finger
     * remains.
     */
    private boolean onInternalTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                mIsFingerOnScreen = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsFingerOnScreen = false;
                break;
        }

        return false;
    }

    /**
     * Must be called before setWebAndListView, which passes the current value to the layout
     * manager it creates.
     */
    public void setScrollErrorListener(SafeLinearLayoutManager.ScrollErrorListener scrollErrorListener) {
        this.scrollErrorListener = scrollErrorListener;
    }

    /**
     * Stores both views, installs a new YdLinearLayoutManager on the list and registers
     * over-scroll listeners that turn a child's leftover fling into a fling of this container. The
     * web view may be null; the list may not.
     */
    public void setWebAndListView(@Nullable ObservableWebView webView, @NonNull YdRecyclerView listView) {
        if (webView != null) {
            this.mWebView = webView;
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setOnOverScrolledListener(new OverScrollListener<ObservableWebView>() {
                @Override
                public void onOverScrolled(@NonNull ObservableWebView object, int x, boolean clampedX, int y, final int velocityX, int velocityY) {
                    // Hand-offs happen only after the finger has lifted.
                    if (mIsFingerOnScreen) {
                        return;
                    }

                    if (mListView.getHeight() == 0) {
                        // listView的高度为0时不处理
                        return;
                    }

                    // The fling continues into the container, with velocityY unchanged, only when
                    // the web content is at its end, x is positive and velocityY is non-zero.
                    if (isWebViewScrolledEnd() && x > 0 && velocityY != 0) {
                        fling(velocityY);
                        updateScrollState(SCROLL_STATE_CROSSZONE);
                    }
                }

                @Override
                public void velocity(int velocity) {

                }
            });
            mWebView.setOnTouchListener(mWebViewTouchListener);
        }

        setOnTouchListener(mTouchListener);

        mListView = listView;
        YdLinearLayoutManager linearLayoutManager = new YdLinearLayoutManager(getContext(), mListView);

        mListView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setScrollErrorListener(scrollErrorListener);
        linearLayoutManager.setOverScroller(new OverScrollListener<YdLinearLayoutManager>() {
            @Override
            public void onOverScrolled(@NonNull YdLinearLayoutManager object, int velocity, boolean clampedY, int y, final int velocityX, int velocityY) {
                if (mIsFingerOnScreen) {
                    return;
                }

                if (!isWebViewVisible()) {
                    return;
                }

                // For a clamped list over-scroll with no velocityY but a negative velocity,
                // velocityY -1000 is used, which moves the container toward the web view. The web
                // content is first moved to its end, so its last page shows on arrival.
                if (clampedY) {
                    if (velocityY == 0 && velocity < 0) {
                        velocityY = -1000;
                    }
                    if (velocityY != 0) {

                        if (!isWebViewScrolledEnd()) {
                            mWebView.scrollTo(0, mWebView.computeVerticalScrollRange() - getHeight());
                        }

                        fling(velocityY);
                        updateScrollState(SCROLL_STATE_CROSSZONE);

                    }
                }
            }

            @Override
            public void velocity(int velocityY) {

            }
        });

        mListView.setOnTouchListener(mTouchListener);

        checkLinearLayoutManager();

        // While the list computes its scroll offset after the finger lifts, onFlinging is
        // reported, so list flings notify OnFlinging too.
        mLinearLayoutMangaer.setOnComputeVerticalScrollOffset(new YdLinearLayoutManager.OnComputeVerticalScrollOffset() {
            @Override
            public void onCompute() {
                if (isUp) {
                    onFlinging();
                }
            }
        });
    }

    private final OnTouchListener mWebViewTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean result = onInternalTouch(v, event);
            // onInternalTouch always runs first; a listener from setOnWebViewTouchListener then
            // decides the return value.
            return mOnWebViewTouchListener != null ?  mOnWebViewTouchListener.onTouch(v, event) : result;
        }
    };

    private final OnTouchListener mTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return onInternalTouch(v, event);
        }
    };

    /**
     * Ignores repeats, records the previous state and notifies listeners. Moving from
     * SCROLL_STATE_WEBVIEW to the list or the cross zone also fires onScrollToComment; since the
     * state starts at 0, the first move to the cross zone fires it.
     */
    public void updateScrollState(@ScrollState int scrollState) {
        if (scrollState == mScrollState) {
            return;
        }
        mPreScrollState = mScrollState;
        mScrollState = scrollState;
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(mScrollState);
        }
        if (mScrollListeners != null) {
            for (ScrollListener listener: mScrollListeners) {
                listener.onScrollStateChanged(mScrollState);
            }
        }
        if ((mScrollState == SCROLL_STATE_LISTVIEW && mPreScrollState == SCROLL_STATE_WEBVIEW) ||
                (mScrollState == SCROLL_STATE_CROSSZONE && mPreScrollState == SCROLL_STATE_WEBVIEW)) {
            if (mOnCommentScrollToListener != null) {
                mOnCommentScrollToListener.onScrollToComment();
            }
        }
    }

    public interface ScrollListener {
        void onScrollChanged(int scrollY);
        void onScrollStateChanged(@ScrollState int scrollState);
        void onDownMotionEvent();
        void onUpOrCancelMotionEvent();
    }

    protected void onFlinging() {
        if (mOnFlinging != null) {
            mOnFlinging.onFling();
        }
    }

    public void setOnFlinging(OnFlinging onFlinging) {
        mOnFlinging = onFlinging;
    }

    public interface OnFlinging {
        void onFling();
    }

    /**
     * Switches to the list, or back to the web view when the list is already shown.
     *
     * @return whether it switched to the list
     */
    public boolean switchContent() {

        // The list is entered unless scrollY is within SCROLL_GAP of the full range. Example: web
        // 1500, list 2000 and viewport 2000 give a range of 1500, so scrollY 0 goes to the list
        // and scrollY 1495 goes back to the web view.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        boolean listEntered = false;
        int scrollY = getScrollY();
        int height = getHeight() - mPaddingBottom - mPaddingTop;
        int heightAll = mWebView.getHeight() + mListView.getHeight() - height;
        heightAll = Math.max(0, heightAll);
        if (scrollY < heightAll - SCROLL_GAP) {
            listEntered = true;
            switchToListView();
        } else {
            switchToWebView();
        }
        // Touches are eaten for the 500 ms scroll plus 50 ms, so no drag can start mid-switch.
        mbEatAllTouchEvents = true;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mbEatAllTouchEvents = false;
            }
        }, SMOOTH_SCROLL_DURATION + 50);

        return listEntered;
    }

    public void switchToListView() {
        // Animates the container to the web view's height, where the list begins. If the
        // scroller's final Y is below that height, the web content is scrolled to its end. After
        // 100 ms, if the container is still at 0, mLastScroll is reset so smoothScrollBy takes its
        // animated path, and the scroll is tried again.
        final int height = mWebView.getHeight();
        smoothScrollTo(0, height);
        if (mScroller.getFinalY() < height) {
            mWebView.scrollBy(0, mWebView.computeVerticalScrollRange() - getHeight() - mWebView.getWebViewContentScrollY());
        }
        postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getScrollY() == 0) {
                    mLastScroll = 0;
                    mScroller.forceFinished(true);
                    smoothScrollTo(0, height);

                }
            }
        }, 100);
    }

    public ObservableWebView getWebView() {
        return mWebView;
    }

    public YdRecyclerView getRecyclerView() {
        return mListView;
    }

    public void switchToWebView() {
        // Resets the list to its first item and jumps the container to the top without animation.
        mListView.scrollToPosition(0);
        scrollTo(0, 0);
    }

    public void smoothSwitchToWebView() {
        smoothScrollTo(0, 0);
        mListView.scrollToPosition(0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every direct scroll marks SCROLL_MODE; fling sets FLING_MODE.
        mScrollMode = SCROLL_MODE;
        super.scrollTo(x, y);
    }

    private static int clamp(int n, int my, int child) {
        if (my >= child || n < 0) {
            /* my >= child is this case:
             *                    |--------------- me ---------------|
             *     |------ child ------|
             * or
             *     |--------------- me ---------------|
             *            |------ child ------|
             * or
             *     |--------------- me ---------------|
             *                                  |------ child ------|
             *
             * n < 0 is this case:
             *     |------ me ------|
             *                    |-------- child --------|
             *     |-- mScrollY --|
             */
            return 0;
        }
        // Example: n 300, my 500, child 700 returns 200 because 500 + 300 exceeds 700; n 100 would
        // be returned unchanged.
        if ((my+n) > child) {
            /* this case:
             *                    |------ me ------|
             *     |------ child ------|
             *     |-- mScrollY --|
             */
            return child-my;
        }
        return n;
    }

    /**
     * Enables or disables the web view's overscroll.
     *
     * @return whether a web view is set
     */
    public boolean enableWebViewOverscroll(boolean enable) {
        if (mWebView != null) {
            mWebView.setWebViewOverscrollEnabled(enable);
            return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(null);
    }

    public void setOnWebViewTouchListener(OnTouchListener onWebViewTouchListener) {
        this.mOnWebViewTouchListener = onWebViewTouchListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
    }

    public void addScrollListener(ScrollListener scrollListener) {
        // The list is created on the first add. Duplicates are kept, so a listener added twice is
        // notified twice, and each remove takes out one copy.
        if (mScrollListeners == null) {
            mScrollListeners = new ArrayList<>();
        }
        this.mScrollListeners.add(scrollListener);
    }

    public void removeScrollListener(ScrollListener scrollListener) {
        if (this.mScrollListeners != null) {
            this.mScrollListeners.remove(scrollListener);
        }
    }

    public void clearScrollListeners() {
        if (this.mScrollListeners != null) {
            this.mScrollListeners.clear();
        }
    }
}
