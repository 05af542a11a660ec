/*
 * Dagger factory that creates the board refresh use case from a board repository, a work scheduler
 * and a result scheduler. get goes through provideInstance, which calls get on all three providers
 * and builds a new use case each time, so sharing one instance depends on the DoubleCheck wrapper
 * the component adds.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.board.data.ComicBoardRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicBoardRefreshUseCase_Factory implements Factory<ComicBoardRefreshUseCase> {
  public final Provider<ComicBoardRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public ComicBoardRefreshUseCase_Factory(Provider<ComicBoardRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
  }

  @Override
  public ComicBoardRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }

  /**
   * Provider reads happen inside this call, in argument order, so a provider that builds lazily
   * does its work only when a use case is actually requested.
   */
  public static ComicBoardRefreshUseCase provideInstance(Provider<ComicBoardRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    return new ComicBoardRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
  }

  public static ComicBoardRefreshUseCase_Factory create(Provider<ComicBoardRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider) {
    return new ComicBoardRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider);
  }
}
