package com.wellatro.news.ui.newslist.data;

/**
 * The review state of content a user published: under review, passed or failed.
 */
public interface IReviewState {
    boolean isUnderReview();

    boolean isPassReview();

    boolean isReviewFailed();
}
