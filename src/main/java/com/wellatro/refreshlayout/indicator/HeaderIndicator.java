/*
 * Interprets the shared CommonIndicator position for pull-down refresh, where positive positions
 * mean the content is pulled down; the refreshing threshold defaults to the header height the
 * first time it is set unless a nonzero value was set first.
 */
package com.wellatro.refreshlayout.indicator;

public class HeaderIndicator {

    public int mHeaderHeight;
    public int mRefreshingPosition = 0;
    public CommonIndicator mCommonIndicator;


    public HeaderIndicator(CommonIndicator indicator) {
        this.mCommonIndicator = indicator;
    }

    public void setHeaderHeight(int headerHeight) {
        this.mHeaderHeight = headerHeight;
        // Only while still 0, so an explicit setRefreshingPosition is kept when the height is set
        // later.
        if(mRefreshingPosition == 0) {
            mRefreshingPosition = headerHeight;
        }
    }

    public void setRefreshingPosition(int refreshingPosition) {
        this.mRefreshingPosition = refreshingPosition;
    }

    public boolean hasLeftRefreshStartPosition() {
        return currentPos() > 0;
    }

    public boolean hasJustBackToRefreshStartPosition() {
        // True only on the step that returned to 0, for example last 30 and current 0.
        return lastPos() != 0 && isInRefreshStartPosition();
    }

    public boolean isInRefreshStartPosition() {
        return currentPos() == 0;
    }

    public boolean isOverRefreshingPosition() {
        // Example: with threshold 100, position 101 is over it and 100 is not.
        return currentPos() > mRefreshingPosition;
    }

    public boolean willOverTop(int to) {
        // A negative target would cross the start into the footer's range.
        return to < 0;
    }

    public final int currentPos() {
        return mCommonIndicator.currentPosition;
    }

    public final int lastPos() {
        return mCommonIndicator.lastPosition;
    }
}
