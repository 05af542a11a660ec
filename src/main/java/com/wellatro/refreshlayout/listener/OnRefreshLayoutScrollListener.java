package com.wellatro.refreshlayout.listener;

/**
 * Told each time the layout moves its content.
 */
public interface OnRefreshLayoutScrollListener {

    void onScroll();
}
