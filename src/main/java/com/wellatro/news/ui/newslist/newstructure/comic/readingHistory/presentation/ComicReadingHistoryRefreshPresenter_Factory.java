/*
 * Builds ComicReadingHistoryRefreshPresenter objects from two providers: one for the refresh use
 * case and one for the get-list use case. create wraps the providers in a factory, and get hands
 * them to the static provideInstance. provideInstance pulls one object from each provider and
 * passes them to the presenter constructor in that order.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.ComicReadingRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicReadingHistoryRefreshPresenter_Factory implements Factory<ComicReadingHistoryRefreshPresenter> {
  public final Provider<ComicReadingRefreshUseCase> refreshUseCaseProvider;

  public final Provider<ComicReadingGetListUseCase> getListUseCaseProvider;

  public ComicReadingHistoryRefreshPresenter_Factory(
      Provider<ComicReadingRefreshUseCase> refreshUseCaseProvider,
      Provider<ComicReadingGetListUseCase> getListUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
  }

  @Override
  public ComicReadingHistoryRefreshPresenter get() {
    // Each call asks both providers again, so whether presenters share use cases depends on how
    // the providers are scoped, not on this factory.
    return provideInstance(refreshUseCaseProvider, getListUseCaseProvider);
  }

  public static ComicReadingHistoryRefreshPresenter provideInstance(
      Provider<ComicReadingRefreshUseCase> refreshUseCaseProvider,
      Provider<ComicReadingGetListUseCase> getListUseCaseProvider) {
    return new ComicReadingHistoryRefreshPresenter(refreshUseCaseProvider.get(), getListUseCaseProvider.get());
  }

  public static ComicReadingHistoryRefreshPresenter_Factory create(
      Provider<ComicReadingRefreshUseCase> refreshUseCaseProvider,
      Provider<ComicReadingGetListUseCase> getListUseCaseProvider) {
    return new ComicReadingHistoryRefreshPresenter_Factory(refreshUseCaseProvider, getListUseCaseProvider);
  }
}
