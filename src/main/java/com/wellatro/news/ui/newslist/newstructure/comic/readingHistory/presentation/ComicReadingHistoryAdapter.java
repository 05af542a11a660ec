/*
 * Feeds reading-history items into a RecyclerView, giving each view holder its own action helper
 * that wraps the injected page presenter. Binding reads items from the inherited dataList by
 * position, and a new list replaces the old one through a diff callback. The context arrives
 * through the constructor, but the presenter is set as a field only after construction, so it is
 * read when holders are created.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.ui.ComicReadingHistoryViewHolder;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.DefaultDiffCallBack;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * @className: java-ComicReadingHistoryAdapter
 * @description:漫画列表适配器
 */
@RefreshScope
public class ComicReadingHistoryAdapter extends RefreshDiffRecyclerViewAdapter<ComicReadingHistory> implements
        IRefreshAdapter<ComicReadingHistory> {

    public final LayoutInflater mInflater;
    public Context context;
    @Inject
    public ComicReadingHistoryPagePresenter pagePresenter;

    public boolean isInEditMode = false;

    @Inject
    public ComicReadingHistoryAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int position) {
        // A fresh helper is built for each holder, and pagePresenter is read here rather than in
        // the constructor because field injection sets it only after the constructor returns.
        return new ComicReadingHistoryViewHolder(parent, new ComicReadingHistoryActionHelper(context, pagePresenter));

    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ComicReadingHistoryViewHolder) holder).onBindViewHolder(dataList.get(position));
    }

    @Override
    public boolean isEmpty() {
        return this.dataList.isEmpty();
    }

    @Override
    public void resetList(List<ComicReadingHistory> data, boolean b) {
        // Hands the current dataList and the incoming data to DefaultDiffCallBack, then passes
        // that callback to updateData.
        updateData(data, new DefaultDiffCallBack<ComicReadingHistory>(dataList, data));

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
