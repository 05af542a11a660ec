/*
 * Adds vertical spacing around RecyclerView items. Every item gets mSpace above it, except the
 * first item, which gets mTop instead; only the last item gets space below it (mBottom). The
 * one-argument constructor uses the same value for all three.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int mSpace;
    public final int mTop;
    public final int mBottom;

    public VerticalSpaceItemDecoration(int space) {
        this(space, space, space);
    }

    public VerticalSpaceItemDecoration(int space, int top, int bottom) {
        this.mSpace = space;
        this.mTop = top;
        this.mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        outRect.bottom = 0;
        // With a single item, position 0 is also the last one, so it gets both mTop and mBottom.
        if (parent.getAdapter().getItemCount() - 1 == parent.getChildLayoutPosition(view)) {
            outRect.bottom = mBottom;
        }
        outRect.top = mSpace;
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = mTop;
        }
    }
}
