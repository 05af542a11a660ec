/*
 * Shows a filter list in a RecyclerView with one extra leading row: position 0 is always an empty
 * header, and each later position p shows items[p - 1]. getItemViewType picks a row style from the
 * item flags, onCreateViewHolder turns that style into a layout, and onBindViewHolder binds the
 * item rows, with every item holder sharing the one click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.common.R;

import java.util.List;

public class FilterListAdapter<DATA extends FilterItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<DATA> items;
    public View.OnClickListener clickListener;

    public FilterListAdapter(Context context, List<DATA> items, View.OnClickListener listener) {
        this.context = context;
        this.items = items;
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One more than the list size makes room for the header, so an empty list still yields the
        // header row alone; items must not be null here.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 2: empty header, 1: text item2, 4: text item3, 0: text item
        if (position == 0) {
            return 2;
        }

        // The first item's fix flag switches every row to style2. It is never read on an empty
        // list, since position 0 returns earlier.
        if (items.get(0).fix) {
            return 1;
        }

        // Example: position 3 reads items[2], giving style 4 if its stroke flag is set and 0
        // otherwise.
        return items.get(position - 1).stroke ? 4 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterItemViewHolder) {
            // Undoes the header offset, and the bound check skips any position past the list end.
            int newPosition = position - 1;
            FilterItemViewHolder filterItemViewHolder = (FilterItemViewHolder) holder;
            if (newPosition < items.size()) {
                filterItemViewHolder.bind(items.get(newPosition));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.widget_filter_holder_empty_item, parent, false);
            return new SimpleViewHolder3(emptyView);
        }
        int layoutId;
        if (viewType == 0) {
            layoutId = R.layout.widget_filter_holder_text_item;
        } else if (viewType == 4) {
            layoutId = R.layout.widget_filter_holder_text_item3;
        } else {
            // Style 1 falls through to this layout.
            layoutId = R.layout.widget_filter_holder_text_item2;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new FilterItemViewHolder<>(context, view, clickListener);
    }

    public void setItems(List<DATA> items) {
        this.items = items;
        // Every row is rebuilt, since the whole list reference is replaced rather than edited.
        notifyDataSetChanged();
    }
}
