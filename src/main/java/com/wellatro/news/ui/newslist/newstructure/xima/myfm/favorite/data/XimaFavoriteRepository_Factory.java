/*
 * Dagger factory that builds XimaFavoriteRepository from three providers, one for each data source
 * the repository needs. create() wraps the providers in a new factory, and get() forwards them to
 * provideInstance. provideInstance pulls one instance from each provider and passes them to the
 * constructor in the order remote, cancel, update. The static provideInstance can also be called
 * directly with providers, without a factory object.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaFavoriteRepository_Factory implements Factory<XimaFavoriteRepository> {
  public final Provider<XimaFavoriteRemoteDataSource> remoteDataSourceProvider;

  public final Provider<XimaCancelFavoriteDataSource> cancelFavoriteDataSourceProvider;

  public final Provider<XimaFavoriteUpdateFavoriteDataSource> updateDataSourceProvider;

  public XimaFavoriteRepository_Factory(
      Provider<XimaFavoriteRemoteDataSource> remoteDataSourceProvider,
      Provider<XimaCancelFavoriteDataSource> cancelFavoriteDataSourceProvider,
      Provider<XimaFavoriteUpdateFavoriteDataSource> updateDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cancelFavoriteDataSourceProvider = cancelFavoriteDataSourceProvider;
    this.updateDataSourceProvider = updateDataSourceProvider;
  }

  @Override
  public XimaFavoriteRepository get() {
    // Each get() call asks every provider again. Whether data sources are shared between
    // repositories therefore depends on what the providers return.
    return provideInstance(
        remoteDataSourceProvider, cancelFavoriteDataSourceProvider, updateDataSourceProvider);
  }

  public static XimaFavoriteRepository provideInstance(
      Provider<XimaFavoriteRemoteDataSource> remoteDataSourceProvider,
      Provider<XimaCancelFavoriteDataSource> cancelFavoriteDataSourceProvider,
      Provider<XimaFavoriteUpdateFavoriteDataSource> updateDataSourceProvider) {
    return new XimaFavoriteRepository(
        remoteDataSourceProvider.get(),
        cancelFavoriteDataSourceProvider.get(),
        updateDataSourceProvider.get());
  }

  public static XimaFavoriteRepository_Factory create(
      Provider<XimaFavoriteRemoteDataSource> remoteDataSourceProvider,
      Provider<XimaCancelFavoriteDataSource> cancelFavoriteDataSourceProvider,
      Provider<XimaFavoriteUpdateFavoriteDataSource> updateDataSourceProvider) {
    return new XimaFavoriteRepository_Factory(
        remoteDataSourceProvider, cancelFavoriteDataSourceProvider, updateDataSourceProvider);
  }
}
