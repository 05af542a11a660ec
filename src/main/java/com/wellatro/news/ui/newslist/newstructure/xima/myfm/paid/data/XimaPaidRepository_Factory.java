/*
 * Dagger factory that builds XimaPaidRepository from a provider of the remote data source.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaPaidRepository_Factory implements Factory<XimaPaidRepository> {
  private final Provider<XimaPaidRemoteDataSource> remoteDataSourceProvider;

  public XimaPaidRepository_Factory(Provider<XimaPaidRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public XimaPaidRepository get() {
    // Each call resolves the data source provider again and builds a new repository; in the
    // component both providers are wrapped in DoubleCheck, so only one is ever built there.
    return provideInstance(remoteDataSourceProvider);
  }

  public static XimaPaidRepository provideInstance(
      Provider<XimaPaidRemoteDataSource> remoteDataSourceProvider) {
    return new XimaPaidRepository(remoteDataSourceProvider.get());
  }

  public static XimaPaidRepository_Factory create(
      Provider<XimaPaidRemoteDataSource> remoteDataSourceProvider) {
    return new XimaPaidRepository_Factory(remoteDataSourceProvider);
  }
}
