package com.wellatro.refreshlayout.header;

import android.content.Context;
import android.view.View;

import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;

/**
 * A tip shown over the top of the content once a refresh completes, then hidden.
 */
public interface IRefreshHeaderTip {

    Context context();

    View getView();

    /**
     * Milliseconds between the end of a refresh and the tip being shown.
     */
    int getDelayShowDurationAfterRefreshComplete();

    void show(int delayInMillis);

    void hide(int delayInMillis);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
