/*
 * Builds VerticalPresenter objects for Dagger from four providers: the page data, the refresh
 * presenter and the two reference-count use cases. get() delegates to provideInstance, which
 * resolves each provider in constructor order and then calls the constructor. Every call therefore
 * makes a new presenter, and that presenter registers itself with the refresh presenter it was
 * given. create() wraps the providers in a factory without resolving any of them.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.presentation;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalPresenter_Factory implements Factory<VerticalPresenter> {
  public final Provider<VerticalData> verticalDataProvider;

  public final Provider<VerticalRefreshPresenter> refreshPresenterProvider;

  public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  public VerticalPresenter_Factory(Provider<VerticalData> verticalDataProvider,
      Provider<VerticalRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    this.verticalDataProvider = verticalDataProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
  }

  @Override
  public VerticalPresenter get() {
    return provideInstance(verticalDataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
  }

  public static VerticalPresenter provideInstance(Provider<VerticalData> verticalDataProvider,
      Provider<VerticalRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    // Providers are resolved here at call time, not when the factory is made, so the values they
    // produce now are the ones used.
    return new VerticalPresenter(verticalDataProvider.get(), refreshPresenterProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get());
  }

  public static VerticalPresenter_Factory create(Provider<VerticalData> verticalDataProvider,
      Provider<VerticalRefreshPresenter> refreshPresenterProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider) {
    // No null checks happen here; a null provider only shows up when get() calls it.
    return new VerticalPresenter_Factory(verticalDataProvider, refreshPresenterProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider);
  }
}
