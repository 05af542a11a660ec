/*
 * Builds IncreaseRefCountUseCase instances for Dagger from three providers: the reference counter,
 * the @IO work scheduler and the @UI result scheduler. get() forwards to the static
 * provideInstance, which calls each provider once per instance. create wraps the providers in a
 * new factory. The schedulers need separate providers because the constructor qualifies them
 * differently.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.channel;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class IncreaseRefCountUseCase_Factory implements Factory<IncreaseRefCountUseCase> {
  public final Provider<IReferenceCounter> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public IncreaseRefCountUseCase_Factory(
      Provider<IReferenceCounter> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public IncreaseRefCountUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  /**
   * The order of the arguments must match the constructor: repository, then work scheduler, then
   * result scheduler. Exchanging the two scheduler providers would still compile, but the
   * increment would then be scheduled on the UI scheduler.
   */
  public static IncreaseRefCountUseCase provideInstance(
      Provider<IReferenceCounter> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new IncreaseRefCountUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postThreadSchedulerProvider.get());
  }

  public static IncreaseRefCountUseCase_Factory create(
      Provider<IReferenceCounter> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new IncreaseRefCountUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
