/*
 * Abstract RecyclerView view holder typed by an item and an extra-data value; subclasses implement
 * onBindViewHolder and may override the empty attach, detach and recycle hooks.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder7<Item, ExtraData> extends RecyclerView.ViewHolder {

    public static final int VISIBLE = View.VISIBLE;
    public static final int INVISIBLE = View.INVISIBLE;
    public static final int GONE = View.GONE;

    public BaseViewHolder7(View itemView) {
        super(itemView);
    }

    public BaseViewHolder7(ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the result is
     * assigned.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        //noinspection unchecked
        return (T) itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public Resources getResources() {
        return itemView.getResources();
    }

    public abstract void onBindViewHolder(Item item, ExtraData extraData);

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onRecycled() {
    }
}
