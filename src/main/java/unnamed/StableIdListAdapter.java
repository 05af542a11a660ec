/*
 * Gives each added item an id from a counter that clearItems does not reset, so ids stay unique
 * and the adapter can report stable ids.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;

public abstract class StableIdListAdapter extends BaseAdapter implements ColumnLayoutListener {

    public int nextId = 0;
    public HashMap<Object, Integer> idMap = new HashMap<>();

    public void addAll(List<?> list) {
        if (list == null) return;
        for (Object item : list) addItem(item);
    }

    public void addItem(Object item) {
        // Adding the same item again replaces its id with the next counter value.
        idMap.put(item, nextId++);
    }

    public void clearItems() {
        idMap.clear();
    }

    public void removeItem(Object item) {
        idMap.remove(item);
    }

    @Override
    public final long getItemId(int position) {
        try {
            if (position < 0 || idMap == null || position >= idMap.size()) return -1;
            Object item = getItem(position);
            // An unmapped item unboxes null and throws; the catch returns -1, as for an
            // out-of-range position.
            return idMap.get(item);
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
