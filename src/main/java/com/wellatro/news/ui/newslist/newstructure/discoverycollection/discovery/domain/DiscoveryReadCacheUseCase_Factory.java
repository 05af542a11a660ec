/*
 * Builds a DiscoveryReadCacheUseCase from three providers: one for the repository and two for
 * Scheduler values. The static create wraps the providers in a factory. Each get() then calls the
 * static provideInstance. That method pulls one value from each provider in a fixed order
 * (repository, thread scheduler, post-thread scheduler) and passes them to the use case
 * constructor. This class caches nothing, so every get() builds a new use case.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DiscoveryReadCacheUseCase_Factory implements Factory<DiscoveryReadCacheUseCase> {
  public final Provider<DiscoveryRepository> repositoryProvider;

  /**
   * Both scheduler providers have the same type and differ only by position. Swapping these two
   * arguments anywhere in this class would silently swap the threads the use case runs and
   * delivers on.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public DiscoveryReadCacheUseCase_Factory(
      Provider<DiscoveryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public DiscoveryReadCacheUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  /**
   * Static so that code already holding the providers can build an instance without first creating
   * a factory object.
   */
  public static DiscoveryReadCacheUseCase provideInstance(
      Provider<DiscoveryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return  new DiscoveryReadCacheUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  /**
   * The preferred way to obtain this factory. It only stores the providers and calls none of them
   * until get() runs.
   */
  public static DiscoveryReadCacheUseCase_Factory create(
      Provider<DiscoveryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new DiscoveryReadCacheUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
