package com.wellatro.news.ui.newslist.newstructure.channel.popular.data;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new PopularRemoteDataSource.
 */
public final class PopularRemoteDataSource_Factory implements Factory<PopularRemoteDataSource> {
  private static final PopularRemoteDataSource_Factory INSTANCE = new PopularRemoteDataSource_Factory();

  @Override
  public PopularRemoteDataSource get() {
    return provideInstance();
  }

  public static PopularRemoteDataSource provideInstance() {
    return new PopularRemoteDataSource();
  }

  public static PopularRemoteDataSource_Factory create() {
    return INSTANCE;
  }

  public static PopularRemoteDataSource newPopularRemoteDataSource() {
    return new PopularRemoteDataSource();
  }
}
