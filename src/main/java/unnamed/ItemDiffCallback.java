/*
 * Tells DiffUtil how two lists of FlaggedValue rows differ. Rows match by key, and key-4 rows must
 * also share their stock code and from-id; matched rows count as unchanged when
 * FlaggedValue.equals holds.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ItemDiffCallback extends DiffUtil.Callback {

    public final List<FlaggedValue> oldItems;
    public final List<FlaggedValue> newItems;

    public ItemDiffCallback(List<FlaggedValue> oldItems, List<FlaggedValue> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        FlaggedValue oldItem = oldItems.get(oldItemPosition);
        FlaggedValue newItem = newItems.get(newItemPosition);
        // Key-4 rows must hold a StockChannelInfo value. They match only when both stock codes and
        // both from-ids are non-null and equal, so two key-4 rows with a null code are treated as
        // different items.
        if (oldItem.key == 4 && newItem.key == 4) {
            StockChannelInfo oldInfo = (StockChannelInfo) oldItem.value;
            StockChannelInfo newInfo = (StockChannelInfo) newItem.value;
            return oldInfo.stockCode != null && newInfo.stockCode != null
                    && oldInfo.stockCode.equals(newInfo.stockCode)
                    && oldInfo.fromId != null && newInfo.fromId != null
                    && oldInfo.fromId.equals(newInfo.fromId);
        }
        return oldItem.key == newItem.key;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        FlaggedValue oldItem = oldItems.get(oldItemPosition);
        FlaggedValue newItem = newItems.get(newItemPosition);

        return oldItem.equals(newItem);
    }
}
