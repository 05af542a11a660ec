/*
 * Supplies ComicBoardPresenter instances from two providers, one for the inner refresh presenter
 * and one for the rank list id string. get() delegates to provideInstance, which takes one value
 * from each provider and calls the injected constructor. Each call therefore builds a new
 * presenter whose request starts at page 1.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicBoardPresenter_Factory implements Factory<ComicBoardPresenter> {
  public final Provider<ComicBoardRefreshPresenter> refreshPresenterProvider;

  /**
   * Source of the String used as the rank list id in the presenter's request.
   */
  public final Provider<String> rankListIdProvider;

  public ComicBoardPresenter_Factory(
      Provider<ComicBoardRefreshPresenter> refreshPresenterProvider,
      Provider<String> rankListIdProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.rankListIdProvider = rankListIdProvider;
  }

  @Override
  public ComicBoardPresenter get() {
    return provideInstance(refreshPresenterProvider, rankListIdProvider);
  }

  public static ComicBoardPresenter provideInstance(
      Provider<ComicBoardRefreshPresenter> refreshPresenterProvider,
      Provider<String> rankListIdProvider) {
    return new ComicBoardPresenter(refreshPresenterProvider.get(), rankListIdProvider.get());
  }

  public static ComicBoardPresenter_Factory create(
      Provider<ComicBoardRefreshPresenter> refreshPresenterProvider,
      Provider<String> rankListIdProvider) {
    return new ComicBoardPresenter_Factory(refreshPresenterProvider, rankListIdProvider);
  }
}
