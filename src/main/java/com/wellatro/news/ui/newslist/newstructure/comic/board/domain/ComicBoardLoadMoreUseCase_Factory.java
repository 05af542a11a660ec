/*
 * Dagger factory that creates the load-more use case from a board repository, a work scheduler and
 * a result scheduler, in that order. Each get calls provideInstance, which reads every provider
 * again and constructs a new use case, so caching is left to whoever wraps this factory, as
 * DaggerComicBoardComponent does with DoubleCheck.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.board.data.ComicBoardRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicBoardLoadMoreUseCase_Factory implements Factory<ComicBoardLoadMoreUseCase> {
  public final Provider<ComicBoardRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public ComicBoardLoadMoreUseCase_Factory(Provider<ComicBoardRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public ComicBoardLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  /**
   * Both scheduler arguments are plain Scheduler values, so the compiler cannot catch them being
   * swapped; the component passes the io scheduler second and the ui scheduler third.
   */
  public static ComicBoardLoadMoreUseCase provideInstance(Provider<ComicBoardRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    return new ComicBoardLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static ComicBoardLoadMoreUseCase_Factory create(Provider<ComicBoardRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    return new ComicBoardLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
