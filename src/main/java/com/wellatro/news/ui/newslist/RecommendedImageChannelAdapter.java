/*
 * Feeds FullContentNaviItem objects into a RecyclerView, inflating every row from one layout, and
 * passes item actions from the holders to an outside processor. setData replaces the items and
 * redraws the list. Each holder gets this adapter as its callback, so a holder's doWhat reaches
 * doWhat here and then the processor given to the constructor.
 */
package com.wellatro.news.ui.newslist;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.viewholder.RecommendedImageChannelViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendedImageChannelAdapter extends RecyclerView.Adapter<RecommendedImageChannelViewHolder> implements RecommendedImageChannelViewHolder.FullContentNaviItemProcess {
    /**
     * Owned by the adapter: setData copies the given items into it, so later changes to the
     * caller's list do not show until setData runs again.
     */
    public final List<FullContentNaviItem> mItemList = new ArrayList<>();
    public final FullContentNaviItemProcess mProcessor;

    public RecommendedImageChannelAdapter(FullContentNaviItemProcess processor) {
        mProcessor = processor;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports REGULAR, so onCreateViewHolder inflates the layout for each row.
        return ItemType.REGULAR.ordinal();
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public RecommendedImageChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendedImageChannelViewHolder holder;
        ItemType itemType = ItemType.values[viewType];
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (itemType) {
            case REGULAR:
                View root = inflater.inflate(R.layout.recommended_image_channel_layout, parent, false);
                holder = new RecommendedImageChannelViewHolder(root, this);
                break;
            default:
                holder = new RecommendedImageChannelViewHolder(parent.getContext());
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendedImageChannelViewHolder holder, int position) {
        holder.onBind(mItemList.get(position));
    }

    /**
     * A null argument leaves the current items and display untouched; otherwise the old items are
     * replaced wholesale and the whole list is redrawn.
     */
    public void setData(ArrayList<FullContentNaviItem> itemSet) {
        if (itemSet != null) {
            mItemList.clear();
            mItemList.addAll(itemSet);
            notifyDataSetChanged();
        }
    }

    @Override
    public void doWhat(FullContentNaviItem item) {
        if (mProcessor != null) {
            mProcessor.doWhat(item);
        }
    }

    public interface FullContentNaviItemProcess {
        void doWhat(FullContentNaviItem item);
    }

    public enum ItemType {
        REGULAR,
        PLACE_HOLDER;
        /**
         * values() builds a new array on each call, so one copy is kept for the lookup in
         * onCreateViewHolder.
         */
        public static final ItemType[] values = values();
    }
}
