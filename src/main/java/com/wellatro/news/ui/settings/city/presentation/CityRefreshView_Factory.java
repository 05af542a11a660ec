/*
 * Creates a CityRefreshView for Dagger in two steps. It constructs the view from the provided
 * activity, then injects the CityAdapter through the members injector. get delegates to the static
 * provideInstance, and create only stores the providers.
 */
package com.wellatro.news.ui.settings.city.presentation;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityRefreshView_Factory implements Factory<CityRefreshView> {
  public final Provider<AppCompatActivity> contextProvider;

  public final Provider<CityAdapter> adapterProvider;

  public CityRefreshView_Factory(Provider<AppCompatActivity> contextProvider,
      Provider<CityAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public CityRefreshView get() {
    return provideInstance(contextProvider, adapterProvider);
  }

  public static CityRefreshView provideInstance(Provider<AppCompatActivity> contextProvider,
      Provider<CityAdapter> adapterProvider) {
    // Construction must come before adapter injection because setRefreshAdapter is an instance
    // method on the new view.
    CityRefreshView instance = new CityRefreshView(contextProvider.get());
    // The adapter is taken from its provider here, after the view exists, and handed to setAdapter
    // through setRefreshAdapter.
    CityRefreshView_MembersInjector.injectSetRefreshAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static CityRefreshView_Factory create(Provider<AppCompatActivity> contextProvider,
      Provider<CityAdapter> adapterProvider) {
    return new CityRefreshView_Factory(contextProvider, adapterProvider);
  }
}
