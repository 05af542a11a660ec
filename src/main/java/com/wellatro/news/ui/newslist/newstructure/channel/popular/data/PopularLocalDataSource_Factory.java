package com.wellatro.news.ui.newslist.newstructure.channel.popular.data;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new PopularLocalDataSource.
 */
public final class PopularLocalDataSource_Factory implements Factory<PopularLocalDataSource> {
  private static final PopularLocalDataSource_Factory INSTANCE = new PopularLocalDataSource_Factory();

  @Override
  public PopularLocalDataSource get() {
    return provideInstance();
  }

  public static PopularLocalDataSource provideInstance() {
    return new PopularLocalDataSource();
  }

  public static PopularLocalDataSource_Factory create() {
    return INSTANCE;
  }

  public static PopularLocalDataSource newPopularLocalDataSource() {
    return new PopularLocalDataSource();
  }
}
