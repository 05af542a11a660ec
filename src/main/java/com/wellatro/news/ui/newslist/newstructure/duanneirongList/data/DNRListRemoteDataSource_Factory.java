/*
 * Dagger factory for DNRListRemoteDataSource. create returns one shared factory instance. Because
 * the data source takes no dependencies, every get call builds a new one with the plain
 * constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.data;

import dagger.internal.Factory;

public final class DNRListRemoteDataSource_Factory implements Factory<DNRListRemoteDataSource> {
  public static final DNRListRemoteDataSource_Factory INSTANCE =
      new DNRListRemoteDataSource_Factory();

  @Override
  public DNRListRemoteDataSource get() {
    return provideInstance();
  }

  public static DNRListRemoteDataSource provideInstance() {
    return new DNRListRemoteDataSource();
  }

  public static DNRListRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
