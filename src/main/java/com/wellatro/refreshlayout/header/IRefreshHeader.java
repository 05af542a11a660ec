package com.wellatro.refreshlayout.header;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.refreshlayout.HeaderType;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;

/**
 * The header of a RefreshLayout. Positions are pixels that the content is pulled down by.
 */
public interface IRefreshHeader {

    Context context();

    View createView(ViewGroup parent);

    View getView();

    HeaderType getHeaderType();

    /**
     * The part of the header that stays shown while the layout rests.
     */
    int getExposeHeight();

    /**
     * Released beyond this position, a pull starts a refresh.
     */
    int getRefreshTriggerPosition();

    /**
     * Where the header rests while refreshing.
     */
    int getRefreshingPosition();

    /**
     * Where the header rests after the refresh completes, for getStayDurationAfterRefreshComplete.
     */
    int getRefreshCompletePosition();

    int getStayDurationAfterRefreshComplete();

    int getTwoLevelTriggerPosition();

    void onPullingDown(int currentPos, int headerHeight);

    void onReleasingToRefreshing(int currentPos, int headerHeight);

    void onRefreshReleased(RefreshLayout refreshLayout);

    void onCancelRestoring(int currentPos, int headerHeight);

    void onBouncing(int currentPos, int headerHeight);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
