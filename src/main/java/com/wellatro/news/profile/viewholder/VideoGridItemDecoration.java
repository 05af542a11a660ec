/*
 * Spaces the items of a grid RecyclerView, leaving horizontalSpace between neighbouring columns
 * and verticalSpace between rows. getItemOffsets picks a column rule from spanCount, with explicit
 * cases for 2 to 5 columns and a generic rule otherwise. The rule reads each item's span index
 * from its layout params, and top and bottom are set afterwards. In the 2–5 column cases the outer
 * edges get no offset and every column gives up the same total width, so columns stay equally
 * wide.
 */
package com.wellatro.news.profile.viewholder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class VideoGridItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpace;
    public final int verticalSpace;
    public final int spanCount;

    public VideoGridItemDecoration( int horizontalSpace, int verticalSpace, int spanCount) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        switch (spanCount) {
            case 5:
                assignHorizontalDecorationFor5Items(outRect, view);
                break;
            case 4:
                assignHorizontalDecorationFor4Items(outRect, view);
                break;
            case 3:
                assignHorizontalDecorationFor3Items(outRect, view);
                break;
            case 2:
                assignHorizontalDecorationFor2Items(outRect, view);
                break;
            default:
                assignHorizontalDecorationForOtherItems(outRect, view);
                break;
        }

        // Positions below spanCount are taken as the first row. With spanCount 3, positions 0–2
        // get top 0 and position 3 onward gets verticalSpace.
        if(parent.getChildLayoutPosition(view) < spanCount) {
            outRect.top = 0;
        } else {
            outRect.top = verticalSpace;
        }
        // With no bottom offset, the gap between rows is exactly one verticalSpace.
        outRect.bottom = 0; // item bottom
    }

    /**
     * Returns -1 for a null view or for layout params from neither grid manager.
     */
    public final int getSpanIndex(View view) {
        if (view == null) return -1;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        return -1;
    }
    /**
     * Each column's left plus right is 4h/5, and a right plus the next left is h. For h=10 the
     * offsets are right 8; left 2, right 6; left 4, right 4; left 6, right 2; left 8. Sides not
     * assigned stay 0, because RecyclerView zeroes the rect before each decoration.
     */
    public final void assignHorizontalDecorationFor5Items(Rect outRect, View view) {
        int spanIndex = getSpanIndex(view);
        if (spanIndex == -1) {
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
        }

        if (spanIndex == 0) {
            // first column
            outRect.right = (horizontalSpace << 2) / 5;
        }
        else if (spanIndex == 1) {
            // 2 column
            outRect.left = horizontalSpace / 5;
            outRect.right = (horizontalSpace * 3) / 5;
        }
        else if (spanIndex == 2) {
            // 3 column
            outRect.left = (horizontalSpace << 1) / 5;
            outRect.right = (horizontalSpace << 1) / 5;
        }
        else if (spanIndex == 3) {
            // 4 column
            outRect.left = (horizontalSpace * 3) / 5;
            outRect.right = (horizontalSpace / 5);
        }
        else {
            // 5 column
            outRect.left = (horizontalSpace << 2) / 5;
        }
    }

    /**
     * Each column gives up 3h/4 and neighbours share h; this is exact when h is a multiple of 4,
     * because integer division truncates (h=10 gives 7 and 2, a gap of 9).
     */
    public final void assignHorizontalDecorationFor4Items(Rect outRect, View view) {
        int spanIndex = getSpanIndex(view);
        if (spanIndex == -1) {
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
        }

        if (spanIndex == 0) {
            // first column
            outRect.right = this.horizontalSpace * 3 / 4;
        }
        else if (spanIndex == 1) {
            // 2 column
            outRect.left = this.horizontalSpace / 4;
            outRect.right = this.horizontalSpace / 2;
        }
        else if (spanIndex == 2) {
            // 3 column
            outRect.left = this.horizontalSpace / 2;
            outRect.right = this.horizontalSpace / 4;
        }
        else {
            // 4 column
            outRect.left = this.horizontalSpace * 3 / 4;
        }
    }

    /**
     * Each column gives up 2h/3; for h=9 the offsets are right 6; left 3, right 3; left 6.
     */
    public final void assignHorizontalDecorationFor3Items(Rect outRect, View view) {
        int spanIndex = getSpanIndex(view);
        if (spanIndex == -1) {
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
        }

        if (spanIndex == 0) {
            // first column
            outRect.right = (horizontalSpace << 1) / 3;
        }
        else if (spanIndex == 1){
            // 2 column
            outRect.left = horizontalSpace / 3;
            outRect.right = horizontalSpace / 3;
        }
        else {
            // 3rd column
            outRect.left = (horizontalSpace << 1) / 3;
        }
    }

    /**
     * Any span index other than 0 is treated as the second column.
     */
    public final void assignHorizontalDecorationFor2Items(Rect outRect, View view) {
        int spanIndex = getSpanIndex(view);
        if (spanIndex == -1) {
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
        }

        if (spanIndex == 0) {
            // first column
            outRect.right = horizontalSpace / 2;
        } else {
            outRect.left = horizontalSpace / 2;
        }
    }

    /**
     * Every column except the last gets a full right offset, so those items are narrower than the
     * last column by horizontalSpace.
     */
    public final void assignHorizontalDecorationForOtherItems(Rect outRect, View view) {
        int spanIndex = getSpanIndex(view);
        if (spanIndex == -1) {
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
        }
        if (spanIndex < spanCount - 1) {
            outRect.right = horizontalSpace/1;
        }
    }
}
