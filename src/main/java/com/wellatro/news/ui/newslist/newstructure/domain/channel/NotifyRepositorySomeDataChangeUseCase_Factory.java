/*
 * Supplies NotifyRepositorySomeDataChangeUseCase instances to Dagger. get() delegates to
 * provideInstance, which takes one repository and calls the single scheduler provider twice, once
 * for each constructor scheduler argument. Both arguments share the @UI qualifier, which is why
 * one provider is enough. create is the static entry point that wraps both providers in a new
 * factory.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.channel;

import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotifyRepositorySomeDataChangeUseCase_Factory
    implements Factory<NotifyRepositorySomeDataChangeUseCase> {
  public final Provider<IUpdatableCardListRepository> repositoryProvider;

  /**
   * Provides both scheduler arguments, so the work and result schedulers always come from one
   * binding.
   */
  public final Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider;

  public NotifyRepositorySomeDataChangeUseCase_Factory(
      Provider<IUpdatableCardListRepository> repositoryProvider,
      Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.postThreadSchedulerAndThreadSchedulerProvider =
        postThreadSchedulerAndThreadSchedulerProvider;
  }

  @Override
  public NotifyRepositorySomeDataChangeUseCase get() {
    return provideInstance(repositoryProvider, postThreadSchedulerAndThreadSchedulerProvider);
  }

  /**
   * Each call builds a new use case from fresh provider results, and this factory caches nothing.
   */
  public static NotifyRepositorySomeDataChangeUseCase provideInstance(
      Provider<IUpdatableCardListRepository> repositoryProvider,
      Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider) {
    return new NotifyRepositorySomeDataChangeUseCase(
        repositoryProvider.get(),
        postThreadSchedulerAndThreadSchedulerProvider.get(),
        postThreadSchedulerAndThreadSchedulerProvider.get());
  }

  public static NotifyRepositorySomeDataChangeUseCase_Factory create(
      Provider<IUpdatableCardListRepository> repositoryProvider,
      Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider) {
    return new NotifyRepositorySomeDataChangeUseCase_Factory(
        repositoryProvider, postThreadSchedulerAndThreadSchedulerProvider);
  }
}
