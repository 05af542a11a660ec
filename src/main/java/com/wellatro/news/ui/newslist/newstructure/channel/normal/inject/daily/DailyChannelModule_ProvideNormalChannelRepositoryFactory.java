/*
 * Implements Dagger's Factory for the daily module's repository provider method. It holds one
 * Provider per parameter; on each get it pulls a value from each and passes them to
 * DailyChannelModule.provideNormalChannelRepository. The static helpers do the same without an
 * instance: create wraps providers, provideInstance resolves them, and
 * proxyProvideNormalChannelRepository calls the module method and rejects null. This class keeps
 * no result of its own, so reuse of a repository comes from the user-scoped cache in
 * NormalChannelRepositoryFactory.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyChannelModule_ProvideNormalChannelRepositoryFactory implements Factory<NormalChannelRepository> {
  /**
   * One provider per module method parameter, in the same order; none is read until get or
   * provideInstance runs.
   */
  private final Provider<ChannelData> channelDataProvider;

  private final Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider;

  private final Provider<NormalChannelLocalDataSource> localDataSourceProvider;

  private final Provider<DailyChannelRemoteDataSource> remoteDataSourceProvider;

  private final Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider;

  private final Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

  public DailyChannelModule_ProvideNormalChannelRepositoryFactory(
      Provider<ChannelData> channelDataProvider,
      Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider,
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<DailyChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    this.channelDataProvider = channelDataProvider;
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.repositoryHelperProvider = repositoryHelperProvider;
  }

  /**
   * Each call resolves all six providers again, so each may hand back a new object unless its own
   * binding is scoped.
   */
  @Override
  public NormalChannelRepository get() {
    return provideInstance(channelDataProvider, repositoryFactoryProvider, localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, repositoryHelperProvider);
  }

  public static NormalChannelRepository provideInstance(
      Provider<ChannelData> channelDataProvider,
      Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider,
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<DailyChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    // Providers are called in parameter order, channel data first; if any of them throws, the
    // module method is never reached.
    return proxyProvideNormalChannelRepository(channelDataProvider.get(), repositoryFactoryProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), offlineDataSourceProvider.get(), repositoryHelperProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the argument-free item animator factory that
   * shares one instance, because each instance must hold the given providers.
   */
  public static DailyChannelModule_ProvideNormalChannelRepositoryFactory create(
      Provider<ChannelData> channelDataProvider,
      Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider,
      Provider<NormalChannelLocalDataSource> localDataSourceProvider,
      Provider<DailyChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    return new DailyChannelModule_ProvideNormalChannelRepositoryFactory(channelDataProvider, repositoryFactoryProvider, localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, repositoryHelperProvider);
  }

  public static NormalChannelRepository proxyProvideNormalChannelRepository(
      ChannelData channelData, NormalChannelRepositoryFactory repositoryFactory,
      NormalChannelLocalDataSource localDataSource,
      DailyChannelRemoteDataSource remoteDataSource,
      NormalChannelOfflineDataSource offlineDataSource,
      GenericCardRepositoryHelper repositoryHelper) {
    // The provider method is not marked @Nullable, so a null repository fails here with a
    // NullPointerException carrying this message instead of reaching an injection site.
    return Preconditions.checkNotNull(DailyChannelModule.provideNormalChannelRepository(channelData, repositoryFactory, localDataSource, remoteDataSource, offlineDataSource, repositoryHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
