/*
 * Dagger factory for ComicClassifyRemoteDataSource: create returns the shared INSTANCE, and every
 * get call builds a new data source through the no-argument constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.data;

import dagger.internal.Factory;

public final class ComicClassifyRemoteDataSource_Factory implements Factory<ComicClassifyRemoteDataSource> {
  public static final ComicClassifyRemoteDataSource_Factory INSTANCE = new ComicClassifyRemoteDataSource_Factory();

  @Override
  public ComicClassifyRemoteDataSource get() {
    return provideInstance();
  }

  public static ComicClassifyRemoteDataSource provideInstance() {
    return new ComicClassifyRemoteDataSource();
  }

  public static ComicClassifyRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
