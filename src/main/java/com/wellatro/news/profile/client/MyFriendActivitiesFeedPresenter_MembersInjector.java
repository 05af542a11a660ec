/*
 * Sets the presenter's two public @Inject task fields after construction, taking each value from
 * its provider. setView dereferences both fields, so injectMembers has to run between construction
 * and setView.
 */
package com.wellatro.news.profile.client;

import com.wellatro.news.follow.domain.interactor.FetchFollowingTask;
import com.wellatro.news.profile.domain.interactor.GetFriendFeedTimeLineCountTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFriendActivitiesFeedPresenter_MembersInjector implements MembersInjector<MyFriendActivitiesFeedPresenter> {
  @Override
  public void injectMembers(MyFriendActivitiesFeedPresenter instance) {
    // Each call pulls a value from each provider and overwrites both fields. Their order does not
    // matter, since neither setter reads the other field.
    injectGetFriendFeedTimeLineCountTask(instance, getFriendFeedTimeLineCountTask.get());
    injectFetchFollowingTask(instance, fetchFollowingTask.get());
  }

  public MyFriendActivitiesFeedPresenter_MembersInjector(Provider<GetFriendFeedTimeLineCountTask> getFriendFeedTimeLineCountTask, Provider<FetchFollowingTask> fetchFollowingTask) {
    this.getFriendFeedTimeLineCountTask = getFriendFeedTimeLineCountTask;
    this.fetchFollowingTask = fetchFollowingTask;
  }

  private final Provider<GetFriendFeedTimeLineCountTask> getFriendFeedTimeLineCountTask;
  private final Provider<FetchFollowingTask> fetchFollowingTask;

  /**
   * These static setters write a given value straight into the field without going through the
   * providers.
   */
  public static void injectGetFriendFeedTimeLineCountTask(MyFriendActivitiesFeedPresenter instance, GetFriendFeedTimeLineCountTask getFriendFeedTimeLineCountTask) {
    instance.getFriendFeedTimeLineCountTask = getFriendFeedTimeLineCountTask;
  }

  public static void injectFetchFollowingTask(MyFriendActivitiesFeedPresenter instance, FetchFollowingTask fetchFollowingTask) {
    instance.fetchFollowingTask = fetchFollowingTask;
  }
}
