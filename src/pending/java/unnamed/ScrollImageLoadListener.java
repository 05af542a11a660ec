/*
 * Scroll listener for both RecyclerView and AbsListView that drives the shared image loader by
 * scroll state. Going idle trims the loader's memory. Dragging or flinging calls init only when
 * the matching flag is set. For list views, every state change and scroll position is also passed
 * to an optional wrapped listener after the listener's own handling.
 */
package unnamed;

import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollImageLoadListener extends RecyclerView.OnScrollListener implements AbsListView.OnScrollListener {
    public final boolean loadOnFling;
    public final boolean loadOnDrag;
    /**
     * May be null, in which case nothing is forwarded. Only the AbsListView callbacks use it.
     */
    public final AbsListView.OnScrollListener scrollListener;

    public ScrollImageLoadListener(boolean loadOnDrag, boolean loadOnFling) {
        // This two-argument form wraps no listener.
        this(loadOnDrag, loadOnFling, null);
    }

    public ScrollImageLoadListener(boolean loadOnDrag, boolean loadOnFling, AbsListView.OnScrollListener scrollListener) {
        this.loadOnDrag = loadOnDrag;
        this.loadOnFling = loadOnFling;
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The RecyclerView path calls the superclass and never forwards to scrollListener.
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                ImageLoaderProxy.getInstance().trimMemory(recyclerView.getContext());
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (loadOnDrag) {
                    ImageLoaderProxy.getInstance().init(recyclerView.getContext());
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (loadOnFling) {
                    ImageLoaderProxy.getInstance().init(recyclerView.getContext());
                }
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                ImageLoaderProxy.getInstance().trimMemory(view.getContext());
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (loadOnDrag) {
                    ImageLoaderProxy.getInstance().init(view.getContext());
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (loadOnFling) {
                    ImageLoaderProxy.getInstance().init(view.getContext());
                }
                break;
        }
        // The wrapped listener is called after the loader has been updated for this state.
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
