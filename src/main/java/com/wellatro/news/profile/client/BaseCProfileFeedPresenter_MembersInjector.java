/*
 * Dagger members injector for BaseCProfileFeedPresenter. It holds one provider per injected task,
 * and injectMembers takes one instance from each provider and writes it into the presenter's
 * public task fields. CProfileFeedPresenter_Factory calls the static inject methods directly after
 * constructing a presenter.
 */
package com.wellatro.news.profile.client;

import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;
import com.wellatro.news.profile.domain.interactor.AccuseUserTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCProfileFeedPresenter_MembersInjector implements MembersInjector<BaseCProfileFeedPresenter> {
  private final Provider<AccuseUserTask> accuseUserTaskProvider;

  private final Provider<CreateFollowingTask> createFollowingTaskProvider;

  private final Provider<DeleteFollowingTask> deleteFollowingTaskProvider;

  public BaseCProfileFeedPresenter_MembersInjector(
      Provider<AccuseUserTask> accuseUserTaskProvider,
      Provider<CreateFollowingTask> createFollowingTaskProvider,
      Provider<DeleteFollowingTask> deleteFollowingTaskProvider) {
    this.accuseUserTaskProvider = accuseUserTaskProvider;
    this.createFollowingTaskProvider = createFollowingTaskProvider;
    this.deleteFollowingTaskProvider = deleteFollowingTaskProvider;
  }

  @Override
  public void injectMembers(BaseCProfileFeedPresenter instance) {
    // Each provider's get is called once per injection, so the instance received is whatever that
    // provider's scope yields.
    injectAccuseUserTask(instance, accuseUserTaskProvider.get());
    injectCreateFollowingTask(instance, createFollowingTaskProvider.get());
    injectDeleteFollowingTask(instance, deleteFollowingTaskProvider.get());
  }

  /**
   * These setters assign the public fields directly; callers must supply non-null tasks, because
   * setView calls methods on all three.
   */
  public static void injectAccuseUserTask(BaseCProfileFeedPresenter instance, AccuseUserTask accuseUserTask) {
    instance.accuseUserTask = accuseUserTask;
  }

  public static void injectCreateFollowingTask(BaseCProfileFeedPresenter instance,
      CreateFollowingTask createFollowingTask) {
    instance.createFollowingTask = createFollowingTask;
  }

  public static void injectDeleteFollowingTask(BaseCProfileFeedPresenter instance,
      DeleteFollowingTask deleteFollowingTask) {
    instance.deleteFollowingTask = deleteFollowingTask;
  }
}
