/*
 * Dagger factory for PushHistoryPresenter. Each get call builds a new presenter from one instance
 * taken from each of the three providers. Any sharing of a single presenter has to come from
 * whatever holds this factory, since the factory keeps no instance.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushHistoryPresenter_Factory implements Factory<PushHistoryPresenter> {
  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public final Provider<PushHistoryRefreshPresenter> refreshPresenterProvider;

  public PushHistoryPresenter_Factory(
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<PushHistoryRefreshPresenter> refreshPresenterProvider) {
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public PushHistoryPresenter get() {
    return provideInstance(
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        refreshPresenterProvider);
  }

  /**
   * Provider order matches the presenter constructor: increase use case, decrease use case,
   * refresh presenter. Each provider is read once per call.
   */
  public static PushHistoryPresenter provideInstance(
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<PushHistoryRefreshPresenter> refreshPresenterProvider) {
    return new PushHistoryPresenter(
        increaseRefCountUseCaseProvider.get(),
        decreaseRefCountUseCaseProvider.get(),
        refreshPresenterProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get.
   */
  public static PushHistoryPresenter_Factory create(
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<PushHistoryRefreshPresenter> refreshPresenterProvider) {
    return new PushHistoryPresenter_Factory(
        increaseRefCountUseCaseProvider,
        decreaseRefCountUseCaseProvider,
        refreshPresenterProvider);
  }
}
