package com.wellatro.news.ui.newslist.newstructure.common.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.refreshlayout.content.RefreshWithFooterRecyclerView;
import com.wellatro.thor.presentation.IRefreshList;

/**
 * The recycler view that the simple refresh lists build on: a list with a refresh footer that is
 * its own view, scrolls to its top without animation and never over-scrolls when asked.
 */
public class RefreshRecyclerView extends RefreshWithFooterRecyclerView implements IRefreshList {

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void scrollToTop() {
        getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void disableOverScroll() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
