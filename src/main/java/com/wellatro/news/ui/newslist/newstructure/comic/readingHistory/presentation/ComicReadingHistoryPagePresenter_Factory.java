/*
 * Builds a ComicReadingHistoryPagePresenter for Dagger. The refresh presenter goes into the
 * constructor, which registers the new presenter as its listener. The delete and get-list use
 * cases are then written into public fields through the members injector. Each call to get() does
 * this again, drawing one value from each of the three providers, and create() only stores them.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicReadingHistoryPagePresenter_Factory implements Factory<ComicReadingHistoryPagePresenter> {
  public final Provider<ComicReadingHistoryRefreshPresenter> refreshPresenterProvider;

  public final Provider<DeleteAlbumHistoryUseCase> deleteAlbumHistoryUseCaseProvider;

  public final Provider<ComicReadingGetListUseCase> comicReadingGetListUseCaseProvider;

  public ComicReadingHistoryPagePresenter_Factory(
      Provider<ComicReadingHistoryRefreshPresenter> refreshPresenterProvider,
      Provider<DeleteAlbumHistoryUseCase> deleteAlbumHistoryUseCaseProvider,
      Provider<ComicReadingGetListUseCase> comicReadingGetListUseCaseProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.deleteAlbumHistoryUseCaseProvider = deleteAlbumHistoryUseCaseProvider;
    this.comicReadingGetListUseCaseProvider = comicReadingGetListUseCaseProvider;
  }

  @Override
  public ComicReadingHistoryPagePresenter get() {
    return provideInstance(refreshPresenterProvider, deleteAlbumHistoryUseCaseProvider, comicReadingGetListUseCaseProvider);
  }

  public static ComicReadingHistoryPagePresenter provideInstance(
      Provider<ComicReadingHistoryRefreshPresenter> refreshPresenterProvider,
      Provider<DeleteAlbumHistoryUseCase> deleteAlbumHistoryUseCaseProvider,
      Provider<ComicReadingGetListUseCase> comicReadingGetListUseCaseProvider) {
    // The use-case fields are still null while the constructor runs, so the constructor may use
    // only the refresh presenter.
    ComicReadingHistoryPagePresenter instance = new ComicReadingHistoryPagePresenter(refreshPresenterProvider.get());
    // The delete use case is set before the get-list use case, and both must be set before delete,
    // selectAll or deselectAll run.
    ComicReadingHistoryPagePresenter_MembersInjector.injectDeleteAlbumHistoryUseCase(instance, deleteAlbumHistoryUseCaseProvider.get());
    ComicReadingHistoryPagePresenter_MembersInjector.injectComicReadingGetListUseCase(instance, comicReadingGetListUseCaseProvider.get());
    return instance;
  }

  public static ComicReadingHistoryPagePresenter_Factory create(
      Provider<ComicReadingHistoryRefreshPresenter> refreshPresenterProvider,
      Provider<DeleteAlbumHistoryUseCase> deleteAlbumHistoryUseCaseProvider,
      Provider<ComicReadingGetListUseCase> comicReadingGetListUseCaseProvider) {
    // Keeps the providers without calling them, so nothing is built until get() is called.
    return new ComicReadingHistoryPagePresenter_Factory(refreshPresenterProvider, deleteAlbumHistoryUseCaseProvider, comicReadingGetListUseCaseProvider);
  }
}
