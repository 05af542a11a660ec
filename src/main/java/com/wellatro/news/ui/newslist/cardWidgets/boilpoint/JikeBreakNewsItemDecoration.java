package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.util.DensityUtil;

/**
 * Gaps of spacingDp between the columns and the rows of the picture grid of a break news card,
 * none on the outer edges; every column keeps the same width.
 */
public class JikeBreakNewsItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;

    public JikeBreakNewsItemDecoration(int spacingDp, int spanCount) {
        this.spacing = DensityUtil.dp2px(spacingDp);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position >= spanCount ? spacing : 0;
    }
}
