/*
 * Backs a grid or list of recommended channels with images, one REGULAR row per
 * FullContentNaviItem. The adapter serves as the callback each view holder calls with its item,
 * and passes the item on to the processor given at construction. setData copies the items in and
 * refreshes the whole list.
 */
package com.wellatro.news.ui.newslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.viewholder.RecommendedChannelWithImageItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendedChannelWithImageAdapter extends RecyclerView.Adapter<RecommendedChannelWithImageItemViewHolder> implements RecommendedChannelWithImageItemViewHolder.FullContentNaviItemProcess {
    public final FullContentNaviItemProcess mProcessor;
    public final List<FullContentNaviItem> mItemList = new ArrayList<>();

    public RecommendedChannelWithImageAdapter(FullContentNaviItemProcess processor) {
        mProcessor = processor;
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.REGULAR.ordinal();
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    @NonNull
    public RecommendedChannelWithImageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecommendedChannelWithImageItemViewHolder viewHolder;

        ItemType type = ItemType.values[viewType];
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case REGULAR: {
                View view = inflater.inflate(R.layout.first_card_channel_item_with_image_layout, parent, false);
                // Passing this makes the holder call back into the adapter's doWhat.
                viewHolder = new RecommendedChannelWithImageItemViewHolder(view, this);
                break;
            }
            default:
                // Only reached for a non-REGULAR type, which getItemViewType never returns.
                viewHolder = new RecommendedChannelWithImageItemViewHolder(parent.getContext());
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedChannelWithImageItemViewHolder holder, int position) {
        holder.onBind(mItemList.get(position));
    }

    /**
     * Null input is ignored and keeps the current items; otherwise the items are copied, so later
     * changes to itemSet do not affect the adapter.
     */
    public void setData(ArrayList<FullContentNaviItem> itemSet) {
        if (itemSet == null) return;
        mItemList.clear();
        mItemList.addAll(itemSet);
        notifyDataSetChanged();
    }

    @Override
    public void doWhat(FullContentNaviItem item) {
        if (mProcessor != null) {
            mProcessor.doWhat(item);
        }
    }

    /**
     * Separate from the holder's interface of the same name, so the holder depends only on the
     * adapter.
     */
    public interface FullContentNaviItemProcess {
        void doWhat(FullContentNaviItem item);
    }

    public enum ItemType {
        REGULAR,
        PLACE_HOLDER;

        public static final ItemType[] values = values();
    }
}
