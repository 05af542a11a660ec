/*
 * A base for list adapters that keeps its items in a list and reuses row views by storing a holder
 * in each view's tag. getView inflates a row through createView only when no recycled view is
 * passed in, asks the subclass for a holder, and tags the view with it; a recycled view gives its
 * holder back through getTag. bindViewHolder then fills that holder for the position. The
 * constructor runs initialize, which must happen before any count or view call because it sets
 * items and inflater.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseViewHolderAdapter<T, VH extends BaseViewHolder3> extends BaseAdapter {

    public Context context;
    public List<T> items;

    public LayoutInflater inflater;

    public int layoutResId;

    /**
     * Guards the structural edits in removeItemAt and replaceItems; getCount and getItem read the
     * list without taking it.
     */
    public final Object lock = new Object();

    public abstract void bindViewHolder(VH holder, int position);

    public abstract VH createViewHolder(View view, int position);

    public View createView(LayoutInflater inflater, ViewGroup parent, int position) {
        // Zero means no layout was supplied, so a subclass that builds rows another way has to
        // override this method.
        if (layoutResId == 0) {
            throw new IllegalStateException("You must override this method (createView) or start adapter with item_sortlistview layout resource id");
        }
        // Passing parent supplies layout params for the row, while false leaves adding the row to
        // the list view itself.
        return inflater.inflate(layoutResId, parent, false);
    }

    public void removeItemAt(int position) {
        synchronized (lock) {
            // Removes by index, so a position outside 0..size-1 throws IndexOutOfBoundsException
            // before any notify.
            items.remove(position);
        }
        // Observers are told after the lock is released, so no list callback runs while holding
        // it.
        notifyDataSetChanged();
    }

    public void replaceItems(Collection<? extends T> items) {
        synchronized (lock) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public BaseViewHolderAdapter(Context context, int layoutResId) {
        initialize(context, layoutResId);
    }

    public final void initialize(Context context, int layoutResId) {
        // A repeat call keeps the existing list and its items, and only resets context, layout id
        // and inflater.
        if (items == null) {
            items = new ArrayList<T>();
        }
        this.context = context;
        this.layoutResId = layoutResId;
        inflater = LayoutInflater.from(this.context);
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
        // The id is just the position, so ids move when earlier items are removed.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        VH viewHolder;
        View view = contentView;
        if (view == null) {
            view = createView(inflater, parent, position);
            viewHolder = createViewHolder(view, position);
            view.setTag(viewHolder);
        } else {
            // The cast is unchecked and relies on every recycled view having been tagged by the
            // branch above.
            viewHolder = (VH) view.getTag();
        }
        bindViewHolder(viewHolder, position);
        return view;
    }
}
