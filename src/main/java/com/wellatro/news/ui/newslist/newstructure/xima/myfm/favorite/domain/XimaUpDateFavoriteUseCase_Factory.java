/*
 * Dagger factory that builds XimaUpDateFavoriteUseCase from a repository provider and two
 * Scheduler providers. The static create only wraps the providers. get calls provideInstance,
 * which pulls a value from each provider and invokes the constructor. No instance is stored, so
 * each get yields a new use case, and any scoping has to come from outside this class.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaUpDateFavoriteUseCase_Factory implements Factory<XimaUpDateFavoriteUseCase> {
  public final Provider<XimaFavoriteRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaUpDateFavoriteUseCase_Factory(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public XimaUpDateFavoriteUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  /**
   * Arguments follow the constructor's order of repository, IO scheduler, then UI scheduler.
   * Because both schedulers share one type, the compiler would not catch a swap of the two.
   */
  public static XimaUpDateFavoriteUseCase provideInstance(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaUpDateFavoriteUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static XimaUpDateFavoriteUseCase_Factory create(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaUpDateFavoriteUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
