/*
 * Builds XimaRankRepository for dependency injection by reading a XimaRankRemoteDataSource from
 * the stored provider on each get call. Whether repositories share a data source depends on that
 * provider. In DaggerXimaRankComponent it is a DoubleCheck wrapper, so all of them receive one
 * cached source.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaRankRepository_Factory implements Factory<XimaRankRepository> {
  public final Provider<XimaRankRemoteDataSource> remoteDataSourceProvider;

  public XimaRankRepository_Factory(Provider<XimaRankRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public XimaRankRepository get() {
    return provideInstance(remoteDataSourceProvider);
  }

  public static XimaRankRepository provideInstance(
      Provider<XimaRankRemoteDataSource> remoteDataSourceProvider) {
    return new XimaRankRepository(remoteDataSourceProvider.get());
  }

  public static XimaRankRepository_Factory create(
      Provider<XimaRankRemoteDataSource> remoteDataSourceProvider) {
    return new XimaRankRepository_Factory(remoteDataSourceProvider);
  }
}
