/*
 * Builds BoilPointListRepository instances from four providers: the local, remote and offline data
 * sources and a GenericCardRepositoryHelper. The providers are stored at construction and are not
 * resolved then. Each get() call passes them to provideInstance, which resolves every provider
 * once and hands the results to the repository constructor in a fixed order. create() builds the
 * factory from providers, while newBoilPointListRepository() skips providers for callers that
 * already hold the four dependencies.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoilPointListRepository_Factory implements Factory<BoilPointListRepository> {
  /**
   * The provider fields are final and only read in get(), so no dependency is resolved until an
   * instance is requested.
   */
  private final Provider<BoilPointListLocalDataSource> localDataSourceProvider;

  private final Provider<BoilPointListRemoteDataSource> remoteDataSourceProvider;

  private final Provider<BoilPointListOfflineDataSource> offlineDataSourceProvider;

  private final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public BoilPointListRepository_Factory(
      Provider<BoilPointListLocalDataSource> localDataSourceProvider,
      Provider<BoilPointListRemoteDataSource> remoteDataSourceProvider,
      Provider<BoilPointListOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  /**
   * Each call reaches the new operator in provideInstance and so returns a different repository
   * object; any reuse across calls has to come from scoping applied outside this class.
   */
  @Override
  public BoilPointListRepository get() {
    return provideInstance(
        localDataSourceProvider,
        remoteDataSourceProvider,
        offlineDataSourceProvider,
        genericRepoHelperProvider);
  }

  public static BoilPointListRepository provideInstance(
      Provider<BoilPointListLocalDataSource> localDataSourceProvider,
      Provider<BoilPointListRemoteDataSource> remoteDataSourceProvider,
      Provider<BoilPointListOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // The providers are resolved in argument order (local, remote, offline, helper), and the
    // repository constructor must receive them in that same order.
    return new BoilPointListRepository(
        localDataSourceProvider.get(),
        remoteDataSourceProvider.get(),
        offlineDataSourceProvider.get(),
        genericRepoHelperProvider.get());
  }

  public static BoilPointListRepository_Factory create(
      Provider<BoilPointListLocalDataSource> localDataSourceProvider,
      Provider<BoilPointListRemoteDataSource> remoteDataSourceProvider,
      Provider<BoilPointListOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new BoilPointListRepository_Factory(
        localDataSourceProvider,
        remoteDataSourceProvider,
        offlineDataSourceProvider,
        genericRepoHelperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so no Provider is consulted and nothing is
   * deferred.
   */
  public static BoilPointListRepository newBoilPointListRepository(
      BoilPointListLocalDataSource localDataSource,
      BoilPointListRemoteDataSource remoteDataSource,
      BoilPointListOfflineDataSource offlineDataSource,
      GenericCardRepositoryHelper genericRepoHelper) {
    return new BoilPointListRepository(
        localDataSource, remoteDataSource, offlineDataSource, genericRepoHelper);
  }
}
