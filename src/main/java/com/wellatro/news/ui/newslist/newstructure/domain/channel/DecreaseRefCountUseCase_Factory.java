/*
 * Builds DecreaseRefCountUseCase instances for Dagger from three providers: the reference counter,
 * the @IO work scheduler and the @UI result scheduler. get() forwards to the static
 * provideInstance, which calls each provider once per instance. create wraps the providers in a
 * new factory. Two separate scheduler providers are needed because the constructor's scheduler
 * parameters carry different qualifiers.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.channel;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DecreaseRefCountUseCase_Factory implements Factory<DecreaseRefCountUseCase> {
  public final Provider<IReferenceCounter> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public DecreaseRefCountUseCase_Factory(
      Provider<IReferenceCounter> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public DecreaseRefCountUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  /**
   * The order of the arguments must match the constructor: repository, then work scheduler, then
   * result scheduler. Swapping the two scheduler providers still compiles, but the decrement would
   * then be scheduled on the UI scheduler.
   */
  public static DecreaseRefCountUseCase provideInstance(
      Provider<IReferenceCounter> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new DecreaseRefCountUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postThreadSchedulerProvider.get());
  }

  public static DecreaseRefCountUseCase_Factory create(
      Provider<IReferenceCounter> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new DecreaseRefCountUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
