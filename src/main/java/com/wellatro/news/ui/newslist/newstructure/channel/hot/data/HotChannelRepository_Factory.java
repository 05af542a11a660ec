package com.wellatro.news.ui.newslist.newstructure.channel.hot.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new HotChannelRepository from its providers.
 */
public final class HotChannelRepository_Factory implements Factory<HotChannelRepository> {
  private final Provider<HotLocalDataSource> localDataSourceProvider;

  private final Provider<HotRemoteDataSource> remoteDataSourceProvider;

  private final Provider<HotOfflineDataSource> hotOfflineDataSourceProvider;

  private final Provider<GenericCardRepositoryHelper> helperProvider;

  public HotChannelRepository_Factory(Provider<HotLocalDataSource> localDataSourceProvider, Provider<HotRemoteDataSource> remoteDataSourceProvider, Provider<HotOfflineDataSource> hotOfflineDataSourceProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.hotOfflineDataSourceProvider = hotOfflineDataSourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public HotChannelRepository get() {
    return provideInstance(localDataSourceProvider, remoteDataSourceProvider, hotOfflineDataSourceProvider, helperProvider);
  }

  public static HotChannelRepository provideInstance(Provider<HotLocalDataSource> localDataSourceProvider, Provider<HotRemoteDataSource> remoteDataSourceProvider, Provider<HotOfflineDataSource> hotOfflineDataSourceProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
    HotChannelRepository instance = new HotChannelRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get(), hotOfflineDataSourceProvider.get(), helperProvider.get());
    return instance;
  }

  public static HotChannelRepository_Factory create(Provider<HotLocalDataSource> localDataSourceProvider, Provider<HotRemoteDataSource> remoteDataSourceProvider, Provider<HotOfflineDataSource> hotOfflineDataSourceProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
    return new HotChannelRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, hotOfflineDataSourceProvider, helperProvider);
  }

  public static HotChannelRepository newHotChannelRepository(HotLocalDataSource localDataSource, HotRemoteDataSource remoteDataSource, HotOfflineDataSource hotOfflineDataSource, GenericCardRepositoryHelper helper) {
    return new HotChannelRepository(localDataSource, remoteDataSource, hotOfflineDataSource, helper);
  }
}
