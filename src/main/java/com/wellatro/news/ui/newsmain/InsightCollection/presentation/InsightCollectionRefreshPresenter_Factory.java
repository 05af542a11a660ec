/*
 * Dagger factory for InsightCollectionRefreshPresenter. It holds one provider for the refresh use
 * case and one for the load-more use case. On each get() it takes one instance from each provider
 * and passes them to the presenter constructor. create() wraps the two providers in a factory, and
 * provideInstance() builds the presenter without needing a factory instance.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.presentation;

import com.wellatro.news.ui.newsmain.InsightCollection.domain.InsightCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.InsightCollection.domain.InsightCollectionRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsightCollectionRefreshPresenter_Factory implements Factory<InsightCollectionRefreshPresenter> {
  public final Provider<InsightCollectionRefreshUseCase> refreshUseCaseProvider;

  public final Provider<InsightCollectionLoadMoreUseCase> loadMoreUseCaseProvider;

  public InsightCollectionRefreshPresenter_Factory(
      Provider<InsightCollectionRefreshUseCase> refreshUseCaseProvider,
      Provider<InsightCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
  }

  @Override
  public InsightCollectionRefreshPresenter get() {
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }

  public static InsightCollectionRefreshPresenter provideInstance(
      Provider<InsightCollectionRefreshUseCase> refreshUseCaseProvider,
      Provider<InsightCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
    // Both providers are queried on every call, so whether use-case instances are shared depends
    // only on how those providers are scoped.
    return new InsightCollectionRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
  }

  public static InsightCollectionRefreshPresenter_Factory create(
      Provider<InsightCollectionRefreshUseCase> refreshUseCaseProvider,
      Provider<InsightCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
    return new InsightCollectionRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider);
  }
}
