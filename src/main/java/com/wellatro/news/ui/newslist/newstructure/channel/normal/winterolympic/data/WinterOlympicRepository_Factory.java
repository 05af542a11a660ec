/*
 * Supplies WinterOlympicRepository instances to dagger. It holds one Provider for each of the four
 * constructor dependencies. get() takes a fresh value from each provider on every call and passes
 * them to the constructor in the order local, remote, offline, helper. The static create method
 * wraps four providers into a factory, while newWinterOlympicRepository builds the repository
 * directly from ready instances without any providers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinterOlympicRepository_Factory implements Factory<WinterOlympicRepository> {
  /**
   * Each provider is only stored here; nothing is fetched from it until get() runs.
   */
  private final Provider<NormalChannelLocalDataSource> localDataSourceProvider;

  private final Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider;

  private final Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider;

  private final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public WinterOlympicRepository_Factory(
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  /**
   * Every call builds a new repository from the current provider values; this method caches
   * nothing.
   */
  @Override
  public WinterOlympicRepository get() {
    return provideInstance(
        localDataSourceProvider,
        remoteDataSourceProvider,
        offlineDataSourceProvider,
        genericRepoHelperProvider);
  }

  /**
   * Calls get() once on each provider, in constructor order, and constructs the repository from
   * the results.
   */
  public static WinterOlympicRepository provideInstance(
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new WinterOlympicRepository(
        localDataSourceProvider.get(),
        remoteDataSourceProvider.get(),
        offlineDataSourceProvider.get(),
        genericRepoHelperProvider.get());
  }

  /**
   * Wraps the providers without reading them, so the dependencies are resolved later, on each
   * get().
   */
  public static WinterOlympicRepository_Factory create(
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new WinterOlympicRepository_Factory(
        localDataSourceProvider,
        remoteDataSourceProvider,
        offlineDataSourceProvider,
        genericRepoHelperProvider);
  }

  /**
   * Takes already-built dependencies and calls the constructor directly, so no provider lookup is
   * involved.
   */
  public static WinterOlympicRepository newWinterOlympicRepository(
      NormalChannelLocalDataSource localDataSource,
      NormalChannelRemoteDataSource remoteDataSource,
      NormalChannelOfflineDataSource offlineDataSource,
      GenericCardRepositoryHelper genericRepoHelper) {
    return new WinterOlympicRepository(
        localDataSource, remoteDataSource, offlineDataSource, genericRepoHelper);
  }
}
