/*
 * Sets horizontal gaps around RecyclerView items. Each item gets the spacing on its left except
 * the first, which gets its own left margin, and only the last item gets a right margin.
 */
package com.wellatro.ad.ui.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 支持左右两侧自定义margin
     */
    public final int mHorizontalSpaceHeight;
    public final int mHorizontalFirstItemLeftMargin;
    public final int mHorizontalLastItemRightMargin;

    public HorizontalSpaceItemDecoration (int verticalSpaceHeight, int horizontalFirstItemLeftMargin,int horizontalLastItemRightMargin) {
        mHorizontalSpaceHeight = verticalSpaceHeight;
        mHorizontalFirstItemLeftMargin = horizontalFirstItemLeftMargin;
        mHorizontalLastItemRightMargin = horizontalLastItemRightMargin;
    }

    @Override
    public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = 0;
        // A list with one item has it as both first and last, so it gets the first-item left
        // margin and the last-item right margin. With 3 items and 16, 8 and 24 passed to the
        // constructor, the offsets are left 8 right 0, left 16 right 0, then left 16 right 24.
        if (parent.getAdapter().getItemCount() - 1 == parent.getChildLayoutPosition(view)) {
            outRect.right = mHorizontalLastItemRightMargin;
        }

        outRect.left = mHorizontalSpaceHeight;
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = mHorizontalFirstItemLeftMargin;
        }
    }
}
