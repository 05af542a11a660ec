package com.wellatro.news.ui.settings.city.presentation;

import dagger.MembersInjector;

public final class CityFragment_MembersInjector implements MembersInjector<CityFragment> {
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
