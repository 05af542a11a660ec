/*
 * Splits a staggered grid's column gap between neighbouring items. Span 0 gets half the spacing on
 * its right and every other span gets half on its left. With spacing 10, two columns end up 5 + 5
 * = 10 px apart. Because the division is on ints, spacing 11 also gives 5 + 5.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration
{
    public final int spacing;

    public StaggeredSpacingDecoration(int spacing)
    {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        // Views with other layout params get no offsets set here.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
        {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (layoutParams.getSpanIndex() == 0)
            {
                outRect.left = 0;
                outRect.right = spacing / 2;
            } else
            {
                outRect.left = spacing / 2;
                outRect.right = 0;
            }
        }
    }
}
