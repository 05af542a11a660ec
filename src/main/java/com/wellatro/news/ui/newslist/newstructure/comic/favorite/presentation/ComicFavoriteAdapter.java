/*
 * Recycler adapter for the favorite-comics list, rendering ComicFavoriteWithHistoryBean rows
 * through ComicFavoriteViewHolder. Each view holder gets its own ComicFavoriteActionHelper
 * wrapping the injected presenter, so row actions lead back to ComicFavoritePresenter. mPresenter
 * must therefore be injected before the first holder is created. Rows live in the inherited
 * dataList, which resetList replaces through the diff-based updateData.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.ui.ComicFavoriteViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ComicFavoriteAdapter
        extends RefreshDiffRecyclerViewAdapter<ComicFavoriteWithHistoryBean>
        implements IRefreshAdapter<ComicFavoriteWithHistoryBean> {
    @Inject public ComicFavoritePresenter mPresenter;

    @Inject
    public ComicFavoriteAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return new ComicFavoriteViewHolder(parent, new ComicFavoriteActionHelper(mPresenter));
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComicFavoriteViewHolder comicFavoriteViewHolder = (ComicFavoriteViewHolder) holder;
        // The cast holds because onCreateUserViewHolder creates only ComicFavoriteViewHolder
        // instances, whatever viewType is passed.
        comicFavoriteViewHolder.onBindViewHolder(dataList.get(position));
    }

    @Override
    public void resetList(List<ComicFavoriteWithHistoryBean> items, boolean clearFocusIndex) {
        // clearFocusIndex has no effect here; every reset goes to updateData with a null second
        // argument.
        updateData(items, null);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }
}
