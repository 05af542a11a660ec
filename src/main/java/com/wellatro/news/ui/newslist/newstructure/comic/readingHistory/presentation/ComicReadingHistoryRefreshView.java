/*
 * A refresh-capable RecyclerView that shows reading-history rows in a vertical list with fixed
 * spacing between them. It gets its adapter through an injected method that runs after
 * construction.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellatro.news.ui.newslist.newstructure.comic.common.VerticalRecycleViewDecoration;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

/**
 * refresh view, specifically for reading record list rendering,
 * supports refresh
 */
@RefreshScope
public class ComicReadingHistoryRefreshView extends RefreshRecyclerView implements IRefreshList {

    @Inject
    public ComicReadingHistoryRefreshView(Context context) {
        // The injectable constructor passes null attributes, and the two-argument constructor then
        // supplies a default style of 0.
        this(context, null);
    }

    public ComicReadingHistoryRefreshView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("LinearLayoutManagerDetector")
    public ComicReadingHistoryRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A LinearLayoutManager built from a context alone lays items out vertically, and the 15
        // dp gap between rows is converted to pixels for the current screen density.
        setLayoutManager(new LinearLayoutManager(context));
        addItemDecoration(new VerticalRecycleViewDecoration(DensityUtil.dp2px(15)));
    }

    @Inject
    public void setRefreshAdapter(ComicReadingHistoryAdapter adapter) {
        setAdapter(adapter);
    }
}
