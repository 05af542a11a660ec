/*
 * Shows channel search results in a RecyclerView, with stock channels in one row type and all
 * other channels in another, each bound with the current keyword. setChannels replaces the list
 * and keyword, tells the hosting search activity to resume its hint scrolling, resets the stock
 * holders' shared booking state and refreshes every row. Stock holders are subscribed to the
 * default EventBus only while attached to the window.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.ui.stock.SearchStockChannelActivity;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SearchChannelAdapter extends RecyclerView.Adapter {

    /**
     * setChannels copies the caller's list into this one, so later changes to the caller's list
     * have no effect until the next call.
     */
    public final List<Channel> channels = new LinkedList<>();
    /**
     * Each holder is added on every bind; being a set, it gains no duplicates, and nothing in this
     * class removes or reads its entries.
     */
    public final Set<RecyclerView.ViewHolder> boundHolders = new HashSet<>(20);
    public final Context context;
    public final LayoutInflater inflater;
    public String keyword;

    public SearchChannelAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from Channel.hashCode, so two channels with equal hashes get the same id.
        return getChannel(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        final Channel channel = getChannel(position);

        // 2 marks a stock channel and 1 marks everything else; onCreateViewHolder and
        // onBindViewHolder switch on the same two numbers.
        if (Channel.isStockChannel(channel)) {
            return 2;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        boundHolders.add(holder);

        final Channel channel = getChannel(position);
        final int viewType = getItemViewType(position);
        switch (viewType){
            case 2:
                ((StockChannelViewHolder)holder).bind(channel, position, keyword);
                break;

            case 1:
                ((ChannelViewHolder)holder).bind(channel, position, keyword);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View targetView;
        switch (viewType){
            case 2:
                targetView = inflater.inflate(2131560136, parent, false);
                holder = new StockChannelViewHolder(targetView,context);
                break;

            case 1:
                targetView = inflater.inflate(2131560097, parent, false);
                holder = new ChannelViewHolder(targetView,context);
                break;

            default:
                // Any other view type gets a BaseHolder with no inflated layout; getItemViewType
                // never returns such a type.
                holder = new BaseHolder(parent.getContext());
                break;
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The isRegistered check keeps EventBus from throwing on a second register when a holder
        // is attached again without being detached in between.
        if (holder instanceof StockChannelViewHolder && !EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().register(holder);
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        unregisterEventBus(holder);
        super.onViewDetachedFromWindow(holder);
    }

    public final Channel getChannel(int position) {
        return channels.get(position);
    }

    public final void unregisterEventBus(RecyclerView.ViewHolder holder) {
        if (holder instanceof StockChannelViewHolder && EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().unregister(holder);
        }
    }

    public void setChannels(LinkedList<Channel> channels, String keyword){
        this.keyword = keyword;
        this.channels.clear();
        this.channels.addAll(channels);
        if (context instanceof SearchChannelActivity) {
            SearchChannelActivity activity = (SearchChannelActivity) context;
            activity.resumeHintScroll();
        } else if (context instanceof SearchStockChannelActivity) {
            SearchStockChannelActivity activity = (SearchStockChannelActivity) context;
            activity.resumeHintScroll();
        }
        // This static call resets the shared booking state before notifyDataSetChanged rebinds the
        // rows.
        StockChannelViewHolder.resetBookingState();
        notifyDataSetChanged();
    }
}
