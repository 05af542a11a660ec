/*
 * Dagger factory for XimaFavoriteLoadMoreUseCase that keeps a repository provider and two
 * Scheduler providers. get forwards to the static provideInstance, which asks each provider for a
 * value and passes the three values in order to the use case constructor. Each get therefore
 * returns a fresh object, and create is a static shortcut to this factory's constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaFavoriteLoadMoreUseCase_Factory implements Factory<XimaFavoriteLoadMoreUseCase> {
  /**
   * Its value becomes the use case's first constructor argument.
   */
  public final Provider<XimaFavoriteRepository> repositoryProvider;

  /**
   * Its value is passed second; only this position tells it apart from the other Scheduler
   * provider.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Its value is passed third, after the thread scheduler.
   */
  public final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaFavoriteLoadMoreUseCase_Factory(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  /**
   * All three providers are asked again on every call, so a provider that builds new objects gives
   * each use case its own dependencies.
   */
  @Override
  public XimaFavoriteLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static XimaFavoriteLoadMoreUseCase provideInstance(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaFavoriteLoadMoreUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static XimaFavoriteLoadMoreUseCase_Factory create(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaFavoriteLoadMoreUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
