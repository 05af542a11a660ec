/*
 * Turns a list of Card objects from a refresh presenter into RecyclerView rows. A VideoLiveCard
 * gets view type 0 and a ProfileMultiVideoViewHolder; other cards get -1 and a DummyViewHolder.
 * The constructor registers the adapter with its ActionHelperRelatedData, which is passed on to
 * each bound holder. The presenter arrives later through setPresenter, and the list view through
 * setNewsListView. Rows live in the inherited dataList, which resetList replaces and the
 * INewsAdapter accessors read by position.
 */
package com.wellatro.news.profile.business.presentation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.viewholder.video.ProfileMultiVideoViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ProfileVineAdapter extends RefreshDiffRecyclerViewAdapter<Card> implements INewsAdapter {

    /**
     * Set through setPresenter after construction, so it is null while the constructor runs.
     */
    public IRefreshPagePresenter<Card> presenter;
    public INewsListV2 newsListView;
    public final Context context;
    public final ActionHelperRelatedData actionHelperRelatedData;

    @Inject
    public ProfileVineAdapter(Context context, ActionHelperRelatedData actionHelperRelatedData) {
        this.context = context;
        this.actionHelperRelatedData = actionHelperRelatedData;
        // Registering here gives actionHelperRelatedData a reference to this adapter before any
        // holder is bound with it.
        actionHelperRelatedData.setRefreshAdapter(this);
    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {
        this.newsListView = newsListView;
    }

    @Override
    public Object getNewsItem(int position) {
        // position must lie in 0..getNewsCount()-1.
        return dataList.get(position);
    }

    @Override
    public void newNotifyItemChanged(int index) {

    }

    @Override
    public int getNewsCount() {
        return dataList.size();
    }

    @Override
    public INewsListV2 getNewsList() {
        return newsListView;
    }

    @Override
    public void removeRow(View view) {
        // The view argument is ignored; instead of removing one row, this asks the presenter to
        // update its data.
        presenter.updateData();
    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes from getUserItemViewType for a VideoLiveCard; any other type, including -1,
        // gets a DummyViewHolder.
        if (viewType == 0) {
            return new ProfileMultiVideoViewHolder(parent);
        }
        return new DummyViewHolder(parent);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        Card card = dataList.get(position);
        // Holders that are not BaseItemViewHolderWithExtraData are left without data.
        if (holder instanceof BaseItemViewHolderWithExtraData) {
            ((BaseItemViewHolderWithExtraData) holder).onBindViewHolder(card, actionHelperRelatedData);
        }
    }

    @Override
    public int getUserItemViewType(int position) {
        // For example, a VideoLiveCard at position 3 yields 0 and a ProfileMultiVideoViewHolder,
        // while any other Card there yields -1.
        Card card = dataList.get(position);
        if (card instanceof VideoLiveCard) {
            return 0;
        }
        return -1;
    }

    @Override
    @Inject
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
        this.presenter = presenter;
    }


    @Override
    public void resetList(List<Card> cards, boolean noMorePreviousData) {
        // noMorePreviousData plays no part; the cards go to the base class's updateData with null
        // as the second argument.
        updateData(cards, null);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }
}
