/*
 * Shows a collection's cards as a vertical RecyclerView list with a single row type. Each row is
 * bound with three things: the presenter's current card, that row's card and the full card list.
 * resetList replaces both lists and then schedules a scroll so the playing card sits one or two
 * rows below the top, depending on fromPage. The presenter and the list view must be set before
 * any row is bound or any scroll runs, because both are read without null checks.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayLetCollectionAdapter extends RecyclerView.Adapter
{
    public long updateDataTime = System.currentTimeMillis();
    public PlayLetCollectionPresenter presenter;
    public boolean hasMore;
    public RecyclerView newsListView;
    public String fromPage;
    public OnItemClickListener onItemClickListener;
    /**
     * dataList drives the item count and row positions, while fullDataList is passed unchanged to
     * every bind.
     */
    public final List<Card> dataList = new ArrayList<>();
    public final List<Card> fullDataList = new ArrayList<>();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        updateDataTime = System.currentTimeMillis();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same holder, and the click listener is captured when the holder
        // is created, so setOnItemClickListener must be called before the first rows are built.
        return new VerticalVideoCollectionLeftImageViewHolder(parent, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VerticalVideoCollectionLeftImageViewHolder) holder).onBind(presenter.getCard(), dataList.get(position), fullDataList);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * currentPosition is how many rows to leave above the playing card. For example, if the
     * playing card is at index 7 and currentPosition is 2, the list scrolls so index 5 is at the
     * top. If the card is at index 1, then 1 - 2 < 0 and the list goes to the top.
     */
    public final void scrollToPos(int currentPosition) {
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (dataList != null && dataList.size() > 0) {
                    int i = getPlayingPosition(dataList);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) newsListView.getLayoutManager();
                    // getPlayingPosition returns 0 both on a match at index 0 and when nothing
                    // matches, so the docid is checked again here.
                    if (TextUtils.equals(presenter.getCard().docid, dataList.get(i).docid) && i - currentPosition >= 0) {
                        layoutManager.scrollToPositionWithOffset(i - currentPosition, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }
                }
            }
        }, 0);
    }

    /**
     * Returns the first index whose docid matches the presenter's card. It returns 0 for a null
     * list, an empty list or no match.
     */
    public final int getPlayingPosition(List<Card> mData) {
        if (mData != null && !mData.isEmpty()) {
            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(presenter.getCard().docid, mData.get(i).docid)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public final void updateData(List<Card> cardList) {
        dataList.clear();
        dataList.addAll(cardList);
        // The whole list is replaced, so every row is refreshed at once.
        notifyDataSetChanged();
    }

    /**
     * A null or empty cardList is ignored and the old rows stay. Otherwise fullCardList must be
     * non-null, since its size is logged and it is copied.
     */
    public void resetList(List<Card> cardList, List<Card> fullCardList) {
        if (cardList == null || cardList.isEmpty()) {
            return;
        }
        LogUtils.d("PlayLetCollection", "list size = " + cardList.size() + " ,fullDataList size = " + fullCardList.size());
        this.fullDataList.clear();
        this.fullDataList.addAll(fullCardList);
        updateData(cardList);
        scrollToPlayingView();
    }

    public void scrollToPlayingView() {
        // From "vine" one row is kept above the playing card; from any other page, two rows are
        // kept.
        scrollToPos(isFromVine() ? 1 : 2);
    }

    public void setFromPage(String from) {
        this.fromPage = from;
    }

    public final boolean isFromVine() {
        return TextUtils.equals(this.fromPage, "vine");
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Only the "vine" page redraws here, and only when there are no more pages and at least
        // one row exists. For other pages the flag is just stored.
        if (isFromVine() && !hasMore && dataList.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public void setNewsListView(RecyclerView newsListView) {
        this.newsListView = newsListView;
    }

    public void setPresenter(PlayLetCollectionPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
