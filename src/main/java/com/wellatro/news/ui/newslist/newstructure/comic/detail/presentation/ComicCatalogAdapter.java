/*
 * Recycler adapter listing a comic album's chapters, each shown by a ComicCatalogItemViewHolder
 * that shares one ComicChapterActionHelper. It is built with a context and that helper, then
 * receives a ComicReadingHistoryPresenter by method injection and passes it on to the helper.
 * Binding reads chapters from the inherited dataList, and resetList replaces that list through
 * updateData.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ui.ComicCatalogItemViewHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicChapterActionHelper;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ComicCatalogAdapter extends RefreshDiffRecyclerViewAdapter<ComicChapter> implements
        IRefreshAdapter<ComicChapter> {

    public final LayoutInflater mInflater;
    public ComicChapterActionHelper actionHelper;
    public ActionHelperRelatedData actionHelperRelatedData;
    public ComicReadingHistoryPresenter presenter;

    @Inject
    public ComicCatalogAdapter(Context context, ComicChapterActionHelper actionHelper){
        this.mInflater = LayoutInflater.from(context);
        this.actionHelper = actionHelper;
    }

    @Inject
    public void setPresenter(ComicReadingHistoryPresenter presenter) {
        // This runs after the constructor, so actionHelper is already set. Giving the helper the
        // same presenter keeps the adapter and every view holder built with that helper working
        // with one reading history presenter.
        this.presenter = presenter;
        actionHelper.setPresenter(presenter);
    }

    @Override
    public long getUserItemId(int position) {
        // Item ids come from the hash of the chapter's id string, so a chapter keeps its item id
        // across list updates. Equal id strings give equal item ids.
        return dataList.get(position).id.hashCode();
    }

    @Override
    public int getUserItemViewType(int position) {
        // Only one view type exists, so onCreateUserViewHolder can build the same holder whatever
        // viewType it gets.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return new ComicCatalogItemViewHolder(parent, actionHelper);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ComicCatalogItemViewHolder)holder).onBindViewHolder(
                dataList.get(position), actionHelperRelatedData);
    }


    @Override
    public void resetList(List<ComicChapter> list, boolean needDiff) {
        updateData(list, null);

    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }
}
