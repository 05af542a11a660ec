/*
 * Supplies XimaHistoryRepository by resolving the data-source provider on each get() and passing
 * the result to the constructor. Every call therefore builds a new repository with its own empty
 * localList cache. create() only stores the provider.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaHistoryRepository_Factory implements Factory<XimaHistoryRepository> {
  public final Provider<XimaHistoryRemoteDataSource> remoteDataSourceProvider;

  public XimaHistoryRepository_Factory(Provider<XimaHistoryRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public XimaHistoryRepository get() {
    return provideInstance(remoteDataSourceProvider);
  }

  public static XimaHistoryRepository provideInstance(
      Provider<XimaHistoryRemoteDataSource> remoteDataSourceProvider) {
    // Resolution happens here, not in create(), so a failing provider surfaces at the first get().
    return new XimaHistoryRepository(remoteDataSourceProvider.get());
  }

  public static XimaHistoryRepository_Factory create(
      Provider<XimaHistoryRemoteDataSource> remoteDataSourceProvider) {
    return new XimaHistoryRepository_Factory(remoteDataSourceProvider);
  }
}
