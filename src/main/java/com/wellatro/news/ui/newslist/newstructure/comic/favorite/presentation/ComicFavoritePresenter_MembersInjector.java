/*
 * Injects three use-case fields into a ComicFavoritePresenter that already exists, without
 * touching the refresh presenter given to its constructor. injectMembers asks each provider once
 * and passes the results to three static setters in the order delete, get-list, reading-history.
 * The setters assign the presenter's fields directly, so those fields must stay visible to this
 * package. ComicFavoritePresenter_Factory calls the same setters right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DeleteComicFavoritesUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.UpdateFavoriteReadingHistoryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicFavoritePresenter_MembersInjector implements MembersInjector<ComicFavoritePresenter> {
  public final Provider<DeleteComicFavoritesUseCase> deleteComicFavoriteUseCaseProvider;

  public final Provider<ComicFavoriteGetListUseCase> comicFavoriteGetListUseCaseProvider;

  public final Provider<UpdateFavoriteReadingHistoryUseCase>
      updateFavoriteReadingHistoryUseCaseProvider;

  public ComicFavoritePresenter_MembersInjector(
      Provider<DeleteComicFavoritesUseCase> deleteComicFavoriteUseCaseProvider,
      Provider<ComicFavoriteGetListUseCase> comicFavoriteGetListUseCaseProvider,
      Provider<UpdateFavoriteReadingHistoryUseCase> updateFavoriteReadingHistoryUseCaseProvider) {
    this.deleteComicFavoriteUseCaseProvider = deleteComicFavoriteUseCaseProvider;
    this.comicFavoriteGetListUseCaseProvider = comicFavoriteGetListUseCaseProvider;
    this.updateFavoriteReadingHistoryUseCaseProvider = updateFavoriteReadingHistoryUseCaseProvider;
  }

  /**
   * A second call replaces all three fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(ComicFavoritePresenter instance) {
    injectDeleteComicFavoriteUseCase(instance, deleteComicFavoriteUseCaseProvider.get());
    injectComicFavoriteGetListUseCase(instance, comicFavoriteGetListUseCaseProvider.get());
    injectUpdateFavoriteReadingHistoryUseCase(instance, updateFavoriteReadingHistoryUseCaseProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is.
   */
  public static void injectDeleteComicFavoriteUseCase(ComicFavoritePresenter instance,
      DeleteComicFavoritesUseCase deleteComicFavoriteUseCase) {
    instance.deleteComicFavoriteUseCase = deleteComicFavoriteUseCase;
  }

  public static void injectComicFavoriteGetListUseCase(ComicFavoritePresenter instance,
      ComicFavoriteGetListUseCase comicFavoriteGetListUseCase) {
    instance.comicFavoriteGetListUseCase = comicFavoriteGetListUseCase;
  }

  public static void injectUpdateFavoriteReadingHistoryUseCase(ComicFavoritePresenter instance,
      UpdateFavoriteReadingHistoryUseCase updateFavoriteReadingHistoryUseCase) {
    instance.updateFavoriteReadingHistoryUseCase = updateFavoriteReadingHistoryUseCase;
  }
}
