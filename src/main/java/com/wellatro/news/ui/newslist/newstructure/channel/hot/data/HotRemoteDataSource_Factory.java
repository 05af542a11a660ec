package com.wellatro.news.ui.newslist.newstructure.channel.hot.data;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new HotRemoteDataSource.
 */
public final class HotRemoteDataSource_Factory implements Factory<HotRemoteDataSource> {
  private static final HotRemoteDataSource_Factory INSTANCE = new HotRemoteDataSource_Factory();

  @Override
  public HotRemoteDataSource get() {
    return provideInstance();
  }

  public static HotRemoteDataSource provideInstance() {
    return new HotRemoteDataSource();
  }

  public static HotRemoteDataSource_Factory create() {
    return INSTANCE;
  }

  public static HotRemoteDataSource newHotRemoteDataSource() {
    return new HotRemoteDataSource();
  }
}
