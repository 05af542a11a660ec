/*
 * Supplies ComicFavoriteRemoteDataSource for dependency injection; with no providers to hold, one
 * shared INSTANCE serves every caller, while each get call builds a new data source.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.data;

import dagger.internal.Factory;

public final class ComicFavoriteRemoteDataSource_Factory implements Factory<ComicFavoriteRemoteDataSource> {
  public static final ComicFavoriteRemoteDataSource_Factory INSTANCE = new ComicFavoriteRemoteDataSource_Factory();

  @Override
  public ComicFavoriteRemoteDataSource get() {
    return provideInstance();
  }

  public static ComicFavoriteRemoteDataSource provideInstance() {
    return new ComicFavoriteRemoteDataSource();
  }

  public static ComicFavoriteRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
