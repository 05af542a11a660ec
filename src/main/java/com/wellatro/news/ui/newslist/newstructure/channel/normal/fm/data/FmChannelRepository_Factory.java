package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new FmChannelRepository from its providers.
 */
public final class FmChannelRepository_Factory implements Factory<FmChannelRepository> {
  private final Provider<FmChannelLocalDataSource> localDataSourceProvider;

  private final Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider;

  private final Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider;

  private final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public FmChannelRepository_Factory(Provider<FmChannelLocalDataSource> localDataSourceProvider, Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider, Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider, Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public FmChannelRepository get() {
    return provideInstance(localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, genericRepoHelperProvider);
  }

  public static FmChannelRepository provideInstance(Provider<FmChannelLocalDataSource> localDataSourceProvider, Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider, Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider, Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    FmChannelRepository instance = new FmChannelRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get(), offlineDataSourceProvider.get(), genericRepoHelperProvider.get());
    return instance;
  }

  public static FmChannelRepository_Factory create(Provider<FmChannelLocalDataSource> localDataSourceProvider, Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider, Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider, Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new FmChannelRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, genericRepoHelperProvider);
  }

  public static FmChannelRepository newFmChannelRepository(FmChannelLocalDataSource localDataSource, NormalChannelRemoteDataSource remoteDataSource, NormalChannelOfflineDataSource offlineDataSource, GenericCardRepositoryHelper genericRepoHelper) {
    return new FmChannelRepository(localDataSource, remoteDataSource, offlineDataSource, genericRepoHelper);
  }
}
