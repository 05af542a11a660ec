/*
 * Draws a 20 dp band under each daily-card row of a RecyclerView, using one drawable in day mode
 * and another at night. getItemOffsets reserves that space below each matching row, and onDrawOver
 * paints the drawable into it. Both decide which rows match from the row's view holder type. The
 * RecyclerView is remembered from those callbacks, so a night mode change reported to this
 * observer can invalidate the decorations and cause a redraw with the other drawable.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.daily.DailyCardViewHolder;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;

public class DailyPaperItemDecoration extends RecyclerView.ItemDecoration implements INightModeObserver {
    private final Drawable wideDivider;
    private final Drawable wideDividerNight;
    /**
     * Set on each offset and draw callback; needWideDivider and onNightModeChange both read it.
     */
    private RecyclerView vParent;

    public DailyPaperItemDecoration(Drawable wideDivider, Drawable wideDividerNight) {
        this.wideDivider = wideDivider;
        this.wideDividerNight = wideDividerNight;
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        vParent = parent;
        // Only daily-card rows get a bottom inset; for other rows outRect is left as passed in.
        if (needWideDivider(view)) {
            outRect.set(0, 0, 0, DensityUtil.dp2px(20f));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        vParent = parent;
        // No bands are drawn while item animations run, since children are still moving and bands
        // placed at their bottoms would be out of place.
        if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning()) {
            return;
        }
        c.save();

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (needWideDivider(child)) {
                // The band fills the inset reserved in getItemOffsets; a child ending at y=400
                // gets a band from 400 to 400 plus 20 dp in pixels, spanning the parent's padded
                // width.
                int top = child.getBottom();
                int bottom = top + DensityUtil.dp2px(20f);

                // The night setting is read on every draw, so an invalidation after a mode change
                // is enough to switch drawables.
                if (NightModeConfig.getInstance().getNightMode()) {
                    wideDividerNight.setBounds(left, top, right, bottom);
                    wideDividerNight.draw(c);
                } else {
                    wideDivider.setBounds(left, top, right, bottom);
                    wideDivider.draw(c);
                }
            }
        }
    }

    private boolean needWideDivider(View view) {
        // Relies on vParent being set; both callbacks assign it before calling here.
        if (vParent.getChildViewHolder(view) instanceof DailyCardViewHolder) {
            return true;
        }
        return false;
    }

    @Override
    public void onNightModeChange(boolean isNight) {
        // Stays null until the list has laid out or drawn with this decoration, so there is
        // nothing to redraw before that.
        if (vParent != null) {
            vParent.invalidateItemDecorations();
        }
    }
}
