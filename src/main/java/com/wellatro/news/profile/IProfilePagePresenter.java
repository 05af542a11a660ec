/*
 * Presenter contract for a user or we-media profile page, paired with the nested IView that it
 * drives. It covers loading user info and subscribe or follow state, subscribing and following,
 * blacklisting, reporting a user, and opening lists of followings and fans. The profile id and utk
 * id are set through setters before requests that depend on them.
 */
package com.wellatro.news.profile;

import com.wellatro.cleanmvp.IPresenter;
import com.wellatro.news.profile.action.ActionListener;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Presenter
 */

public interface IProfilePagePresenter extends IPresenter {

    int getPageId();

    void setView(IView view);

    void requestUserInfo(boolean showLoading);

    /**
     * Queries subscription state for the given we-media, with newsFromId as the source id.
     */
    void requestSubscribeState(IWeMediaInfo wemediaInfo, String newsFromId);

    void requestFollowingStatus();

    /**
     * subscribe and unsubscribe take the same three arguments: the media info, its source id and
     * an open command string.
     */
    void subscribe(IWeMediaInfo wemediaInfo, String fromId, String openCmd);

    void unsubscribe(IWeMediaInfo wemediaInfo, String fromId, String openCmd);

    void followFriend();

    void unFollowFriend();

    void editProfile();

    void showFollowingList(String albumName);

    void showFansList();

    void accuseUser(String contentId, ActionListener actionListener);

    void setUtkId(String utkId);

    void addToBlacklist();

    void removeFromBlacklist();

    boolean isInBlackList();

    boolean isCoolBoot();

    void setProfileId(String mProfileId);

    String getProfileId();

    /**
     * The result is delivered to userConsumer rather than returned.
     */
    void getRecommendedWemedia(final String wemediaId, final Consumer<GetRecommendedWemediaTask.Response> userConsumer);

    /**
     * View side of the page. The presenter pushes user data and tab setup into it, and reports the
     * error outcomes through the last three callbacks.
     */
    interface IView extends IPresenter.IView {
        void showUserInfoData(ProfileUserItem item);

        /**
         * tabSelectPosition picks which of the given tabs starts selected.
         */
        void setProfileTabs(List<FullContentNaviItem> items, boolean isOwner, boolean isCoolBoot, String mProfileId,
                            ProfileUserItem item, int tabSelectPosition);

        void reportPageEnter();

        void setMyProfile(boolean isOwner);

        void setIsInBlackList(boolean isInBlackList);

        void onAccountDeleted();

        void onApiException();

        void onChannelNotExist();
    }
}
