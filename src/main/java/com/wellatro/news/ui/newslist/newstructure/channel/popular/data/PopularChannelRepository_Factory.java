package com.wellatro.news.ui.newslist.newstructure.channel.popular.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new PopularChannelRepository from its providers.
 */
public final class PopularChannelRepository_Factory implements Factory<PopularChannelRepository> {
  private final Provider<PopularLocalDataSource> localDataSourceProvider;

  private final Provider<PopularRemoteDataSource> remoteDataSourceProvider;

  private final Provider<PopularOfflineDataSource> offlineDataSourceProvider;

  private final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public PopularChannelRepository_Factory(Provider<PopularLocalDataSource> localDataSourceProvider, Provider<PopularRemoteDataSource> remoteDataSourceProvider, Provider<PopularOfflineDataSource> offlineDataSourceProvider, Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public PopularChannelRepository get() {
    return provideInstance(localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, genericRepoHelperProvider);
  }

  public static PopularChannelRepository provideInstance(Provider<PopularLocalDataSource> localDataSourceProvider, Provider<PopularRemoteDataSource> remoteDataSourceProvider, Provider<PopularOfflineDataSource> offlineDataSourceProvider, Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    PopularChannelRepository instance = new PopularChannelRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get(), offlineDataSourceProvider.get(), genericRepoHelperProvider.get());
    return instance;
  }

  public static PopularChannelRepository_Factory create(Provider<PopularLocalDataSource> localDataSourceProvider, Provider<PopularRemoteDataSource> remoteDataSourceProvider, Provider<PopularOfflineDataSource> offlineDataSourceProvider, Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new PopularChannelRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, genericRepoHelperProvider);
  }

  public static PopularChannelRepository newPopularChannelRepository(PopularLocalDataSource localDataSource, PopularRemoteDataSource remoteDataSource, PopularOfflineDataSource offlineDataSource, GenericCardRepositoryHelper genericRepoHelper) {
    return new PopularChannelRepository(localDataSource, remoteDataSource, offlineDataSource, genericRepoHelper);
  }
}
