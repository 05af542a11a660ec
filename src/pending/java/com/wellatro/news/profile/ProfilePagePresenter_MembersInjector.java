package com.wellatro.news.profile;

import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.follow.domain.interactor.GetFollowingStateTask;
import com.wellatro.news.profile.domain.interactor.AccuseUserTask;
import com.wellatro.news.profile.domain.interactor.AddUserToBlackListUseCase;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;
import com.wellatro.news.profile.domain.interactor.RemoveUserFromBlackListUseCase;

import dagger.MembersInjector;

@SuppressWarnings("squid:S1602")
public final class ProfilePagePresenter_MembersInjector implements MembersInjector<ProfilePagePresenter> {
    /**
     * The same instance may be reassigned, and the last assignment wins. Nothing here checks for
     * null.
     */
    public static void injectAccuseUserTask(ProfilePagePresenter instance, AccuseUserTask accuseUserTask) {
        instance.accuseUserTask = accuseUserTask;
    }

    public static void injectCreateFollowingTask(ProfilePagePresenter instance, CreateFollowingTask createFollowingTask) {
        instance.createFollowingTask = createFollowingTask;
    }

    public static void injectDeleteFollowingTask(ProfilePagePresenter instance, DeleteFollowingTask deleteFollowingTask) {
        instance.deleteFollowingTask = deleteFollowingTask;
    }

    public static void injectGetFollowingStateTask(
            ProfilePagePresenter instance, GetFollowingStateTask getFollowingStateTask) {
        instance.getFollowingStateTask = getFollowingStateTask;
    }

    public static void injectAddUserToBlackListUseCase(ProfilePagePresenter instance, AddUserToBlackListUseCase addUserToBlackListUseCase) {
        instance.addUserToBlackListUseCase = addUserToBlackListUseCase;
    }

    public static void injectRemoveUserFromBlackListUseCase(ProfilePagePresenter instance, RemoveUserFromBlackListUseCase removeUserFromBlackListUseCase) {
        instance.removeUserFromBlackListUseCase = removeUserFromBlackListUseCase;
    }

    public static void injectGetUserInfoTask(ProfilePagePresenter instance, GetUserInfoTask getUserInfoTask) {
        instance.getUserInfoTask = getUserInfoTask;
    }

    public static void injectGetRecommendedWemediaTask(ProfilePagePresenter instance, GetRecommendedWemediaTask getRecommendedWemediaTask) {
        instance.getRecommendedWemediaTask = getRecommendedWemediaTask;
    }
}
