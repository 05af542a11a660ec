/*
 * Creates XimaCancelFavoriteUseCase objects for Dagger from three providers. create only stores
 * the providers. get hands them to the static provideInstance, which takes one value from each and
 * calls the use case constructor. Nothing is cached here, so each get call returns a new use case;
 * any sharing must come from whatever holds this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class XimaCancelFavoriteUseCase_Factory implements Factory<XimaCancelFavoriteUseCase> {
  public final Provider<XimaFavoriteRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public XimaCancelFavoriteUseCase_Factory(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public XimaCancelFavoriteUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  /**
   * Argument order must follow the constructor: repository, IO scheduler, UI scheduler. Both
   * schedulers have the same type, so swapping them would still compile but would swap the
   * schedulers the base use case receives.
   */
  public static XimaCancelFavoriteUseCase provideInstance(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaCancelFavoriteUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static XimaCancelFavoriteUseCase_Factory create(
      Provider<XimaFavoriteRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new XimaCancelFavoriteUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
