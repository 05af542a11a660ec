/*
 * A vertical RecyclerView for the chapter catalog. Every constructor ends in one that installs a
 * CrashCatcherLinearLayoutManager and 15dp item spacing. The adapter arrives through the injected
 * setter. updateReadingHistoryStatus re-marks the reading chapter only on rows currently laid out.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.comic.common.VerticalRecycleViewDecoration;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ui.ComicCatalogItemViewHolder;
import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;

import javax.inject.Inject;

@RefreshScope
public class ComicCatalogRefreshListView extends RefreshRecyclerView implements IRefreshList {

    /**
     * Kept in a field so updateReadingHistoryStatus can ask for the first and last visible
     * positions.
     */
    public CrashCatcherLinearLayoutManager layoutManager;

    @Inject
    public ComicCatalogRefreshListView(Context context) {
        this(context, null);
    }

    public ComicCatalogRefreshListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComicCatalogRefreshListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains to this one, so each instance gets the same manager and
        // decoration.
        layoutManager = new CrashCatcherLinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
        // dp2px turns 15dp into pixels for the device, so the gap looks the same across screen
        // densities.
        addItemDecoration(new VerticalRecycleViewDecoration(DensityUtil.dp2px(15f)));
    }

    @Inject
    public void setRefreshAdapter(ComicCatalogAdapter refreshAdapter) {
        setAdapter(refreshAdapter);
    }


    //只刷新可见条目的阅读状态
    public void updateReadingHistoryStatus(int currentReadingHistoryOrderNum) {
        // When no row is visible, both calls return RecyclerView.NO_POSITION (-1). The loop then
        // checks -1 once, finds no holder and does nothing.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int current = firstVisibleItem;
        while (current <= lastVisibleItem) {
            RecyclerView.ViewHolder viewHolder = findViewHolderForLayoutPosition(current);
            // Rows of any other holder type are skipped.
            if (viewHolder instanceof ComicCatalogItemViewHolder) {
                ((ComicCatalogItemViewHolder) viewHolder).setCurrentReading(currentReadingHistoryOrderNum);
            }
            current++;
        }
    }
}
