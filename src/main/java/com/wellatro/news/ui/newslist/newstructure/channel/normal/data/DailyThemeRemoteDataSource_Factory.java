/*
 * Dagger-style factory: create hands out one shared stateless instance, while get, provideInstance
 * and newDailyThemeRemoteDataSource each return a new DailyThemeRemoteDataSource per call.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import dagger.internal.Factory;

public final class DailyThemeRemoteDataSource_Factory implements Factory<DailyThemeRemoteDataSource> {
  private static final DailyThemeRemoteDataSource_Factory INSTANCE = new DailyThemeRemoteDataSource_Factory();

  @Override
  public DailyThemeRemoteDataSource get() {
    return provideInstance();
  }

  public static DailyThemeRemoteDataSource provideInstance() {
    return new DailyThemeRemoteDataSource();
  }

  public static DailyThemeRemoteDataSource_Factory create() {
    return INSTANCE;
  }

  public static DailyThemeRemoteDataSource newDailyThemeRemoteDataSource() {
    return new DailyThemeRemoteDataSource();
  }
}
