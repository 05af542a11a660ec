/*
 * Dagger factory for CityRefreshUseCase, built the same way as the get-list factory: it keeps
 * providers for CityRepository and two Schedulers, and on each get() it takes one value from each
 * and constructs the use case. How the values are scoped is up to the providers given to create().
 */
package com.wellatro.news.ui.settings.city.domain;

import com.wellatro.news.ui.settings.city.data.CityRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CityRefreshUseCase_Factory implements Factory<CityRefreshUseCase> {
  public final Provider<CityRepository> repositoryProvider;

  /**
   * This and postThreadSchedulerProvider share a type, so only the argument order tells them
   * apart.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public CityRefreshUseCase_Factory(Provider<CityRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public CityRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider,
        postThreadSchedulerProvider);
  }

  public static CityRefreshUseCase provideInstance(Provider<CityRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // Order matters: repository, then the thread scheduler, then the post-thread scheduler, as the
    // CityRefreshUseCase constructor expects them. A swap compiles without error but reverses the
    // scheduler roles.
    return new CityRefreshUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static CityRefreshUseCase_Factory create(Provider<CityRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new CityRefreshUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
