package com.wellatro.news.ui.newslist.cardWidgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggerGridSqureSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public StaggerGridSqureSpaceItemDecoration(int spacing) {
        super();
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes three spans. The outer edges get 0, and each inner gap totals 3 × spacing to
        // match the top offset; spacing 4 gives 12 px gaps. Views with other layout params get no
        // offsets.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            if (spanIndex == 0) {
                outRect.left = 0;
                outRect.right = spacing * 2;
            } else if (spanIndex == 2) {
                outRect.left = spacing * 2;
                outRect.right = 0;
            } else {
                outRect.left = outRect.right = spacing;
            }
            outRect.top = spacing * 3;
        }
    }
}
