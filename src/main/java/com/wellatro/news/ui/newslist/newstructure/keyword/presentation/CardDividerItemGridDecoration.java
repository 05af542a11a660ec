package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardDividerItemDecoration;

/**
 * The card dividers of a grid list: besides the card dividers, the columns of a row are kept the
 * given space apart.
 */
public class CardDividerItemGridDecoration extends CardDividerItemDecoration {

    private final int space;

    public CardDividerItemGridDecoration(int space, Drawable narrowDivider, Drawable wideDivider,
                                         Drawable narrowDividerNight, Drawable wideDividerNight) {
        super(narrowDivider, wideDivider, narrowDividerNight, wideDividerNight);
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() >= spanCount) {
            return;
        }
        // Each column gives up an equal share of the gaps, so all columns stay the same width.
        int column = params.getSpanIndex();
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
    }
}
