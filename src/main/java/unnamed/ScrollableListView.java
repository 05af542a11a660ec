/*
 * Extends IRefreshList with scrolling, access to child views and queries for the visible range.
 * Listeners added through addOnScrollListener get scroll-state changes and per-scroll position
 * reports until they are removed.
 */
package unnamed;

import android.view.View;

import com.wellatro.thor.presentation.IRefreshList;

public interface ScrollableListView extends IRefreshList {
    void smoothScrollToPosition(int position);

    void scrollToPosition(int pos);

    void smoothScrollToPositionFromTop(int pos, int offset);

    void addOnScrollListener(OnScrollListener scrollListener);

    void removeOnScrollListener(OnScrollListener scrollListener);

    int getChildCount();

    View getChildAt(int index);

    int getLastVisiblePos();

    int getFirstVisiblePos();

    int getHeaderCounts();

    public static interface OnScrollListener {
        void onScrollStateChanged(ScrollableListView recycleView, int newState);

        /**
         * Each report carries the first visible item, the visible and total item counts, the
         * header count and the last visible position, so a listener needs no calls back into the
         * view.
         */
        void onScroll(ScrollableListView recycleView, int firstVisibleItem, int visibleItemCount,
                      int totalItemCount, int headerCounts, int lastVisiblePos);
    }
}
