/*
 * Provides the list widget for the category screen: a two-column grid whose item decoration pads
 * the outer edge of each column, and which receives its adapter through an injected setter called
 * after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryAllRefreshListView extends RefreshRecyclerView implements IRefreshList {

    @Inject
    public XimaCategoryAllRefreshListView(Context context) {
        this(context, null);
    }

    public XimaCategoryAllRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XimaCategoryAllRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        // Two spans per row, so adapter positions 0 and 1 form the first row and even positions
        // fall in the left column.
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Left and right insets use the 9f value and the top inset is 0, so with these arguments
        // the first-row top padding in getItemOffsets adds nothing.
        addItemDecoration(new AllCategoryItemDecoration(DensityUtil.dp2px(9f), 0, DensityUtil.dp2px(9f), DensityUtil.dp2px(0f)));
    }

    @Inject
    public void setRefreshAdapter(XimaCategoryAllAdapter adapter) {
        setAdapter(adapter);
    }

    public static class AllCategoryItemDecoration extends RecyclerView.ItemDecoration {
        public int leftSpace, topSpace, rightSpace, bottomSpace;

        public AllCategoryItemDecoration(int leftSpace, int topSpace, int rightSpace, int bottomSpace) {
            this.leftSpace = leftSpace;
            this.topSpace = topSpace;
            this.rightSpace = rightSpace;
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int topSpace = 0;
            // Only the first row, positions 0 and 1, gets topSpace; a position of -1 also passes
            // this test.
            if (parent.getChildAdapterPosition(view) <= 1) {
                topSpace = this.topSpace;
            }
            // Even positions get only the left inset and odd ones only the right, so no gap is
            // added between the columns. Example: position 3 is odd, giving (0, topSpace,
            // rightSpace, bottomSpace). Java's remainder makes -1 % 2 equal -1, so position -1
            // takes the right-column branch.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.set(leftSpace, topSpace, 0, bottomSpace);
            } else {
                outRect.set(0, topSpace, rightSpace, bottomSpace);
            }
        }
    }
}
