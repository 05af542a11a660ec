/*
 * Builds a CityRefreshPresenter from two use cases, a refresh use case and a list-fetching use
 * case, each taken from its own provider. get delegates to the static provideInstance, which
 * constructs a new presenter on every call. create only stores the providers. This presenter is in
 * turn one of the inputs that CityPresenter_Factory resolves.
 */
package com.wellatro.news.ui.settings.city.presentation;

import com.wellatro.news.ui.settings.city.domain.CityGetListUseCase;
import com.wellatro.news.ui.settings.city.domain.CityRefreshUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityRefreshPresenter_Factory implements Factory<CityRefreshPresenter> {
  public final Provider<CityRefreshUseCase> refreshUseCaseProvider;

  public final Provider<CityGetListUseCase> getListUseCaseProvider;

  public CityRefreshPresenter_Factory(Provider<CityRefreshUseCase> refreshUseCaseProvider,
      Provider<CityGetListUseCase> getListUseCaseProvider) {
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
  }

  @Override
  public CityRefreshPresenter get() {
    // Each call resolves both providers again and returns a separate presenter instance.
    return provideInstance(refreshUseCaseProvider, getListUseCaseProvider);
  }

  public static CityRefreshPresenter provideInstance(
      Provider<CityRefreshUseCase> refreshUseCaseProvider,
      Provider<CityGetListUseCase> getListUseCaseProvider) {
    // The argument order follows the CityRefreshPresenter constructor: the refresh use case first,
    // then the list use case.
    return new CityRefreshPresenter(refreshUseCaseProvider.get(), getListUseCaseProvider.get());
  }

  public static CityRefreshPresenter_Factory create(
      Provider<CityRefreshUseCase> refreshUseCaseProvider,
      Provider<CityGetListUseCase> getListUseCaseProvider) {
    return new CityRefreshPresenter_Factory(refreshUseCaseProvider, getListUseCaseProvider);
  }
}
