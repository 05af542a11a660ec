/*
 * Draws the grey separators of the profile list. A 4dp strip goes under most cards and a one-pixel
 * line goes above the history card. getItemOffsets reserves exactly that space, and onDrawOver
 * paints into it. Both apply the same exclusions: the last item, the header, empty holders and
 * adapter view type 6. The helper checks read vParent, which each RecyclerView callback stores
 * first, so they work only after a layout or draw pass has set it. Night-mode changes trigger
 * invalidateItemDecorations so the matching drawable is used.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.profile.viewholder.EmptyViewHolder;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileChuileiHistoryViewHolder;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.NaviProfileHeaderViewHolder;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;

import org.jetbrains.annotations.NotNull;

public class NaviProfileItemDecoration extends RecyclerView.ItemDecoration implements INightModeObserver{

    /**
     * Both drawables come from colour resources and are filled by setBounds rectangles. Only one
     * is drawn per pass, chosen by the current night-mode flag.
     */
    public final Drawable wideDivider;
    public final Drawable wideDividerNight;
    public  RecyclerView vParent;

    public NaviProfileItemDecoration() {
        this.wideDivider = ResourceUtil.getDrawable(R.color.common_card_divider_large);
        this.wideDividerNight =  ResourceUtil.getDrawable(R.color.common_card_divider_large_night);
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // Drawing is skipped while item animations run, because children are then between
        // positions and the strips would be painted in the wrong place.
        vParent = parent;
        if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning()) {
            return;
        }

        c.save();
        boolean night = NightModeConfig.getInstance().getNightMode();
        int left = parent.getPaddingLeft() ;
        int right = parent.getWidth() - parent.getPaddingRight() ;
        int childCount = parent.getChildCount() ;

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i) ;

            if (noNeedDivider(child) || child.getVisibility() != View.VISIBLE) {
                continue;
            }

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams() ;
            // The strip starts at the child's bottom edge minus its bottom margin and is 4dp tall.
            // For example, with a bottom of 300px, no margin and density 2, the strip covers 300
            // to 308px, the same gap getItemOffsets reserved.
            int nearTop = child.getBottom() - layoutParams.bottomMargin ;
            int farTop = nearTop + DensityUtil.dp2px(4);
            if (night) {
                wideDividerNight.setBounds(left, nearTop, right, farTop);
                wideDividerNight.draw(c);
            } else {
                wideDivider.setBounds(left, nearTop, right, farTop);
                wideDivider.draw(c);
            }

            // One-pixel line above the history card
            if (needTopDivider(child)) {
                // The line covers the single pixel just above the child's top, for example 499 to
                // 500 for a top of 500. That matches the 1px top offset given to history cards.
                int nearBottom = child.getTop();
                int farBottom = nearBottom -1;
                if (night) {
                    wideDividerNight.setBounds(left, farBottom, right, nearBottom);
                    wideDividerNight.draw(c);
                } else {
                    wideDivider.setBounds(left, farBottom, right, nearBottom);
                    wideDivider.draw(c);
                }
            }
        }

    }

    /**
     * getChildAdapterPosition can return -1 for a child being removed. The view-type check treats
     * any out-of-range position as false, so the other conditions decide.
     */
    public final boolean noNeedDivider(View child) {
        RecyclerView.ViewHolder holder = vParent.getChildViewHolder(child);
        int position = vParent.getChildAdapterPosition(child);
        return position == vParent.getAdapter().getItemCount() - 1 ||
                holder instanceof NaviProfileHeaderViewHolder ||
                holder instanceof EmptyViewHolder || isJiLiGroupView(position);
    }

    public final boolean needTopDivider(View child) {
        RecyclerView.ViewHolder holder = vParent.getChildViewHolder(child);
        return holder instanceof NaviProfileChuileiHistoryViewHolder;
    }

    /**
     * Checks the range first, so getItemViewType is never called with a position outside the
     * adapter.
     */
    public final boolean isJiLiGroupView(int position) {
        if (position < 0 ||position > vParent.getAdapter().getItemCount() -1)
            return false;
        int viewType = vParent.getAdapter().getItemViewType(position);
        return  viewType ==  6;
    }
    /**
     * These conditions match noNeedDivider plus the visibility check, so every child that gets no
     * strip also gets no reserved space.
     */
    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        vParent = parent;
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = parent.getChildAdapterPosition(view);

        if (view.getVisibility() != View.VISIBLE
                || position == parent.getAdapter().getItemCount() -1
                || holder instanceof EmptyViewHolder ||
                holder instanceof NaviProfileHeaderViewHolder || isJiLiGroupView(position)) {
            outRect.set(0,0,0,0);
        } else if (holder instanceof NaviProfileChuileiHistoryViewHolder) {
            outRect.set(0, 1, 0, DensityUtil.dp2px(4));
        } else {
            outRect.set(0, 0, 0, DensityUtil.dp2px(4));
        }
    }

    /**
     * vParent is null until the first layout or draw, and in that case there is nothing to redraw
     * yet.
     */
    @Override
    public void onNightModeChange(boolean isNightMode) {
        if(vParent!=null){
            vParent.invalidateItemDecorations();
        }
    }
}
