/*
 * Renders a mixed list of Migu TV cards and keeps channel rows' favorite flags in step with
 * favorite events. getUserItemViewType maps each card class to a type number from 0 to 4, and
 * onCreateUserViewHolder maps that number to a holder class. onBindUserViewHolder picks the bind
 * call by holder class and passes the shared action helper. Cards arrive through resetList into
 * the inherited dataList. While attached to a RecyclerView the adapter is registered on the
 * default EventBus; a favorite event sets isFavorite on the first card whose display action
 * matches, then refreshes that row.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.migu.MiguFavoriteChannelEvent;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.migu.MiguMovieCategoryCard;
import com.wellatro.news.ui.migu.MiguMovieListCard;
import com.wellatro.news.ui.migu.MiguPersonalCenterCard;
import com.wellatro.news.ui.migu.MiguProgramListCard;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguTVPersonalCenterViewHolder;
import com.wellatro.news.ui.newslist.newstructure.migutv.presentation.viewholder.MovieCategoryViewHolder;
import com.wellatro.news.ui.newslist.newstructure.migutv.presentation.viewholder.MovieListViewHolder;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder.MiguChannelNormalViewHolder;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder.MiguProgramListViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class MiguTvChannelItemAdapter extends RefreshDiffRecyclerViewAdapter<Card>
        implements INewsAdapter {

    /**
     * Handed to every holder at bind time; holders use it for the lookups they make while binding.
     */
    public final MiguTvChannelListCardActionHelper actionHelper;

    @Inject
    public MiguTvChannelItemAdapter(MiguTvChannelListCardActionHelper actionHelper) {
        super();
        this.actionHelper = actionHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // These numbers must match those from getUserItemViewType; any other number, including the
        // -1 returned for an unknown card, falls through to a plain BaseHolder.
        switch (viewType) {
            case 0:
                return new MiguChannelNormalViewHolder(parent);
            case 1:
                return new MiguProgramListViewHolder(parent);
            case 2:
                return new MovieCategoryViewHolder(parent);
            case 3:
                return new MovieListViewHolder(parent);
            case 4:
                return new MiguTVPersonalCenterViewHolder(parent);
            default:
                return new BaseHolder(parent.getContext());
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Card card = dataList.get(position);
        // Dispatch is by holder class, not by view type; a BaseHolder matches no branch and is
        // left unbound.
        if (viewHolder instanceof MiguChannelNormalViewHolder) {
            ((MiguChannelNormalViewHolder) viewHolder).onBindViewHolder(card, actionHelper);
        } else if (viewHolder instanceof MiguProgramListViewHolder) {
            ((MiguProgramListViewHolder) viewHolder).onBindViewHolder(card, actionHelper);
        } else if (viewHolder instanceof MovieCategoryViewHolder) {
            ((MovieCategoryViewHolder) viewHolder).onBindViewHolder(card, actionHelper);
        } else if (viewHolder instanceof MovieListViewHolder) {
            ((MovieListViewHolder) viewHolder).onBindViewHolder(card, actionHelper);
        } else if (viewHolder instanceof MiguTVPersonalCenterViewHolder) {
            ((MiguTVPersonalCenterViewHolder) viewHolder).onBindViewHolder((MiguPersonalCenterCard) card, actionHelper);
        }
    }

    @Override
    public int getUserItemViewType(int position) {
        // The instanceof checks run in order and the first match wins, so a card that is an
        // instance of two listed classes gets the earlier type.
        Card card = dataList.get(position);
        if (card instanceof MiguChannelCard) {
            return 0;
        } else if (card instanceof MiguProgramListCard) {
            return 1;
        } else if (card instanceof MiguMovieCategoryCard) {
            return 2;
        } else if (card instanceof MiguMovieListCard) {
            return 3;
        } else if (card instanceof MiguPersonalCenterCard) {
            return 4;
        }
        // -1 marks a card of no listed class; onCreateUserViewHolder turns it into a BaseHolder.
        return -1;
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
    }

    @Override
    public void resetList(List<Card> list, boolean needDiff) {
        // needDiff is not used; the new list always goes to updateData with null as its second
        // argument.
        updateData(list, null);
    }

    @Override
    public void removeRow(View view) {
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
    public IChannelPresenter getPresenter() {
        return null;
    }

    @Override
    public void newNotifyItemChanged(int position) {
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
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {
    }

    @Override
    public int getNewsCount() {
        return dataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The isRegistered check keeps a repeated attach from registering this adapter a second
        // time, which EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregisters before the superclass detach so that no favorite event reaches the adapter
        // once it has left its RecyclerView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Delivered on the main thread, so processFavoriteEvent can change cards and call
     * notifyItemChanged directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MiguFavoriteChannelEvent event) {
        if (event != null) {
            processFavoriteEvent(event);
        }
    }

    public final void processFavoriteEvent(MiguFavoriteChannelEvent miguFavoriteEvent) {
        String prdCountId = miguFavoriteEvent.prdCountID;
        int favoriteStatus = miguFavoriteEvent.favoriteStatus;
        // A null or empty id cannot match any card, so the scan is skipped.
        if (TextUtils.isEmpty(prdCountId)) {
            return;
        }
        // index tracks the position in dataList and must advance for every card visited, including
        // cards with no display info.
        int index = 0;
        for (Card card : dataList) {
            if (card.mDisplayInfo != null &&
                    prdCountId.equalsIgnoreCase(card.mDisplayInfo.action)) {
                // Only a status of 1 marks the card as a favorite; any other value, such as 0 or
                // 2, clears the flag. Example: status 1 with an id equal to the third card's
                // action sets that card's flag to true and refreshes position 2.
                card.isFavorite = favoriteStatus == 1;
                notifyItemChanged(index);
                // Stops at the first match, so later cards with the same action keep their old
                // flag.
                return;
            }
            index++;
        }
    }
}
