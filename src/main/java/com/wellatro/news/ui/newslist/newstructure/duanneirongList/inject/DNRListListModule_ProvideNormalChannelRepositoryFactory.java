/*
 * Supplies DNRListListRepository by delegating to
 * DNRListListModule.provideNormalChannelRepository. The constructor keeps five providers, and
 * get() forwards them to provideInstance, which resolves each one. provideInstance then calls
 * proxyProvideNormalChannelRepository, which runs the module method and refuses a null result.
 * Nothing here caches, so every get() builds a new repository through the module. create() builds
 * the factory from the same providers.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListListRepository;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DNRListListModule_ProvideNormalChannelRepositoryFactory
    implements Factory<DNRListListRepository> {
  /**
   * Each provider is resolved anew on every get(); none of the values is stored here.
   */
  public final Provider<NormalChannelLocalDataSource> localDataSourceProvider;

  public final Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider;

  public final Provider<DNRListRemoteDataSource> duanNeiRongremoteDataSourceProvider;

  public final Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

  /**
   * Providers are stored as given; a null provider is not checked here and only fails when get()
   * dereferences it.
   */
  public DNRListListModule_ProvideNormalChannelRepositoryFactory(
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<DNRListRemoteDataSource> duanNeiRongremoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.duanNeiRongremoteDataSourceProvider = duanNeiRongremoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.repositoryHelperProvider = repositoryHelperProvider;
  }

  @Override
  public DNRListListRepository get() {
    return provideInstance(
        localDataSourceProvider,
        remoteDataSourceProvider,
        duanNeiRongremoteDataSourceProvider,
        offlineDataSourceProvider,
        repositoryHelperProvider);
  }

  /**
   * Providers are resolved left to right: local, remote, DNR remote, offline, then helper. If one
   * throws, the later ones are never resolved.
   */
  public static DNRListListRepository provideInstance(
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<DNRListRemoteDataSource> duanNeiRongremoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    return proxyProvideNormalChannelRepository(
        localDataSourceProvider.get(),
        remoteDataSourceProvider.get(),
        duanNeiRongremoteDataSourceProvider.get(),
        offlineDataSourceProvider.get(),
        repositoryHelperProvider.get());
  }

  /**
   * Static entry point that gives the same result as calling the constructor with these providers.
   */
  public static DNRListListModule_ProvideNormalChannelRepositoryFactory create(
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<DNRListRemoteDataSource> duanNeiRongremoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    return new DNRListListModule_ProvideNormalChannelRepositoryFactory(
        localDataSourceProvider,
        remoteDataSourceProvider,
        duanNeiRongremoteDataSourceProvider,
        offlineDataSourceProvider,
        repositoryHelperProvider);
  }

  /**
   * Parameter order here matches the module method, not the repository constructor, which reorders
   * them.
   */
  public static DNRListListRepository proxyProvideNormalChannelRepository(
      NormalChannelLocalDataSource localDataSource,
      NormalChannelRemoteDataSource remoteDataSource, DNRListRemoteDataSource duanNeiRongremoteDataSource,
      NormalChannelOfflineDataSource offlineDataSource,
      GenericCardRepositoryHelper repositoryHelper) {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // callers never receive a null repository.
    return Preconditions.checkNotNull(DNRListListModule.provideNormalChannelRepository(
        localDataSource,
        remoteDataSource,
        duanNeiRongremoteDataSource,
        offlineDataSource,
        repositoryHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
