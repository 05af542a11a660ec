/*
 * Draws separator strips between news cards in a RecyclerView and reserves matching space below
 * each card. getItemOffsets leaves a gap under a card whose next card needs a divider, 6dp for
 * wide and 1px for narrow. onDrawOver then paints a strip of that same height just above the lower
 * card. The colour set is day or night, chosen on each draw. The decoration registers itself as a
 * night-mode observer and uses the RecyclerView saved during the last draw to redraw when the mode
 * changes.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.inject;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;

/**
 * 卡片之间的分隔线
 */
public class WinterOlympicCardDividerItemDecoration extends RecyclerView.ItemDecoration implements INightModeObserver {

    /**
     * Day and night drawables are paired: narrow ones are 1px lines inset 15dp on each side, wide
     * ones are 6dp strips that span the full width inside the padding.
     */
    private final Drawable narrowDivider;
    private final Drawable wideDivider;
    private final Drawable narrowDividerNight;
    private final Drawable wideDividerNight;
    /**
     * Null until the first onDrawOver, so a night-mode change that arrives before any drawing does
     * nothing.
     */
    private RecyclerView vParent;

    public WinterOlympicCardDividerItemDecoration(Drawable narrowDivider, Drawable wideDivider, Drawable narrowDividerNight, Drawable wideDividerNight) {
        this.narrowDivider = narrowDivider;
        this.wideDivider = wideDivider;
        this.narrowDividerNight = narrowDividerNight;
        this.wideDividerNight = wideDividerNight;
        // Registered as a weak reference, so the observable does not keep this decoration alive on
        // its own.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Saved so onNightModeChange can ask this list to redraw its decorations.
        vParent = parent;
        if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning()) {
            // 如果动画在运行的话, 就不管分隔线了
            return;
        }
        c.save();
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        final int childCount = parent.getChildCount();
        int narrowLeft = parent.getPaddingLeft() + DensityUtil.dp2px(15);
        int narrowRight = parent.getWidth() - parent.getPaddingRight() - DensityUtil.dp2px(15);
        int wideLeft = parent.getPaddingLeft();
        int wideRight = parent.getWidth() - parent.getPaddingRight();
        Card current = null;
        Card previous = null;
        // Each visible child is paired with the card at its adapter position and the card just
        // before it in the adapter, which may be off screen.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // If the adapter is not an INewsAdapter, current stays null and every child is
            // skipped, so nothing is drawn.
            if (parent.getAdapter() instanceof INewsAdapter) {
                final INewsAdapter adapter = (INewsAdapter) parent.getAdapter();
                int pos = parent.getChildAdapterPosition(child);
                // A child with no valid adapter position, such as one being removed, ends the pass
                // for all children that follow it.
                if (pos < 0 || pos >= adapter.getNewsCount()) {
                    return;
                }
                current = (Card) adapter.getNewsItem(pos);
                if (pos == 0) {
                    previous = null;
                } else if (pos > 0) {
                    previous = (Card) adapter.getNewsItem(pos - 1);
                }
            }
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (current == null) {
                continue;
            }
            // A wide divider takes priority; after drawing one, continue skips the narrow check
            // for that child.
            if (current.needWideDividerBetweenPreviousCard(previous)) {
                // The strip ends exactly at the child's visual top. Example: top 300, topMargin 0,
                // translationY 0 gives bottom 300; with 6dp = 18px the top is 282.
                final int bottom = child.getTop() - layoutParams.topMargin - Math.round(child.getTranslationY());
                final int top = bottom - DensityUtil.dp2px(6);
                if (isNightMode) {
                    wideDividerNight.setBounds(wideLeft, top, wideRight, bottom);
                    wideDividerNight.draw(c);
                } else {
                    wideDivider.setBounds(wideLeft, top, wideRight, bottom);
                    wideDivider.draw(c);
                }
                continue;
            }
            // The first visible child never gets a narrow line here, even if its card and the
            // off-screen card before it would need one.
            if (i != 0 && current.needNarrowDivider(previous)) {
                final int bottom = child.getTop() - layoutParams.topMargin - Math.round(child.getTranslationY());
                final int top = bottom - 1;
                if (isNightMode) {
                    narrowDividerNight.setBounds(narrowLeft, top, narrowRight, bottom);
                    narrowDividerNight.draw(c);
                } else {
                    narrowDivider.setBounds(narrowLeft, top, narrowRight, bottom);
                    narrowDivider.draw(c);
                }
            }
        }
        c.restore();
    }

    /**
     * 设置每个卡片的上下 margin
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        Card current = null;
        Card next = null;
        // current and next stay null unless the adapter is an INewsAdapter, and then no bottom gap
        // is set.
        if (parent.getAdapter() instanceof INewsAdapter) {
            final INewsAdapter adapter = (INewsAdapter) parent.getAdapter();
            int pos = parent.getChildAdapterPosition(view);
            if (pos < 0 || pos >= adapter.getNewsCount()) {
                return;
            }
            current = (Card) adapter.getNewsItem(pos);
            // The last card has no next card, so no bottom gap is reserved under it.
            if (pos <= adapter.getNewsCount() - 2) {
                next = (Card) adapter.getNewsItem(pos + 1);
            }
        }

        // The gap under this card must match the strip that onDrawOver paints above the next card:
        // 6dp for wide, 1px for narrow, and nothing otherwise.
        if (next != null && next.needWideDividerBetweenPreviousCard(current)) {
            outRect.set(0, 0, 0, DensityUtil.dp2px(6));
        } else if (next != null && next.needNarrowDivider(current)) {
            outRect.set(0, 0, 0, 1);
        }
        // 第二项向上偏移, 与第一项重叠
        if (parent.getChildPosition(view) == 0) {
        } else if (parent.getChildPosition(view) == 1) {
            // Uses the layout position rather than the adapter position; a negative top of 144dp
            // pulls the second item up over the first.
            outRect.top = -DensityUtil.dp2px(144);
        }
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        if (vParent != null) {
            // Makes RecyclerView lay out and redraw its decorations, and the next onDrawOver picks
            // the drawables for the new mode.
            vParent.invalidateItemDecorations();
        }
    }
}
