/*
 * Tracks per-page indicator state for a paged view and turns scroll and page changes into listener
 * callbacks. setPageCount resets the caches, setCurrentPage marks the current page against its
 * peers, and setScrollPosition drives fades or selections depending on mode. Each dispatch method
 * notifies the optional listener first, then records the outcome in selectedStates or
 * fadeFractions. Later calls read these records to skip repeated callbacks.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class PageIndicatorState {
    public int pageCount;
    public int currentPage;
    public int previousPage;
    /**
     * Page index plus offset from the previous setScrollPosition call, used to tell forward from
     * backward motion.
     */
    public float lastPosition;
    /**
     * Zero selects the selection branch of setScrollPosition; any other value selects the fade
     * branch.
     */
    public int mode;
    public PageListener listener;
    public SparseBooleanArray selectedStates = new SparseBooleanArray();
    public SparseArray<Float> fadeFractions = new SparseArray<>();

    public interface PageListener {
        void onPageDeselected(int index, int count);

        void onPageFadeIn(int index, int count, float fraction, boolean forward);

        void onPageFadeOut(int index, int count, float fraction, boolean forward);

        void onPageSelected(int index, int count);
    }

    public final void dispatchSelected(int index) {
        PageListener pageListener = this.listener;
        if (pageListener != null) {
            pageListener.onPageSelected(index, this.pageCount);
        }
        this.selectedStates.put(index, true);
    }

    public final void dispatchFadeOut(int index, float fraction, boolean forward, boolean resetting) {
        PageListener pageListener = this.listener;
        if (pageListener != null) {
            pageListener.onPageFadeOut(index, this.pageCount, fraction, forward);
        }
        // Records how visible the page is after fading out, so a fade-out by 0.3 leaves 0.7.
        this.fadeFractions.put(index, 1.0f - fraction);
    }

    public final void dispatchFadeIn(int index, float fraction, boolean forward, boolean resetting) {
        PageListener pageListener = this.listener;
        if (pageListener != null) {
            pageListener.onPageFadeIn(index, this.pageCount, fraction, forward);
        }
        this.fadeFractions.put(index, fraction);
    }

    public final void dispatchDeselected(int index) {
        PageListener pageListener = this.listener;
        if (pageListener != null) {
            pageListener.onPageDeselected(index, this.pageCount);
        }
        this.selectedStates.put(index, false);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setScrollPosition(int position, float offset, int offsetPixels) {
        float newPosition = ((float) position) + offset;
        float oldPosition = this.lastPosition;
        boolean forward = oldPosition <= newPosition;
        if (this.mode != 0) {
            if (newPosition == oldPosition) {
                return;
            }
            int neighbour = position + 1;
            boolean moving;
            // A forward scroll that lands exactly on a page pairs it with the page before rather
            // than after, and completes that transition fully.
            if (offset == 0.0f && forward) {
                neighbour = position - 1;
                moving = false;
            } else {
                moving = true;
            }
            // Pages outside the current pair that are not fully faded in are restored to 1, so
            // fractions left by earlier scrolls don't linger.
            for (int index = 0; index < this.pageCount; index++) {
                if (index != position && index != neighbour
                        && this.fadeFractions.get(index, Float.valueOf(0.0f)).floatValue() != 1.0f) {
                    dispatchFadeIn(index, 1.0f, forward, true);
                }
            }
            if (moving) {
                // Both directions store offset for position and 1 - offset for the neighbour. For
                // position 1 and offset 0.3, forward fades page 1 in to 0.3 and page 2 out by 0.3.
                // Backward fades page 2 in to 0.7 and page 1 out by 0.7. Both leave page 1 at 0.3
                // and page 2 at 0.7.
                if (forward) {
                    dispatchFadeIn(position, offset, true, false);
                    dispatchFadeOut(neighbour, offset, true, false);
                } else {
                    float fraction = 1.0f - offset;
                    dispatchFadeIn(neighbour, fraction, false, false);
                    dispatchFadeOut(position, fraction, false, false);
                }
            } else {
                float fraction = 1.0f - offset;
                dispatchFadeIn(neighbour, fraction, true, false);
                dispatchFadeOut(position, fraction, true, false);
            }
        } else {
            // Selection mode selects and fully fades in every page except currentPage, skipping
            // pages already in that state. The current page is always faded out to 0 and
            // deselected.
            for (int index = 0; index < this.pageCount; index++) {
                if (index != this.currentPage) {
                    if (!this.selectedStates.get(index)) {
                        dispatchSelected(index);
                    }
                    if (this.fadeFractions.get(index, Float.valueOf(0.0f)).floatValue() != 1.0f) {
                        dispatchFadeIn(index, 1.0f, false, true);
                    }
                }
            }
            dispatchFadeOut(this.currentPage, 1.0f, false, true);
            dispatchDeselected(this.currentPage);
        }
        this.lastPosition = newPosition;
    }

    public void setCurrentPage(int page) {
        this.previousPage = this.currentPage;
        this.currentPage = page;
        // The new page is marked false and all others true; the previous page, left false by the
        // earlier call, is caught by the loop and selected again.
        dispatchDeselected(page);
        for (int index = 0; index < this.pageCount; index++) {
            if (index != this.currentPage && !this.selectedStates.get(index)) {
                dispatchSelected(index);
            }
        }
    }

    public void setListener(PageListener pageListener) {
        this.listener = pageListener;
    }

    public void setPageCount(int count) {
        // Clearing both caches makes every page read as unselected with fraction 0, so the next
        // update re-sends callbacks for all pages.
        this.pageCount = count;
        this.selectedStates.clear();
        this.fadeFractions.clear();
    }
}
