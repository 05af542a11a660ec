/*
 * RecyclerView holder whose item view is inflated from a fixed layout, sized against the parent
 * but not attached to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class InflatedViewHolder extends RecyclerView.ViewHolder {
    public InflatedViewHolder(ViewGroup parent) {
        // layout resource id
        super(LayoutInflater.from(parent.getContext()).inflate(2131559866, parent, false));
    }
}
