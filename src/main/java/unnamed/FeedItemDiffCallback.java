/*
 * Tells DiffUtil how two feed lists relate. Two entries are the same item when their mType matches
 * and their mData is equal, with both null counting as equal. Their contents are the same when the
 * whole FeedItemData objects are equal. DiffUtil asks areContentsTheSame only for pairs that
 * areItemsTheSame has already matched.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.wellatro.news.follow.presentation.ui.FeedItemData;

import java.util.List;

public class FeedItemDiffCallback extends DiffUtil.Callback {

    public final List<FeedItemData> oldList;
    public final List<FeedItemData> newList;

    public FeedItemDiffCallback(@NonNull List<FeedItemData> oldList, @NonNull List<FeedItemData> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        FeedItemData oldData = oldList.get(oldItemPosition);
        FeedItemData newData = newList.get(newItemPosition);

        // Null-safe: two null entries count as unchanged, and one null against a non-null entry
        // counts as changed.
        if (oldData == null && newData == null) {
            return true;
        } else if (oldData == null || newData == null) {
            return false;
        }

        return oldData.equals(newData);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        FeedItemData oldItem = oldList.get(oldItemPosition);
        FeedItemData newItem = newList.get(newItemPosition);

        // A type change always means a different item, even when the data objects are equal.
        if (oldItem.mType != newItem.mType) {
            return false;
        }

        Object oldData = oldItem.mData;
        Object newData = newItem.mData;
        // Example: both mData null with equal types counts as the same item; null against a
        // non-null value does not.
        if (oldData == null && newData == null) {
            return true;
        } else if (oldData == null || newData == null) {
            return false;
        }

        return oldData.equals(newData);
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
