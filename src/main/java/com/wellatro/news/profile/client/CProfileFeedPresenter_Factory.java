/*
 * Dagger factory for CProfileFeedPresenter. It holds providers for the constructor's three
 * arguments and for the three follow and accuse tasks. provideInstance constructs the presenter
 * first, then assigns the tasks through the base presenter's members injector, so the instance is
 * complete only when it is returned. get and the static create method both route through
 * provideInstance or the constructor, and no instance is cached here.
 */
package com.wellatro.news.profile.client;

import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.model.MyActivitiesRequest;
import com.wellatro.news.profile.data.model.MyActivitiesResponse;
import com.wellatro.news.profile.domain.interactor.AccuseUserTask;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.presentation.RefreshPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CProfileFeedPresenter_Factory implements Factory<CProfileFeedPresenter> {
  /**
   * The RefreshPresenter provider; each get may return a new or a scoped instance, depending on
   * the component.
   */
  public final Provider<RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshPresenterProvider;

  public final Provider<ProfileFeedModuleData> profileModuleDataProvider;

  public final Provider<String> typeProvider;

  public final Provider<AccuseUserTask> accuseUserTaskProvider;

  public final Provider<CreateFollowingTask> createFollowingTaskProvider;

  public final Provider<DeleteFollowingTask> deleteFollowingTaskProvider;

  public CProfileFeedPresenter_Factory(
      Provider<RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshPresenterProvider,
      Provider<ProfileFeedModuleData> profileModuleDataProvider,
      Provider<String> typeProvider,
      Provider<AccuseUserTask> accuseUserTaskProvider,
      Provider<CreateFollowingTask> createFollowingTaskProvider,
      Provider<DeleteFollowingTask> deleteFollowingTaskProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.profileModuleDataProvider = profileModuleDataProvider;
    this.typeProvider = typeProvider;
    this.accuseUserTaskProvider = accuseUserTaskProvider;
    this.createFollowingTaskProvider = createFollowingTaskProvider;
    this.deleteFollowingTaskProvider = deleteFollowingTaskProvider;
  }

  @Override
  public CProfileFeedPresenter get() {
    // Each call builds a new presenter unless the calling component caches it.
    return provideInstance(
        refreshPresenterProvider,
        profileModuleDataProvider,
        typeProvider,
        accuseUserTaskProvider,
        createFollowingTaskProvider,
        deleteFollowingTaskProvider);
  }

  public static CProfileFeedPresenter provideInstance(
      Provider<RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshPresenterProvider,
      Provider<ProfileFeedModuleData> profileModuleDataProvider,
      Provider<String> typeProvider,
      Provider<AccuseUserTask> accuseUserTaskProvider,
      Provider<CreateFollowingTask> createFollowingTaskProvider,
      Provider<DeleteFollowingTask> deleteFollowingTaskProvider) {
    // The constructor registers the presenter with the RefreshPresenter before any task field is
    // set.
    CProfileFeedPresenter instance =
        new CProfileFeedPresenter(
            refreshPresenterProvider.get(),
            profileModuleDataProvider.get(),
            typeProvider.get());
    // Injection follows construction; setView, followFriend and unFollowFriend rely on these
    // fields being set before the presenter is used.
    BaseCProfileFeedPresenter_MembersInjector.injectAccuseUserTask(instance, accuseUserTaskProvider.get());
    BaseCProfileFeedPresenter_MembersInjector.injectCreateFollowingTask(instance, createFollowingTaskProvider.get());
    BaseCProfileFeedPresenter_MembersInjector.injectDeleteFollowingTask(instance, deleteFollowingTaskProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static CProfileFeedPresenter_Factory create(
      Provider<RefreshPresenter<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> refreshPresenterProvider,
      Provider<ProfileFeedModuleData> profileModuleDataProvider,
      Provider<String> typeProvider,
      Provider<AccuseUserTask> accuseUserTaskProvider,
      Provider<CreateFollowingTask> createFollowingTaskProvider,
      Provider<DeleteFollowingTask> deleteFollowingTaskProvider) {
    return new CProfileFeedPresenter_Factory(
        refreshPresenterProvider,
        profileModuleDataProvider,
        typeProvider,
        accuseUserTaskProvider,
        createFollowingTaskProvider,
        deleteFollowingTaskProvider);
  }
}
