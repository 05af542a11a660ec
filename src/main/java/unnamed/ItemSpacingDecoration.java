/*
 * Adds a gap of spacing to the left of every RecyclerView item except the first.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // A view with no adapter position reports -1, so it gets no offset, just like the first
        // item.
        boolean left = recyclerView.getChildAdapterPosition(view) > 0;

        // Every item after the first gets a left offset.
        outRect.set(left ? spacing : 0, 0, 0, 0);
    }
}
