/*
 * Dagger-style factory for NewsCollectionRemoteDataSource: one shared INSTANCE is returned by
 * create(), and each get() builds a fresh data source through the no-argument constructor.
 */
package com.wellatro.news.ui.newsmain.newscollection.data;

import dagger.internal.Factory;

public final class NewsCollectionRemoteDataSource_Factory implements Factory<NewsCollectionRemoteDataSource> {
  public static final NewsCollectionRemoteDataSource_Factory INSTANCE = new NewsCollectionRemoteDataSource_Factory();

  @Override
  public NewsCollectionRemoteDataSource get() {
    return provideInstance();
  }

  public static NewsCollectionRemoteDataSource provideInstance() {
    return new NewsCollectionRemoteDataSource();
  }

  public static NewsCollectionRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
