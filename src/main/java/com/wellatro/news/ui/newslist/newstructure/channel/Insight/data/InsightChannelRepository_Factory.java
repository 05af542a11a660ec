/*
 * Dagger factory that builds InsightChannelRepository from four Providers: the local, remote and
 * offline insight data sources and a GenericCardRepositoryHelper. create stores the providers in a
 * new factory. get passes them to provideInstance, which calls get on each provider and hands the
 * results to the repository constructor. newInsightChannelRepository skips the providers and takes
 * ready instances directly.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsightChannelRepository_Factory implements Factory<InsightChannelRepository> {
  /**
   * The four provider fields are set once in the constructor and never changed; their order
   * matches the repository constructor's parameters.
   */
  private final Provider<InsightChannelLocalDataSource> localDataSourceProvider;

  private final Provider<InsightChannelRemoteDataSource> remoteDataSourceProvider;

  private final Provider<InsightChannelOfflineDataSource> offlineDataSourceProvider;

  private final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public InsightChannelRepository_Factory(
      Provider<InsightChannelLocalDataSource> localDataSourceProvider,
      Provider<InsightChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<InsightChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public InsightChannelRepository get() {
    // Every call asks each provider again and builds a new repository; whether the data sources
    // are shared depends on what the providers return.
    return provideInstance(localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, genericRepoHelperProvider);
  }

  public static InsightChannelRepository provideInstance(
      Provider<InsightChannelLocalDataSource> localDataSourceProvider,
      Provider<InsightChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<InsightChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // The argument order must match the constructor: local, remote, offline, then helper. Each
    // parameter has a different type, so swapping two of them fails to compile.
    return new InsightChannelRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get(), offlineDataSourceProvider.get(), genericRepoHelperProvider.get());
  }

  public static InsightChannelRepository_Factory create(
      Provider<InsightChannelLocalDataSource> localDataSourceProvider,
      Provider<InsightChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<InsightChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // Only wraps the providers; nothing is taken from them until get is called.
    return new InsightChannelRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, genericRepoHelperProvider);
  }

  public static InsightChannelRepository newInsightChannelRepository(
      InsightChannelLocalDataSource localDataSource,
      InsightChannelRemoteDataSource remoteDataSource,
      InsightChannelOfflineDataSource offlineDataSource,
      GenericCardRepositoryHelper genericRepoHelper) {
    // Uses the instances exactly as passed and involves no provider.
    return new InsightChannelRepository(localDataSource, remoteDataSource, offlineDataSource, genericRepoHelper);
  }
}
