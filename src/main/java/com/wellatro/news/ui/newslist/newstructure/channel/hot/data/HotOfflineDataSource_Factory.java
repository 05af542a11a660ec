package com.wellatro.news.ui.newslist.newstructure.channel.hot.data;

import dagger.internal.Factory;

/**
 * One shared factory instance is enough because there are no dependencies. Each get() builds a new
 * data source.
 */
public final class HotOfflineDataSource_Factory implements Factory<HotOfflineDataSource> {
  private static final HotOfflineDataSource_Factory INSTANCE = new HotOfflineDataSource_Factory();

  @Override
  public HotOfflineDataSource get() {
    return provideInstance();
  }

  public static HotOfflineDataSource provideInstance() {
    return new HotOfflineDataSource();
  }

  public static HotOfflineDataSource_Factory create() {
    return INSTANCE;
  }

  public static HotOfflineDataSource newHotOfflineDataSource() {
    return new HotOfflineDataSource();
  }
}
