/*
 * Maps an integer review state onto three checks: 2 or 3 means under review, 5 means passed, and 4
 * or 6 means failed. Any other value, such as 0 or 1, answers false to all three.
 */
package com.wellatro.news.ui.newslist.data;

public class ReviewStateDelegate implements IReviewState {

    public final int mState;

    public ReviewStateDelegate(int state) {
        mState = state;
    }

    @Override
    public boolean isUnderReview() {
        return (mState == 2 || mState == 3);
    }

    @Override
    public boolean isPassReview() {
        return (mState == 5);
    }

    @Override
    public boolean isReviewFailed() {
        return (mState == 4 || mState == 6);
    }

    /**
     * Returns 5, so the default state reads as passed review.
     */
    public static int getDefaultState() {
        return 5;
    }
}
