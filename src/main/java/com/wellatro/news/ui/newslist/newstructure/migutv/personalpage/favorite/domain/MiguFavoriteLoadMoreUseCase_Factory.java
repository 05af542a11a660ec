/*
 * Builds MiguFavoriteLoadMoreUseCase for the injector from a repository provider and two scheduler
 * providers, passed on as the thread scheduler and then the post-thread scheduler. Each get call
 * resolves the three providers again and builds a new use case.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data.MiguFavoriteRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MiguFavoriteLoadMoreUseCase_Factory implements Factory<MiguFavoriteLoadMoreUseCase> {
  public final Provider<MiguFavoriteRepository> repositoryProvider;

  /**
   * Both scheduler fields have the same type, so their position in every argument list is what
   * separates the work scheduler from the post-thread one; a swap would compile without complaint.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public MiguFavoriteLoadMoreUseCase_Factory(
      Provider<MiguFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public MiguFavoriteLoadMoreUseCase get() {
    return provideInstance(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static MiguFavoriteLoadMoreUseCase provideInstance(
      Provider<MiguFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // The providers are resolved in argument order at build time, not when the factory is created.
    return new MiguFavoriteLoadMoreUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  /**
   * create only wraps the providers and resolves none of them.
   */
  public static MiguFavoriteLoadMoreUseCase_Factory create(
      Provider<MiguFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new MiguFavoriteLoadMoreUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
