/*
 * Builds ComicFavoritePresenter objects for Dagger in two steps: the refresh presenter goes into
 * the constructor, then three use cases are written into fields through the static setters of
 * ComicFavoritePresenter_MembersInjector. get() hands the stored providers to the static
 * provideInstance, and create() only wraps providers without resolving them. Every get() call
 * constructs a new presenter and asks each of the four providers once, in a fixed order.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DeleteComicFavoritesUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.UpdateFavoriteReadingHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicFavoritePresenter_Factory implements Factory<ComicFavoritePresenter> {
  public final Provider<ComicFavoriteRefreshPresenter> refreshPresenterProvider;

  public final Provider<DeleteComicFavoritesUseCase> deleteComicFavoriteUseCaseProvider;

  public final Provider<ComicFavoriteGetListUseCase> comicFavoriteGetListUseCaseProvider;

  public final Provider<UpdateFavoriteReadingHistoryUseCase>
      updateFavoriteReadingHistoryUseCaseProvider;

  public ComicFavoritePresenter_Factory(
      Provider<ComicFavoriteRefreshPresenter> refreshPresenterProvider,
      Provider<DeleteComicFavoritesUseCase> deleteComicFavoriteUseCaseProvider,
      Provider<ComicFavoriteGetListUseCase> comicFavoriteGetListUseCaseProvider,
      Provider<UpdateFavoriteReadingHistoryUseCase> updateFavoriteReadingHistoryUseCaseProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.deleteComicFavoriteUseCaseProvider = deleteComicFavoriteUseCaseProvider;
    this.comicFavoriteGetListUseCaseProvider = comicFavoriteGetListUseCaseProvider;
    this.updateFavoriteReadingHistoryUseCaseProvider = updateFavoriteReadingHistoryUseCaseProvider;
  }

  /**
   * Delegates to provideInstance so that instance-based and static construction share one code
   * path.
   */
  @Override
  public ComicFavoritePresenter get() {
    return provideInstance(refreshPresenterProvider, deleteComicFavoriteUseCaseProvider,
        comicFavoriteGetListUseCaseProvider, updateFavoriteReadingHistoryUseCaseProvider);
  }

  public static ComicFavoritePresenter provideInstance(
      Provider<ComicFavoriteRefreshPresenter> refreshPresenterProvider,
      Provider<DeleteComicFavoritesUseCase> deleteComicFavoriteUseCaseProvider,
      Provider<ComicFavoriteGetListUseCase> comicFavoriteGetListUseCaseProvider,
      Provider<UpdateFavoriteReadingHistoryUseCase> updateFavoriteReadingHistoryUseCaseProvider) {
    // Only the refresh presenter is a constructor argument, so the delete, get-list and
    // reading-history fields stay null until the next three lines run; code in the constructor
    // cannot rely on them.
    ComicFavoritePresenter instance = new ComicFavoritePresenter(refreshPresenterProvider.get());
    // Uses the same static setters as ComicFavoritePresenter_MembersInjector.injectMembers, so
    // field injection here and on an existing instance write exactly the same fields.
    ComicFavoritePresenter_MembersInjector.injectDeleteComicFavoriteUseCase(instance, deleteComicFavoriteUseCaseProvider.get());
    ComicFavoritePresenter_MembersInjector.injectComicFavoriteGetListUseCase(instance, comicFavoriteGetListUseCaseProvider.get());
    ComicFavoritePresenter_MembersInjector.injectUpdateFavoriteReadingHistoryUseCase(instance, updateFavoriteReadingHistoryUseCaseProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; no dependency is created until get() is invoked.
   */
  public static ComicFavoritePresenter_Factory create(
      Provider<ComicFavoriteRefreshPresenter> refreshPresenterProvider,
      Provider<DeleteComicFavoritesUseCase> deleteComicFavoriteUseCaseProvider,
      Provider<ComicFavoriteGetListUseCase> comicFavoriteGetListUseCaseProvider,
      Provider<UpdateFavoriteReadingHistoryUseCase> updateFavoriteReadingHistoryUseCaseProvider) {
    return new ComicFavoritePresenter_Factory(refreshPresenterProvider, deleteComicFavoriteUseCaseProvider, comicFavoriteGetListUseCaseProvider, updateFavoriteReadingHistoryUseCaseProvider);
  }
}
