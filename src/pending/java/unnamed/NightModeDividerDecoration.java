/*
 * Draws a 4dp divider under profile-list rows, choosing the day or night drawable at draw time.
 * getItemOffsets reserves the space and onDrawOver paints into it. Both apply the same skip rules
 * (last item, header and simple-card holders, view type 6, non-visible views) and both store the
 * RecyclerView they receive, because the helper checks and the night-mode callback read that
 * field. History rows also get a 1px line above them. Registering with NightModeObservable in the
 * constructor lets a theme change invalidate the decorations, so the next pass repaints with the
 * other drawable.
 */
package unnamed;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileChuileiHistoryViewHolder;

public class NightModeDividerDecoration extends RecyclerView.ItemDecoration implements INightModeObserver {

    /**
     * This stays null until getItemOffsets or onDrawOver first runs. The helper methods
     * dereference it, so they work only when called from inside those callbacks.
     */
    public RecyclerView recyclerView;
    /**
     * Both drawables are loaded once, and setBounds is called on them again for every divider.
     * Bounds from the previous row are therefore always overwritten before drawing.
     */
    public final Drawable dayDivider = ResourceUtil.getDrawable(2131100169);
    public final Drawable nightDivider = ResourceUtil.getDrawable(2131100170);

    public NightModeDividerDecoration() {
        super();

        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    public final boolean isSpecialItemType(int position) {
        // With 5 items, positions 0 to 4 pass this check. NO_POSITION (-1) or an out-of-range
        // index returns false before getItemViewType is called.
        if (position < 0 || position > recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }

        return recyclerView.getAdapter().getItemViewType(position) == 6;
    }

    /**
     * Check if the view holder of the view is the specified instance type.
     *
     * @param v the view to be checked
     * @return true if the view is the instance type; otherwise false.
     */
    public final boolean isSpecialViewHolder(View v) {

        // Only onDrawOver uses this, to add the 1px line above history rows.
        return recyclerView.getChildViewHolder(v) instanceof NaviProfileChuileiHistoryViewHolder;
    }

    /**
     * checks if the divider of the view should be skipped.
     * Check if it is a view holder {@link NaviProfileHeaderViewHolder}, {@link SimpleCardViewHolder2},
     * a special item type or the last one.
     *
     * @param v the View
     * @return true if not to draw divider, otherwise false.
     */
    public final boolean shouldSkipDivider(View v) {
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(v);
        int itemPosition = recyclerView.getChildAdapterPosition(v);
        // These are the same skip conditions getItemOffsets applies, apart from the visibility
        // check, which onDrawOver makes separately. The two lists must stay in step, or space
        // would be reserved with no divider drawn in it, or a divider drawn with no space
        // reserved.
        return itemPosition == recyclerView.getAdapter().getItemCount() - 1
                || vh instanceof NaviProfileHeaderViewHolder
                || vh instanceof SimpleCardViewHolder2
                || isSpecialItemType(itemPosition);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Storing the parent here lets isSpecialItemType and onNightModeChange use it later.
        recyclerView = parent;
        RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        int itemPosition = parent.getChildAdapterPosition(view);
        if (view.getVisibility() != View.VISIBLE
                || itemPosition == parent.getAdapter().getItemCount() - 1
                || vh instanceof NaviProfileHeaderViewHolder
                || vh instanceof SimpleCardViewHolder2
                || isSpecialItemType(itemPosition)) {
            // Skipped rows reserve no space, which is why onDrawOver must skip the same rows.
            outRect.set(0, 0, 0, 0);
        } else if (vh instanceof NaviProfileChuileiHistoryViewHolder) {
            // History rows also reserve 1px on top for the line drawn above them in
            // onDrawOver.
            outRect.set(0, 1, 0, DensityUtil.dp2px(4f));
        } else {
            outRect.set(0, 0, 0, DensityUtil.dp2px(4f));
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        recyclerView = parent;
        // While the item animator is running, no divider is drawn for that frame at all.
        if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning()) {
            return;
        }

        c.save();
        final int left = parent.getPaddingLeft();
        // Dividers span the parent's width minus its left and right padding.
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (shouldSkipDivider(child)) {
                continue;
            }

            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band starts at the child's bottom minus its bottom margin. For example, with a
            // bottom of 300, a margin of 0 and dp2px(4f) returning 12, it covers 300 to 312.
            final int top = child.getBottom() - params.bottomMargin;
            final int bottom = top + DensityUtil.dp2px(4f);

            // The mode is read from NightModeConfig for every child rather than taken from the
            // onNightModeChange argument, so drawing always follows the current setting.
            boolean shouldUseNightMode = NightModeConfig.getInstance().getNightMode();

            if (shouldUseNightMode) {
                nightDivider.setBounds(left, top, right, bottom);
                nightDivider.draw(c);
            } else {
                dayDivider.setBounds(left, top, right, bottom);
                dayDivider.draw(c);
            }

            if (isSpecialViewHolder(child)) {
                // The 1px line sits just above the child's top, inside the 1px top offset that
                // getItemOffsets reserved for these rows.
                final int highlightBottom = child.getTop();
                final int highlightTop = highlightBottom - 1;

                if (shouldUseNightMode) {
                    nightDivider.setBounds(left, highlightTop, right, highlightBottom);
                    nightDivider.draw(c);
                } else {
                    dayDivider.setBounds(left, highlightTop, right, highlightBottom);
                    dayDivider.draw(c);
                }
            }
        }
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        // If no layout pass has run yet there is nothing to invalidate. Otherwise both the offsets
        // and the drawing are recomputed with the new mode.
        if (recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
    }
}
