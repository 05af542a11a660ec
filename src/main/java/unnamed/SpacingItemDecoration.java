/*
 * Sets horizontal offsets for RecyclerView items. Each item gets leftSpacing on its left. The item
 * at layout position 0 gets firstLeftSpacing instead, and the last item by adapter count also gets
 * lastRightSpacing on its right.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向间距装饰
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int leftSpacing;
    public final int firstLeftSpacing;
    public final int lastRightSpacing;

    public SpacingItemDecoration(int spacing) {
        this(spacing, spacing, spacing);
    }

    /**
     * The two-argument form uses firstLeftSpacing for both outer edges, so the start and end
     * margins match.
     */
    public SpacingItemDecoration(int leftSpacing, int firstLeftSpacing) {
        this(leftSpacing, firstLeftSpacing, firstLeftSpacing);
    }

    public SpacingItemDecoration(int leftSpacing, int firstLeftSpacing, int lastRightSpacing){
        this.leftSpacing = leftSpacing;
        this.firstLeftSpacing = firstLeftSpacing;
        this.lastRightSpacing = lastRightSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The right offset stays zero for every item except the last.
        outRect.right = 0;
        // With 5 items, position 4 is last. A single item is both first and last, so it gets
        // firstLeftSpacing on the left and lastRightSpacing on the right.
        if (parent.getAdapter().getItemCount() - 1 == parent.getChildLayoutPosition(view)){
            outRect.right = lastRightSpacing;
        }
        outRect.left = leftSpacing;
        if(parent.getChildLayoutPosition(view) == 0){
            outRect.left = firstLeftSpacing;
        }
    }
}
