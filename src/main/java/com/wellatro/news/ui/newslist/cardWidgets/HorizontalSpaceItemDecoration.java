/*
 * Spaces items in a horizontal list by giving each one a left offset. The first item gets its own
 * left margin and the last item gets a right margin. The shorter constructors fill the missing
 * margins from their arguments.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int mHorizontalSpaceHeight;
    public final int mHorizontalFirstItemLeftMargin;
    public final int mHorizontalLastItemRightMargin;

    /**
     * All three gaps take the single spacing value.
     */
    public HorizontalSpaceItemDecoration(int horizontalSpaceHeight) {
        this(horizontalSpaceHeight, horizontalSpaceHeight, horizontalSpaceHeight);
    }

    /**
     * The last item's right margin mirrors the first item's left margin.
     */
    public HorizontalSpaceItemDecoration(int horizontalSpaceHeight, int horizontalFirstItemLeftMargin) {
        this(horizontalSpaceHeight, horizontalFirstItemLeftMargin, horizontalFirstItemLeftMargin);
    }

    public HorizontalSpaceItemDecoration(int horizontalSpaceHeight, int horizontalFirstItemLeftMargin, int horizontalLastItemRightMargin) {
        this.mHorizontalSpaceHeight = horizontalSpaceHeight;
        this.mHorizontalFirstItemLeftMargin = horizontalFirstItemLeftMargin;
        mHorizontalLastItemRightMargin = horizontalLastItemRightMargin;
    }

    /**
     * With (10, 16, 20) and three items, position 0 gets left 16 and right 0, and position 1 gets
     * left 10 and right 0. Position 2 gets left 10 and right 20. A single item gets left 16 and
     * right 20.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = 0;
        int itemCount = parent.getAdapter().getItemCount();
        if (itemCount - 1 == parent.getChildLayoutPosition(view)) {
            outRect.right = mHorizontalLastItemRightMargin;
        }
        outRect.left = mHorizontalSpaceHeight;
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        if (childLayoutPosition == 0) {
            outRect.left = mHorizontalFirstItemLeftMargin;
        }
    }
}
