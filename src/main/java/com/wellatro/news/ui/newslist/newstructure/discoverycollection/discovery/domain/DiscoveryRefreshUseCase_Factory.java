/*
 * Builds a DiscoveryRefreshUseCase from a repository provider and two Scheduler providers. The
 * static create wraps the providers in a factory. Each get() calls the static provideInstance,
 * which reads every provider once, in the order repository, thread scheduler, post-thread
 * scheduler, and hands the values to the use case constructor. Nothing is kept between calls, so
 * each get() returns a fresh use case.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DiscoveryRefreshUseCase_Factory implements Factory<DiscoveryRefreshUseCase> {
  public final Provider<DiscoveryRepository> repositoryProvider;

  /**
   * Same type as the next field. Only the constructor argument order tells the two schedulers
   * apart, so keep this order in step with DiscoveryRefreshUseCase.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public DiscoveryRefreshUseCase_Factory(
      Provider<DiscoveryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public DiscoveryRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  /**
   * Static so that a caller holding the providers can build a use case without a factory instance.
   */
  public static DiscoveryRefreshUseCase provideInstance(
      Provider<DiscoveryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return  new DiscoveryRefreshUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static DiscoveryRefreshUseCase_Factory create(
      Provider<DiscoveryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new DiscoveryRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
