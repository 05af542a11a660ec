/*
 * Builds a LikeHistoryPresenter from providers of its three constructor arguments. get() delegates
 * to the static provideInstance, which takes one value from each provider and calls the
 * constructor in the order increase use case, decrease use case, refresh presenter. Each call to
 * get() constructs a new presenter, which in turn registers itself as a listener on whatever
 * refresh presenter the provider returns.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeHistoryPresenter_Factory implements Factory<LikeHistoryPresenter> {
  /**
   * Public final fields, fixed at construction and read again on every get().
   */
  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public final Provider<LikeHistoryRefreshPresenter> refreshPresenterProvider;

  public LikeHistoryPresenter_Factory(
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<LikeHistoryRefreshPresenter> refreshPresenterProvider) {
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public LikeHistoryPresenter get() {
    // Uses the stored providers, so later changes to what they return apply to the next presenter
    // built.
    return provideInstance(increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, refreshPresenterProvider);
  }

  public static LikeHistoryPresenter provideInstance(
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<LikeHistoryRefreshPresenter> refreshPresenterProvider) {
    // Argument order must match the LikeHistoryPresenter constructor: increase, decrease, refresh
    // presenter.
    return new LikeHistoryPresenter(increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), refreshPresenterProvider.get());
  }

  public static LikeHistoryPresenter_Factory create(
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<LikeHistoryRefreshPresenter> refreshPresenterProvider) {
    // Only stores the providers; nothing is fetched until get() is called.
    return new LikeHistoryPresenter_Factory(increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, refreshPresenterProvider);
  }
}
