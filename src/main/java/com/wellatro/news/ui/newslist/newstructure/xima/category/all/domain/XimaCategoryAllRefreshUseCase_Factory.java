/*
 * Dagger factory for the refresh use case, built the same way as the load-more factory from a
 * repository provider and two scheduler providers. On each get it reads all three providers and
 * calls the constructor with repository, thread scheduler and post-thread scheduler in that order.
 * Because both schedulers have the same type, the argument order in create and provideInstance is
 * what decides which one the use case treats as its thread scheduler; the component supplies IO
 * first and UI second.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.category.all.data.XimaCategoryAllRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaCategoryAllRefreshUseCase_Factory implements Factory<XimaCategoryAllRefreshUseCase> {
  public final Provider<XimaCategoryAllRepository> repositoryProvider;

  /**
   * Second constructor argument; must stay distinct from the post-thread provider below.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaCategoryAllRefreshUseCase_Factory(
      Provider<XimaCategoryAllRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public XimaCategoryAllRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static XimaCategoryAllRefreshUseCase provideInstance(
      Provider<XimaCategoryAllRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // Each call creates a fresh use case; any sharing comes from the providers passed in.
    return new XimaCategoryAllRefreshUseCase(
    		repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postThreadSchedulerProvider.get()
    );
  }

  /**
   * Stores the providers without calling them, so building the factory has no side effects.
   */
  public static XimaCategoryAllRefreshUseCase_Factory create(
      Provider<XimaCategoryAllRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaCategoryAllRefreshUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider
    );
  }
}
