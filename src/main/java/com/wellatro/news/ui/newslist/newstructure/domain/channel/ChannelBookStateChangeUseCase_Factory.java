/*
 * Supplies ChannelBookStateChangeUseCase instances to Dagger. get() delegates to provideInstance,
 * which takes one repository and calls the single scheduler provider twice, once for each
 * scheduler argument of the constructor. One provider can serve both slots because both
 * constructor parameters carry the same @UI qualifier. create is the static entry point that wraps
 * the two providers in a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.channel;

import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChannelBookStateChangeUseCase_Factory
    implements Factory<ChannelBookStateChangeUseCase> {
  public final Provider<IUpdatableCardListRepository> repositoryProvider;

  /**
   * Fills both the threadScheduler and the postThreadScheduler argument, so the two slots always
   * come from the same binding.
   */
  public final Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider;

  public ChannelBookStateChangeUseCase_Factory(
      Provider<IUpdatableCardListRepository> repositoryProvider,
      Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.postThreadSchedulerAndThreadSchedulerProvider =
        postThreadSchedulerAndThreadSchedulerProvider;
  }

  @Override
  public ChannelBookStateChangeUseCase get() {
    return provideInstance(repositoryProvider, postThreadSchedulerAndThreadSchedulerProvider);
  }

  /**
   * Each call constructs a new use case from fresh get() results, and this factory caches nothing.
   */
  public static ChannelBookStateChangeUseCase provideInstance(
      Provider<IUpdatableCardListRepository> repositoryProvider,
      Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider) {
    return new ChannelBookStateChangeUseCase(
        repositoryProvider.get(),
        postThreadSchedulerAndThreadSchedulerProvider.get(),
        postThreadSchedulerAndThreadSchedulerProvider.get());
  }

  public static ChannelBookStateChangeUseCase_Factory create(
      Provider<IUpdatableCardListRepository> repositoryProvider,
      Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider) {
    return new ChannelBookStateChangeUseCase_Factory(
        repositoryProvider, postThreadSchedulerAndThreadSchedulerProvider);
  }
}
