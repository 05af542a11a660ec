/*
 * Dagger Factory for FMContentListPresenter. It holds one provider for each of the four
 * constructor arguments, and get builds a new presenter, calling each provider once in constructor
 * order. provideInstance does the same without a factory instance, and create wraps the providers
 * in a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FMContentListPresenter_Factory implements Factory<FMContentListPresenter> {
  /**
   * Supplies the constructor's fromId; FMContentListFragment passes the "from_id" argument into
   * the FMContentListModule that provides it.
   */
  public final Provider<String> fromIdProvider;

  public final Provider<FMContentListRefreshPresenter> refreshPresenterProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public FMContentListPresenter_Factory(Provider<String> fromIdProvider,
      Provider<FMContentListRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    this.fromIdProvider = fromIdProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
  }

  @Override
  public FMContentListPresenter get() {
    // No instance is cached here, so every get call returns a new presenter; any reuse comes from
    // how the component wraps this factory.
    return provideInstance(fromIdProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
  }

  public static FMContentListPresenter provideInstance(Provider<String> fromIdProvider,
      Provider<FMContentListRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    return new FMContentListPresenter(fromIdProvider.get(), refreshPresenterProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get());
  }

  /**
   * Only stores the providers; no provider is called until get or provideInstance runs.
   */
  public static FMContentListPresenter_Factory create(Provider<String> fromIdProvider,
      Provider<FMContentListRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    return new FMContentListPresenter_Factory(fromIdProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
  }
}
