/*
 * Builds a CityPresenter for Dagger by taking one value from each of four providers and passing
 * them to the CityPresenter constructor in this order: refresh presenter, activity, current city,
 * request-city-only flag. get delegates to the static provideInstance, so generated component code
 * can build the presenter without holding a factory object. create only wraps the four providers.
 */
package com.wellatro.news.ui.settings.city.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.data.City;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityPresenter_Factory implements Factory<CityPresenter> {
  public final Provider<CityRefreshPresenter> refreshPresenterProvider;

  public final Provider<AppCompatActivity> contextProvider;

  public final Provider<City> currentCityProvider;

  public final Provider<Boolean> requestCityOnlyProvider;

  public CityPresenter_Factory(Provider<CityRefreshPresenter> refreshPresenterProvider,
      Provider<AppCompatActivity> contextProvider, Provider<City> currentCityProvider,
      Provider<Boolean> requestCityOnlyProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.contextProvider = contextProvider;
    this.currentCityProvider = currentCityProvider;
    this.requestCityOnlyProvider = requestCityOnlyProvider;
  }

  @Override
  public CityPresenter get() {
    // Each call asks every provider again, so whether the dependencies are shared between
    // presenters depends on how those providers are scoped.
    return provideInstance(refreshPresenterProvider, contextProvider, currentCityProvider, requestCityOnlyProvider);
  }

  public static CityPresenter provideInstance(
      Provider<CityRefreshPresenter> refreshPresenterProvider,
      Provider<AppCompatActivity> contextProvider, Provider<City> currentCityProvider,
      Provider<Boolean> requestCityOnlyProvider) {
    // A new CityPresenter is built on every call, and nothing is cached here.
    return new CityPresenter(refreshPresenterProvider.get(), contextProvider.get(), currentCityProvider.get(), requestCityOnlyProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public static CityPresenter_Factory create(Provider<CityRefreshPresenter> refreshPresenterProvider,
      Provider<AppCompatActivity> contextProvider, Provider<City> currentCityProvider,
      Provider<Boolean> requestCityOnlyProvider) {
    return new CityPresenter_Factory(refreshPresenterProvider, contextProvider, currentCityProvider, requestCityOnlyProvider);
  }
}
