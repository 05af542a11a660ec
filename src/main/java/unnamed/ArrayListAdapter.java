/*
 * Keeps its own ArrayList of items next to the item store of the base adapter. Each add, add-all,
 * clear and remove changes both stores and then calls notifyDataSetChanged. getCount and getItem
 * read only the local list. onSizeChanged reorders the list by moving the item at one position to
 * another.
 */
package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayListAdapter<E> extends StableIdListAdapter {
    public ArrayList<E> items;
    public SparseBooleanArray selectedPositions;
    public Context context;
    public int columnCount;

    public ArrayListAdapter(Context context, int columnCount) {
        this.items = new ArrayList<>();
        this.selectedPositions = new SparseBooleanArray();
        this.context = context;
        this.columnCount = columnCount;
    }

    @Override
    public void onSizeChanged(int from, int to) {
        // Moves the item only when the target index is below the current count. A target equal to
        // or past the end is ignored, and no change is notified.
        if (to < getCount()) {
            ViewLayoutUtils.moveItem(items, from, to);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    public void addItem2(E item) {
        addItem(item);
        items.add(item);
        notifyDataSetChanged();
    }


    public void addItems(List<E> mores) {
        addAll(mores);
        items.addAll(mores);
        notifyDataSetChanged();
    }

    public void clearItems2() {
        clearItems();
        items.clear();
        notifyDataSetChanged();
    }

    public ArrayList<E> getItems() {
        return items;
    }

    public void removeItem2(Object data) {
        // ArrayList.remove(Object) drops only the first equal element. An item that is not in the
        // list leaves the list unchanged.
        items.remove(data);
        removeItem(data);
        notifyDataSetChanged();
    }
}
