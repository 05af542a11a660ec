/*
 * Fills the eight @Inject task fields of ProfilePagePresenter from Dagger providers, one provider
 * per field. The presenter's constructor sets nothing, so every task field stays null until
 * injectMembers runs. setView would throw if it tried to bind lifecycle owners before then, so
 * injection must come first. injectMembers calls get() on each provider once per presenter and
 * passes the value to a static per-field setter, which callers can also use directly to replace a
 * single task.
 */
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

import javax.inject.Provider;

@SuppressWarnings("squid:S1602")
public final class ProfilePagePresenter_MembersInjector implements MembersInjector<ProfilePagePresenter> {
    /**
     * Providers are held rather than resolved at construction, so each injectMembers call asks
     * them again. Whether that yields a new task or a shared one depends on the binding.
     */
    private final Provider<AccuseUserTask> accuseUserTaskProvider;
    private final Provider<CreateFollowingTask> createFollowingTaskProvider;
    private final Provider<DeleteFollowingTask> deleteFollowingTaskProvider;
    private final Provider<GetFollowingStateTask> getFollowingStateTaskProvider;
    private final Provider<AddUserToBlackListUseCase> addUserToBlackListUseCaseProvider;
    private final Provider<RemoveUserFromBlackListUseCase> removeUserFromBlackListUseCaseProvider;
    private final Provider<GetUserInfoTask> getUserInfoTaskProvider;
    private final Provider<GetRecommendedWemediaTask> getRecommendedWemediaTaskProvider;

    /**
     * Stores the providers only; no task is created until injectMembers runs.
     */
    public ProfilePagePresenter_MembersInjector(
            Provider<AccuseUserTask> accuseUserTaskProvider,
            Provider<CreateFollowingTask> createFollowingTaskProvider,
            Provider<DeleteFollowingTask> deleteFollowingTaskProvider,
            Provider<GetFollowingStateTask> getFollowingStateTaskProvider,
            Provider<AddUserToBlackListUseCase> addUserToBlackListUseCaseProvider,
            Provider<RemoveUserFromBlackListUseCase> removeUserFromBlackListUseCaseProvider,
            Provider<GetUserInfoTask> getUserInfoTaskProvider,
            Provider<GetRecommendedWemediaTask> getRecommendedWemediaTaskProvider) {
        this.accuseUserTaskProvider = accuseUserTaskProvider;
        this.createFollowingTaskProvider = createFollowingTaskProvider;
        this.deleteFollowingTaskProvider = deleteFollowingTaskProvider;
        this.getFollowingStateTaskProvider = getFollowingStateTaskProvider;
        this.addUserToBlackListUseCaseProvider = addUserToBlackListUseCaseProvider;
        this.removeUserFromBlackListUseCaseProvider = removeUserFromBlackListUseCaseProvider;
        this.getUserInfoTaskProvider = getUserInfoTaskProvider;
        this.getRecommendedWemediaTaskProvider = getRecommendedWemediaTaskProvider;
    }

    /**
     * Assignment order does not matter here: each step writes one field, and the presenter is not
     * used in between.
     */
    @Override
    public void injectMembers(ProfilePagePresenter instance) {
        injectAccuseUserTask(instance, accuseUserTaskProvider.get());
        injectCreateFollowingTask(instance, createFollowingTaskProvider.get());
        injectDeleteFollowingTask(instance, deleteFollowingTaskProvider.get());
        injectGetFollowingStateTask(instance, getFollowingStateTaskProvider.get());
        injectAddUserToBlackListUseCase(instance, addUserToBlackListUseCaseProvider.get());
        injectRemoveUserFromBlackListUseCase(instance, removeUserFromBlackListUseCaseProvider.get());
        injectGetUserInfoTask(instance, getUserInfoTaskProvider.get());
        injectGetRecommendedWemediaTask(instance, getRecommendedWemediaTaskProvider.get());
    }

    /**
     * Each static setter writes one field directly and does nothing else; a null task is stored
     * exactly as given.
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
