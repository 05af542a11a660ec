package com.wellatro.thor.presentation;

import android.view.View;

/**
 * A page that builds the parts of its RefreshView through these hooks.
 */
public interface IRefreshPageView {

    boolean isVisibleToUser();

    boolean hasEverBeenVisibleToUser();

    View createLoadingView();

    IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView();

    IRefreshHeaderPresenter.IRefreshHeaderView createRefreshHeader();

    IRefreshHeaderTipPresenter.IRefreshHeaderTipView createRefreshHeaderTip();

    IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter();

    boolean allowLoadMore();

    boolean allowPullToRefresh();

    IRefreshAdapter createRefreshAdapter();

    IRefreshList createRefreshList();
}
