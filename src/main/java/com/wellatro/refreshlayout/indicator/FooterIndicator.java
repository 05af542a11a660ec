/*
 * Interprets the shared CommonIndicator position for pull-up loading, where negative positions
 * mean the content is pulled past its bottom; the loading threshold is a positive distance
 * compared against the negated position.
 */
package com.wellatro.refreshlayout.indicator;

public class FooterIndicator {

    public int mFooterHeight;
    public int mLoadingPosition = 0;
    public CommonIndicator mCommonIndicator;


    public FooterIndicator(CommonIndicator indicator) {
        this.mCommonIndicator = indicator;
    }

    public void setFooterHeight(int footerHeight) {
        this.mFooterHeight = footerHeight;
        // The height is copied only while the threshold is still 0, so an explicit
        // setLoadingPosition survives later height changes.
        if(mLoadingPosition == 0) {
            mLoadingPosition = footerHeight;
        }
    }

    public void setLoadingPosition(int loadingPosition) {
        this.mLoadingPosition = loadingPosition;
    }

    public boolean hasLeftLoadMoreStartPosition() {
        return currentPos() < 0;
    }

    public boolean hasJustBackToLoadMoreStartPosition() {
        // True only on the step that landed on 0 from a nonzero position, for example last -5 and
        // current 0.
        return lastPos() != 0 && isInLoadMoreStartPosition();
    }

    public boolean isInLoadMoreStartPosition() {
        return currentPos() == 0;
    }

    public boolean isOverLoadingPosition() {
        // Example: with threshold 120, position -121 is over it and -120 is not.
        return currentPos() < -mLoadingPosition;
    }

    public boolean willOverBottom(int to) {
        // A positive target would cross the start into the header's range.
        return to > 0;
    }

    public final int currentPos() {
        return mCommonIndicator.currentPosition;
    }

    public final int lastPos() {
        return mCommonIndicator.lastPosition;
    }
}
