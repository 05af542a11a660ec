/*
 * Dagger factory that builds a CityAdapter in two steps: it calls the constructor with the
 * activity from the context provider, then sets the pagePresenter field through
 * CityAdapter_MembersInjector. That order matters because the presenter field is not a constructor
 * argument.
 */
package com.wellatro.news.ui.settings.city.presentation;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityAdapter_Factory implements Factory<CityAdapter> {
  public final Provider<AppCompatActivity> contextProvider;

  public final Provider<CityPresenter> pagePresenterProvider;

  public CityAdapter_Factory(Provider<AppCompatActivity> contextProvider,
      Provider<CityPresenter> pagePresenterProvider) {
    this.contextProvider = contextProvider;
    this.pagePresenterProvider = pagePresenterProvider;
  }

  @Override
  public CityAdapter get() {
    return provideInstance(contextProvider, pagePresenterProvider);
  }

  /**
   * Each call constructs a new adapter and pulls one presenter from its provider.
   */
  public static CityAdapter provideInstance(Provider<AppCompatActivity> contextProvider,
      Provider<CityPresenter> pagePresenterProvider) {
    CityAdapter instance = new CityAdapter(contextProvider.get());
    CityAdapter_MembersInjector.injectPagePresenter(instance, pagePresenterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static CityAdapter_Factory create(Provider<AppCompatActivity> contextProvider,
      Provider<CityPresenter> pagePresenterProvider) {
    return new CityAdapter_Factory(contextProvider, pagePresenterProvider);
  }
}
