/*
 * Fills the page presenter's two use-case fields, delete and get-list. Values come either from
 * stored providers in injectMembers or from ready values through the static setters, which the
 * factory calls after construction. The refresh presenter is not handled here because it is a
 * constructor argument.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicReadingHistoryPagePresenter_MembersInjector implements MembersInjector<ComicReadingHistoryPagePresenter> {
  private final Provider<DeleteAlbumHistoryUseCase> deleteAlbumHistoryUseCaseProvider;

  private final Provider<ComicReadingGetListUseCase> comicReadingGetListUseCaseProvider;

  public ComicReadingHistoryPagePresenter_MembersInjector(
      Provider<DeleteAlbumHistoryUseCase> deleteAlbumHistoryUseCaseProvider,
      Provider<ComicReadingGetListUseCase> comicReadingGetListUseCaseProvider) {
    this.deleteAlbumHistoryUseCaseProvider = deleteAlbumHistoryUseCaseProvider;
    this.comicReadingGetListUseCaseProvider = comicReadingGetListUseCaseProvider;
  }

  @Override
  public void injectMembers(ComicReadingHistoryPagePresenter instance) {
    // Both fields are overwritten on every call, with one value drawn from each provider.
    injectDeleteAlbumHistoryUseCase(instance, deleteAlbumHistoryUseCaseProvider.get());
    injectComicReadingGetListUseCase(instance, comicReadingGetListUseCaseProvider.get());
  }

  public static void injectDeleteAlbumHistoryUseCase(
      ComicReadingHistoryPagePresenter instance,
      DeleteAlbumHistoryUseCase deleteAlbumHistoryUseCase) {
    // delete uses this field, while selectAll and deselectAll use the other one.
    instance.deleteAlbumHistoryUseCase = deleteAlbumHistoryUseCase;
  }

  public static void injectComicReadingGetListUseCase(
      ComicReadingHistoryPagePresenter instance,
      ComicReadingGetListUseCase comicReadingGetListUseCase) {
    instance.comicReadingGetListUseCase = comicReadingGetListUseCase;
  }
}
