/*
 * Builds XimaRepository instances from a local and a remote data source provider. Each call to get
 * asks both providers again, so whether the sources are shared depends on how those providers are
 * scoped. The constructor and create only store the providers and build nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaRepository_Factory implements Factory<XimaRepository> {
  public final Provider<XimaLocalDataSource> localDataSourceProvider;

  public final Provider<XimaRemoteDataSource> remoteDataSourceProvider;

  public XimaRepository_Factory(
      Provider<XimaLocalDataSource> localDataSourceProvider,
      Provider<XimaRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public XimaRepository get() {
    return provideInstance(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static XimaRepository provideInstance(
      Provider<XimaLocalDataSource> localDataSourceProvider,
      Provider<XimaRemoteDataSource> remoteDataSourceProvider) {
    // The local source goes first and the remote second, matching the repository constructor's
    // parameter order.
    return new XimaRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static XimaRepository_Factory create(
      Provider<XimaLocalDataSource> localDataSourceProvider,
      Provider<XimaRemoteDataSource> remoteDataSourceProvider) {
    return new XimaRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
