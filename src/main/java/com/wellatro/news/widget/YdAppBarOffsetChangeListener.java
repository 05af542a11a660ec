/*
 * Forwards app bar offset callbacks to onOffsetChange only when the vertical offset differs from
 * the previous one. lastOffset starts at Integer.MAX_VALUE, so the first real offset gets through.
 */
package com.wellatro.news.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 偏移量变化
 */

public abstract class YdAppBarOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private int lastOffset = Integer.MAX_VALUE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (lastOffset == verticalOffset) return;

        lastOffset = verticalOffset;
        onOffsetChange(appBarLayout, verticalOffset);
    }

    public abstract void onOffsetChange(AppBarLayout appBarLayout, int verticalOffset);
}
