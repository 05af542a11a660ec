/*
 * Dagger factory that builds a KuaixunChannelRepository from four providers, one per constructor
 * argument. get() forwards to provideInstance, which calls each provider's get() and then the
 * constructor. This class caches nothing, so every get() builds a new repository. create wraps a
 * set of providers in a new factory, while newKuaixunChannelRepository skips providers and takes
 * ready instances.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KuaixunChannelRepository_Factory implements Factory<KuaixunChannelRepository> {
  /**
   * The fields hold providers rather than instances, so no dependency is resolved until get() is
   * called.
   */
  private final Provider<KuaixunLocalDataSource> localDataSourceProvider;

  private final Provider<KuaixunRemoteDataSource> remoteDataSourceProvider;

  private final Provider<KuaixunOfflineDataSource> offlineDataSourceProvider;

  private final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public KuaixunChannelRepository_Factory(
      Provider<KuaixunLocalDataSource> localDataSourceProvider,
      Provider<KuaixunRemoteDataSource> remoteDataSourceProvider,
      Provider<KuaixunOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public KuaixunChannelRepository get() {
    // The providers are read on every call rather than at construction, so their own scoping
    // decides whether dependencies are shared between repositories.
    return provideInstance(localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, genericRepoHelperProvider);
  }

  public static KuaixunChannelRepository provideInstance(
      Provider<KuaixunLocalDataSource> localDataSourceProvider,
      Provider<KuaixunRemoteDataSource> remoteDataSourceProvider,
      Provider<KuaixunOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // The argument order (local, remote, offline, helper) must match the KuaixunChannelRepository
    // constructor. That constructor passes helper, local and offline on to its base class and
    // keeps remote itself.
    return new KuaixunChannelRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get(), offlineDataSourceProvider.get(), genericRepoHelperProvider.get());
  }

  public static KuaixunChannelRepository_Factory create(
      Provider<KuaixunLocalDataSource> localDataSourceProvider,
      Provider<KuaixunRemoteDataSource> remoteDataSourceProvider,
      Provider<KuaixunOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new KuaixunChannelRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, genericRepoHelperProvider);
  }

  public static KuaixunChannelRepository newKuaixunChannelRepository(
      KuaixunLocalDataSource localDataSource,
      KuaixunRemoteDataSource remoteDataSource,
      KuaixunOfflineDataSource offlineDataSource,
      GenericCardRepositoryHelper genericRepoHelper) {
    return new KuaixunChannelRepository(localDataSource, remoteDataSource, offlineDataSource, genericRepoHelper);
  }
}
