/*
 * Builds ComicFavoriteRefreshPresenter objects for Dagger by passing three use cases straight to
 * its constructor; no field injection follows. get() forwards the stored providers to the static
 * provideInstance, and create() wraps providers without resolving them. Each get() call constructs
 * a new presenter and asks each provider once, in the order refresh, load-more, get-list. The
 * resulting type is the refresh presenter that ComicFavoritePresenter_Factory passes to
 * ComicFavoritePresenter's constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicFavoriteRefreshPresenter_Factory implements Factory<ComicFavoriteRefreshPresenter> {
  public final Provider<ComicFavoriteRefreshUseCase> refreshUseCaseProvider;

  public final Provider<ComicFavoriteLoadMoreUseCase> loadMoreUseCaseProvider;

  /**
   * Supplies the same use-case type that ComicFavoritePresenter_Factory also injects into
   * ComicFavoritePresenter.
   */
  public final Provider<ComicFavoriteGetListUseCase> getListUseCaseProvider;

  public ComicFavoriteRefreshPresenter_Factory(
      Provider<ComicFavoriteRefreshUseCase> refreshUseCaseProvider,
      Provider<ComicFavoriteLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<ComicFavoriteGetListUseCase> getListUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
  }

  @Override
  public ComicFavoriteRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
  }

  public static ComicFavoriteRefreshPresenter provideInstance(
      Provider<ComicFavoriteRefreshUseCase> refreshUseCaseProvider,
      Provider<ComicFavoriteLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<ComicFavoriteGetListUseCase> getListUseCaseProvider) {
    // Argument order must match the constructor: refresh, then load-more, then get-list.
    return new ComicFavoriteRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), getListUseCaseProvider.get());
  }

  /**
   * Calls no provider, so a missing binding only shows up at the first get().
   */
  public static ComicFavoriteRefreshPresenter_Factory create(
      Provider<ComicFavoriteRefreshUseCase> refreshUseCaseProvider,
      Provider<ComicFavoriteLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<ComicFavoriteGetListUseCase> getListUseCaseProvider) {
    return new ComicFavoriteRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider, getListUseCaseProvider);
  }
}
