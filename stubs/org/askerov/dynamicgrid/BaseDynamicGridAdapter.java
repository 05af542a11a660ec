// Stand-in for DynamicGrid (org.askerov.dynamicgrid; not fetched from any registry here): a grid
// whose items can be reordered by dragging while in edit mode.
package org.askerov.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** Holds the grid's items; the grid reorders them while an item is dragged. */
public abstract class BaseDynamicGridAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int columnCount;
    private final List<T> items = new ArrayList<>();

    protected BaseDynamicGridAdapter(Context context, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;
    }

    public Context getContext() {
        return context;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public List<T> getItems() {
        return items;
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void add(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Moves the item at originalPosition to newPosition. */
    public void reorderItems(int originalPosition, int newPosition) {
        if (originalPosition < 0 || newPosition < 0 || originalPosition >= items.size() || newPosition >= items.size()) {
            return;
        }
        T item = items.remove(originalPosition);
        items.add(newPosition, item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
