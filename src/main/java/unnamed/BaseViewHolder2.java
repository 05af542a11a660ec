package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps its row view as rootView and finds the row's child views by id.
 */
public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public final View rootView;

    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /**
     * Unchecked cast: the caller names the view type it expects. A missing id gives null.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(@IdRes int id) {
        return (V) rootView.findViewById(id);
    }

    public <V extends View> V findViewById(@IdRes int id) {
        return findView(id);
    }

    public Context getContext() {
        return rootView.getContext();
    }
}
