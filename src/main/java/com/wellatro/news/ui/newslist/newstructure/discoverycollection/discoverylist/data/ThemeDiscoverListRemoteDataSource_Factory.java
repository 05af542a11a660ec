/*
 * Supplies ThemeDiscoverListRemoteDataSource for injection. The data source has no dependencies,
 * so create always returns the shared INSTANCE factory, while get still builds a new data source
 * on each call.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.data;

import dagger.internal.Factory;

public final class ThemeDiscoverListRemoteDataSource_Factory implements Factory<ThemeDiscoverListRemoteDataSource> {
  public static final ThemeDiscoverListRemoteDataSource_Factory INSTANCE = new ThemeDiscoverListRemoteDataSource_Factory();

  @Override
  public ThemeDiscoverListRemoteDataSource get() {
    return provideInstance();
  }

  public static ThemeDiscoverListRemoteDataSource provideInstance() {
    return new ThemeDiscoverListRemoteDataSource();
  }

  public static ThemeDiscoverListRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
