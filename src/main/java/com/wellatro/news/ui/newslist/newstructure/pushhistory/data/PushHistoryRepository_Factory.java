/*
 * Dagger factory for PushHistoryRepository. It stores providers for the local data source, the
 * remote data source and the card helper. Each get() resolves all three and passes them to the
 * repository constructor. Whether shared instances come back depends on the providers the
 * component supplies. The factory builds a new repository on every call and keeps no repository of
 * its own.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushHistoryRepository_Factory implements Factory<PushHistoryRepository> {
  /**
   * The three provider fields are final and set only by the constructor, so one factory always
   * draws from the same providers.
   */
  public final Provider<PushHistoryLocalDataSource> localDataSourceProvider;

  public final Provider<PushHistoryRemoteDataSource> remoteDataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public PushHistoryRepository_Factory(
      Provider<PushHistoryLocalDataSource> localDataSourceProvider,
      Provider<PushHistoryRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public PushHistoryRepository get() {
    // Every call builds a new repository; no instance is cached in this factory.
    return provideInstance(
        localDataSourceProvider, remoteDataSourceProvider, genericRepoHelperProvider);
  }

  public static PushHistoryRepository provideInstance(
      Provider<PushHistoryLocalDataSource> localDataSourceProvider,
      Provider<PushHistoryRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // Providers are resolved in constructor order: local, then remote, then helper.
    return new PushHistoryRepository(
        localDataSourceProvider.get(),
        remoteDataSourceProvider.get(),
        genericRepoHelperProvider.get());
  }

  /**
   * Only stores the providers; none of them is asked for a value until get() or provideInstance
   * runs.
   */
  public static PushHistoryRepository_Factory create(
      Provider<PushHistoryLocalDataSource> localDataSourceProvider,
      Provider<PushHistoryRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new PushHistoryRepository_Factory(
        localDataSourceProvider, remoteDataSourceProvider, genericRepoHelperProvider);
  }
}
