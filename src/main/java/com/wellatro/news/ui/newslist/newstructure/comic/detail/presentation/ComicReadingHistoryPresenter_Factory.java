/*
 * Dagger factory that supplies ComicReadingHistoryPresenter instances. Both use cases are taken
 * from their providers at the moment get() is called, so each call constructs a new presenter from
 * whatever the providers return then. create only stores the providers, and provideInstance does
 * the construction and can be called without a factory instance.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.GetAlbumHistoryUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.UpdateAlbumHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicReadingHistoryPresenter_Factory implements Factory<ComicReadingHistoryPresenter> {
  public final Provider<GetAlbumHistoryUseCase> getAlbumHistoryUseCaseProvider;

  public final Provider<UpdateAlbumHistoryUseCase> updateAlbumHistoryUseCaseProvider;

  public ComicReadingHistoryPresenter_Factory(
      Provider<GetAlbumHistoryUseCase> getAlbumHistoryUseCaseProvider,
      Provider<UpdateAlbumHistoryUseCase> updateAlbumHistoryUseCaseProvider) {
    this.getAlbumHistoryUseCaseProvider = getAlbumHistoryUseCaseProvider;
    this.updateAlbumHistoryUseCaseProvider = updateAlbumHistoryUseCaseProvider;
  }

  @Override
  public ComicReadingHistoryPresenter get() {
    // Delegates to the static builder, so both paths construct the presenter the same way.
    return provideInstance(getAlbumHistoryUseCaseProvider, updateAlbumHistoryUseCaseProvider);
  }

  public static ComicReadingHistoryPresenter provideInstance(
      Provider<GetAlbumHistoryUseCase> getAlbumHistoryUseCaseProvider,
      Provider<UpdateAlbumHistoryUseCase> updateAlbumHistoryUseCaseProvider) {
    return new ComicReadingHistoryPresenter(
        getAlbumHistoryUseCaseProvider.get(), updateAlbumHistoryUseCaseProvider.get());
  }

  public static ComicReadingHistoryPresenter_Factory create(
      Provider<GetAlbumHistoryUseCase> getAlbumHistoryUseCaseProvider,
      Provider<UpdateAlbumHistoryUseCase> updateAlbumHistoryUseCaseProvider) {
    return new ComicReadingHistoryPresenter_Factory(
        getAlbumHistoryUseCaseProvider, updateAlbumHistoryUseCaseProvider);
  }
}
