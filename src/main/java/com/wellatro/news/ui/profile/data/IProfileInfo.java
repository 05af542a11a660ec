package com.wellatro.news.ui.profile.data;

import com.wellatro.news.data.base.IUnique;

/**
 * A feed item of a user's profile: it carries the profile fields (owner, feed id, ...) of the item.
 */
public interface IProfileInfo extends IUnique {
    ProfileInfo getProfileInfo();

    default boolean isUnderReview() {
        return getProfileInfo().isUnderReview();
    }

    default boolean isPassReview() {
        return getProfileInfo().isPassReview();
    }

    default boolean isReviewFailed() {
        return getProfileInfo().isReviewFailed();
    }
}
