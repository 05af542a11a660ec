/*
 * Snap helper for a RecyclerView with a LinearLayoutManager. It lines up the snapped item's start
 * with the padded start plus leftMargin, rather than centring it as PagerSnapHelper does.
 * findSnapView picks the first visible item if at least half of it is still showing, otherwise the
 * next one, and it declines to snap at the list's end. With hasFindMoreView(true), the
 * second-to-last item acts as the last normal target. calculateDistanceToFinalSnap then may
 * shorten a snap and set lastNormalPositionChoosed, which getStartView consumes once by skipping
 * the next snap.
 */
package com.wellatro.news.ui.newthememode;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends PagerSnapHelper {
    public OrientationHelper mVerticalHelper;
    public OrientationHelper mHorizontalHelper;
    public int leftMargin;
    /**
     * Set through hasFindMoreView. When true, position itemCount - 2 is treated as the final
     * normal snap target, in both snapping methods.
     */
    public boolean mHasFindMoreView;
    /**
     * Set when calculateDistanceToFinalSnap shortened a horizontal snap. getStartView clears it
     * and returns null once.
     */
    public boolean lastNormalPositionChoosed;

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void hasFindMoreView(boolean flag) {
        mHasFindMoreView = flag;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
            // Width of the items after the target, assuming each is as wide as the target; e.g. 10
            // items, target position 7 and 100 px items give (10 - 7 - 1) * 100 = 200.
            int offsetRight = (layoutManager.getItemCount() - layoutManager.getPosition(targetView) - 1)
                    * this.mHorizontalHelper.getDecoratedMeasurement(targetView);
            // If those trailing items are narrower than the viewport and the target sits past the
            // start line, the target's start lands at width - offsetRight - leftMargin instead;
            // e.g. width 1000, offsetRight 200 and leftMargin 20 put it at 780.
            if (offsetRight < layoutManager.getWidth() && out[0] > 0 && mHasFindMoreView) {
                out[0] = mHorizontalHelper.getDecoratedStart(targetView) -
                        (layoutManager.getWidth() - offsetRight - leftMargin);
                lastNormalPositionChoosed = true;
            }
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Other layout managers fall back to the pager behavior.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return getStartView(layoutManager,
                        getHorizontalHelper(layoutManager));
            } else {
                return getStartView(layoutManager,
                        getVerticalHelper(layoutManager));
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    public final int distanceToStart(View targetView, OrientationHelper helper) {
        // Positive when the view starts after the padded start plus leftMargin, so scrolling by
        // this amount moves it back onto that line.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding() - leftMargin;
    }

    public final View getStartView(RecyclerView.LayoutManager layoutManager,
                              OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int lastVisiblePos;
            // Only completely visible items count when checking for the end of the list.
            lastVisiblePos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (mHasFindMoreView) {
                // In find-more mode, reaching the second-to-last position snaps to it. Otherwise a
                // pending shortened snap suppresses this one snap, and the flag is cleared.
                if (lastVisiblePos == layoutManager.getItemCount() - 2) {
                    return layoutManager.findViewByPosition(lastVisiblePos);
                } else if (lastNormalPositionChoosed) {
                    lastNormalPositionChoosed = false;
                    return null;
                }
            } else {
                // Without find-more mode, once the last item is fully visible nothing snaps, so
                // the list can rest at its end.
                if (lastVisiblePos == layoutManager.getItemCount() - 1) {
                    return null;
                }
            }

            int firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePos == -1)
                return null;
            View child = layoutManager.findViewByPosition(firstVisiblePos);
            // Keeps the first visible item while its decorated end is at least half its size and
            // above 0; e.g. a 200 px item ending at 120 stays, while ending at 80 the next
            // position is used.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0) {
                return child;
            } else {
                return layoutManager
                        .findViewByPosition(firstVisiblePos + 1);
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    public final OrientationHelper getVerticalHelper(
            RecyclerView.LayoutManager layoutManager) {
        // Each helper is created once and cached, so it stays bound to the first layout manager
        // passed in.
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    public final OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
}
