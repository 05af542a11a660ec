/*
 * RecyclerView holder that only wraps the given item view, with no view lookups or binding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder3 extends RecyclerView.ViewHolder {
    public SimpleViewHolder3(View itemView) {
        super(itemView);
    }
}
