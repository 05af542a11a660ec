package com.wellatro.news.follow.presentation;

import androidx.annotation.StringRes;

import com.wellatro.infrastructure.presentation.BaseView;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.List;

public interface FollowFeedContract$View extends BaseView<FollowFeedContract$Presenter> {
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
