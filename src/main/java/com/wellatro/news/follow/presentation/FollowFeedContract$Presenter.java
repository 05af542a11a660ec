package com.wellatro.news.follow.presentation;

import androidx.annotation.StringRes;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.news.ui.follow.UserFriend;

public interface FollowFeedContract$Presenter extends BasePresenter {
    void requestData();

    void refreshData();

    void following(UserFriend userFriend, OnItemUIChangeListener callback);

    void showProfile(UserFriend item);

    /**
     * True only on the follower page of the active account's own profile.
     */
    boolean allowShowFollowBtn();

    @StringRes
    int getEmptyMessageHint();

    /**
     * loading is true while the follow request runs; changed is true only after it succeeded.
     */
    public interface OnItemUIChangeListener {
        public void onFollowStatusChanged(String utk, boolean loading, boolean changed);
    }
}
