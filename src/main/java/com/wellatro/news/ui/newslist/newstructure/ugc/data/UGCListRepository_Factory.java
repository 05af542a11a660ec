/*
 * A Dagger-style factory that builds a UGCListRepository from three providers. get and
 * provideInstance each create a new repository, pulling values from the providers at call time,
 * while create only wraps the providers. Any single-instance scoping must come from whatever holds
 * this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UGCListRepository_Factory implements Factory<UGCListRepository> {
  /**
   * Providers are stored unresolved, so nothing is fetched until get or provideInstance runs.
   */
  public final Provider<UGCLocalDataSource> localDataSourceProvider;

  public final Provider<UGCRemoteDataSource> remoteDataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public UGCListRepository_Factory(
      Provider<UGCLocalDataSource> localDataSourceProvider,
      Provider<UGCRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public UGCListRepository get() {
    return provideInstance(
        localDataSourceProvider, remoteDataSourceProvider, genericRepoHelperProvider);
  }

  public static UGCListRepository provideInstance(
      Provider<UGCLocalDataSource> localDataSourceProvider,
      Provider<UGCRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // Arguments are resolved in constructor order: local source, then remote source, then helper.
    return new UGCListRepository(
        localDataSourceProvider.get(), remoteDataSourceProvider.get(), genericRepoHelperProvider.get());
  }

  public static UGCListRepository_Factory create(
      Provider<UGCLocalDataSource> localDataSourceProvider,
      Provider<UGCRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new UGCListRepository_Factory(
        localDataSourceProvider, remoteDataSourceProvider, genericRepoHelperProvider);
  }
}
