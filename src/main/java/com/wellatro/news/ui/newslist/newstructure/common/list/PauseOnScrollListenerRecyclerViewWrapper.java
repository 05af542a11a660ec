/*
 * Lets a PauseOnScrollListener receive the shared contract's callbacks as RecyclerView events, by
 * casting the list back to RecyclerView.
 */
package com.wellatro.news.ui.newslist.newstructure.common.list;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.scroll.PauseOnScrollListener;

public class PauseOnScrollListenerRecyclerViewWrapper implements INewsListV2.OnScrollListener {
    public PauseOnScrollListener pauseOnScrollListener;
    public PauseOnScrollListenerRecyclerViewWrapper(PauseOnScrollListener pauseOnScrollListener) {
        this.pauseOnScrollListener = pauseOnScrollListener;
    }

    @Override
    public void onScrollStateChanged(INewsListV2 view, int scrollState) {
        pauseOnScrollListener.onScrollStateChanged((RecyclerView) view,scrollState);
    }

    @Override
    public void onScroll(INewsListV2 view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {
        // Only the deltas are forwarded; the derived positions and counts are ignored. The cast
        // fails for the ListView form.
        pauseOnScrollListener.onScrolled((RecyclerView) view,dx,dy);
    }
}
