/*
 * Adapts two lists to DiffUtil's position-based callback by turning each position pair into a call
 * on the subclass's item-based comparisons.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class ListDiffCallback<T> extends DiffUtil.Callback {
    /**
     * Both lists are read by index during the diff, so they must not change while DiffUtil runs.
     */
    public final List<T> oldList;
    public final List<T> newList;

    public ListDiffCallback(List<T> oldList, List<T> newList) {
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

    /**
     * Identity test; DiffUtil asks areContentsTheSame only for pairs this reports as the same
     * item.
     */
    public abstract boolean areItemsEqual(T oldItem, T newItem);

    public abstract boolean areContentsEqual(T oldItem, T newItem);

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
