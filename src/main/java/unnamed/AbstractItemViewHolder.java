/*
 * Base RecyclerView holder whose subclasses bind an item with a rename flag and position, and show
 * loading.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItemViewHolder<T> extends RecyclerView.ViewHolder {
    public AbstractItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(T data, boolean isRename, int position);

    public abstract void setLoading(boolean isLoading);
}
