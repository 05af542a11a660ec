/*
 * Base RecyclerView adapter that holds its items in a list and builds a LayoutInflater from the
 * given context, next to a layout resource for subclasses. Each list change is made under the lock
 * and then followed by the matching RecyclerView notification. Subclasses create and bind the view
 * holders.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends BaseViewHolder2> extends RecyclerView.Adapter<VH> {
    public Context context;
    public List<T> items;

    /**
     * Guards only the list changes; notifications are sent after the lock is released.
     */
    public final Object lock = new Object();
    public int layoutRes;

    public LayoutInflater inflater;

    public BaseListAdapter(Context context, int layoutRes) {
        init(context, layoutRes);
    }

    public final void init(Context context, int layoutRes) {
        // An existing list is kept, so calling init again changes the context and layout without
        // dropping items.
        if (items == null) {
            items = new ArrayList<>();
        }

        this.context = context;
        this.layoutRes = layoutRes;

        inflater = LayoutInflater.from(context);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getPosition(T item) {
        return items.indexOf(item);
    }

    public void insertItem(int index, T item) {
        synchronized (lock) {
            items.add(index, item);
        }
        notifyItemInserted(index);
    }

    public void replaceAll(Collection<? extends T> collection) {
        synchronized (lock) {
            items.clear();
            items.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        // An out-of-range index is ignored, and no notification is sent.
        if (index >= 0 && index < items.size()) {
            synchronized (lock) {
                items.remove(index);
            }
            notifyItemRemoved(index);
        }
    }
}
