/*
 * A ListView that asks a listener for more rows when the user stops scrolling with the last row in
 * view. Every constructor runs initView, which inflates one footer holding a loading view and a
 * no-more-data view, both hidden, adds that footer and installs osl as the scroll listener.
 * onScroll records the visible range, and onScrollStateChanged checks it once scrolling goes idle.
 * isLoading and hasMoreData gate the request, so another idle stop at the bottom does not repeat
 * it while isLoading is true.
 */
package com.wellatro.news.ui.widgets.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.wellatro.news.R;
import com.wellatro.nightmode.widget.YdListView;

public class AddMoreListView extends YdListView {
    /**
     * Called from osl when a load starts; it may be null, in which case only the loading view is
     * shown.
     */
    public OnLoadMoreDataListener listener;
    public boolean hasMoreData;
    /**
     * Set true when a load starts; while it stays true, further idle stops at the bottom are
     * ignored.
     */
    public boolean isLoading;
    public View addMoreView;
    public View noMoreDataView;

    public void setOnLoadMoreDataListener(OnLoadMoreDataListener l) {
        listener = l;
    }

    public AddMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public AddMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddMoreListView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        footer = LayoutInflater.from(context).inflate(R.layout.view_list_view_add_more, null);
        hasMoreData = true;
        isLoading = false;
        addMoreView = footer.findViewById(R.id.add_more);
        addMoreView.setVisibility(View.GONE);
        noMoreDataView = footer.findViewById(R.id.no_more_data);
        noMoreDataView.setVisibility(View.GONE);
        // The footer counts toward totalItemCount, so being at the bottom means the footer itself
        // is in view.
        addFooterView(footer);
        setOnScrollListener(osl);
    }

    public View footer;
    public int lastVisibleCount;
    public int totalItem;
    public OnScrollListener osl = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Example: first visible 12, 8 visible, 20 total including the footer gives 20 == 20,
            // so the load fires once scrolling settles.
            if (totalItem == lastVisibleCount && scrollState == SCROLL_STATE_IDLE) {
                if (!isLoading && hasMoreData) {
                    isLoading = true;
                    footer.findViewById(R.id.add_more)
                            .setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.loadMoreData();
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            lastVisibleCount = firstVisibleItem
                    + visibleItemCount;
            totalItem = totalItemCount;
        }
    };

    public interface OnLoadMoreDataListener {
        void loadMoreData();
    }

}
