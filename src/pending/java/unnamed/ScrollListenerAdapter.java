/*
 * Adapts ScrollableListView scroll callbacks to a ScrollImageLoadListener, casting the view to
 * AbsListView and dropping the scroll and pull-to-refresh states that onScroll receives.
 */
package unnamed;

import android.widget.AbsListView;

public class ScrollListenerAdapter implements ScrollableListView.OnScrollListener {
    public ScrollImageLoadListener listener;

    public ScrollListenerAdapter(ScrollImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScroll(ScrollableListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState,
            int pullToRefreshState) {
        // The cast requires the view to be an AbsListView subclass.
        listener.onScroll((AbsListView) view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(ScrollableListView view, int scrollState) {
        listener.onScrollStateChanged((AbsListView) view, scrollState);
    }
}
