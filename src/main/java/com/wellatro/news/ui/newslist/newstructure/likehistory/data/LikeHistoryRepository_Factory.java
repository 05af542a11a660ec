/*
 * Dagger factory that builds LikeHistoryRepository from three providers: the local source, the
 * remote source and the card repository helper. create() only stores the providers. get() and the
 * static provideInstance each pull one value from every provider and pass them to the repository
 * constructor, so each call yields a new repository. Whether the values inside are shared depends
 * on the providers given.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeHistoryRepository_Factory implements Factory<LikeHistoryRepository> {
  /**
   * Kept unread until get(), so dependencies are resolved only when a repository is actually
   * built.
   */
  public final Provider<LikeHistoryLocalDataSource> localDataSourceProvider;

  public final Provider<LikeHistoryRemoteDataSource> remoteDataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public LikeHistoryRepository_Factory(
      Provider<LikeHistoryLocalDataSource> localDataSourceProvider,
      Provider<LikeHistoryRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public LikeHistoryRepository get() {
    return provideInstance(
        localDataSourceProvider, remoteDataSourceProvider, genericRepoHelperProvider);
  }

  public static LikeHistoryRepository provideInstance(
      Provider<LikeHistoryLocalDataSource> localDataSourceProvider,
      Provider<LikeHistoryRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // Provider values are passed in constructor order: local source, remote source, then helper.
    return new LikeHistoryRepository(
        localDataSourceProvider.get(), remoteDataSourceProvider.get(), genericRepoHelperProvider.get());
  }

  public static LikeHistoryRepository_Factory create(
      Provider<LikeHistoryLocalDataSource> localDataSourceProvider,
      Provider<LikeHistoryRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new LikeHistoryRepository_Factory(
        localDataSourceProvider, remoteDataSourceProvider, genericRepoHelperProvider);
  }
}
