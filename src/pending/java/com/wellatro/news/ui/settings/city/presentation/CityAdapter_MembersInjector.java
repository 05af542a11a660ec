package com.wellatro.news.ui.settings.city.presentation;

import dagger.MembersInjector;

public final class CityAdapter_MembersInjector implements MembersInjector<CityAdapter> {
  public static void injectPagePresenter(CityAdapter instance, CityPresenter pagePresenter) {
    instance.pagePresenter = pagePresenter;
  }
}
