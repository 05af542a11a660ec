/*
 * A dagger Factory that builds BProfileFeedRefreshPresenter from providers of its three use cases.
 * get delegates to provideInstance, which asks each provider for a value in constructor order:
 * refresh, load-more, update. create only wraps the providers, and nothing is cached.
 */
package com.wellatro.news.profile.business.presentation;

import com.wellatro.news.profile.business.domain.BProfileLoadMoreUseCase;
import com.wellatro.news.profile.business.domain.BProfileRefreshUseCase;
import com.wellatro.news.profile.business.domain.BProfileUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BProfileFeedRefreshPresenter_Factory implements Factory<BProfileFeedRefreshPresenter> {
  public final Provider<BProfileRefreshUseCase> refreshUseCaseProvider;

  public final Provider<BProfileLoadMoreUseCase> loadMoreUseCaseProvider;

  public final Provider<BProfileUpdateUseCase> updateUseCaseProvider;

  public BProfileFeedRefreshPresenter_Factory(
      Provider<BProfileRefreshUseCase> refreshUseCaseProvider,
      Provider<BProfileLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<BProfileUpdateUseCase> updateUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public BProfileFeedRefreshPresenter get() {
    // Every call asks the providers again and constructs a new refresh presenter. Any sharing of
    // one instance must come from how the component uses this factory.
    return provideInstance(
        refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }

  /**
   * Static, so a component can build the refresh presenter without holding a factory instance. The
   * argument order must match the constructor's refresh, load-more, update order.
   */
  public static BProfileFeedRefreshPresenter provideInstance(
      Provider<BProfileRefreshUseCase> refreshUseCaseProvider,
      Provider<BProfileLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<BProfileUpdateUseCase> updateUseCaseProvider) {
    return new BProfileFeedRefreshPresenter(
        refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static BProfileFeedRefreshPresenter_Factory create(
      Provider<BProfileRefreshUseCase> refreshUseCaseProvider,
      Provider<BProfileLoadMoreUseCase> loadMoreUseCaseProvider,
      Provider<BProfileUpdateUseCase> updateUseCaseProvider) {
    return new BProfileFeedRefreshPresenter_Factory(
        refreshUseCaseProvider, loadMoreUseCaseProvider, updateUseCaseProvider);
  }
}
