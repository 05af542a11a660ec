/*
 * Dagger members injector that fills CityAdapter's pagePresenter field from a provider. Its static
 * setter is also called by CityAdapter_Factory right after construction.
 */
package com.wellatro.news.ui.settings.city.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityAdapter_MembersInjector implements MembersInjector<CityAdapter> {
  public final Provider<CityPresenter> pagePresenterProvider;

  public CityAdapter_MembersInjector(Provider<CityPresenter> pagePresenterProvider) {
    this.pagePresenterProvider = pagePresenterProvider;
  }

  @Override
  public void injectMembers(CityAdapter instance) {
    injectPagePresenter(instance, pagePresenterProvider.get());
  }

  /**
   * Plain field assignment; the adapter uses this presenter when it creates name and location
   * rows.
   */
  public static void injectPagePresenter(CityAdapter instance, CityPresenter pagePresenter) {
    instance.pagePresenter = pagePresenter;
  }
}
