/*
 * Dagger factory for CityLocalDataSource that builds it with the no-argument constructor. create()
 * always hands out the one shared INSTANCE, while get() makes a new data source on every call.
 */
package com.wellatro.news.ui.settings.city.data;

import dagger.internal.Factory;

public final class CityLocalDataSource_Factory implements Factory<CityLocalDataSource> {
  public static final CityLocalDataSource_Factory INSTANCE = new CityLocalDataSource_Factory();

  @Override
  public CityLocalDataSource get() {
    return provideInstance();
  }

  public static CityLocalDataSource provideInstance() {
    return new CityLocalDataSource();
  }

  public static CityLocalDataSource_Factory create() {
    return INSTANCE;
  }
}
