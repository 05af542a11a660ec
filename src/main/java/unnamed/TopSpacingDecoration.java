/*
 * Adds a fixed gap above each RecyclerView item except the one at adapter position 0.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopSpacingDecoration  extends RecyclerView.ItemDecoration {
    public int spacing;

    public TopSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view without an adapter position yields RecyclerView.NO_POSITION (-1), which falls
        // through to a zero offset, like position 0.
        int position = parent.getChildAdapterPosition(view);

        int offset = 0;
        if (position > 0) {//第一条不要间距
            offset = spacing; // 设置间距
        }

        outRect.set(0, offset, 0, 0);
    }
}
