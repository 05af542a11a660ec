/*
 * A vertical refresh list for the comic board. The context-only constructor is the injection
 * entry. Every constructor ends in the three-argument one, which installs a linear layout manager
 * and 15dp spacing between rows. The injected setRefreshAdapter then attaches the board adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.cardWidgets.VerticalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class ComicBoardRefreshListView extends RefreshRecyclerView implements IRefreshList {

    @Inject
    public ComicBoardRefreshListView(Context context) {
        this(context, null);
    }

    public ComicBoardRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComicBoardRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout manager and item decoration are set in the constructor, so every instance has
        // them before an adapter is attached.
        setLayoutManager(new CrashCatcherLinearLayoutManager(getContext()));
        addItemDecoration(new VerticalSpaceItemDecoration(DensityUtil.dp2px(15)));
    }

    @Inject
    public void setRefreshAdapter(ComicBoardAdapter adapter) {
        setAdapter(adapter);
    }
}
