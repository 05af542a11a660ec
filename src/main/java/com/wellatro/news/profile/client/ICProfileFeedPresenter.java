package com.wellatro.news.profile.client;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.news.profile.IAppBarVerticalOffsetObserver;
import com.wellatro.news.profile.IProfilePagePresenter;
import com.wellatro.news.profile.data.ProfileComment;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

/**
 * The presenter of a reader's profile feed (own activities or a friend's): the list refresh, and
 * the follow, accuse and like actions of its items.
 */
public interface ICProfileFeedPresenter extends IRefreshPagePresenter<IProfileInfo> {

    void setView(IView view);

    void setProfilePagePresenter(IProfilePagePresenter pagePresenter);

    void accuseUser();

    void likeComment(ProfileComment item);

    void followFriend(String cardUtk, String clickFrom);

    void unFollowFriend(String cardUtk, String clickFrom);

    boolean isMyProfile();

    int getPageId();

    void resetUtk(String feedUtk);

    String getFeedUtk();

    void showEmptyView();

    String getSubFeedType();

    boolean isColdeBoot();

    interface IView extends IPresenter.IView, IAppBarVerticalOffsetObserver {

        void showRecommendFollowing(boolean show);

        void accountDeleted();

        void showEmptyView();
    }
}
