/*
 * Snaps a RecyclerView so that an item's start sits offset pixels after the padding. It picks the
 * first visible item unless most of that item has scrolled out. With end snapping enabled, a fling
 * near the end may place the final items by a separate formula, and snapToEndPending makes the
 * next findSnapView call skip one snap. Without end snapping, no snap happens once the last item
 * is fully visible. OrientationHelpers are created on first use and kept afterward.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SnapCenterHelper extends PagerSnapHelper {
    public boolean endSnapEnabled;
    public boolean snapToEndPending;
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper = null;
    public int offset = 0;

    public final int distanceToStart(View view, OrientationHelper orientationHelper) {
        // Positive when the view starts after the target, so the result is the scroll needed to
        // bring the view to the target.
        return (orientationHelper.getDecoratedStart(view) - orientationHelper.getStartAfterPadding()) - this.offset;
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    public final View findSnapViewByVisibility(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        // With end snapping on, when the second-to-last item is the last fully visible one, the
        // method snaps to it. A pending end snap is consumed here and returns null once, so no
        // second snap is computed right after the adjusted one.
        if (this.endSnapEnabled) {
            if (findLastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 2) {
                return layoutManager.findViewByPosition(findLastCompletelyVisibleItemPosition);
            }
            if (this.snapToEndPending) {
                this.snapToEndPending = false;
                return null;
            }
        } else if (findLastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
            return null;
        }
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (findFirstVisibleItemPosition == -1) {
            return null;
        }
        View findViewByPosition = layoutManager.findViewByPosition(findFirstVisibleItemPosition);
        // Falls through to the next item when the first visible one shows less than half its size.
        // Example: size 300 with its end at 120, which is under 150, so position + 1 is returned.
        return (orientationHelper.getDecoratedEnd(findViewByPosition) < orientationHelper.getDecoratedMeasurement(findViewByPosition) / 2 || orientationHelper.getDecoratedEnd(findViewByPosition) <= 0) ? layoutManager.findViewByPosition(findFirstVisibleItemPosition + 1) : findViewByPosition;
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.horizontalHelper == null) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return this.horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper == null) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return this.verticalHelper;
    }

    public void setEndSnapEnabled(boolean endSnapEnabled) {
        this.endSnapEnabled = endSnapEnabled;
    }

    @Override // androidx.recyclerview.widget.PagerSnapHelper, androidx.recyclerview.widget.SnapHelper
    @NonNull
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        int[] iArr = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            iArr[0] = distanceToStart(view, getHorizontalHelper(layoutManager));
            int itemCount = (layoutManager.getItemCount() - layoutManager.getPosition(view)) - 1;
            // Treats every following item as the same size as this view: their count times its
            // size gives the space they need.
            int decoratedMeasurement = this.horizontalHelper.getDecoratedMeasurement(view) * itemCount;
            // Example: width 1000, item size 300, one following item, start 500, offset 0. Since
            // 300 < 1000, dx becomes 500 - 700 = -200 and the flag is set for findSnapView.
            // horizontalHelper is non-null here because getHorizontalHelper ran just above.
            if (decoratedMeasurement < layoutManager.getWidth() && iArr[0] > 0 && this.endSnapEnabled) {
                iArr[0] = this.horizontalHelper.getDecoratedStart(view) - ((layoutManager.getWidth() - decoratedMeasurement) - this.offset);
                this.snapToEndPending = true;
            }
        } else {
            iArr[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            iArr[1] = distanceToStart(view, getVerticalHelper(layoutManager));
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override // androidx.recyclerview.widget.PagerSnapHelper, androidx.recyclerview.widget.SnapHelper
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return findSnapViewByVisibility(layoutManager, getHorizontalHelper(layoutManager));
            }
            return findSnapViewByVisibility(layoutManager, getVerticalHelper(layoutManager));
        }
        return super.findSnapView(layoutManager);
    }
}
