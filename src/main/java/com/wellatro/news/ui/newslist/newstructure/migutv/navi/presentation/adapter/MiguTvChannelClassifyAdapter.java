/*
 * Feeds a RecyclerView with Card rows drawn as Migu TV classify tabs and tracks the one row that
 * is pressed. The injected action helper is handed this adapter at construction, and each bound
 * MiguChannelClassifyViewHolder reaches back through that helper to read getPressedPosition and
 * decide whether to draw as checked. Clicks go to an OnItemClickListener, which must be registered
 * before holders are created.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelCardActionHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.viewholder.MiguChannelClassifyViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class MiguTvChannelClassifyAdapter extends RefreshDiffRecyclerViewAdapter<Card> implements INewsAdapter {

    /**
     * Registers this adapter on the helper; holders later call helper.getAdapter() to find the
     * pressed position, so without this no row can show as checked.
     */
    @Inject
    public MiguTvChannelClassifyAdapter(MiguTvChannelCardActionHelper actionHelper) {
        this.actionHelper = actionHelper;
        actionHelper.setAdapter(this);
    }


    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 is the only value getUserItemViewType returns, so every user row gets a classify
        // holder; any other type falls back to a plain BaseHolder.
        switch (viewType) {
            case 0:
                holder = new MiguChannelClassifyViewHolder(parent);
                break;
            default: {
                holder = new BaseHolder(parent.getContext());
                break;
            }
        }
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Card card = dataList.get(position);
        // Passes the adapter's shared helper, not the one the holder built in its constructor, so
        // the holder can reach this adapter; other holder types are left unbound.
        if (viewHolder instanceof MiguChannelClassifyViewHolder) {
            ((MiguChannelClassifyViewHolder) viewHolder).onBindViewHolder(card, actionHelper);
        }
    }

    @Override
    public int getUserItemViewType(int position) {
        return 0;
    }

    @Override
    public void resetList(List<Card> list, boolean isRefresh) {
        // Hands the list to the diff base class with a null second argument; isRefresh does not
        // change the outcome.
        updateData(list, null);
    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }


    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public Card getNewsItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getNewsCount() {
        return dataList.size();
    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public INewsListV2 getNewsList() {
        return null;
    }

    @Override
    public void setNewsListView(INewsListV2 view) {

    }

    @Override
    public IChannelPresenter getPresenter() {
        return null;
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {

    }

    @Override
    public void removeRow(View view) {

    }

    @Override
    public void newNotifyItemChanged(int index) {

    }

    public int getPressedPosition() {
        return pressedPosition;
    }

    /**
     * Rebinds every row because both the old and new pressed rows must redraw; moving from 2 to 5
     * unchecks row 2 and checks row 5.
     */
    public void setPressedPosition(int position) {
        pressedPosition = position;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * Callback method to be invoked when an item is clicked.
         */
        void onItemClick(INewsAdapter adapter, View view, int position);
    }

    public OnItemClickListener mOnItemClickListener;
    public final MiguTvChannelCardActionHelper actionHelper;
    /**
     * Starts at 0, so row 0 draws as checked until setPressedPosition is first called.
     */
    public int pressedPosition;

    /**
     * Does nothing when no listener is registered yet, so holders created before
     * setOnItemClickListener never report clicks.
     */
    public final void bindViewClickListener(final RecyclerView.ViewHolder baseViewHolder) {
        if (baseViewHolder == null) {
            return;
        }
        View view = baseViewHolder.itemView;
        if (view == null) {
            return;
        }
        if (getOnItemClickListener() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at click time, so the index follows rows that
                    // moved after the holder was made.
                    setOnItemClick(v, baseViewHolder.getLayoutPosition());
                }
            });
        }
    }

    /**
     * Register a callback to be invoked when an item is clicked.
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public final void setOnItemClick(View view, int position) {
        getOnItemClickListener().onItemClick(this, view, position);
    }

}
