/*
 * RecyclerView adapter that shows each group of filter items as one row. It adds a separate line
 * row when the first item of the first group has showLine set. hasHeader is derived from the
 * groups in both the constructor and setGroups, and the row count, view type and binding all
 * depend on it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class GroupedListAdapter<DATA extends FilterItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<List<DATA>> groups;
    public Context context;
    public boolean hasHeader;

    public View.OnClickListener itemClickListener;

    public GroupedListAdapter(Context context, List<List<DATA>> groups, View.OnClickListener itemClickListener) {
        this.context = context;
        this.groups = groups;
        this.itemClickListener = itemClickListener;
        // hasHeader is set here and recomputed in setGroups, so it follows the current groups.
        if (this.groups != null && !this.groups.isEmpty() && !this.groups.get(0).isEmpty() && this.groups.get(0).get(0).showLine) {
            hasHeader = true;
        }
    }

    @Override
    public int getItemCount() {
        if (groups != null) {
            // With a line row, three groups produce four rows.
            return groups.size() + (hasHeader ? 1 : 0);
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The line row sits at position 1, not 0: position 0 is group 0, and positions from 2 on
        // are groups at position minus one.
        if (hasHeader && position == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterGroupViewHolder) {
            // Positions above 1 step back one to skip the line row, so position 3 binds
            // groups.get(2). The line row's holder is not a FilterGroupViewHolder and is left
            // unbound.
            if (hasHeader && position > 1) {
                ((FilterGroupViewHolder) holder).bind(groups.get(position - 1));
            } else {
                ((FilterGroupViewHolder) holder).bind(groups.get(position));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new FilterLineItemViewHolder(context, parent);
        } else {
            return new FilterGroupViewHolder<>(context, parent, itemClickListener);
        }
    }

    public void setGroups(List<List<DATA>> groups) {
        this.groups = groups;
        // A null list, an empty list or an empty first group gives false.
        hasHeader = this.groups != null && !this.groups.isEmpty() && !this.groups.get(0).isEmpty() && this.groups.get(0).get(0).showLine;
        notifyDataSetChanged();
    }

}
