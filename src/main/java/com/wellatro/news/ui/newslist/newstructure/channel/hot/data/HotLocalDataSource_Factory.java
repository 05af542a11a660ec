package com.wellatro.news.ui.newslist.newstructure.channel.hot.data;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new HotLocalDataSource.
 */
public final class HotLocalDataSource_Factory implements Factory<HotLocalDataSource> {
  private static final HotLocalDataSource_Factory INSTANCE = new HotLocalDataSource_Factory();

  @Override
  public HotLocalDataSource get() {
    return provideInstance();
  }

  public static HotLocalDataSource provideInstance() {
    return new HotLocalDataSource();
  }

  public static HotLocalDataSource_Factory create() {
    return INSTANCE;
  }

  public static HotLocalDataSource newHotLocalDataSource() {
    return new HotLocalDataSource();
  }
}
