/*
 * Dagger factory for ComicClassifyRepository: it keeps the provider of the data source, and each
 * get asks that provider for a ComicClassifyRemoteDataSource and passes it to a new repository.
 * Whether repositories share a data source therefore depends on that provider.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicClassifyRepository_Factory implements Factory<ComicClassifyRepository> {
  public final Provider<ComicClassifyRemoteDataSource> remoteDataSourceProvider;

  public ComicClassifyRepository_Factory(
      Provider<ComicClassifyRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ComicClassifyRepository get() {
    return provideInstance(remoteDataSourceProvider);
  }

  public static ComicClassifyRepository provideInstance(
      Provider<ComicClassifyRemoteDataSource> remoteDataSourceProvider) {
    return new ComicClassifyRepository(remoteDataSourceProvider.get());
  }

  public static ComicClassifyRepository_Factory create(
      Provider<ComicClassifyRemoteDataSource> remoteDataSourceProvider) {
    // Each create call wraps the given provider in a new factory, unlike the data source factory,
    // which hands out one shared INSTANCE.
    return new ComicClassifyRepository_Factory(remoteDataSourceProvider);
  }
}
