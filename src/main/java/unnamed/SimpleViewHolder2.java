/*
 * Plain RecyclerView.ViewHolder that only wraps the given item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder2 extends RecyclerView.ViewHolder {
    public SimpleViewHolder2(View itemView2) {
        super(itemView2);
    }
}
