/*
 * Draws dividers between cards in a RecyclerView backed by a NewsAdapter. There are two kinds: a
 * wide full-width bar and a narrow inset line, each with a day and a night drawable.
 * getItemOffsets reserves space below an item when the next card asks for a divider against it.
 * onDrawOver paints that divider into the gap above each card, using the same pair of cards (the
 * card and the one before it). The constructor registers the decoration with NightModeObservable
 * through registerAsWeakReference. onDrawOver remembers the RecyclerView it draws into, and
 * onNightModeChange uses it to request a redraw with the other drawable pair.
 */
package unnamed;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;

public class CardDividerDecoration extends RecyclerView.ItemDecoration implements INightModeObserver {
    public final Drawable narrowDivider;
    public final Drawable wideDivider;
    public final Drawable narrowDividerNight;
    public final Drawable wideDividerNight;
    /**
     * Set on every onDrawOver call and null before the first draw, in which case onNightModeChange
     * does nothing.
     */
    public RecyclerView recyclerView;

    public CardDividerDecoration(Drawable narrowDivider, Drawable wideDivider, Drawable narrowDividerNight, Drawable wideDividerNight) {
        this.narrowDivider = narrowDivider;
        this.wideDivider = wideDivider;
        this.narrowDividerNight = narrowDividerNight;
        this.wideDividerNight = wideDividerNight;
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        Card card = null;
        Card nextCard = null;
        if (adapter instanceof NewsAdapter) {
            NewsAdapter oneItemAdapter = (NewsAdapter) adapter;
            int adapterPos = parent.getChildAdapterPosition(view);
            // A position of -1, meaning the view has no adapter position, or a position past the
            // news count leaves outRect as the superclass set it.
            if (adapterPos < 0 || adapterPos >= oneItemAdapter.getNewsCount()) {
                return;
            }
            card = (Card) oneItemAdapter.getNewsItem(adapterPos);
            // A next card exists only when adapterPos is at least two below the count. With 10
            // items, position 8 reads item 9 and position 9 reads nothing, so the last card never
            // reserves divider space.
            if (adapterPos <= oneItemAdapter.getNewsCount() - 2) {
                nextCard = (Card) oneItemAdapter.getNewsItem(adapterPos + 1);
            }
        }
        // Space below this item holds the divider drawn above the next card
        if (nextCard != null && nextCard.needWideDividerBetweenPreviousCard(card)) {
            // The 6dp height matches the wide band that onDrawOver draws above the next card. When
            // both checks would pass, the wide divider wins.
            outRect.set(0, 0, 0, DensityUtil.dp2px(6.0F));
        } else if (nextCard != null && nextCard.needNarrowDivider(card)) {
            // A narrow divider needs only a 1px gap, the same height as the 1px band drawn in
            // onDrawOver.
            outRect.set(0, 0, 0, 1);
        }

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        recyclerView = parent;
        // No dividers are drawn while the item animator runs; they return on the first draw after
        // the animations end.
        if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning()) {
            return;
        }
        canvas.save();
        Card card = null;
        Card beforeCard = null;
        boolean isNightMode = NightModeManager.getInstance().isNightMode();
        final int childCount = parent.getChildCount();
        // Narrow dividers are inset 15dp from both padded edges, while wide ones span the whole
        // padded width.
        int narrowDividerPaddingLeft = parent.getPaddingLeft() + DensityUtil.dp2px(15.0F);
        int narrowDividerPaddingRight = parent.getWidth() - parent.getPaddingRight() - DensityUtil.dp2px(15.0F);
        int wideDividerPaddingLeft = parent.getPaddingLeft();
        int wideDividerPaddingRight = parent.getWidth() - parent.getPaddingRight();

        for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) {
            View view = parent.getChildAt(childViewIndex);
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof NewsAdapter) {
                int adapterPos = parent.getChildAdapterPosition(view);
                NewsAdapter oneItemAdapter = (NewsAdapter) adapter;
                if (adapterPos < 0 || adapterPos >= oneItemAdapter.getNewsCount()) {
                    // Ends the whole pass, not just this child, so children after one without a
                    // valid position get no divider in this frame.
                    return;
                }
                card = (Card) oneItemAdapter.getNewsItem(adapterPos);
                // Adapter position 0 has no previous card, so null is handed to the need checks.
                if (adapterPos != 0) {
                    beforeCard = (Card) oneItemAdapter.getNewsItem(adapterPos - 1);
                } else {
                    beforeCard = null;
                }
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // card and beforeCard live outside the loop. If the adapter is not a NewsAdapter they
            // stay null and nothing is drawn.
            if (card != null && card.needWideDividerBetweenPreviousCard(beforeCard)) {
                // The band ends at the child's top edge, less its margin, and extends 6dp upward
                // into the space reserved below the previous item. At density 3 with top 300, 6dp
                // is 18px, so the band covers 282 to 300.
                final int top = view.getTop() - params.topMargin - Math.round(view.getTranslationY());
                int widenDividerHeight = DensityUtil.dp2px(6.0F);
                final int bottom = top - widenDividerHeight;
                if (isNightMode) {
                    wideDividerNight.setBounds(wideDividerPaddingLeft, bottom, wideDividerPaddingRight, top);
                    wideDividerNight.draw(canvas);
                } else {
                    wideDivider.setBounds(wideDividerPaddingLeft, bottom, wideDividerPaddingRight, top);
                    wideDivider.draw(canvas);
                }
            } else if (card != null && childViewIndex != 0 && card.needNarrowDivider(beforeCard)) {
                final int top = view.getTop() - params.topMargin - Math.round(view.getTranslationY());
                final int bottom = top - 1;
                if (isNightMode) {
                    narrowDividerNight.setBounds(narrowDividerPaddingLeft, bottom, narrowDividerPaddingRight, top);
                    narrowDividerNight.draw(canvas);
                } else {
                    narrowDivider.setBounds(narrowDividerPaddingLeft, bottom, narrowDividerPaddingRight, top);
                    narrowDivider.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    /**
     * The flag is not used here: invalidateItemDecorations triggers a redraw, and onDrawOver reads
     * the current mode from NightModeManager.
     */
    @Override
    public void onNightModeChange(boolean b) {
        if (recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
    }
}
