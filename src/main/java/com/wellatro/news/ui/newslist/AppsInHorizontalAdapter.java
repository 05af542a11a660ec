/*
 * Backs a horizontal RecyclerView of recommended app cards. Callers hand it a list through setData
 * or updateData. Every position reports the REGULAR view type, so each row is inflated from one
 * item layout and filled by an AppItemViewHolder. The PLACE_HOLDER branches in creation and
 * binding are never chosen by getItemViewType.
 */
package com.wellatro.news.ui.newslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.data.RecommendedAppsInHorizontalItemCard;
import com.wellatro.news.ui.newslist.viewholder.AppItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AppsInHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<RecommendedAppsInHorizontalItemCard> mRecommendedAppsSet = new ArrayList<>();
    public final Context mContext;

    public AppsInHorizontalAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears the held list, then for non-null input keeps the caller's list object itself rather
     * than a copy, so later changes to that list show through. Null input leaves the adapter
     * empty. No observers are notified, so the caller must trigger the refresh.
     */
    public void setData(ArrayList<RecommendedAppsInHorizontalItemCard> itemSet) {
        mRecommendedAppsSet.clear();
        if (itemSet != null) {
            mRecommendedAppsSet = itemSet;
        }
    }

    /**
     * Copies the items into the held list and refreshes every row; null input is ignored and keeps
     * the current items.
     */
    public void updateData(ArrayList<RecommendedAppsInHorizontalItemCard> itemSet) {
        if (itemSet != null) {
            mRecommendedAppsSet.clear();
            mRecommendedAppsSet.addAll(itemSet);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mRecommendedAppsSet.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is the ordinal returned by getItemViewType, used as an index into the cached
        // enum array.
        ItemType type = ItemType.values[viewType];
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case REGULAR: {
                View view = inflater.inflate(R.layout.first_card_item_horizontal_view_layout, parent, false);
                viewHolder = new AppItemViewHolder(mContext, view);
                break;
            }
            default:
                viewHolder = new BaseHolder(parent.getContext());
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (ItemType.values[getItemViewType(position)]) {
            case REGULAR: {
                AppItemViewHolder viewHolder = (AppItemViewHolder) holder;
                viewHolder.onBind(mRecommendedAppsSet.get(position));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.REGULAR.ordinal();
    }

    public enum ItemType {
        REGULAR,
        PLACE_HOLDER;

        /**
         * Cached result of values(), so lookups by ordinal reuse one array instead of allocating
         * one per call.
         */
        public static final ItemType[] values = values();
    }

}
