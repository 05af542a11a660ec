package com.wellatro.ad.ui.splash;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout manager of the multi-image splash. It lays the images out as a LinearLayoutManager
 * does and, like the other splash lists, drops its views when detached.
 */
public class SplashMultiImageLayoutManager extends LinearLayoutManager {

    public SplashMultiImageLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setRecycleChildrenOnDetach(true);
    }

    /** While false, the list does not scroll (a child handles the drag itself). */
    public boolean canScroll = true;

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScroll && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }
}
