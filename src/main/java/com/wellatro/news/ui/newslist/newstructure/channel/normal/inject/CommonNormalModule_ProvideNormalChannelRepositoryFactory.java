package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory: each get() calls CommonNormalModule.provideNormalChannelRepository.
 */
public final class CommonNormalModule_ProvideNormalChannelRepositoryFactory implements Factory<NormalChannelRepository> {
  private final Provider<ChannelData> channelDataProvider;

  private final Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider;

  private final Provider<NormalChannelLocalDataSource> localDataSourceProvider;

  private final Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider;

  private final Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider;

  private final Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

  public CommonNormalModule_ProvideNormalChannelRepositoryFactory(Provider<ChannelData> channelDataProvider, Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider, Provider<NormalChannelLocalDataSource> localDataSourceProvider, Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider, Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider, Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    this.channelDataProvider = channelDataProvider;
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.repositoryHelperProvider = repositoryHelperProvider;
  }

  @Override
  public NormalChannelRepository get() {
    return provideInstance(channelDataProvider, repositoryFactoryProvider, localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, repositoryHelperProvider);
  }

  public static NormalChannelRepository provideInstance(Provider<ChannelData> channelDataProvider, Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider, Provider<NormalChannelLocalDataSource> localDataSourceProvider, Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider, Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider, Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    return proxyProvideNormalChannelRepository(channelDataProvider.get(), repositoryFactoryProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), offlineDataSourceProvider.get(), repositoryHelperProvider.get());
  }

  public static CommonNormalModule_ProvideNormalChannelRepositoryFactory create(Provider<ChannelData> channelDataProvider, Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider, Provider<NormalChannelLocalDataSource> localDataSourceProvider, Provider<NormalChannelRemoteDataSource> remoteDataSourceProvider, Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider, Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    return new CommonNormalModule_ProvideNormalChannelRepositoryFactory(channelDataProvider, repositoryFactoryProvider, localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, repositoryHelperProvider);
  }

  public static NormalChannelRepository proxyProvideNormalChannelRepository(ChannelData channelData, NormalChannelRepositoryFactory repositoryFactory, NormalChannelLocalDataSource localDataSource, NormalChannelRemoteDataSource remoteDataSource, NormalChannelOfflineDataSource offlineDataSource, GenericCardRepositoryHelper repositoryHelper) {
    return Preconditions.checkNotNull(CommonNormalModule.provideNormalChannelRepository(channelData, repositoryFactory, localDataSource, remoteDataSource, offlineDataSource, repositoryHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
