/*
 * Snapshot of a RefreshState value plus a separate refreshing flag, both final and read through
 * getters; nothing ties the flag to the state.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;
import com.wellatro.refreshlayout.RefreshState;

public class P2RStateEvent implements IBaseEvent {

    public final RefreshState mState;
    public final boolean mIsRefreshing;

    public P2RStateEvent(RefreshState sta, boolean isRefreshing) {
        mState = sta;
        mIsRefreshing = isRefreshing;
    }

    public RefreshState getState() {
        return mState;
    }

    public boolean isRefreshing() {
        return mIsRefreshing;
    }

}
