/*
 * Dagger factory that creates PushNewsListRefreshPresenter from providers for the refresh,
 * load-more and update use cases. get() passes the stored providers to provideInstance, which
 * resolves each one and calls the constructor. create() just stores the providers for later use.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.presentation;

import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.pushnews.domain.PushNewsListUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNewsListRefreshPresenter_Factory implements Factory<PushNewsListRefreshPresenter> {
  public final Provider<PushNewsListRefreshUseCase> refreshUseCaseProvider;

  public final Provider<PushNewsListLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<PushNewsListUpdateUseCase> updateUseCaseProvider;

  public PushNewsListRefreshPresenter_Factory(
      Provider<PushNewsListRefreshUseCase> refreshUseCaseProvider,
      Provider<PushNewsListLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<PushNewsListUpdateUseCase> updateUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public PushNewsListRefreshPresenter get() {
    // A new refresh presenter is built on each call, so sharing one instance relies on scoping
    // outside this factory.
    return provideInstance(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  public static PushNewsListRefreshPresenter provideInstance(
      Provider<PushNewsListRefreshUseCase> refreshUseCaseProvider,
      Provider<PushNewsListLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<PushNewsListUpdateUseCase> updateUseCaseProvider) {
    // Providers resolve in constructor order: refresh, load-more, update.
    return new PushNewsListRefreshPresenter(refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static PushNewsListRefreshPresenter_Factory create(
      Provider<PushNewsListRefreshUseCase> refreshUseCaseProvider,
      Provider<PushNewsListLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<PushNewsListUpdateUseCase> updateUseCaseProvider) {
    // Nothing is resolved at creation time; the use cases are obtained only when get() runs.
    return new PushNewsListRefreshPresenter_Factory(refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }
}
