/*
 * Builds MovieDetailPresenter objects for Dagger from a VerticalData provider and a
 * VerticalRefreshPresenter provider. Each get() resolves both providers and calls the constructor,
 * so each call yields a new presenter. That constructor also registers the new presenter as
 * listener on the refresh presenter it receives.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieDetailPresenter_Factory implements Factory<MovieDetailPresenter> {
  public final Provider<VerticalData> verticalDataProvider;

  public final Provider<VerticalRefreshPresenter> refreshPresenterProvider;

  public MovieDetailPresenter_Factory(Provider<VerticalData> verticalDataProvider,
      Provider<VerticalRefreshPresenter> refreshPresenterProvider) {
    this.verticalDataProvider = verticalDataProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public MovieDetailPresenter get() {
    return provideInstance(verticalDataProvider, refreshPresenterProvider);
  }

  public static MovieDetailPresenter provideInstance(Provider<VerticalData> verticalDataProvider,
      Provider<VerticalRefreshPresenter> refreshPresenterProvider) {
    // The data provider is resolved first, then the refresh presenter provider, matching the
    // constructor's parameter order.
    return new MovieDetailPresenter(verticalDataProvider.get(), refreshPresenterProvider.get());
  }

  public static MovieDetailPresenter_Factory create(Provider<VerticalData> verticalDataProvider,
      Provider<VerticalRefreshPresenter> refreshPresenterProvider) {
    return new MovieDetailPresenter_Factory(verticalDataProvider, refreshPresenterProvider);
  }
}
