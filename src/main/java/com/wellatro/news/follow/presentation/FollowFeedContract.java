package com.wellatro.news.follow.presentation;

import androidx.annotation.StringRes;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.infrastructure.presentation.BaseView;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.List;

public interface FollowFeedContract {
    interface Presenter extends BasePresenter {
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

    interface View extends BaseView<Presenter> {
        public void setEmptyView(boolean visible);

        /**
         * isResetList is true for a first page, so the view starts its list over.
         */
        public void showFollowList(List<UserFriend> result, boolean hasMore, boolean isResetList);

        void showError(@StringRes int errorId);

        public void setLoadingIndicator(boolean isProcessing);

        /**
         * 0 means the following list; any other value means the follower list.
         */
        public int getPageType();
    }
}
