/*
 * Supplies MiguFavoriteRemoteDataSource instances to the injector; the data source has no
 * dependencies, so one shared factory instance is enough.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data;

import dagger.internal.Factory;

public final class MiguFavoriteRemoteDataSource_Factory implements Factory<MiguFavoriteRemoteDataSource> {
  public static final MiguFavoriteRemoteDataSource_Factory INSTANCE = new MiguFavoriteRemoteDataSource_Factory();

  @Override
  public MiguFavoriteRemoteDataSource get() {
    return provideInstance();
  }

  /**
   * Each call builds a new data source.
   */
  public static MiguFavoriteRemoteDataSource provideInstance() {
    return new MiguFavoriteRemoteDataSource();
  }

  public static MiguFavoriteRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
