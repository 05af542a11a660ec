/*
 * Builds MiguHistoryRepository for injection, taking its data source from the stored provider each
 * time an instance is requested.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see MiguHistoryRepository
 */
public final class MiguHistoryRepository_Factory implements Factory<MiguHistoryRepository> {
  public final Provider<MiguHistoryRemoteDataSource> remoteDataSourceProvider;

  public MiguHistoryRepository_Factory(Provider<MiguHistoryRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MiguHistoryRepository get() {
    return provideInstance(remoteDataSourceProvider);
  }

  public static MiguHistoryRepository provideInstance(
      Provider<MiguHistoryRemoteDataSource> remoteDataSourceProvider) {
    // The provider is asked anew on every call, so each repository gets whatever data source the
    // provider returns at that moment, and no repository is cached here.
    return new MiguHistoryRepository(remoteDataSourceProvider.get());
  }

  public static MiguHistoryRepository_Factory create(
      Provider<MiguHistoryRemoteDataSource> remoteDataSourceProvider) {
    return new MiguHistoryRepository_Factory(remoteDataSourceProvider);
  }
}
