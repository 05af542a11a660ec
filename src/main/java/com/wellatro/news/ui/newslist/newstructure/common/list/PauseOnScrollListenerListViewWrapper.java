/*
 * Lets a PauseOnScrollListener written for AbsListView receive the shared contract's callbacks, by
 * casting the list back to AbsListView.
 */
package com.wellatro.news.ui.newslist.newstructure.common.list;

import android.widget.AbsListView;

import com.wellatro.news.scroll.PauseOnScrollListener;

public class PauseOnScrollListenerListViewWrapper implements INewsListV2.OnScrollListener {
    public PauseOnScrollListener pauseOnScrollListener;
    public PauseOnScrollListenerListViewWrapper(PauseOnScrollListener pauseOnScrollListener) {
        this.pauseOnScrollListener = pauseOnScrollListener;
    }

    @Override
    public void onScrollStateChanged(INewsListV2 view, int scrollState) {
        // The cast succeeds only for the ListView form; passing the RecyclerView form throws
        // ClassCastException.
        pauseOnScrollListener.onScrollStateChanged((AbsListView) view, scrollState);
    }

    @Override
    public void onScroll(INewsListV2 view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount,int dx,int dy) {
        // dx and dy are dropped, because AbsListView callbacks carry no deltas.
        pauseOnScrollListener.onScroll((AbsListView) view, firstVisibleItem,
                visibleItemCount, totalItemCount);
    }

}
