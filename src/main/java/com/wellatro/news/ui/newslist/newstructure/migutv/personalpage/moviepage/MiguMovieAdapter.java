/*
 * Shows the movie cards of a personal page (favorites or history) in a RecyclerView and keeps them
 * in step with favorite changes broadcast over EventBus. resetList filters incoming cards down to
 * movie cards and hands them to updateData. Binding reads dataList by position and delegates to a
 * single holder type that shares the injected presenter. The adapter subscribes only while
 * attached to a RecyclerView, and processFavoriteEvent edits dataList in place: it removes rows on
 * the favorites page and only flips the flag elsewhere.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.migu.MiguFavoriteMovieEvent;
import com.wellatro.news.ui.migu.MiGuMovieCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.viewholder.MiguMovieViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class MiguMovieAdapter extends RefreshDiffRecyclerViewAdapter<MiGuMovieCard> implements IRefreshAdapter<Card> {


    public final LayoutInflater mInflater;

    /**
     * Set by field injection after construction, so it is still null inside the constructor. Its
     * runtime type, favorite presenter or not, decides how favorite events are applied.
     */
    @Inject
    public MiguBasePresenter presenter;

    @Inject
    public MiguMovieAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder, which gets the presenter so row
        // actions can reach it.
        return new MiguMovieViewHolder(parent, presenter);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        MiguMovieViewHolder mVideoViewHolder = (MiguMovieViewHolder) holder;
        // position must be within dataList; there is no bounds check here.
        MiGuMovieCard videoCard = dataList.get(position);
        mVideoViewHolder.onBindViewHolder(videoCard);
    }

    @Override
    public void resetList(List<Card> cardList, boolean insertTop) {
        // Non-movie cards are dropped, so [movie, other, movie] yields a two-item list.
        List<MiGuMovieCard> videoCardList = new ArrayList<>();
        int size = cardList.size();
        for (int i = 0; i < size; i++) {
            if (cardList.get(i) instanceof MiGuMovieCard) {
                videoCardList.add((MiGuMovieCard) cardList.get(i));
            }
        }
        updateData(videoCardList, null);
    }


    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // EventBus throws if the same subscriber registers twice, so a repeated attach would fail
        // without this guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregistering on detach stops favorite events from reaching an adapter that is no longer
        // in a list.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MiguFavoriteMovieEvent event) {
        if (event == null) {
            return;
        }
        processFavoriteEvent(event);
    }

    /**
     * Matches the event's docId against each card's docid, ignoring case, and stops at the first
     * match. An empty or null docId, or no match, changes nothing.
     */
    public final void processFavoriteEvent(MiguFavoriteMovieEvent miguFavoriteEvent) {
        String docId = miguFavoriteEvent.docId;
        int favoriteStatus = miguFavoriteEvent.favoriteStatus;
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        // On the favorites page, status 1 marks the card and any other status removes it. For
        // example, removing index 2 from 3 cards notifies removal at 2 and leaves 2 cards.
        // Returning right after the removal keeps the loop from running on with the stale size.
        if (presenter instanceof MiguFavoritePresenter) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                if (docId.equalsIgnoreCase(dataList.get(i).docid)) {
                    if (favoriteStatus == 1) {
                        dataList.get(i).isFavorite = true;
                        notifyDataSetChanged();
                    } else {
                        dataList.remove(i);
                        notifyItemRemoved(i);
                        // When the last card is removed, the presenter is told to show the empty
                        // state.
                        if (dataList.size() == 0) {
                            presenter.setEmpty(null);
                        }
                    }
                    return;
                }
            }
        } else {
            // Other pages keep the card and only set its flag to whether the status equals 1.
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                if (docId.equalsIgnoreCase(dataList.get(i).docid)) {
                    dataList.get(i).isFavorite = favoriteStatus == 1;
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
