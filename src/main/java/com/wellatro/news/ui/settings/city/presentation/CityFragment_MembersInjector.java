/*
 * Dagger members injector that sets the fragment's presenter, adapter and refresh view from three
 * providers. injectMembers assigns them in that order, taking one value from each provider per
 * call.
 */
package com.wellatro.news.ui.settings.city.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityFragment_MembersInjector implements MembersInjector<CityFragment> {
  public final Provider<CityPresenter> presenterProvider;

  public final Provider<CityAdapter> adapterProvider;

  public final Provider<CityRefreshView> refreshViewProvider;

  public CityFragment_MembersInjector(Provider<CityPresenter> presenterProvider,
      Provider<CityAdapter> adapterProvider, Provider<CityRefreshView> refreshViewProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.refreshViewProvider = refreshViewProvider;
  }

  /**
   * Called from onCreateView through the city component, before the fragment reads any of these
   * fields.
   */
  @Override
  public void injectMembers(CityFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRefreshView(instance, refreshViewProvider.get());
  }

  /**
   * Each setter is a plain field assignment and can also be called on its own.
   */
  public static void injectPresenter(CityFragment instance, CityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(CityFragment instance, CityAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRefreshView(CityFragment instance, CityRefreshView refreshView) {
    instance.refreshView = refreshView;
  }
}
