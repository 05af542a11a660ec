/*
 * Dagger Factory that builds a ReadingHistoryRefreshPresenter from a refresh use case and a
 * load-more use case. get() delegates to provideInstance, which asks both providers for an
 * instance and passes them to the constructor, so every call yields a new presenter. create wraps
 * the two providers into a factory.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation;

import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.domain.ReadingHistoryRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingHistoryRefreshPresenter_Factory implements Factory<ReadingHistoryRefreshPresenter> {
  public final Provider<ReadingHistoryRefreshUseCase> refreshUseCaseProvider;

  public final Provider<ReadingHistoryLoadMoreUseCase> loadMoreUseCaseProvider;

  public ReadingHistoryRefreshPresenter_Factory(
      Provider<ReadingHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<ReadingHistoryLoadMoreUseCase> loadMoreUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  @Override
  public ReadingHistoryRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static ReadingHistoryRefreshPresenter provideInstance(
      Provider<ReadingHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<ReadingHistoryLoadMoreUseCase> loadMoreUseCaseProvider) {
    // Both providers are read on every call, refresh first and then load-more, and the results go
    // straight to the constructor, which marks both parameters @NonNull.
    return new ReadingHistoryRefreshPresenter(
        refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static ReadingHistoryRefreshPresenter_Factory create(
      Provider<ReadingHistoryRefreshUseCase> refreshUseCaseProvider,
      Provider<ReadingHistoryLoadMoreUseCase> loadMoreUseCaseProvider) {
    return new ReadingHistoryRefreshPresenter_Factory(
        refreshUseCaseProvider, loadMoreUseCaseProvider);
  }
}
