/*
 * Shows the comic classify list in a RecyclerView where one List<ComicAlbum> holds three kinds of
 * row: a ComicAlbumFilterBean filter card, ComicTipBean tips and plain albums. getUserItemViewType
 * maps each element's runtime class to an ITEM_TYPE ordinal, onCreateUserViewHolder turns that
 * ordinal into a holder, and onBindUserViewHolder picks the bind call by holder class and casts
 * the element back to its bean type. resetList is the entry point for new data: it captures a
 * leading filter card, sends its menu data to the presenter, and then diffs the new list against
 * the current one through DiffCallBack.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterBean;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicTipBean;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.ui.ComicClassifyFilterHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.ui.ComicClassifyViewHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.ui.ComicTipViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ComicClassifyAdapter extends RefreshDiffRecyclerViewAdapter<ComicAlbum> implements IRefreshAdapter<ComicAlbum> {
    /**
     * Passed into the filter and tip holders so their actions reach the presenter; resetList also
     * pushes drop-down menu data through it.
     */
    public ComicClassifyPresenter presenter;
    /**
     * Built once per adapter and handed to every album holder on bind, so all album rows share
     * this one instance.
     */
    public ActionHelperRelatedData relatedData;
    /**
     * The filter card last found at index 0 by resetList; it stays null until such a list arrives
     * and keeps its old value when a later list has no leading filter card.
     */
    public ComicAlbumFilterBean comicAlbumFilterBean;

    @Inject
    public ComicClassifyAdapter(ComicClassifyPresenter presenter, Context context) {
        super();
        this.presenter = presenter;
        // The helper gets this adapter as its refresh adapter on the next line, so the adapter is
        // registered before any holder can use relatedData.
        relatedData = new ActionHelperRelatedData(null, context);
        relatedData.setRefreshAdapter(this);
    }

    /**
     * View type ints are these ordinals; both the create and type methods call ordinal(), so
     * reordering constants changes the ints consistently on both sides.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_ALBUM,
        ITEM_TYPE_META_DATA,
        ITEM_TYPE_TIP
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_TYPE.ITEM_TYPE_ALBUM.ordinal()) {
            viewHolder = new ComicClassifyViewHolder(parent);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_META_DATA.ordinal()) {
            viewHolder = new ComicClassifyFilterHolder(parent, presenter);
        }else if (viewType == ITEM_TYPE.ITEM_TYPE_TIP.ordinal()) {
            viewHolder = new ComicTipViewHolder(parent, presenter);
        } else {
            viewHolder = new ComicClassifyViewHolder(parent);
        }
        return viewHolder;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class decides the cast; it is safe only because getUserItemViewType chose the
        // holder's type from the same element's class at this position.
        if (holder instanceof ComicClassifyViewHolder) {
            ComicClassifyViewHolder classifyViewHolder = (ComicClassifyViewHolder) holder;
            classifyViewHolder.onBindViewHolder(dataList.get(position), relatedData);
        } else if (holder instanceof ComicClassifyFilterHolder) {
            ComicClassifyFilterHolder classifyFilterHolder = (ComicClassifyFilterHolder) holder;
            classifyFilterHolder.onBindViewHolder((ComicAlbumFilterBean) dataList.get(position));
        } else if (holder instanceof ComicTipViewHolder) {
            ComicTipViewHolder comicTipViewHolder = (ComicTipViewHolder) holder;
            comicTipViewHolder.onBindViewHolder((ComicTipBean) dataList.get(position));
        }
    }

    @Override
    public void resetList(List<ComicAlbum> newList, boolean isClear){
        // Only index 0 is checked, so a filter card at any other position still renders by type
        // but is not captured or sent to the menu.
        if (newList != null && !newList.isEmpty() && newList.get(0) instanceof ComicAlbumFilterBean) {
            comicAlbumFilterBean = (ComicAlbumFilterBean) newList.get(0);
            presenter.setDownMenuData(comicAlbumFilterBean.getAdapterData());
        }
        // The diff reads getData() before updateData replaces it; building the callback afterwards
        // would compare the new list with itself.
        DiffCallBack diffCallBack = new DiffCallBack(getData(), newList);
        updateData(newList, diffCallBack);
    }

    @Override
    public boolean isEmpty() {
        // Counts filter cards and tips too, so a list that holds only a filter card is not empty.
        return dataList.isEmpty();
    }

    @Override
    public int getUserItemViewType(int position) {
        ComicAlbum comicAlbum = dataList.get(position);
        if (comicAlbum instanceof ComicAlbumFilterBean) {
            return ITEM_TYPE.ITEM_TYPE_META_DATA.ordinal();
        } else if (comicAlbum instanceof ComicTipBean) {
            return ITEM_TYPE.ITEM_TYPE_TIP.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_ALBUM.ordinal();
    }

    public List<ComicAlbum> getData() {
        return dataList;
    }

    /**
     * Treats identity and content as the same test, both decided by ComicAlbum.equals; an element
     * that is equal in both lists is kept and not rebound.
     */
    public static class DiffCallBack extends DiffUtil.Callback {
        public final List<ComicAlbum> oldList;
        public final List<ComicAlbum> newList;

        public DiffCallBack(List<ComicAlbum> oldList, List<ComicAlbum> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // For example, old [filter, A, B] and new [filter, A, C] keep the first two rows and
            // replace B with C, as long as equals matches filter and A.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return areItemsTheSame(oldItemPosition, newItemPosition);
        }
    }

    /**
     * Returns the card captured by resetList, or null if none has been seen yet.
     */
    public ComicAlbumFilterBean getComicAlbumFilterBean() {
        return comicAlbumFilterBean;
    }
}
