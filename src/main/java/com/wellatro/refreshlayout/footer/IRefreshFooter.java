package com.wellatro.refreshlayout.footer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.refreshlayout.FooterType;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;

/**
 * The footer of a RefreshLayout. Positions are pixels that the content is pulled up by.
 */
public interface IRefreshFooter {

    Context context();

    View createView(ViewGroup parent);

    View getView();

    FooterType getFooterType();

    /**
     * Released beyond this position, a pull starts loading more.
     */
    int getLoadMoreTriggerPosition();

    /**
     * Where the footer rests while loading.
     */
    int getLoadingPosition();

    /**
     * Milliseconds that the footer takes to move back.
     */
    int getAnimationTime();

    void onPullingUp(int currentPos, int footerHeight);

    void onReleasing(int currentPos, int footerHeight);

    void onLoadMoreReleased(RefreshLayout refreshLayout);

    void onBouncing(int currentPos, int footerHeight);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
