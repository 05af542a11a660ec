/*
 * Dagger factory that builds the list refresh use case from three providers: a repository, a
 * scheduler for the work and a scheduler for posting results, passed to the constructor in that
 * order. get delegates to provideInstance, which pulls a fresh value from every provider on each
 * call, so any single-instance behaviour comes from how the caller wraps this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.board.data.ComicBoardListRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicBoardListRefreshUseCase_Factory implements Factory<ComicBoardListRefreshUseCase> {
  public final Provider<ComicBoardListRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public ComicBoardListRefreshUseCase_Factory(Provider<ComicBoardListRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public ComicBoardListRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  /**
   * Static so a component can build the use case without holding a factory; the argument order
   * must match the constructor, since both schedulers share one type and a swap would still
   * compile.
   */
  public static ComicBoardListRefreshUseCase provideInstance(Provider<ComicBoardListRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    return new ComicBoardListRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static ComicBoardListRefreshUseCase_Factory create(Provider<ComicBoardListRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    return new ComicBoardListRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
