/*
 * Feeds a horizontal list of discovery child cards to a RecyclerView. setData swaps in a new item
 * list and action helper. getItemViewType returns each item's displayCard value unchanged, and
 * onCreateViewHolder turns that value into one of five child holders, each with its own layout.
 * onBindViewHolder then hands the item, its position and the helper to the holder. The item list
 * is shared between these calls and guarded by locking on the list itself in setData,
 * getItemViewType and onBindViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.Bean.DiscoveryCardItemData;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryOneThemeMultiCardActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryOneThemeOneCardActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.IDiscoveryActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder.DiscoveryDtype140ChildViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder.DiscoveryDtype141ChildViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder.DiscoveryDtype142ChildViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder.DiscoveryDtype143ChildViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder.DiscoveryDtype144ChildViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder.DiscoveryOneThemeOneCardChildViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryCardViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items in display order; the index in this list is the adapter position used by every other
     * method here.
     */
    public final List<DiscoveryCardItemData> mList = new ArrayList<>();

    /**
     * Passed to each bound child and replaced on every setData call, before the list is swapped.
     */
    public IDiscoveryActionHelper mHelper;

    /**
     * These values are compared directly with each item's displayCard, so displayCard 0 selects
     * the 140 layout, 1 the 142 layout and 2 the 141 layout, not in name order.
     */
    private static final int VIEW_TYPE_140 = 0;
    private static final int VIEW_TYPE_141 = 2;
    private static final int VIEW_TYPE_142 = 1;
    private static final int VIEW_TYPE_143 = 3;
    private static final int VIEW_TYPE_144 = 4;

    /**
     * The helper is set before notifyDataSetChanged, so every rebind caused by the change already
     * sees the new helper. The incoming items are copied into mList, so later changes to the
     * caller's list do not reach the adapter.
     */
    public void setData(List<DiscoveryCardItemData> list, IDiscoveryActionHelper helper) {
        mHelper = helper;
        synchronized (mList) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType not matched below, including the -1 returned for an out-of-range position,
        // falls through to a plain BaseHolder that onBindViewHolder never binds.
        switch (viewType) {
            case VIEW_TYPE_140:
                return new DiscoveryDtype140ChildViewHolder(
                        createItemView(parent, R.layout.discovery_card_view_item_one_theme_one_card_dtype_140_1));

            case VIEW_TYPE_141:
                return new DiscoveryDtype141ChildViewHolder(
                        createItemView(parent, R.layout.discovery_card_view_item_one_theme_one_card_dtype_141));

            case VIEW_TYPE_142:
                return new DiscoveryDtype142ChildViewHolder(
                        createItemView(parent, R.layout.discovery_card_view_item_one_theme_card_dtype_142));

            case VIEW_TYPE_143:
                return new DiscoveryDtype143ChildViewHolder(
                        createItemView(parent, R.layout.discovery_card_view_item_one_theme_card_dtype_143));

            case VIEW_TYPE_144:
                return new DiscoveryDtype144ChildViewHolder(
                        createItemView(parent, R.layout.discovery_card_view_item_one_theme_card_dtype_144_1));
        }

        return new BaseHolder(parent.getContext());
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the view itself; passing parent
     * still lets the layout params from the XML resolve against it.
     */
    public final View createItemView(ViewGroup parent, @LayoutRes int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiscoveryCardItemData data;
        synchronized (mList) {
            data = mList.get(position);
        }
        // A holder is bound only when its class and the helper's class pair up; for example, a 144
        // child holder combined with a one-theme-one-card helper is not bound here at all.
        if (holder instanceof DiscoveryOneThemeOneCardChildViewHolder && mHelper instanceof DiscoveryOneThemeOneCardActionHelper) {
            ((DiscoveryOneThemeOneCardChildViewHolder) holder).onBindData(data, position, (DiscoveryOneThemeOneCardActionHelper) mHelper);
        } else if (holder instanceof DiscoveryDtype144ChildViewHolder && mHelper instanceof DiscoveryOneThemeMultiCardActionHelper) {
            ((DiscoveryDtype144ChildViewHolder) holder).onBindData(data, position, (DiscoveryOneThemeMultiCardActionHelper) mHelper);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        synchronized (mList) {
            // Positions outside the list return -1 instead of throwing.
            if (position >= 0 && position < mList.size()) {
                //根据子卡不同类型来分别实现对应的viewType
                return mList.get(position).displayCard;
            }
        }
        return -1;
    }

    /**
     * Returns null when pos is at or past the end of the list, so callers must accept a null card.
     */
    public Card getItemCard(int pos) {
        if (mList != null && mList.size() > pos) {
            return mList.get(pos).data;
        }
        return null;
    }
}
