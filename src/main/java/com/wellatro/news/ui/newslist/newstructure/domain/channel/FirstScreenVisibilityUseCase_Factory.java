/*
 * Supplies FirstScreenVisibilityUseCase instances to Dagger from a single scheduler provider. Its
 * get() is called twice, so the same @UI binding fills both constructor scheduler arguments. get()
 * delegates to provideInstance, and create wraps the provider in a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.channel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FirstScreenVisibilityUseCase_Factory
    implements Factory<FirstScreenVisibilityUseCase> {
  public final Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider;

  public FirstScreenVisibilityUseCase_Factory(
      Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider) {
    this.postThreadSchedulerAndThreadSchedulerProvider =
        postThreadSchedulerAndThreadSchedulerProvider;
  }

  @Override
  public FirstScreenVisibilityUseCase get() {
    return provideInstance(postThreadSchedulerAndThreadSchedulerProvider);
  }

  /**
   * Each call builds a new tracker with its scroll state at the field defaults: index 0 and flag
   * false.
   */
  public static FirstScreenVisibilityUseCase provideInstance(
      Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider) {
    return new FirstScreenVisibilityUseCase(
        postThreadSchedulerAndThreadSchedulerProvider.get(),
        postThreadSchedulerAndThreadSchedulerProvider.get());
  }

  public static FirstScreenVisibilityUseCase_Factory create(
      Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider) {
    return new FirstScreenVisibilityUseCase_Factory(postThreadSchedulerAndThreadSchedulerProvider);
  }
}
