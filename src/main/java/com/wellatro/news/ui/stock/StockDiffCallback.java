/*
 * Tells RecyclerView's DiffUtil how two lists of StockViewItem differ, so an adapter can update
 * only the rows that changed. Row identity comes from areItemsTheSame, and whether a row needs
 * rebinding comes from areContentsTheSame, which defers to StockViewItem.equals.
 */
package com.wellatro.news.ui.stock;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class StockDiffCallback extends DiffUtil.Callback {

    public final List<StockViewItem> oldList;
    public final List<StockViewItem> newList;

    public StockDiffCallback(List<StockViewItem> oldList, List<StockViewItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        StockViewItem oldItem = oldList.get(oldItemPosition);
        StockViewItem newItem = newList.get(newItemPosition);
        // Type 4 rows hold an OptionalStock and match only when both stockCode and id are non-null
        // and equal, so a row missing either value never matches itself.
        if (oldItem.type == 4 && newItem.type == 4){
            OptionalStock oldStock = (OptionalStock) oldItem.data;
            OptionalStock newStock = (OptionalStock) newItem.data;
            return oldStock.stockCode != null && newStock.stockCode != null &&
                    oldStock.stockCode.equals(newStock.stockCode)
                    && oldStock.id != null && newStock.id != null && oldStock.id.equals(newStock.id);
        }else {
            // Any other two rows of the same type count as one item.
            return oldItem.type == newItem.type;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        StockViewItem oldItem = oldList.get(oldItemPosition);
        StockViewItem newItem = newList.get(newItemPosition);
        // Equality also compares the three change flags, so flipping one forces a rebind.
        return oldItem.equals(newItem);
    }
}
