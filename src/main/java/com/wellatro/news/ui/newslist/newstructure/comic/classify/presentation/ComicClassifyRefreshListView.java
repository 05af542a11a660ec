/*
 * A RefreshRecyclerView for the comic list that installs a CrashCatcherLinearLayoutManager and a 6
 * dp vertical spacing decoration whichever constructor is used. Injection uses the Context-only
 * constructor, and then the @Inject method setRefreshAdapter attaches the adapter, so the injected
 * view already has its adapter set.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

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
public class ComicClassifyRefreshListView extends RefreshRecyclerView implements IRefreshList {
    @Inject
    public ComicClassifyRefreshListView(Context context) {
        // Each shorter constructor delegates down to the three-argument one, so the layout manager
        // and the decoration are added exactly once.
        this(context, null);
    }

    public ComicClassifyRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComicClassifyRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new CrashCatcherLinearLayoutManager(getContext()));
        addItemDecoration(new VerticalSpaceItemDecoration(DensityUtil.dp2px(6.0F)));
    }

    @Inject
    public void setRefreshAdapter(ComicClassifyAdapter adapter) {
        setAdapter(adapter);
    }
}
