/*
 * Converts app bar offset changes into a ratio from 0 to 1 and passes it to onRatioChanged for
 * subclasses to handle.
 */
package com.wellatro.news.profile.ui.widget;

import com.google.android.material.appbar.AppBarLayout;
import com.wellatro.news.widget.YdAppBarOffsetChangeListener;

public abstract class AppBarRatioListener extends YdAppBarOffsetChangeListener {
    @Override
    public void onOffsetChange(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 down to minus the scroll range; with a range of 300 and an
        // offset of -150, the ratio is (-150+300)/300 = 0.5.
        final float totalScrollRange = appBarLayout.getTotalScrollRange();
        // A zero scroll range would divide by zero, so 0.0 is reported directly.
        if (totalScrollRange == 0) {
            onRatioChanged(0.0f);
            return;
        }
        // 折叠到最小高度, 0.0, 展开状态, 1.0
        onRatioChanged((verticalOffset + totalScrollRange) / totalScrollRange);
    }

    public abstract void onRatioChanged(float ratio);
}
