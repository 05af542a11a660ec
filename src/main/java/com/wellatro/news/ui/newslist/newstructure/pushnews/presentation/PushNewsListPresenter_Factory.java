/*
 * Dagger factory that builds a PushNewsListPresenter from four providers: the push data, the
 * refresh presenter and the two ref-count use cases. get() passes the stored providers to
 * provideInstance. provideInstance resolves each provider once and calls the constructor. create()
 * stores the providers for later get() calls.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.presentation;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNewsListPresenter_Factory implements Factory<PushNewsListPresenter> {
  public final Provider<PushNewsListData> pushNewsListDataProvider;

  public final Provider<PushNewsListRefreshPresenter> refreshPresenterProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public PushNewsListPresenter_Factory(Provider<PushNewsListData> pushNewsListDataProvider,
      Provider<PushNewsListRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    this.pushNewsListDataProvider = pushNewsListDataProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
  }

  @Override
  public PushNewsListPresenter get() {
    // Each get() builds a new presenter; any reuse comes from scoping applied outside this
    // factory.
    return provideInstance(pushNewsListDataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
  }

  public static PushNewsListPresenter provideInstance(
      Provider<PushNewsListData> pushNewsListDataProvider,
      Provider<PushNewsListRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    // Arguments resolve left to right in the constructor's order: data, refresh presenter,
    // increase use case, decrease use case.
    return new PushNewsListPresenter(pushNewsListDataProvider.get(), refreshPresenterProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get());
  }

  public static PushNewsListPresenter_Factory create(
      Provider<PushNewsListData> pushNewsListDataProvider,
      Provider<PushNewsListRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new PushNewsListPresenter_Factory(pushNewsListDataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
  }
}
