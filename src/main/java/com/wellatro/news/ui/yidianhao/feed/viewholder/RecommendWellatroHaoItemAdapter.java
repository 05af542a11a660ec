/*
 * RecyclerView adapter that shows up to 15 channels from a WeMediaRecommendCard, each in a
 * WeMediaItemViewHolder. Each holder gets its own action helper built with the presenter held at
 * that moment. On bind, the helper learns the item's position. User actions then pass the channel
 * to the presenter through setData and call a presenter method with that position. Follow changes
 * that the presenter reports are posted as UpdateFollowStateEvent on the default EventBus.
 */
package com.wellatro.news.ui.yidianhao.feed.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaRecommendCard;
import com.wellatro.news.ui.yidianhao.recommend.IRecommendWeMediaItemActionHelper;
import com.wellatro.news.ui.yidianhao.recommend.WeMediaItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐公众号的项Adapter
 */

public class RecommendWellatroHaoItemAdapter extends RecyclerView.Adapter<WeMediaItemViewHolder> {

    /**
     * Initial capacity matches the 15-item cap applied in loadData.
     */
    public final List<Channel> mCurrentChannelList = new ArrayList<>(15);
    public final LayoutInflater mInflater;

    public RefreshData refreshData;
    public Card parentCard;

    public WeMediaCardContract.Presenter mPresenter;
    public WeMediaRecommendCard mCard;

    public void setPresenter(WeMediaCardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void setRefreshData(RefreshData data, Card card) {
        this.refreshData = data;
        parentCard = card;
    }

    public RecommendWellatroHaoItemAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Cards of any other type are ignored, so the previous card and list stay shown.
     */
    public void setCard(Card card) {
        if (card instanceof WeMediaRecommendCard) {
            mCard = (WeMediaRecommendCard) card;
            loadData();
        }
    }

    // Shows at most the first 15 channels of the card
    public final void loadData() {
        // Clearing first means a card whose list is null ends up with no items.
        mCurrentChannelList.clear();
        if (mCard.getChannelList() == null) {
            return;
        }
        // With 20 channels, only indices 0 to 14 are copied. The adapter keeps its own list, so it
        // never reads the card's list directly.
        if (mCard.getChannelList().size() > 15) {
            mCurrentChannelList.addAll(mCard.getChannelList().subList(0, 15));
        } else {
            mCurrentChannelList.addAll(mCard.getChannelList());
        }
        notifyDataSetChanged();
    }

    @Override
    public WeMediaItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The helper captures mPresenter now, so setPresenter must run before holders are created;
        // a later call does not reach existing helpers.
        FeedRecommendWemediaItemActionHelper helper = new FeedRecommendWemediaItemActionHelper(mPresenter);
        return new WeMediaItemViewHolder(parent, helper);
    }

    @Override
    public void onBindViewHolder(WeMediaItemViewHolder holder, int position) {
        // The position indexes the capped copy, never the card's full list.
        Channel channel = mCurrentChannelList.get(position);
        holder.onBind(channel);
        ((FeedRecommendWemediaItemActionHelper) holder.getActionHelper()).bindPosition(position);
    }

    @Override
    public int getItemCount() {
        return mCurrentChannelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item uses the same layout, so there is a single view type.
        return 0;
    }

    public static class FeedRecommendWemediaItemActionHelper implements IRecommendWeMediaItemActionHelper<Channel> {


        public WeMediaCardContract.Presenter mPresenter;
        /**
         * Holders are recycled, so this is rewritten on every bind and always names the item
         * currently shown.
         */
        public int adapterPos;

        public FeedRecommendWemediaItemActionHelper(WeMediaCardContract.Presenter mPresenter) {
            this.mPresenter = mPresenter;
        }

        public void bindPosition(int pos) {
            adapterPos = pos;
        }


        /**
         * One callback per helper is shared by subscribe, unsubscribe and status checks. It turns
         * each reported change into an event for other listeners.
         */
        public WeMediaCardContract.Presenter.OnItemUIChangeListener uiCallback = new WeMediaCardContract.Presenter.OnItemUIChangeListener() {
            @Override
            public void onBookStatusChanged(String fromId, boolean isLock, boolean isBook) {
                EventBus.getDefault().post(new UpdateFollowStateEvent(fromId, isLock, isBook));
            }
        };

        @Override
        public void launchProfile(Context context, Channel channel) {
            // setData runs before every presenter call, so the presenter has this item's channel
            // when it acts on the position.
            mPresenter.setData(channel);
            mPresenter.showWellatroHaoProfile(adapterPos);
        }

        @Override
        public void subscribe(Channel channel) {
            mPresenter.setData(channel);
            mPresenter.bookWellatroHao(adapterPos, uiCallback);
        }


        @Override
        public void unSubscribe(Channel channel) {
            mPresenter.setData(channel);
            mPresenter.unBookWellatroHao(adapterPos, uiCallback);

        }

        @Override
        public void requestFollowState(Channel channel) {
            mPresenter.setData(channel);
            // Status checks pass no position; the channel given through setData is the only item
            // context.
            mPresenter.checkBookStatus(uiCallback);
        }

        @Override
        public Channel getWemediaChannel(Channel channel) {
            // Items are already Channel objects, so the argument is returned unchanged.
            return channel;
        }
    }
}
