/*
 * Draws a 6dp band under every visible album info row. getItemOffsets reserves the space below
 * such a row, and onDrawOver paints a day or night drawable into it, chosen by the night-mode
 * setting at draw time. vParent is recorded in both callbacks and used by needWideDivider. When
 * night mode changes, the last recorded RecyclerView is told to invalidate its decorations so the
 * bands are redrawn.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.ui.ComicDetailAlbumInfoViewHolder;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;

public class ComicCommentItemDecoration extends RecyclerView.ItemDecoration implements INightModeObserver {

    public final Drawable wideDivider;
    public final Drawable wideDividerNight;
    /**
     * Null until the first offset or draw callback, which is why onNightModeChange checks it
     * before use.
     */
    public RecyclerView vParent;

    public ComicCommentItemDecoration(Drawable normalDivider, Drawable nightDivider) {
        this.wideDivider = normalDivider;
        this.wideDividerNight = nightDivider;

        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        vParent = parent;
        if (needWideDivider(view)) {
            // Only album info rows get a bottom offset; other rows leave outRect as passed in.
            // With a density of 3, the gap is 18px.
            outRect.set(0, 0, 0, DensityUtil.dp2px(6f));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        vParent = parent;
        // While the item animator runs, no band is drawn at all, and the bands come back on the
        // next draw after it stops.
        if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning()) {
            return;
        }
        c.save();
        // The band spans the parent's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (needWideDivider(child)) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The band fills the 6dp gap below the child's bottom margin. With density 3,
                // bottom 500 and margin 0, it spans 500 to 518.
                int top = child.getBottom() + layoutParams.bottomMargin;
                int bottom = top + DensityUtil.dp2px(6f);

                // The mode is read on every draw, so a change shows on the next redraw.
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

    public final boolean needWideDivider(View child) {
        // Depends on vParent having been set by an earlier callback. Only
        // ComicDetailAlbumInfoViewHolder rows qualify.
        RecyclerView.ViewHolder viewHolder = vParent.getChildViewHolder(child);
        if (viewHolder instanceof ComicDetailAlbumInfoViewHolder) {
            return true;
        }
        return false;
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        // Makes the RecyclerView ask for offsets and redraw its decorations again, so the bands
        // pick up the drawable for the new mode.
        if (vParent != null) {
            vParent.invalidateItemDecorations();
        }
    }
}
