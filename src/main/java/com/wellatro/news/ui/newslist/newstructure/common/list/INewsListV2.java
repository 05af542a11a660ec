/*
 * Defines one list contract served by both a ListView subclass and a RecyclerView subclass, so
 * callers can scroll, query visible positions and receive scroll callbacks without knowing which
 * widget backs the list.
 */
package com.wellatro.news.ui.newslist.newstructure.common.list;

import android.view.View;

import com.wellatro.thor.presentation.IRefreshList;

public interface INewsListV2 extends IRefreshList{
    interface OnScrollListener {
        void onScrollStateChanged(INewsListV2 view, int scrollState);
        /**
         * dx and dy carry real scroll deltas only from the RecyclerView form; the ListView form
         * passes -1 for both.
         */
        void onScroll(INewsListV2 view,
                             int firstVisibleItem, int visibleItemCount,
                             int totalItemCount,int dx,int dy);
    }
    void addOnScrollListener(INewsListV2.OnScrollListener onScrollListener);
    void removeOnScrollListener(INewsListV2.OnScrollListener onScrollListener);
    void scrollToPosition(int position);
    void smoothScrollToPosition(int position);
    void smoothScrollToPositionFromTop(int position,int pixelOffset);
    int getFirstVisiblePos();
    View getChildAt(int index);
    int getLastVisiblePos();
    int getChildCount();
    int getHeaderCounts();
}
