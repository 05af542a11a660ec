package com.wellatro.refreshlayout.listener;

public interface OnRefreshListener {

    /**
     * A refresh started by the user's pull.
     */
    void onRefresh();

    /**
     * A refresh started by RefreshLayout.manualRefresh.
     */
    void onManualRefresh();
}
