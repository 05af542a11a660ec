/*
 * Diff callback over two lists that matches items by equals and always reports matched items as
 * having different contents, so each match counts as changed.
 */
package unnamed;

import java.util.List;

public class DiffCallback<T> extends ListDiffCallback<T> {

    public DiffCallback(List<T> first, List<T> second) {
        super(first, second);
    }

    @Override
    public boolean areItemsEqual(T item1, T item2) {
        return item1.equals(item2);
    }

    @Override
    public boolean areContentsEqual(T item1, T item2) {
        // 相同的 item,是否内容一样
        return false;
    }
}
