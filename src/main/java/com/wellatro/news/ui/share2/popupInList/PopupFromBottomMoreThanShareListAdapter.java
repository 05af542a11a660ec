/*
 * Shows an array of popup entries in a RecyclerView and relays a tapped entry's command outward.
 * Each holder reports its click to this adapter through the holder's ItemProcessor interface, and
 * the adapter passes the command on unchanged to the processor it was constructed with. Row text
 * colour comes from the night-mode setting at bind time.
 */
package com.wellatro.news.ui.share2.popupInList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class PopupFromBottomMoreThanShareListAdapter extends RecyclerView.Adapter<PopupFromBottomMoreThanShareViewHolder> implements PopupFromBottomMoreThanShareViewHolder.ItemProcessor {
    public final ItemProcessor mItemProcessor;

    public final PopupFromBottomMoreThanShareItem[] mShareItems;

    public PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem[] items, ItemProcessor itemProcessor) {
        mItemProcessor = itemProcessor;
        mShareItems = items;
    }

    @Override
    public PopupFromBottomMoreThanShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This adapter does not override getItemViewType, so RecyclerView passes 0 and the lookup
        // yields REGULAR.
        ItemType itemType = ItemType.values[viewType];
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PopupFromBottomMoreThanShareViewHolder viewHolder = null;
        switch (itemType) {
            case REGULAR: {
                View view = inflater.inflate(R.layout.popup_share_from_bottom_regular_item, parent, false);
                viewHolder = new PopupFromBottomMoreThanShareViewHolder(view, this);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PopupFromBottomMoreThanShareViewHolder holder, int position) {
        // Night mode is read on every bind, so rows rebound after a mode switch pick up the
        // matching colour.
        int colorAttrResourceId = NightModeConfig.getInstance().getNightMode() ? R.color.night_popup_from_bottom_more_text_color : R.color.popup_from_bottom_more_text_color;

        final int color = ResourceUtil.getColor(colorAttrResourceId);

        holder.onBind(mShareItems[position], color);
    }

    @Override
    public int getItemCount() {
        return mShareItems.length;
    }

    @Override
    public void doWhat(int command) {
        mItemProcessor.doWhat(command);
    }

    public enum ItemType {
        REGULAR, PLACE_HOLDER;
        /**
         * values() returns a new array on each call; caching it once avoids that allocation on
         * every view creation.
         */
        public static final ItemType[] values = values();
    }

    public interface ItemProcessor {
        void doWhat(int command);
    }
}
