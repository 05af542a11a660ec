/*
 * Minimal RecyclerView holder that keeps its item view as rootView and offers an empty hook to
 * call on recycling.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public ItemHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public View getRootView() {
        return rootView;
    }

    public void onRecycled() {

    }
}
