/*
 * Draws dividers between news cards in a RecyclerView and reserves space for them. getItemOffsets
 * looks at each item and the card after it, and adds bottom space: 6dp when the next card asks for
 * a wide divider, or 1px when it asks for a narrow one. onDrawOver then paints the matching
 * drawable into that gap at the top of each visible card, picking day or night drawables from
 * NightModeConfig. Both steps only act when the adapter is an INewsAdapter whose items are Card
 * objects. The decoration listens for night mode changes and keeps the last RecyclerView it drew
 * on so it can ask that list to redraw.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;

public class CardDividerItemDecoration extends RecyclerView.ItemDecoration  implements INightModeObserver{
    /**
     * The wide drawables span the full padded width and the narrow ones are inset 15dp on each
     * side; the night pair is used instead when night mode is on at draw time.
     */
    public final Drawable wideDivider;
    public final Drawable narrowDivider;
    public final Drawable wideDividerNight;
    public final Drawable narrowDividerNight;

    /**
     * Set on every onDrawOver call and null until the first draw, so a night mode change before
     * any drawing invalidates nothing.
     */
    public RecyclerView vParent;


    public CardDividerItemDecoration(Drawable narrowDivider, Drawable wideDivider, Drawable narrowDividerNight, Drawable wideDividerNight) {
        this.narrowDivider = narrowDivider;
        this.wideDivider=wideDivider;
        this.narrowDividerNight = narrowDividerNight;
        this.wideDividerNight = wideDividerNight;

        // Subscribes to night mode changes so onNightModeChange can invalidate the decorations of
        // the last drawn list.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        vParent = parent;
        // Drawing is skipped while item animations run, because children are moving and dividers
        // placed from their current positions would not follow them.
        if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning()) {
            return;
        }
        c.save();
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        int count = parent.getChildCount();
        // Example: width 1080, no padding and a density where dp2px(15) returns 45 give narrow
        // bounds from 45 to 1035, while wide bounds run from 0 to 1080.
        int left = parent.getPaddingLeft() + DensityUtil.dp2px(15);
        int right = parent.getWidth() - parent.getPaddingRight() - DensityUtil.dp2px(15);
        int leftWideDivider = parent.getPaddingLeft();
        int rightWideDivider = parent.getWidth() - parent.getPaddingRight();
        Card current = null;
        Card previous = null;

        for (int i = 0; i < count; ++i) {
            View view = parent.getChildAt(i);
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof INewsAdapter) {
                int adapterPosition = parent.getChildAdapterPosition(view);
                INewsAdapter newsAdapter = (INewsAdapter) adapter;
                // A child with no adapter position (-1 while being removed or before layout) or
                // one past the data ends the whole draw pass, not just this child.
                if (adapterPosition < 0 || adapterPosition >= newsAdapter.getNewsCount()) {
                    return;
                }
                current = (Card) newsAdapter.getNewsItem(adapterPosition);
                // previous is the card before this one in the adapter, not the previous visible
                // child, so the first visible child is compared with its off-screen neighbour.
                if (adapterPosition == 0) {
                    previous = null;
                } else {
                    previous = (Card) newsAdapter.getNewsItem(adapterPosition - 1);
                }
            }


            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The wide check comes first and does not test i, so a wide gap is drawn even above
            // the first visible child, while the narrow check requires i != 0.
            if (current != null && current.needWideDividerBetweenPreviousCard(previous)) {
                int translationY = Math.round(view.getTranslationY());
                //分割线的底部根据item的top、topMargin和item的位移值控制
                int top = view.getTop() - params.topMargin - translationY;
                //最上面的位置在wideDivider上面
                int topPos = top - DensityUtil.dp2px(6f);
                // Example: top 500, topMargin 0, translation 0 and dp2px(6) returning 18 give
                // bounds from 482 to 500, which is the 18px gap reserved below the previous card
                // by getItemOffsets.
                if (isNightMode) {
                    wideDividerNight.setBounds(leftWideDivider, topPos, rightWideDivider, top);
                    wideDividerNight.draw(c);
                } else {
                    wideDivider.setBounds(leftWideDivider, topPos, rightWideDivider, top);
                    wideDivider.draw(c);
                }
            } else if (current != null && i != 0 && current.needNarrowDivider(previous)) {
                int translationY = Math.round(view.getTranslationY());
                int top = view.getTop() - params.topMargin - translationY;
                // The narrow divider is a 1px line that ends at the card's top, matching the 1px
                // bottom offset.
                int topPos = top - 1;
                if (isNightMode) {
                    narrowDividerNight.setBounds(left, topPos, right, top);
                    narrowDividerNight.draw(c);
                } else {
                    narrowDivider.setBounds(left, topPos, right, top);
                    narrowDivider.draw(c);
                }
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // super sets outRect to zero, so an item with no divider after it gets no extra space.
        super.getItemOffsets(outRect, view, parent, state);
        Card currentItem = null;
        Card nextItem = null;
        RecyclerView.Adapter adapter = parent.getAdapter();

        if (adapter instanceof INewsAdapter) {
            int adapterPosition = parent.getChildAdapterPosition(view);
            INewsAdapter newsAdapter = (INewsAdapter) adapter;
            if (adapterPosition < 0 || adapterPosition >= newsAdapter.getNewsCount()) {
                return;
            }
            currentItem = (Card) newsAdapter.getNewsItem(adapterPosition);
            // Only positions that have a following card look ahead. Example: with 10 cards,
            // position 8 reads position 9, while position 9 leaves nextItem null and gets no
            // offset.
            if (adapterPosition <= newsAdapter.getNewsCount() - 2) {
                nextItem = (Card) newsAdapter.getNewsItem(adapterPosition + 1);
            }
        }

        // The space goes on the bottom of the current item because the next card decides the
        // divider; wide wins when both apply, the same order onDrawOver uses.
        if (nextItem != null && nextItem.needWideDividerBetweenPreviousCard(currentItem)) {
            outRect.set(0, 0, 0, DensityUtil.dp2px(6f));
        } else if (nextItem != null && nextItem.needNarrowDivider(currentItem)) {
            outRect.set(0, 0, 0, 1);
        }
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        if (vParent != null) {
            // Invalidating reruns getItemOffsets and onDrawOver, and onDrawOver reads the night
            // mode flag again.
            vParent.invalidateItemDecorations();
        }
    }
}
