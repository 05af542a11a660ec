/*
 * Shows adapter items side by side in one horizontally scrolling row, and scrolls by moving the
 * view's scrollX rather than by moving the children. Only a window of adapter positions is
 * attached as children, and views that leave the screen are queued for reuse as convertView.
 * Touches pass through a GestureDetector. Drags scroll directly, while flings and finger-ups start
 * a HorizontalScroller that posted runnables step every 20 ms. After each step, doLayout drops
 * off-screen children, repacks the rest from x=0 while keeping the visible content in place, fills
 * both edges from the adapter and reports the first visible position to ILeftItemPositioned
 * listeners. When a gesture ends, auto-align snaps a child edge to the screen's left edge, or the
 * last child to the right edge at the end of the list.
 */
package com.wellatro.customwidgets.container;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.wellatro.news.util.BroadcastReceiverUtil;
import com.wellatro.news.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;

public class HorizontalListView extends AdapterView<ListAdapter> {

    /**
     * Log tag, with mExtraTag appended by logv.
     */
    public static final String TAG = HorizontalListView.class.getSimpleName();
    public static boolean isEnableLogging;
    public String mExtraTag;
    public Context mCtx;
    public ListAdapter mAdapter;
    /**
     * mLeftViewIndex is the adapter position of child 0, and mRightViewIndex is one past the
     * position of the last child, so the attached window is the half-open range between them;
     * every add or remove of a child adjusts one of them.
     */
    public int mLeftViewIndex;
    public int mRightViewIndex;
    /**
     * Visible window width, taken from the display width minus right padding rather than from this
     * view's own width; every fill, trim and edge test compares against scrollX plus this value.
     */
    public int mScreenWidth;
    /**
     * True from a fast fling in onFling until mFlingWorker ends it; while set, drags are ignored
     * and both align methods do nothing.
     */
    public boolean mbFling;
    /**
     * True while an alignment scroll is running; onScroll ignores drags until mAutoAlignWorker
     * clears it.
     */
    public boolean mbAutoAligning;
    /**
     * When true and the last item is loaded, alignment lines the last child's right edge up with
     * the screen's right edge instead of leaving a gap or overshooting.
     */
    public boolean mbAlignScreenRightWhenApplicable = true;
    /**
     * Direction of the last drag, fling or overscroll correction; true means scrollX was
     * increasing toward later items, and alignLeftByDirection then snaps forward to the next
     * child.
     */
    public boolean mIsLeftToRight;
    public HorizontalScroller mScroller;
    public GestureDetector mGesture;
    /**
     * Views removed by removeNonVisibleItems wait here and are handed to getView as convertView by
     * the fill methods.
     */
    public Queue<View> mRemovedViewQueue = new LinkedList();
    public OnItemSelectedListener mOnItemSelected;
    public OnItemClickListener mOnItemClicked;
    public OnItemLongClickListener mOnItemLongClicked;
    /**
     * When true, horizontal drags and flings ask the parent not to intercept touches, and
     * mAutoAlignWorker releases that request when alignment finishes.
     */
    public boolean mSwallowParentEventsWhileScroll;
    public boolean mDataChanged = true;
    /**
     * Set only for the length of doLayout so that requestLayout ignores calls made while children
     * are added and removed.
     */
    public boolean mBlockLayoutRequests;
    /**
     * While set, fillList starts both edges at 0 with child index 0, and layoutChildViews uses a
     * zero offset so the first child sits at the screen's left edge before the flag is cleared.
     */
    public boolean isReset;
    /**
     * Set for the length of setAdapter so that requestLayout ignores calls made during the swap.
     */
    public boolean mSetAdapter;

    /**
     * Field initializers, including mOnGesture declared further down, run before this body, so the
     * detector that initView builds gets a non-null listener.
     */
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mAlwaysOverrideTouch = true;
        this.mCtx = context;
        this.initView();
        this.getParent();
    }

    /**
     * Turns on the parent-intercept blocking described at mSwallowParentEventsWhileScroll.
     */
    public void setDisableParentEvent(boolean b) {
        this.mSwallowParentEventsWhileScroll = b;
    }

    public void setExtraLogTag(String logTag) {
        this.mExtraTag = logTag;
    }

    public final void logv(String tag, String text) {
        if (isEnableLogging) {
            String fullTag = tag + this.mExtraTag;
        }
    }

    /**
     * When disabled, both align methods return at once, so a drag or fling stops wherever the
     * gesture leaves it.
     */
    public void setAutoAlign(boolean bEnable) {
        this.mAutoAlignEnabled = bEnable;
    }

    /**
     * Every call resets both window indices to 0 and replaces the scroller and gesture detector,
     * which drops any distance the old scroller still had; reset, setSelection and
     * setAdapter(null) all call it.
     */
    public synchronized void initView() {
        WindowManager windowManager = (WindowManager)this.mCtx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        this.mScreenWidth = displaymetrics.widthPixels - this.getPaddingRight();
        this.mLeftViewIndex = 0;
        this.mRightViewIndex = 0;
        this.mScroller = new HorizontalScroller(this.mCtx, new LinearInterpolator());
        this.mGesture = new GestureDetector(this.mCtx, this.mOnGesture);
        this.logv(TAG, "initView() ;getWdith=" + this.mScreenWidth);
        // Passes the current padding values back through setPadding.
        this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mOnItemSelected = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClicked = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClicked = listener;
    }

    public ListAdapter getAdapter() {
        return this.mAdapter;
    }

    /**
     * The old observer is removed before the new one is registered, so changes to a replaced
     * adapter no longer rebuild this view; a null adapter just clears children and scroll
     * position.
     */
    public void setAdapter(ListAdapter adapter) {
        this.mSetAdapter = true;
        if (this.mAdapter != null) {
            this.mAdapter.unregisterDataSetObserver(this.mDataObserver);
        }

        this.mAdapter = adapter;
        if (adapter != null) {
            this.mAdapter.registerDataSetObserver(this.mDataObserver);
            this.reset();
        } else {
            this.recycleAllItems();
            this.removeAllViewsInLayout();
            this.scrollTo(0, 0);
            this.initView();
        }

        this.mSetAdapter = false;
    }

    /**
     * Dropped while doLayout or setAdapter is running, so the child churn inside those passes does
     * not schedule another layout that would run doLayout again.
     */
    public void requestLayout() {
        if (!this.mBlockLayoutRequests && !this.mSetAdapter) {
            super.requestLayout();
        }

    }

    /**
     * Order matters: children are cleared and scroll returns to 0 before initView zeroes the
     * indices, so the doLayout that follows fills from position 0 with isReset set.
     */
    public synchronized void reset() {
        this.logv(TAG, "reset");
        this.recycleAllItems();
        this.removeAllViewsInLayout();
        this.isReset = true;
        this.scrollTo(0, 0);
        this.initView();
        this.doLayout(true);
        this.logv(TAG, "reset getWdith=" + this.mScreenWidth);
    }

    /**
     * Positions outside the loaded window [mLeftViewIndex, mRightViewIndex) trigger a rebuild
     * starting at that position; then the matching child's left edge is scrolled to the screen's
     * left edge. For example, with window 3..8 and selection 5, child 2 is used; with selection
     * 10, jumpToPosition makes 10 child 0. Out-of-range values and a null adapter are ignored.
     */
    public void setSelection(int selection) {
        this.logv(TAG, "set selection: " + selection + ";mLeftViewIndex:" + this.mLeftViewIndex + ";mRightViewIndex:" + this.mRightViewIndex);
        if (selection >= 0 && this.mAdapter != null && selection < this.mAdapter.getCount()) {
            if (selection < this.mLeftViewIndex || selection >= this.mRightViewIndex) {
                this.reset();
                this.initView();
                this.jumpToPosition(selection);
            }

            // Clamped to 0 because after a jump the selected item is child 0, and the selection
            // minus mLeftViewIndex should not go negative.
            int viewIndex = selection - this.mLeftViewIndex;
            if (viewIndex < 0) {
                viewIndex = 0;
            }

            View v = this.getChildAt(viewIndex);
            if (v == null) {
                this.logv(TAG, "can not get select view at " + viewIndex);
            } else {
                this.scrollTo(v.getLeft(), 0);
                if (this.mOnItemSelected != null) {
                    // The row id passed here is always -1, unlike the tap path, which asks the
                    // adapter for the id.
                    this.mOnItemSelected.onItemSelected(this, v, selection, -1L);
                }

            }
        }
    }

    /**
     * Setting both indices to the same value empties the window, so the fill in doLayout starts
     * loading at position id.
     */
    public void jumpToPosition(int id) {
        this.mLeftViewIndex = id;
        this.mRightViewIndex = id;
        this.recycleAllItems();
        this.removeAllViewsInLayout();
        this.doLayout(true);
    }

    /**
     * viewPos -1 appends the child after the current last child, and viewPos 0 prepends it; null
     * views from the adapter are skipped without changing anything.
     */
    public void addAndMeasureChild(View child, int viewPos) {
        if (child != null) {
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }

            this.logv(TAG, "in addAndMeasureChild");
            this.addViewInLayout(child, viewPos, params, true);
            // The layout-param width and height are passed as EXACTLY specs, and the measured
            // sizes drive all later positioning.
            child.measure(MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
            int i;
            int count;
            int top;
            int bottom0;
            if (viewPos < 0) {
                i = child.getMeasuredWidth();
                if (this.getChildCount() <= 1) {
                    count = 0;
                } else {
                    // The new child is already last, so the previous last child is at count minus
                    // 2 and its right edge is where the new one starts; a lone child starts at 0.
                    count = this.getChildAt(this.getChildCount() - 2).getRight();
                }

                // Before this view has been measured, children sit at the top padding; after that
                // they are centred in the height minus padding. For example, height 200, paddings
                // 10 and 10 and child 100 give a top of (200-20-100)/2 = 40.
                if (this.getMeasuredHeight() == 0) {
                    top = this.getPaddingTop();
                    bottom0 = child.getMeasuredHeight();
                } else {
                    top = (this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom() - child.getMeasuredHeight()) / 2;
                    bottom0 = child.getMeasuredHeight();
                }

                child.layout(count, top, i + count, top + bottom0);
            }

            if (viewPos == 0) {
                // keep the previously visible content in place after prepending a child
                i = this.getScrollX();
                // For example, with scrollX 0 and a 120 px child prepended, every old child moves
                // right by 120 and the scroll moves to 120, so the screen still shows the same
                // pixels.
                i += child.getMeasuredWidth();
                count = 0;

                // All children are repacked from x=0 in child order because the new child at index
                // 0 pushes every other child right by its width.
                for(int index = 0; index < this.getChildCount(); ++index) {
                    View iChild = this.getChildAt(index);
                    if (iChild == null) {
                        break;
                    }

                    int childWidth = iChild.getMeasuredWidth();
                    top = (this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom() - iChild.getMeasuredHeight()) / 2;
                    bottom0 = iChild.getMeasuredHeight();
                    iChild.layout(count, top, count + childWidth, top + bottom0);
                    count += childWidth;
                }

                this.scrollTo(i, 0);
            }

            this.logv(TAG, "leave addAndMeasureChild, scrollX=" + this.getScrollX());
        }
    }

    /**
     * The bounds are ignored; each pass rebuilds the children through doLayout, which repacks them
     * and refills the edges itself. It is synchronized with reset, initView and the observer's
     * flag write.
     */
    public synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.mAdapter != null) {
            this.logv(TAG, "onLayout, changed=" + changed);
            if (this.mDataChanged) {
                this.mDataChanged = false;
            }

            this.doLayout(true);
        }
    }

    /**
     * Order matters. Off-screen children are dropped first so layoutChildViews repacks only the
     * survivors and re-anchors scrollX, and only then are the edges filled against the new scroll
     * position. Listeners then learn the first visible position.
     */
    public void doLayout(boolean fill) {
        this.logv(TAG, "doLayout: removeNonVisible=" + fill);
        this.mBlockLayoutRequests = true;
        if (fill) {
            this.removeNonVisibleItems(0);
            this.layoutChildViews(0);
        }

        this.fillList(0);
        this.notifyListeners(this.getFirstVisibleItem());
        this.mBlockLayoutRequests = false;
    }

    /**
     * Outside a reset, the right fill starts from the right edge of the child that crosses the
     * screen's right edge, and the left fill starts from the left edge of the child covering
     * scrollX; each passes the child index it started from.
     */
    public void fillList(int dx) {
        if (this.isReset) {
            this.fillListRight(0, dx, 0);
            this.fillListLeft(0, dx, 0);
        } else {
            int id = this.getRightVisibleChild();
            View edge2 = this.getChildAt(id);
            int edgeRight1 = edge2 != null ? edge2.getRight() : 0;
            this.fillListRight(edgeRight1, dx, id);
            id = this.getLeftVisibleChild();
            View edge3 = this.getChildAt(id);
            int edgeLeft1 = edge3 != null ? edge3.getLeft() : 0;
            this.fillListLeft(edgeLeft1, dx, id);
        }

    }

    /**
     * Appends adapter items until the running right edge passes scrollX plus mScreenWidth or the
     * adapter runs out. For example, with scrollX 0, a width of 1080 and 400 px items starting at
     * edge 0, it adds three items (edges 400, 800, 1200) and stops.
     */
    public void fillListRight(int rightEdge, int dx, int id) {
        int childWidth = 0;
        int screenWidth = this.getScrollX() + this.mScreenWidth;

        while(true) {
            View boundView;
            while(rightEdge + dx < screenWidth && this.mRightViewIndex < this.mAdapter.getCount()) {
                boundView = this.mAdapter.getView(this.mRightViewIndex, this.mRemovedViewQueue.poll(), this);
                this.addAndMeasureChild(boundView, -1);
                childWidth = 0;
                // Tracks the index of the child just appended, clamped to the last child, so its
                // measured width can be added to the running edge.
                id = Math.min(++id, this.getChildCount() - 1);
                if (this.getChildAt(id) != null) {
                    childWidth = this.getChildAt(id).getMeasuredWidth();
                    rightEdge += childWidth;
                    this.logv(TAG, "fillListRight mRightViewIndex=" + this.mRightViewIndex + "rightEdge=" + rightEdge);
                }

                ++this.mRightViewIndex;
            }

            // getRightVisibleChild never returns more than the last child index, except 0 on an
            // empty list, so this loop adds items only while no child is attached.
            id = this.getRightVisibleChild();

            while(id > this.getChildCount() - 1 && this.mRightViewIndex < this.mAdapter.getCount()) {
                boundView = this.mAdapter.getView(this.mRightViewIndex, this.mRemovedViewQueue.poll(), this);
                this.addAndMeasureChild(boundView, -1);
                this.logv(TAG, "fillListRight adding hidden child: " + this.mRightViewIndex);
                ++this.mRightViewIndex;
            }

            this.logv(TAG, "fillListRight Leave mLeftViewIndex=" + this.mLeftViewIndex + ";mRightViewIndex=" + this.mRightViewIndex);
            return;
        }
    }

    /**
     * Prepends earlier adapter items while the running left edge is still right of scrollX and
     * position 0 has not been reached; each prepend also raises scrollX by the new child's width
     * inside addAndMeasureChild, so the test compares against the moved scroll position.
     */
    public void fillListLeft(int leftEdge, int dx, int id) {
        while(leftEdge + dx > this.getScrollX() && this.mLeftViewIndex > 0) {
            View boundView = this.mAdapter.getView(--this.mLeftViewIndex, this.mRemovedViewQueue.poll(), this);
            --id;
            id = Math.max(0, id);
            this.addAndMeasureChild(boundView, 0);
            leftEdge -= this.getChildAt(id).getMeasuredWidth();
            this.logv(TAG, "fillListLeft mLeftViewIndex=" + this.mLeftViewIndex + ";leftEdge=" + leftEdge);
        }

        // getLeftVisibleChild reports -1 when no child covers scrollX and neither end case
        // applies; one more earlier item is then prepended.
        for(id = this.getLeftVisibleChild(); id < 0 && this.mLeftViewIndex > 0; ++id) {
            View boundView = this.mAdapter.getView(--this.mLeftViewIndex, this.mRemovedViewQueue.poll(), this);
            this.addAndMeasureChild(boundView, 0);
            this.logv(TAG, "fillListLeft adding hidden child " + (0 - id));
        }

        this.logv(TAG, "fillListLeft Leave mLeftViewIndex=" + this.mLeftViewIndex + "mRightViewIndex=" + this.mRightViewIndex);
    }

    /**
     * Detaches every child, empties the reuse queue so the next getView calls get no convertView
     * from before, and returns the scroll position to 0.
     */
    public void recycleAllItems() {
        for(int i = this.getChildCount() - 1; i-- >= 0; ) {
            View childView = this.getChildAt(i);
            this.removeViewInLayout(childView);
            boolean isImageView = childView instanceof ImageView;
        }

        this.mRemovedViewQueue.clear();
        this.removeAllViewsInLayout();
        this.scrollTo(0, 0);
    }

    /**
     * Adds the index of the child covering scrollX to the window start; for example,
     * mLeftViewIndex 4 with child 1 at the left edge gives position 5.
     */
    public int getFirstVisibleItem() {
        return this.mLeftViewIndex + this.getLeftVisibleChild();
    }

    public int getFirstLoadedItem() {
        return this.mLeftViewIndex;
    }

    /**
     * Counts back from the window end; for example, a window of 4..9 (5 children) whose right
     * visible child is 3 gives 9 - (5 - 3) = 7, which is position 4 + 3.
     */
    public int getLastVisibleItem() {
        return this.mRightViewIndex - (this.getChildCount() - this.getRightVisibleChild());
    }

    public int getLastLoadedItem() {
        return this.mRightViewIndex;
    }

    /**
     * Finds the child whose span [left, right) contains scrollX, and the last match wins. If none
     * does, it returns the last index when every child lies left of scrollX and 0 when every child
     * lies right of it, otherwise -1. An empty list returns 0.
     */
    public int getLeftVisibleChild() {
        if (this.getChildCount() <= 0) {
            return 0;
        } else {
            int scrollX = this.getScrollX();
            int leftVisibileChild = -1;

            for(int i = 0; i < this.getChildCount(); ++i) {
                View iChild = this.getChildAt(i);
                if (iChild.getLeft() <= scrollX && iChild.getRight() > scrollX) {
                    leftVisibileChild = i;
                }
            }

            if (-1 == leftVisibileChild) {
                if (this.getChildAt(this.getChildCount() - 1).getRight() < scrollX) {
                    return this.getChildCount() - 1;
                }

                if (this.getChildAt(0).getLeft() > scrollX) {
                    return 0;
                }
            }

            return leftVisibileChild;
        }
    }

    /**
     * Looks for a child whose span contains the screen's right edge, left exclusive and right
     * inclusive; the loop runs backward, so the lowest matching index wins. The fallbacks match
     * getLeftVisibleChild.
     */
    public int getRightVisibleChild() {
        if (this.getChildCount() <= 0) {
            return 0;
        } else {
            int screenRightX = this.getScrollX() + this.mScreenWidth;
            int rightBound = -1;

            for(int i = this.getChildCount() - 1; i >= 0; --i) {
                View iChild = this.getChildAt(i);
                if (iChild.getLeft() < screenRightX && iChild.getRight() >= screenRightX) {
                    rightBound = i;
                }
            }

            if (-1 == rightBound) {
                if (this.getChildAt(this.getChildCount() - 1).getRight() < screenRightX) {
                    return this.getChildCount() - 1;
                }

                if (this.getChildAt(0).getLeft() > screenRightX) {
                    return 0;
                }
            }

            return rightBound;
        }
    }

    /**
     * Drops children that lie wholly off screen and queues them for reuse, moving the window
     * indices inward. For example, with scrollX 900 and 400 px children at 0, 400 and 800, the
     * first two are removed and mLeftViewIndex rises by 2. The rest keep their coordinates until
     * layoutChildViews repacks them.
     */
    public void removeNonVisibleItems(int dx) {
        this.logv(TAG, "removeNonVisibleItems Enter dx=" + dx);
        if (this.getLeftVisibleChild() > 0) {
            for(View child = this.getChildAt(0); child != null && child.getRight() + dx <= this.getScrollX(); child = this.getChildAt(0)) {
                View tmp = this.getChildAt(0);
                // The contains check keeps a view from being queued twice and later handed out
                // twice as convertView.
                if (!this.mRemovedViewQueue.contains(tmp)) {
                    this.mRemovedViewQueue.offer(tmp);
                }

                this.removeViewInLayout(tmp);
                this.logv(TAG, "removeNonVisibleItems fromLeft id=" + this.mLeftViewIndex);
                ++this.mLeftViewIndex;
            }
        }

        if (this.getRightVisibleChild() < this.getChildCount() - 1 - 0) {
            for(View child = this.getChildAt(this.getChildCount() - 1 - 0); child != null && child.getLeft() + dx >= this.getScrollX() + this.mScreenWidth; child = this.getChildAt(this.getChildCount() - 1 - 0)) {
                View tmp = this.getChildAt(this.getChildCount() - 1);
                if (!this.mRemovedViewQueue.contains(tmp)) {
                    this.mRemovedViewQueue.offer(tmp);
                }

                this.removeViewInLayout(tmp);
                this.logv(TAG, "removeNonVisibleItems fromRight id=" + this.mRightViewIndex);
                --this.mRightViewIndex;
            }
        }

        this.logv(TAG, "removeNonInvibileItems Leave mLeftViewIndex=" + this.mLeftViewIndex + ",mRightViewIndex=" + this.mRightViewIndex);
    }

    /**
     * Records how far scrollX sits inside the leftmost visible child, repacks all children from
     * x=0 and vertically centred, then scrolls to that child's new left plus the same offset so
     * the screen does not jump. Continuing the removal example, the surviving child moves from 800
     * to 0 and scrollX goes from 900 to 100.
     */
    public void layoutChildViews(int dx) {
        int leftVisibleChild = this.getLeftVisibleChild();
        View viewTemp = this.getChildAt(leftVisibleChild);
        if (viewTemp == null) {
            return;
        }

        int offset = this.getScrollX() - viewTemp.getLeft();
        if (this.isReset) {
            offset = 0;
            this.isReset = false;
        }

        this.logv(TAG, "layoutChildViews Enter leftVisibleChild=" + leftVisibleChild + "; offset=" + offset + "; scrollX=" + this.getScrollX());
        int left = 0;

        for(int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            if (child == null) {
                break;
            }

            int width = child.getMeasuredWidth();
            int top = (this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom() - child.getMeasuredHeight()) / 2;
            int height = child.getMeasuredHeight();
            child.layout(left, top, left + width, top + height);
            this.logv(TAG, "layoutChildViews left:" + (left + width - width) + ";childWidth=" + width);
            left += width;
        }

        // Children now start at 0, so this fires only when scrollX sat more than a screen width
        // left of the child; for example, scrollX -1200 with a width of 1080 resets the scroll to
        // 0.
        if (viewTemp.getLeft() + offset < -this.mScreenWidth) {
            this.scrollTo(0, 0);
        } else {
            this.scrollTo(offset + viewTemp.getLeft(), 0);
        }

        leftVisibleChild = this.getLeftVisibleChild();
        this.logv(TAG, "layoutChildViews Leave leftVisibleChild=" + leftVisibleChild + "; left=" + viewTemp.getLeft() + "; scrollX=" + this.getScrollX());
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, and the gesture detector then sees every event too; the
        // result reports whether either consumed it.
        boolean returnFlag = super.dispatchTouchEvent(ev);
        returnFlag |= this.mGesture.onTouchEvent(ev);
        // The detector calls onFling while handling this same event, so a
        // real fling has already set mbFling and this snap is skipped.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            this.logv(TAG, "onTouchEvnet user up event:");
            if (!this.mbFling) {
                // A finger lifted without a fast fling snaps the list in the last drag direction.
                this.alignLeftByDirection(this.mIsLeftToRight, false);
            }
        }

        return returnFlag;
    }

    /**
     * With a null child, uses the child at the left edge and does nothing if it is already
     * aligned. It moves to whichever edge of that child is nearer: with the child at 800..1200 and
     * scrollX 1100 it moves +100 to the right edge, while at scrollX 1000 the tie goes to the left
     * edge, -200.
     */
    public void alignLeftToChild(View selChild, boolean bFling) {
        View childTemp;
        if (this.mAutoAlignEnabled && !this.mbFling) {
            if (selChild == null) {
                childTemp = this.getChildAt(this.getLeftVisibleChild());
                if (childTemp != null && childTemp.getLeft() == this.getScrollX()) {
                    return;
                }

                selChild = childTemp;
            }

            if (selChild != null) {
                int deltaX;
                if (selChild.getRight() - this.getScrollX() < this.getScrollX() - selChild.getLeft()) {
                    deltaX = selChild.getRight() - this.getScrollX();
                } else {
                    deltaX = selChild.getLeft() - this.getScrollX();
                }

                int scrRightBound = this.getScrollX() + this.mScreenWidth;
                childTemp = this.getChildAt(this.getChildCount() - 1);
                if (this.mbAlignScreenRightWhenApplicable) {
                    // Applies only when every item is loaded and the list is not at position 0: a
                    // gap after the last child is closed by moving back, an exact fit stops here,
                    // and a move that would carry the screen edge past the last child is cut to
                    // end at it.
                    if (this.getFirstVisibleItem() > 0 && this.mAdapter.getCount() == this.mRightViewIndex) {
                        if (childTemp.getRight() < scrRightBound) {
                            deltaX = childTemp.getRight() - scrRightBound;
                        } else if (childTemp.getRight() == scrRightBound) {
                            return;
                        } else if (childTemp.getLeft() < scrRightBound && scrRightBound + deltaX > childTemp.getRight()) {
                            deltaX = childTemp.getRight() - scrRightBound;
                        }
                    }
                } else if (this.getFirstVisibleItem() > 0 && this.mAdapter.getCount() == this.mRightViewIndex && childTemp.getRight() < scrRightBound && selChild.getLeft() < this.getScrollX()) {
                    deltaX = selChild.getLeft() - this.getScrollX();
                }

                // A fling-driven snap keeps the decaying step from the fling, while a plain snap
                // starts a fresh scroll; either way the worker runs the motion.
                if (bFling) {
                    this.mScroller.postFling(this.getScrollX(), 0, deltaX, 0, Math.min(700, Math.max(300, Math.abs(deltaX))));
                } else {
                    this.mScroller.scroll(this.getScrollX(), 0, deltaX, 0, Math.min(700, Math.max(300, Math.abs(deltaX))));
                }

                this.post(this.mAutoAlignWorker);
            }

        }
    }

    /**
     * Chooses the target by direction: forward moves to the current left child's right edge, which
     * is the next child's start, and backward moves back to its left edge. It runs when the list
     * is not already aligned, or always after a fling.
     */
    public void alignLeftByDirection(boolean bLeftToRight, boolean bFling) {
        this.logv(TAG, "alignLeftByDirection");
        if (this.mAutoAlignEnabled && !this.mbFling) {
            View childTemp = this.getChildAt(this.getLeftVisibleChild());
            View last;
            if (childTemp == null) {
                return;
            } else if (bFling || childTemp.getLeft() != this.getScrollX()) {
                int scrRightBoundx = this.getScrollX() + this.mScreenWidth;
                last = this.getChildAt(this.getChildCount() - 1);
                int deltaX;
                if (bLeftToRight) {
                    deltaX = childTemp.getRight() - this.getScrollX();
                } else {
                    deltaX = childTemp.getLeft() - this.getScrollX();
                }

                // When scrolled past the start into negative scrollX, this pulls back to the first
                // child's left edge whatever the direction.
                if (childTemp.getLeft() > this.getScrollX() && this.getScrollX() < 0) {
                    deltaX = childTemp.getLeft() - this.getScrollX();
                }

                if (this.mbAlignScreenRightWhenApplicable) {
                    if (this.getFirstVisibleItem() > 0 && this.mAdapter.getCount() == this.mRightViewIndex) {
                        if (last.getRight() < scrRightBoundx) {
                            deltaX = last.getRight() - scrRightBoundx;
                        } else if (last.getRight() == scrRightBoundx) {
                            return;
                        } else if (last.getLeft() < scrRightBoundx && scrRightBoundx + deltaX > last.getRight()) {
                            deltaX = last.getRight() - scrRightBoundx;
                        }
                    }
                } else if (this.getFirstVisibleItem() > 0 && this.mAdapter.getCount() == this.mRightViewIndex && last.getRight() < scrRightBoundx && childTemp.getLeft() < this.getScrollX()) {
                    deltaX = childTemp.getLeft() - this.getScrollX();
                }

                // For a fling hand-off, the move is first trimmed by handleOverscroll, and a
                // trimmed-to-zero move starts nothing.
                this.mbAutoAligning = true;
                if (bFling) {
                    deltaX = this.handleOverscroll(deltaX);
                    if (deltaX == 0) {
                        return;
                    }
                }

                if (bFling) {
                    this.mScroller.postFling(this.getScrollX(), 0, deltaX, 0, Math.min(700, Math.max(300, Math.abs(deltaX))));
                } else {
                    this.mScroller.scroll(this.getScrollX(), 0, deltaX, 0, Math.min(700, Math.max(300, Math.abs(deltaX))));
                }

                this.post(this.mAutoAlignWorker);
            }
        }
    }

    /**
     * Velocity arrives already negated, so positive means scrollX should grow. The planned
     * distance is 15% of velocity: 4000 px/s gives 600, capped at one screen width, and for layout
     * heights under 100 px at twice the height, so 80 gives 160. Slower flings only snap.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int velocityTemp = (int)(velocityX * 0.15F);
        velocityTemp = this.handleOverscroll(velocityTemp);
        if (velocityTemp == 0) {
            this.alignLeftByDirection(this.mIsLeftToRight, false);
            return true;
        } else if (Math.abs(velocityX) < 1000.0F && Math.abs(velocityX) > 300.0F) {
            this.alignLeftByDirection(this.mIsLeftToRight, false);
            return true;
        } else if (Math.abs(velocityX) < 300.0F) {
            this.alignLeftToChild(null, false);
            return true;
        } else {
            int minX;
            if (velocityX >= 0.0F) {
                minX = Math.min(this.mScreenWidth, velocityTemp);
                if (this.getLayoutParams().height < 100) {
                    minX = Math.min(this.getLayoutParams().height << 1, minX);
                }
            } else {
                minX = Math.max(-this.mScreenWidth, velocityTemp);
                if (this.getLayoutParams().height < 100) {
                    minX = Math.max(-this.getLayoutParams().height << 1, minX);
                }
            }

            // mbFling is set before layout and scroller start so the ACTION_UP handling in
            // dispatchTouchEvent, which runs after this, skips its own snap.
            this.mbFling = true;
            this.doLayout(true);
            this.mIsLeftToRight = velocityX > 0.0F;
            // The clamped distance goes in the maxX slot, which HorizontalScroller.fling takes as
            // the total distance; the velocity only sets the step size.
            this.mScroller.fling(this.getScrollX(), 0, (int)velocityX, 0, 0, minX, 0, 0);
            this.post(this.mFlingWorker);
            return true;
        }
    }

    /**
     * Zeroing the scroller stops any fling or alignment on touch; the next posted worker tick then
     * takes its finishing branch.
     */
    public boolean onDown(MotionEvent e) {
        this.mScroller.abortAnimation();
        return true;
    }

    /**
     * Trims a planned horizontal move at the ends of the list. It returns 0 when everything
     * already fits on screen. At the start it allows overshoot of at most one first-child width
     * below 0: scrollX 50, dx -300 and a 200 px child give -250.
     */
    public int handleOverscroll(int velocityX) {
        if (velocityX == 0) {
            return 0;
        } else {
            int screenRightX = this.getScrollX() + this.mScreenWidth;
            View last = this.getChildAt(this.getChildCount() - 1);
            if (this.getScrollX() == 0 && this.mLeftViewIndex == 0 && this.mRightViewIndex >= this.mAdapter.getCount() && (last == null || screenRightX >= last.getRight())) {
                velocityX = 0;
            }

            if (this.mLeftViewIndex == 0 && this.getScrollX() + velocityX < 0) {
                velocityX = Math.max(velocityX, -this.getScrollX() - this.getChildAt(0).getWidth());
                this.mIsLeftToRight = true;
            }

            // At the end, overshoot is limited to one last-child width past the screen edge: last
            // right 1200, screen right 1080, width 300 and dx 500 give 420. The direction flips so
            // the later snap pulls back.
            if (this.mAdapter.getCount() <= this.mRightViewIndex && last != null && this.getChildCount() - 1 == this.getRightVisibleChild()) {
                if (last.getRight() <= screenRightX && velocityX > 0) {
                    velocityX = Math.min(velocityX, last.getWidth() + last.getRight() - screenRightX);
                    this.mIsLeftToRight = false;
                }

                if (last.getRight() > screenRightX && last.getRight() < screenRightX + velocityX) {
                    velocityX = Math.min(velocityX, last.getWidth() + last.getRight() - screenRightX);
                    this.mIsLeftToRight = false;
                }
            }

            Log.d(TAG, "handleOverscroll: dx=" + velocityX);
            return velocityX;
        }
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for the system screen-off action and the custom "auto_align" action, which
        // both trigger a snap in mScreenOffReceiver; mAttached makes detach unregister only once.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("auto_align");
        BroadcastReceiverUtil.register(this.getContext(), this.mScreenOffReceiver, filter);
        this.mAttached = true;
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.mAttached) {
            BroadcastReceiverUtil.unRegister(this.getContext(), this.mScreenOffReceiver);
            this.mAttached = false;
            this.mScreenOffReceiver = null;
        }

    }

    /**
     * Reports the adapter position now at the left edge, after each doLayout and when alignment
     * finishes.
     */
    public void notifyListeners(int leftItemId) {
        for (ILeftItemPositioned l : this.mListeners) {
            l.onLeftPositioned(leftItemId);
        }

    }

    @Nullable
    public View getSelectedView() {
        return null;
    }

    public BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("android.intent.action.SCREEN_OFF".equals(action) || "auto_align".equals(action)) {
                    // Snaps only when no scroller exists or it reports finished, so a motion
                    // already in progress is not restarted.
                    if (HorizontalListView.this.mScroller == null || HorizontalListView.this.mScroller.isFinished()) {
                        HorizontalListView.this.alignLeftByDirection(HorizontalListView.this.mIsLeftToRight, false);
                    }

                }
            }
        }
    };
    /**
     * Rebuilds the children around the current first visible position: both indices are set to it,
     * so the refill starts there with that item at the left edge. For example, if position 7 was
     * first visible, the list reloads from 7 at scrollX 0.
     */
    public DataSetObserver mDataObserver = new DataSetObserver() {
        public void onChanged() {
            HorizontalListView.this.logv(HorizontalListView.TAG, "dataOberver.onChanged");
            synchronized(HorizontalListView.this) {
                HorizontalListView.this.mDataChanged = true;
            }

            HorizontalListView.this.isReset = true;
            HorizontalListView.this.mRightViewIndex = HorizontalListView.this.mLeftViewIndex = HorizontalListView.this.getFirstVisibleItem();
            HorizontalListView.this.logv(HorizontalListView.TAG, "dataObserver leftIndx=" + HorizontalListView.this.mLeftViewIndex);
            HorizontalListView.this.getLeftVisibleChild();
            HorizontalListView.this.recycleAllItems();
            HorizontalListView.this.removeAllViewsInLayout();
            HorizontalListView.this.scrollTo(0, 0);
            HorizontalListView.this.doLayout(true);
        }

        // Invalidation discards the position and rebuilds from item 0.
        public void onInvalidated() {
            HorizontalListView.this.reset();
            HorizontalListView.this.invalidate();
            HorizontalListView.this.requestLayout();
        }
    };
    public boolean mAutoAlignEnabled = true;
    /**
     * Reposts itself first so it keeps ticking every 20 ms while the scroller has distance left.
     * Each step is applied with scrollBy and followed by doLayout so recycling and filling keep
     * pace. At the end it lays out once more, clears the aligning flag and notifies listeners.
     */
    public Runnable mAutoAlignWorker = new Runnable() {
        public void run() {
            if (HorizontalListView.this.mScroller.computeScrollOffset()) {
                HorizontalListView.this.postDelayed(this, 20L);
                HorizontalListView.this.mbAutoAligning = true;
                int deltaX = HorizontalListView.this.mScroller.getScrollByX();
                if (deltaX != 0) {
                    HorizontalListView.this.scrollBy(deltaX, 0);
                    HorizontalListView.this.doLayout(true);
                }

                HorizontalListView.this.logv(HorizontalListView.TAG, "Aligning...scrollBy dx=" + deltaX);
            } else {
                HorizontalListView.this.logv(HorizontalListView.TAG, "AutoAlign DONE; Do layout now");
                HorizontalListView.this.doLayout(true);
                HorizontalListView.this.mbAutoAligning = false;
                HorizontalListView.this.notifyListeners(HorizontalListView.this.getFirstVisibleItem());
                if (HorizontalListView.this.mSwallowParentEventsWhileScroll) {
                    HorizontalListView.this.getParent().requestDisallowInterceptTouchEvent(false);
                }

            }
        }
    };
    public Runnable mFlingWorker = new Runnable() {
        public void run() {
            int currPos = HorizontalListView.this.getScrollX();
            int screenRightX = currPos + HorizontalListView.this.mScreenWidth;
            // keep flinging unless the list is pinned against its left or right end
            if ((HorizontalListView.this.mLeftViewIndex > 0 || HorizontalListView.this.getLeftVisibleChild() != 0 || HorizontalListView.this.getScrollX() >= 0) && (HorizontalListView.this.getChildAt(HorizontalListView.this.getChildCount() - 1).getRight() > screenRightX || HorizontalListView.this.mRightViewIndex < HorizontalListView.this.mAdapter.getCount() || HorizontalListView.this.getChildCount() - 1 != HorizontalListView.this.getRightVisibleChild())) {
                // While distance remains, it steps and lays out as in the align worker. When the
                // scroller runs out, it hands over to a fling-style alignment in the same
                // direction, which continues with the scroller's current step.
                if (HorizontalListView.this.mScroller.computeScrollOffset()) {
                    HorizontalListView.this.postDelayed(this, 20L);
                    int deltaX = HorizontalListView.this.mScroller.getScrollByX();
                    // Views with a layout height under 100 px move at most 100 px per forward
                    // tick.
                    if (HorizontalListView.this.getLayoutParams().height < 100 && deltaX > 0) {
                        deltaX = Math.min(deltaX, 100);
                    }

                    HorizontalListView.this.logv(HorizontalListView.TAG, "onFling: scrollBy dx=" + deltaX);
                    if (deltaX != 0) {
                        HorizontalListView.this.scrollBy(deltaX, 0);
                        HorizontalListView.this.doLayout(true);
                    }
                } else {
                    HorizontalListView.this.mbFling = false;
                    HorizontalListView.this.doLayout(true);
                    HorizontalListView.this.alignLeftByDirection(HorizontalListView.this.mIsLeftToRight, true);
                }
            } else {
                HorizontalListView.this.mScroller.abortAnimation();
                HorizontalListView.this.mbFling = false;
                HorizontalListView.this.doLayout(true);
                HorizontalListView.this.alignLeftToChild(null, true);
            }

        }
    };
    public GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {
        public boolean onDown(MotionEvent e) {
            return HorizontalListView.this.onDown(e);
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            HorizontalListView.this.logv(HorizontalListView.TAG, "onFling: vx=" + velocityX);
            // Flings slower than 600 px/s are consumed without scrolling, and the ACTION_UP snap
            // handles them instead.
            if (Math.abs(velocityX) < 600.0F) {
                return true;
            } else {
                // The parent is asked not to intercept only when the fling is mostly horizontal,
                // meaning x velocity more than twice y velocity.
                if (HorizontalListView.this.mSwallowParentEventsWhileScroll && Math.abs(velocityX) > Math.abs(velocityY) * 2.0F) {
                    HorizontalListView.this.getParent().requestDisallowInterceptTouchEvent(true);
                }

                // The detector reports finger velocity, while content scrolls opposite to the
                // finger, so x is negated before onFling.
                return HorizontalListView.this.onFling(e1, e2, -velocityX, velocityY);
            }
        }

        // The third and fourth arguments are the detector's x and y scroll distances; x is
        // positive when the finger moves left, which matches increasing scrollX.
        public boolean onScroll(MotionEvent ev1, MotionEvent ev2, float nCurrentX, float nLastX) {
            HorizontalListView.this.logv(HorizontalListView.TAG, "onScroll distanceX=" + Math.round(nCurrentX));
            if (HorizontalListView.this.mSwallowParentEventsWhileScroll && Math.abs(nCurrentX) > Math.abs(nLastX)) {
                HorizontalListView.this.getParent().requestDisallowInterceptTouchEvent(true);
            }

            if (HorizontalListView.this.getChildCount() < 1) {
                return false;
            } else if (!HorizontalListView.this.mbFling && !HorizontalListView.this.mbAutoAligning) {
                HorizontalListView.this.mIsLeftToRight = nCurrentX >= 0.0F;
                int dx = (int)nCurrentX;
                dx = HorizontalListView.this.handleOverscroll(dx);
                if (dx == 0) {
                    return true;
                } else {
                    // After the overscroll trim, each event moves at most 100 px either way; for
                    // example, a distance of 140 scrolls by 100.
                    if (dx > 100) {
                        dx = 100;
                    }

                    if (dx < -100) {
                        dx = -100;
                    }

                    HorizontalListView.this.scrollBy((int)((float)dx * 1.0F), 0);
                    HorizontalListView.this.doLayout(true);
                    return true;
                }
            } else {
                return true;
            }
        }

        // Hit-tests in screen coordinates. The adapter position is mLeftViewIndex plus the child
        // index, and only the first hit child fires click and then selection, with the adapter's
        // row id.
        public boolean onSingleTapConfirmed(MotionEvent e) {
            HorizontalListView.this.logv(HorizontalListView.TAG, "onSingleTapConfirmed: ");

            for(int i = 0; i < HorizontalListView.this.getChildCount(); ++i) {
                View child = HorizontalListView.this.getChildAt(i);
                if (this.isEventWithinView(e, child)) {
                    HorizontalListView.this.logv(HorizontalListView.TAG, "onItemClick:" + HorizontalListView.this.mLeftViewIndex + i);
                    if (HorizontalListView.this.mOnItemClicked != null) {
                        HorizontalListView.this.mOnItemClicked.onItemClick(HorizontalListView.this, child, HorizontalListView.this.mLeftViewIndex + i, HorizontalListView.this.mAdapter.getItemId(HorizontalListView.this.mLeftViewIndex + i));
                    }

                    if (HorizontalListView.this.mOnItemSelected != null) {
                        HorizontalListView.this.mOnItemSelected.onItemSelected(HorizontalListView.this, child, HorizontalListView.this.mLeftViewIndex + i, HorizontalListView.this.mAdapter.getItemId(HorizontalListView.this.mLeftViewIndex + i));
                    }
                    break;
                }
            }

            return true;
        }

        // Uses the same hit test and position rule as a tap, for long-click listeners.
        public void onLongPress(MotionEvent e) {
            int childCount = HorizontalListView.this.getChildCount();

            for(int i = 0; i < childCount; ++i) {
                View child = HorizontalListView.this.getChildAt(i);
                if (this.isEventWithinView(e, child)) {
                    if (HorizontalListView.this.mOnItemLongClicked != null) {
                        HorizontalListView.this.mOnItemLongClicked.onItemLongClick(HorizontalListView.this, child, HorizontalListView.this.mLeftViewIndex + i, HorizontalListView.this.mAdapter.getItemId(HorizontalListView.this.mLeftViewIndex + i));
                    }
                    break;
                }
            }

        }

        // Compares the raw touch point with the child's on-screen rectangle, which already
        // includes scrollX and every ancestor's offset.
        public final boolean isEventWithinView(MotionEvent e, View child) {
            Rect viewRect = new Rect();
            int[] childPosition = new int[2];
            child.getLocationOnScreen(childPosition);
            int left = childPosition[0];
            int right = left + child.getWidth();
            int top = childPosition[1];
            int bottom = top + child.getHeight();
            viewRect.set(left, top, right, bottom);
            return viewRect.contains((int)e.getRawX(), (int)e.getRawY());
        }
    };
    public boolean mAlwaysOverrideTouch;
    /**
     * Receives the first visible position from notifyListeners.
     */
    public final Collection<ILeftItemPositioned> mListeners = new ArrayList();
    public boolean mAttached;

    /**
     * Replaces Scroller's time-based motion with a distance counter. mTotalX holds the signed
     * pixels left to move and forward holds the direction; each getScrollByX call returns the next
     * step and subtracts it. The 20 ms workers poll computeScrollOffset and stop when it reports
     * no distance left.
     */
    public class HorizontalScroller extends Scroller {

        public boolean forward;
        public int mTotalX = 0;
        public int mStep = 25;
        public boolean isFling;
        public boolean isPostFling;

        public HorizontalScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        // moves a tenth of the remaining distance per step; after a fling the step decays by a fifth
        public int getScrollByX() {
            int dx;
            if (this.forward) {
                // Without a post-fling decay, each step is a tenth of what remains and at least 1:
                // 500 left moves 50, then 45, and so on down to 1 px steps.
                dx = Math.max(1, this.mTotalX / 10);
                // After a fling, the remembered step shrinks by a fifth per tick until it falls to
                // the tenth-of-remaining size: a step of 60 with 200 left moves 48, then 39, and
                // then the normal rule takes over.
                if (this.isPostFling) {
                    if (this.mStep > dx) {
                        this.mStep -= this.mStep / 5;
                        if (this.mStep < this.mTotalX) {
                            dx = this.mStep;
                        } else {
                            this.isPostFling = false;
                        }
                    } else {
                        this.isPostFling = false;
                    }
                } else {
                    this.mStep = dx;
                }

                // The step never overshoots the remaining distance, so the motion ends exactly on
                // target.
                if (dx > this.mTotalX) {
                    dx = this.mTotalX;
                }
            } else {
                dx = Math.min(-1, this.mTotalX / 10);
                if (this.isPostFling) {
                    if (this.mStep < dx) {
                        this.mStep -= this.mStep / 5;
                        if (this.mStep > this.mTotalX) {
                            dx = this.mStep;
                        } else {
                            this.isPostFling = false;
                        }
                    } else {
                        this.isPostFling = false;
                    }
                } else {
                    this.mStep = dx;
                }

                if (dx < this.mTotalX) {
                    dx = this.mTotalX;
                }
            }

            this.mTotalX -= dx;
            if (this.computeScrollOffset() && dx == 0) {
                this.abortAnimation();
            }

            HorizontalListView.this.logv(HorizontalListView.TAG, "scroller.getScrollByX()=" + dx + ",mTotalX=" + this.mTotalX + ", mStep=" + this.mStep);
            return dx;
        }

        public boolean computeScrollOffset() {
            // Only reports whether distance remains and never advances Scroller's own time-based
            // position. Flings stop with 250 px left, so 600 px of fling runs until 250 or less
            // remains and the post-fling alignment covers the rest.
            return this.forward ? (this.isFling ? this.mTotalX > 250 : this.mTotalX > 0) : (this.isFling ? this.mTotalX < -250 : this.mTotalX < 0);
        }

        /**
         * Sets the signed distance and a starting step of |dx|/100 + 10: dx -500 gives a step of
         * -15. getScrollByX replaces that step with a tenth of the remainder on the first tick.
         */
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            this.mTotalX = dx;
            this.forward = this.mTotalX >= 0;
            this.mStep = Math.abs(dx) / 100 + 10;
            if (!this.forward) {
                this.mStep = -this.mStep;
            }

            this.isFling = false;
            this.isPostFling = false;
        }

        public void startScroll(int startX, int startY, int dx, int dy) {
            this.mTotalX = dx;
            this.forward = this.mTotalX >= 0;
            this.mStep = Math.abs(dx) / 100 + 10;
            if (!this.forward) {
                this.mStep = -this.mStep;
            }

            this.isFling = false;
            this.isPostFling = false;
        }

        /**
         * The total distance comes from maxX and the step from velocity, at least 20: a velocity
         * of 4000 gives 50, negated for backward flings.
         */
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
            this.mTotalX = maxX;
            this.mStep = Math.max(20, Math.abs(velocityX) / 100 + 10);
            this.isFling = true;
            this.isPostFling = false;
            this.forward = this.mTotalX >= 0;
            if (!this.forward) {
                this.mStep = -this.mStep;
            }

            HorizontalListView.this.logv(HorizontalListView.TAG, "scroller.fling(), mStep=" + this.mStep + ",mTotalX=" + this.mTotalX);
        }

        /**
         * Keeps the step left over from the fling so the decay in getScrollByX continues at that
         * speed; only after abortAnimation has zeroed it is a step seeded from a tenth of the
         * distance.
         */
        public void postFling(int startX, int startY, int velocityX, int velocityY, int duration) {
            this.mTotalX = velocityX;
            this.forward = this.mTotalX >= 0;
            this.isFling = false;
            this.isPostFling = true;
            if (this.mStep == 0) {
                this.mStep = velocityX / 10;
            }

            HorizontalListView.this.logv(HorizontalListView.TAG, "scroller.postFling(), mStep=" + this.mStep + ",mTotalX=" + this.mTotalX);
        }

        public void scroll(int startX, int startY, int dx, int dy, int duration) {
            this.mTotalX = dx;
            this.forward = this.mTotalX >= 0;
            this.mStep = Math.abs(dx) / 100 + 10;
            if (!this.forward) {
                this.mStep = -this.mStep;
            }

            this.isFling = false;
            this.isPostFling = false;
            HorizontalListView.this.logv(HorizontalListView.TAG, "scroller.scroll(), mStep=" + this.mStep + ",mTotalX=" + this.mTotalX);
        }

        /**
         * Zeroing the distance makes computeScrollOffset false at once, and zeroing the step lets
         * the next postFling seed a new one.
         */
        public void abortAnimation() {
            this.mTotalX = 0;
            this.mStep = 0;
            this.isFling = false;
            this.isPostFling = false;
            HorizontalListView.this.logv(HorizontalListView.TAG, "scroller.abortAnimation(), mStep=" + this.mStep + ",mTotalX=" + this.mTotalX);
        }
    }

    /**
     * Callback that receives the adapter position of the item now at the screen's left edge.
     */
    public interface ILeftItemPositioned {
        void onLeftPositioned(int position);
    }
}
