/*
 * RecyclerView adapter for UGC joke cards. getUserItemViewType maps each card's displayType to an
 * ITEM_TYPE ordinal, and onCreateUserViewHolder turns that ordinal into one of three holder
 * classes. Binding goes through AbstractJokeCardViewHolder with one shared
 * ActionHelperRelatedData. Multi-picture holders are released when recycled, and the tracked ones
 * are released again when the adapter is detached. Of the INewsAdapter methods, getPresenter
 * returns the injected presenter and isEmpty reports the item count; the rest have empty bodies or
 * return null or 0.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.presentation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.joke.AbstractJokeCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.joke.JokeCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.joke.JokeMultiPicCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.joke.JokePictureCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class UGCAdapter extends RefreshDiffRecyclerViewAdapter<UgcJokeCard> implements INewsAdapter {

    public final ActionHelperRelatedData relatedData;

    public final UGCPresenter presenter;
    /**
     * Collects every bound multi-picture holder. Being a set, it stores a holder only once even if
     * it is rebound many times, and it is emptied only on detach.
     */
    public final Set<RecyclerView.ViewHolder> mViewHolderRecycler = new HashSet<>(20);

    @Inject
    public UGCAdapter(Context context, RefreshData refreshData, UGCPresenter presenter) {
        // The helper data wraps the refresh data and context, and is pointed back at this adapter.
        this.relatedData = new ActionHelperRelatedData(refreshData, context);
        this.relatedData.setRefreshAdapter(this);
        this.presenter = presenter;
    }


    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // viewType is an ordinal produced by getUserItemViewType. Any value other than the image
        // and multi-image ordinals falls back to the text holder.
        if (viewType == ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal()) {
            viewHolder = new JokePictureCardViewHolder(parent);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_MULTI_IMAGE.ordinal()) {
            viewHolder = new JokeMultiPicCardViewHolder(parent);
        } else {
            viewHolder = new JokeCardViewHolder(parent);
        }
        return viewHolder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Each tracked multi-picture holder is released. The set is then cleared, so a later
        // attach starts tracking from scratch.
        for (RecyclerView.ViewHolder viewHolder : mViewHolderRecycler) {
            if (viewHolder instanceof JokeMultiPicCardViewHolder) {
                ((JokeMultiPicCardViewHolder) viewHolder).release();
            }
        }
        mViewHolderRecycler.clear();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {

        RecyclerView.ViewHolder viewHolder = null;
        // A holder that is not an AbstractJokeCardViewHolder is left unbound.
        if (holder instanceof AbstractJokeCardViewHolder) {
            viewHolder = holder;
            // Multi-picture holders are tracked so they can be released on detach
            if (viewHolder instanceof JokeMultiPicCardViewHolder) {
                mViewHolderRecycler.add(viewHolder);
            }
            ((AbstractJokeCardViewHolder) viewHolder).onBindViewHolder(dataList.get(position), relatedData);
        }

    }

    @Override
    public int getUserItemViewType(int position) {
        // Example: displayType 12 gives ITEM_TYPE_MULTI_IMAGE, ordinal 1, and so a
        // JokeMultiPicCardViewHolder. Any other value, such as 0, gives ITEM_TYPE_TEXT, ordinal 2.
        Card data = dataList.get(position);

        int itemType = ITEM_TYPE.ITEM_TYPE_TEXT.ordinal();
        // 11: single picture joke, 12: multi picture joke
        switch (data.displayType) {
            case 11:
                itemType = ITEM_TYPE.ITEM_TYPE_IMAGE.ordinal();
                break;
            case 12:
                itemType = ITEM_TYPE.ITEM_TYPE_MULTI_IMAGE.ordinal();
                break;
        }

        return itemType;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Multi-picture holders are released as soon as they are recycled. This method does not
        // remove them from mViewHolderRecycler.
        if (null != holder && holder instanceof JokeMultiPicCardViewHolder) {
            JokeMultiPicCardViewHolder tempViewHolder = (JokeMultiPicCardViewHolder) holder;
            tempViewHolder.release();

        }
    }

    public void setUgcJokeList(List<UgcJokeCard> mJokeCardList) {
        // The new list is handed to the base class's updateData, which replaces the adapter's
        // dataList.
        updateData(mJokeCardList, null);

    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {

    }

    @Override
    public void resetList(List<Card> cardList, boolean needDiff) {

    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }


    @Override
    public IRefreshPagePresenter getPresenter() {
        // This returns the UGCPresenter given to the constructor. setPresenter ignores its
        // argument, so this value cannot be swapped.
        return presenter;
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {

    }

    @Override
    public void removeRow(View targetView) {

    }

    @Override
    public int getNewsCount() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        // Based on the real item count, while getNewsCount always returns 0.
        return getItemCount() == 0;
    }

    @Override
    public Object getNewsItem(int index) {
        return null;
    }

    @Override
    public void newNotifyItemChanged(int index) {

    }

    @Override
    public INewsListV2 getNewsList() {
        return null;
    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    /**
     * The view type ids are these ordinals. Reordering the constants changes the ints, but both
     * mapping methods use ordinal(), so they stay in step.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_IMAGE,
        ITEM_TYPE_MULTI_IMAGE,
        ITEM_TYPE_TEXT,
        ;
    }
}
