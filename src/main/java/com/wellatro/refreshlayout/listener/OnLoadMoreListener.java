package com.wellatro.refreshlayout.listener;

public interface OnLoadMoreListener {

    void onLoadMore();
}
