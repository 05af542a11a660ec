/*
 * Dagger factory for the repository. It keeps a provider of the remote data source and, on each
 * get, asks that provider for a data source and builds a new repository around it; whether that
 * data source is shared depends on the provider passed to create.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaCategoryAllRepository_Factory implements Factory<XimaCategoryAllRepository> {
  /**
   * Queried once for every repository built, never at construction of the factory.
   */
  public final Provider<XimaCategoryAllRemoteDataSource> remoteDataSourceProvider;

  public XimaCategoryAllRepository_Factory(
      Provider<XimaCategoryAllRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public XimaCategoryAllRepository get() {
    return provideInstance(remoteDataSourceProvider);
  }

  public static XimaCategoryAllRepository provideInstance(
      Provider<XimaCategoryAllRemoteDataSource> remoteDataSourceProvider) {
    return new XimaCategoryAllRepository(remoteDataSourceProvider.get());
  }

  public static XimaCategoryAllRepository_Factory create(
      Provider<XimaCategoryAllRemoteDataSource> remoteDataSourceProvider) {
    return new XimaCategoryAllRepository_Factory(remoteDataSourceProvider);
  }
}
