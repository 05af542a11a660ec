/*
 * Ties a RefreshLayout's pull-to-refresh and load-more permissions to how far the AppBarLayout is
 * collapsed. When a nested scroll comes from a RefreshLayout, its first pre-scroll registers this
 * behavior with that layout and evaluates the state once, and the app bar is not moved.
 * Pre-scrolls from other targets scroll the app bar normally and re-evaluate the state each time.
 * A fully collapsed bar allows only load-more; a fully expanded bar allows only refresh; any
 * position in between disables the layout.
 */
package com.wellatro.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 *  作用：位于RefreshLayout上方的AppBarLayout只能被RefreshLayout中的滑动View科以触发，否则无反应。
 *  注意：这里相当于只有子View可以滑动 和刷新，外面包裹刷新的view将无法使用AppBarLayout。
 */

public class RefreshLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Set lazily from the first RefreshLayout seen as a nested-scroll target.
     */
    public RefreshLayout refreshLayout;
    //是否RefreshLayout的子View开始滑动。
    public boolean isRefreshLayoutNestScrollStart;
    public boolean isAllowLoadMore;
    public boolean isAllowPullToRefresh;

    public RefreshLayoutBehavior() {
        super();

    }

    public RefreshLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout abl, View directTargetChild, View target, int nestedScrollAxes, int type) {
        if (target instanceof RefreshLayout) {
            // Marks the start of a gesture so that onNestedPreScroll evaluates the state only once
            // per gesture.
            isRefreshLayoutNestScrollStart = true;
        }
        return super.onStartNestedScroll(parent, abl, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {

        // super is not called for RefreshLayout targets, so scrolling inside a RefreshLayout never
        // collapses or expands the app bar.
        if (target instanceof RefreshLayout) {
            if (refreshLayout != target) {
                refreshLayout = (RefreshLayout) target;
                refreshLayout.setRefreshLayoutBehavior(this);
            }

            if (isRefreshLayoutNestScrollStart) {
                isRefreshLayoutNestScrollStart = false;
                changeRefreshLayoutEnableState(child, dy);
            }
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            changeRefreshLayoutEnableState(child, dy);
        }
    }

    public final void changeRefreshLayoutEnableState(AppBarLayout abl, int dy) {
        int totalScrollRange = abl.getTotalScrollRange();
        // An offset of 0 means fully expanded, and -totalScrollRange means fully collapsed; e.g. a
        // range of 300 is collapsed at -300.
        int offset = getTopAndBottomOffset();

        if (refreshLayout != null) {
            //记录下是否允许刷新和加载更多
            isAllowLoadMore = isAllowLoadMore || refreshLayout.allowLoadMore();
            isAllowPullToRefresh = isAllowPullToRefresh || refreshLayout.allowPullToRefresh();

            if (offset == -totalScrollRange) {
                refreshLayout.setAllowLoadMoreFromBehavior(isAllowLoadMore);
                refreshLayout.setAllowPullToRefreshFromBehavior(false);
                refreshLayout.setEnabled(true);
            } else if (offset == 0 && (dy < 0 || (dy > 0 && refreshLayout.isHeaderShown()))) {
                refreshLayout.setAllowLoadMoreFromBehavior(false);
                refreshLayout.setAllowPullToRefreshFromBehavior(isAllowPullToRefresh);
                refreshLayout.setEnabled(true);
            } else {
                // In a partly collapsed state, both refresh and load-more are turned off along
                // with the layout itself.
                refreshLayout.setEnabled(false);
                refreshLayout.setAllowLoadMoreFromBehavior(false);
                refreshLayout.setAllowPullToRefreshFromBehavior(false);
            }
        }
    }

    public void setAllowPullToRefresh(boolean allowPullToRefresh) {
        this.isAllowPullToRefresh = allowPullToRefresh;
    }

    public void setAllowLoadMore(boolean allowLoadMore) {
        this.isAllowLoadMore = allowLoadMore;
    }
}
