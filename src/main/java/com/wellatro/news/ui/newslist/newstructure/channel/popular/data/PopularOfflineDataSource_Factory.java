package com.wellatro.news.ui.newslist.newstructure.channel.popular.data;

import dagger.internal.Factory;

/**
 * One shared factory instance is enough because there are no dependencies. Each get() builds a new
 * data source.
 */
public final class PopularOfflineDataSource_Factory implements Factory<PopularOfflineDataSource> {
  private static final PopularOfflineDataSource_Factory INSTANCE = new PopularOfflineDataSource_Factory();

  @Override
  public PopularOfflineDataSource get() {
    return provideInstance();
  }

  public static PopularOfflineDataSource provideInstance() {
    return new PopularOfflineDataSource();
  }

  public static PopularOfflineDataSource_Factory create() {
    return INSTANCE;
  }

  public static PopularOfflineDataSource newPopularOfflineDataSource() {
    return new PopularOfflineDataSource();
  }
}
