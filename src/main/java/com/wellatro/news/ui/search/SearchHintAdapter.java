/*
 * Feeds the search suggestion list with channels. setHintChannelList swaps in a new list and
 * keyword, resets scroll and stock booking state, then redraws everything. Each channel becomes a
 * stock row or a normal row, picked by Channel.isStockChannel, and bind passes it the keyword and
 * position for reporting. Stock holders join the default EventBus while attached and leave it when
 * detached.
 */
package com.wellatro.news.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.stock.SearchStockChannelActivity;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SearchHintAdapter extends RecyclerView.Adapter {
    public final Context mContext;
    public final LayoutInflater mInflater;
    /**
     * Own list: setHintChannelList copies items in, so later changes to the caller's list do not
     * reach the adapter.
     */
    public final List<Channel> mHintChannels = new LinkedList<>();
    public String mSearchKeywork;//for report
    /**
     * A HashSet, so a holder bound many times is stored once; it collects each holder this adapter
     * binds.
     */
    public final Set<RecyclerView.ViewHolder> mViewHolderRecycler = new HashSet<>(20);

    public SearchHintAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setHintChannelList(LinkedList<Channel> hintList, String searchKeyword) {
        mSearchKeywork = searchKeyword;
        mHintChannels.clear();
        mHintChannels.addAll(hintList);

        // Only these two activity types get their hint scroll resumed; any other context skips
        // this step.
        if (mContext instanceof SearchChannelActivity) {
            ((SearchChannelActivity) mContext).resumeHintScroll();
        } else if (mContext instanceof SearchStockChannelActivity) {
            ((SearchStockChannelActivity) mContext).resumeHintScroll();
        }
        // Runs before notifyDataSetChanged, so stock rows bound for the new list start from reset
        // booking status.
        StockHintViewHolder.resetBookingStatus();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The type values match getItemViewType: 1 for normal rows, 2 for stock rows.
        switch (viewType) {
            case 1:
                holder = new NormalHintViewHolder(mInflater.inflate(R.layout.item_search_normal, parent, false), mContext);
                break;
            case 2:
                holder = new StockHintViewHolder(mInflater.inflate(R.layout.item_search_stock, parent, false), mContext);
                break;
            default:
                holder = new BaseHolder(parent.getContext());
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mViewHolderRecycler.add(holder);
        Channel channel = getItem(position);
        switch (getItemViewType(position)) {
            case 1:
                ((NormalHintViewHolder) holder).onBind(channel, position, mSearchKeywork);
                break;
            case 2:
                ((StockHintViewHolder) holder).onBind(channel, position, mSearchKeywork);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mHintChannels.size();
    }

    @Override
    public final long getItemId(int position) {
        // Uses the channel's hashCode as its id.
        return getItem(position).hashCode();
    }

    public final Channel getItem(int position) {
        return mHintChannels.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a channel that isStockChannel accepts gets type 2 and a
        // StockHintViewHolder, and anything else gets type 1.
        boolean isStockItem = Channel.isStockChannel(getItem(position));
        return isStockItem ? 2 : 1;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof StockHintViewHolder) {
            // The isRegistered check prevents registering the same holder twice, which EventBus
            // rejects with an exception, when a holder is attached again.
            if (!EventBus.getDefault().isRegistered(holder)) {
                EventBus.getDefault().register(holder);
            }
        }
        super.onViewAttachedToWindow(holder);
    }

    public final void recycleResources(RecyclerView.ViewHolder holder) {
        if (holder instanceof StockHintViewHolder) {
            if (EventBus.getDefault().isRegistered(holder)) {
                EventBus.getDefault().unregister(holder);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Unregisters stock holders when they leave the window, so a holder only gets events while
        // attached.
        recycleResources(holder);
        super.onViewDetachedFromWindow(holder);
    }
}
