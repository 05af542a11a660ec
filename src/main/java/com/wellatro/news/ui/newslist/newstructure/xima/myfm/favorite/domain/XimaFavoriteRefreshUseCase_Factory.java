/*
 * Supplies XimaFavoriteRefreshUseCase instances to Dagger. The factory holds one repository
 * provider and two Scheduler providers. get delegates to the static provideInstance, which reads
 * each provider once and calls the use case constructor, so no instance is kept between calls.
 * create just wraps the three providers in a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaFavoriteRefreshUseCase_Factory implements Factory<XimaFavoriteRefreshUseCase> {
  /**
   * Gives the repository, the constructor's first argument.
   */
  public final Provider<XimaFavoriteRepository> repositoryProvider;

  /**
   * Gives the scheduler passed second to the constructor.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Gives the scheduler passed third; it has the same type as the one above, so only the order
   * keeps them apart.
   */
  public final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaFavoriteRefreshUseCase_Factory(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public XimaFavoriteRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  /**
   * Values are read in constructor order (repository, thread scheduler, post-thread scheduler),
   * and each read happens on every call.
   */
  public static XimaFavoriteRefreshUseCase provideInstance(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaFavoriteRefreshUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static XimaFavoriteRefreshUseCase_Factory create(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaFavoriteRefreshUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
