/*
 * Builds VerticalRefreshPresenter instances from three providers, one per use case. The factory
 * keeps the providers and asks each for a value on every get call, so whether use cases are shared
 * between presenters depends on how those providers are scoped. The static create and
 * provideInstance helpers let callers build the factory, or a presenter, without first holding a
 * factory instance.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.presentation;

import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.vertical.domain.VerticalUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalRefreshPresenter_Factory implements Factory<VerticalRefreshPresenter> {
  public final Provider<VerticalRefreshUseCase> refreshUseCaseProvider;

  public final Provider<VerticalLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<VerticalUpdateUseCase> updateUseCaseProvider;

  public VerticalRefreshPresenter_Factory(
      Provider<VerticalRefreshUseCase> refreshUseCaseProvider,
      Provider<VerticalLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<VerticalUpdateUseCase> updateUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public VerticalRefreshPresenter get() {
    // Delegates to the static builder so both entry points construct the presenter the same way.
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  public static VerticalRefreshPresenter provideInstance(
      Provider<VerticalRefreshUseCase> refreshUseCaseProvider,
      Provider<VerticalLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<VerticalUpdateUseCase> updateUseCaseProvider) {
    // Each provider's get runs here, so the use cases are resolved only when a presenter is
    // requested, not when the factory is created.
    return new VerticalRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static VerticalRefreshPresenter_Factory create(
      Provider<VerticalRefreshUseCase> refreshUseCaseProvider,
      Provider<VerticalLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<VerticalUpdateUseCase> updateUseCaseProvider) {
    return new VerticalRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }
}
