/*
 * Bridges ScrollableListView callbacks to a ScrollImageLoadListener by forwarding scroll deltas
 * and state changes.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollListenerAdapter2 implements ScrollableListView.OnScrollListener {
    public ScrollImageLoadListener scrollHandler;

    public ScrollListenerAdapter2(ScrollImageLoadListener handler) {
        scrollHandler = handler;
    }

    @Override
    public void onScroll(ScrollableListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {
        // Only dx and dy are forwarded, and the item positions are dropped; the view is cast to
        // RecyclerView before the call.
        scrollHandler.onScrolled((RecyclerView) view, dx, dy);
    }

    @Override
    public void onScrollStateChanged(ScrollableListView view, int scrollState) {
        scrollHandler.onScrollStateChanged((RecyclerView) view, scrollState);
    }
}
