/*
 * Builds MiguFavoriteRepository for the injector. Each get call resolves the remote data source
 * from its provider again, instead of resolving it once when the factory is created.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiguFavoriteRepository_Factory implements Factory<MiguFavoriteRepository> {
  public final Provider<MiguFavoriteRemoteDataSource> remoteDataSourceProvider;

  public MiguFavoriteRepository_Factory(
      Provider<MiguFavoriteRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MiguFavoriteRepository get() {
    return provideInstance(remoteDataSourceProvider);
  }

  public static MiguFavoriteRepository provideInstance(
      Provider<MiguFavoriteRemoteDataSource> remoteDataSourceProvider) {
    // The provider is asked at build time, so each repository gets whatever data source the
    // provider returns at that moment.
    return new MiguFavoriteRepository(remoteDataSourceProvider.get());
  }

  public static MiguFavoriteRepository_Factory create(
      Provider<MiguFavoriteRemoteDataSource> remoteDataSourceProvider) {
    return new MiguFavoriteRepository_Factory(remoteDataSourceProvider);
  }
}
