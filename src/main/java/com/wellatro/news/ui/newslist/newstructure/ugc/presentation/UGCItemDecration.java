/*
 * RecyclerView item decoration that leaves a 6 dp gap below each item and paints a divider
 * drawable over the area just above each visible child. NightModeConfig decides whether the day or
 * night drawable is used. Both drawables are public fields that must be set before the first draw.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.presentation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class UGCItemDecration extends RecyclerView.ItemDecoration {
    public Drawable wideDivider;
    public Drawable wideDividerNight;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing is skipped while item animations run, so dividers do not sit at stale positions
        // under moving rows.
        if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning()) {
            return;
        }
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        c.save();
        boolean mIsNightMode = NightModeConfig.getInstance().getNightMode();
        final int childCount = parent.getChildCount();
        // Draw a divider just above each child
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider's bottom edge is the child's visual top, after its top margin and
            // vertical translation are taken away. Example: top 300, margin 0 and translation 0
            // with 6 dp = 18 px put the divider from 282 to 300.
            final int bottom = child.getTop() - params.topMargin - Math.round(child.getTranslationY());
            final int dividerHeight = DensityUtil.dp2px(6.0F);
            final int top = bottom - dividerHeight;
            // The night-mode flag is read once per draw pass. Whichever drawable is chosen has to
            // be non-null.
            if (mIsNightMode) {
                wideDividerNight.setBounds(left, top, right, bottom);
                wideDividerNight.draw(c);
            } else {
                wideDivider.setBounds(left, top, right, bottom);
                wideDivider.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The space is reserved below each item, while onDrawOver paints above each child. So the
        // gap under item n is filled by the divider drawn for item n + 1.
        final int dividerHeight = DensityUtil.dp2px(6.0F);
        outRect.set(0, 0, 0, dividerHeight);
    }
}
