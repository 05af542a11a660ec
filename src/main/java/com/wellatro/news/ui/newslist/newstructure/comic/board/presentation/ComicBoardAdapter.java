/*
 * Shows a comic ranking board: position 0 gets a top-three row bound to the whole
 * ComicComplexListAlbum, and every later position gets a normal row bound to that album's first
 * content item. getUserItemViewType maps a position to type 0 or 1, onCreateUserViewHolder maps
 * the type to a holder, and onBindUserViewHolder dispatches on the holder class and passes each
 * holder the shared relatedData.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.news.profile.viewholder.EmptyViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.comic.board.ui.ComicBoardNormalViewHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.board.ui.ComicBoardTopThreeViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ComicBoardAdapter extends RefreshDiffRecyclerViewAdapter<ComicComplexListAlbum>
        implements IRefreshAdapter<ComicComplexListAlbum> {

    /**
     * Created once in the constructor and linked back to this adapter, so every holder bound with
     * it can reach the refresh adapter.
     */
    public ActionHelperRelatedData relatedData;
    /**
     * Filled by the fragment from its argument bundle, and null when the fragment had no
     * arguments.
     */
    public String rankPageTitle;

    @Inject
    public ComicBoardAdapter(Context context) {
        relatedData = new ActionHelperRelatedData(null, context);
        relatedData.setRefreshAdapter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ComicBoardTopThreeViewHolder(parent);
            case 1:
                return new ComicBoardNormalViewHolder(parent);
            // Other view types get an EmptyViewHolder, which onBindUserViewHolder leaves unbound.
            default:
                return new EmptyViewHolder(parent);
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ComicBoardTopThreeViewHolder) {
            ((ComicBoardTopThreeViewHolder) holder).onBindViewHolder(dataList.get(position), relatedData);
        }
        // Each album after position 0 needs a non-empty contentList, because get(0) on an empty
        // one throws IndexOutOfBoundsException.
        if (holder instanceof ComicBoardNormalViewHolder) {
            ((ComicBoardNormalViewHolder) holder).onBindViewHolder(dataList.get(position).contentList.get(0),
                    relatedData);
        }
    }

    @Override
    public int getUserItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void resetList(List<ComicComplexListAlbum> data, boolean isLocalData) {
        // isLocalData is ignored, so local and remote lists replace the data in the same way.
        updateData(data, null);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    public String getRankPageTitle() {
        return rankPageTitle;
    }

    public void setRankPageTitle(String title) {
        this.rankPageTitle = title;
    }
}
