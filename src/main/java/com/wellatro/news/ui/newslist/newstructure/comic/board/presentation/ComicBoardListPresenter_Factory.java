/*
 * Supplies ComicBoardListPresenter instances. get() and provideInstance take a refresh use case
 * from the provider and pass it to the injected constructor, so each call returns a new presenter
 * with its own request object. create only wraps a provider in a factory and builds no presenter
 * yet.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardListRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicBoardListPresenter_Factory implements Factory<ComicBoardListPresenter> {
  public final Provider<ComicBoardListRefreshUseCase> refreshUseCaseProvider;

  public ComicBoardListPresenter_Factory(
      Provider<ComicBoardListRefreshUseCase> refreshUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
  }

  @Override
  public ComicBoardListPresenter get() {
    return provideInstance(refreshUseCaseProvider);
  }

  public static ComicBoardListPresenter provideInstance(
      Provider<ComicBoardListRefreshUseCase> refreshUseCaseProvider) {
    return new ComicBoardListPresenter(refreshUseCaseProvider.get());
  }

  public static ComicBoardListPresenter_Factory create(
      Provider<ComicBoardListRefreshUseCase> refreshUseCaseProvider) {
    return new ComicBoardListPresenter_Factory(refreshUseCaseProvider);
  }
}
