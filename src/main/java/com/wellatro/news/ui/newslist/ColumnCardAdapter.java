/*
 * Backs a list of column item cards whose view type is chosen per data set rather than per row.
 * setData records one type, and every position reports it. With REGULAR, each row is inflated from
 * the column item layout into a ColumnItemViewHolder that shares the adapter's
 * ColumnCardViewHelper. With PLACE_HOLDER (ordinal 1), each row becomes an empty BaseHolder and
 * binding does nothing; for example, setData(1, list) of three items shows three empty rows.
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
import com.wellatro.news.ui.newslist.data.ColumnItemCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ColumnCardViewHelper;
import com.wellatro.news.ui.newslist.viewholder.ColumnItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ColumnCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ColumnItemCard> mColumnItemSet = new ArrayList<>();
    /**
     * Applies to every row and comes from the last setData call. It must be a valid ItemType
     * ordinal, because creation and binding index ItemType.values with it.
     */
    public int mItemViewType;
    public final ColumnCardViewHelper mActionHelper;

    public ColumnCardAdapter(Context context, ColumnCardViewHelper actionHelper) {
        this.mActionHelper = actionHelper;
    }

    public void setData(ArrayList<ColumnItemCard> itemSet) {
        setData(ItemType.REGULAR.ordinal(), itemSet);
    }

    /**
     * Clears the previous list, then keeps itemSet by reference rather than copying it. A null
     * itemSet leaves the adapter empty. Observers are not notified here.
     */
    public void setData(int itemViewType, ArrayList<ColumnItemCard> itemSet) {
        mItemViewType = itemViewType;
        if (mColumnItemSet != null) {
            mColumnItemSet.clear();
        }
        if (itemSet != null) {
            mColumnItemSet = itemSet;
        }
    }

    @Override
    public int getItemCount() {
        return mColumnItemSet.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        ItemType type = ItemType.values[viewType];
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case REGULAR: {
                View view = inflater.inflate(R.layout.item_column_card_layout, parent, false);
                viewHolder = new ColumnItemViewHolder(view, mActionHelper);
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
                ColumnItemViewHolder viewHolder = (ColumnItemViewHolder) holder;
                // The holder also receives the row index, not just the card.
                viewHolder.onBind(mColumnItemSet.get(position), position);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItemViewType;
    }

    public enum ItemType {
        REGULAR,
        PLACE_HOLDER;
        public static final ItemType[] values = values();
    }
}
