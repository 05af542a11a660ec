/*
 * Builds MiguHistoryLoadMoreUseCase for injection from three providers: the history repository and
 * two Scheduler providers. The providers are kept in final fields and asked again each time get
 * runs, so every call produces a new use case.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MiguHistoryLoadMoreUseCase_Factory implements Factory<MiguHistoryLoadMoreUseCase> {
  public final Provider<MiguHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public MiguHistoryLoadMoreUseCase_Factory(
      Provider<MiguHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public MiguHistoryLoadMoreUseCase get() {
    // Goes through provideInstance so that injection and direct construction share one path.
    return provideInstance(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  public static MiguHistoryLoadMoreUseCase provideInstance(
      Provider<MiguHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    // Argument order follows the constructor: repository, thread scheduler, post-thread scheduler;
    // both schedulers have the same type, so a swap would not be caught when compiling.
    return new MiguHistoryLoadMoreUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  /**
   * Creates a separate factory for every call, because each one keeps the providers it was given.
   */
  public static MiguHistoryLoadMoreUseCase_Factory create(
      Provider<MiguHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider) {
    return new MiguHistoryLoadMoreUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
