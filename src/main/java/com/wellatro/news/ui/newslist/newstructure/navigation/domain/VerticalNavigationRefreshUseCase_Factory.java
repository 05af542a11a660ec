/*
 * Builds VerticalNavigationRefreshUseCase from three providers: one for the repository and two for
 * schedulers. Each get takes one value from every provider and passes them to the constructor in a
 * fixed order. The repository comes first, then the thread scheduler, then the post-thread
 * scheduler.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.domain;

import com.wellatro.news.ui.newslist.newstructure.navigation.data.VerticalNavigationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VerticalNavigationRefreshUseCase_Factory implements Factory<VerticalNavigationRefreshUseCase> {
  public final Provider<VerticalNavigationRepository> repositoryProvider;

  /**
   * The component supplies the IO scheduler here. Both scheduler providers have the type
   * Scheduler, so only their position tells them apart.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  /**
   * The component supplies the UI scheduler here.
   */
  public final Provider<Scheduler> postThreadSchedulerProvider;

  public VerticalNavigationRefreshUseCase_Factory(
      Provider<VerticalNavigationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public VerticalNavigationRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static VerticalNavigationRefreshUseCase provideInstance(
      Provider<VerticalNavigationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // Swapping the two scheduler arguments would still compile, since both are Scheduler, but each
    // role would then receive the other's scheduler.
    return new VerticalNavigationRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static VerticalNavigationRefreshUseCase_Factory create(
      Provider<VerticalNavigationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new VerticalNavigationRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
