/*
 * Wraps InsightNormalModule.provideNormalChannelRepository as a Dagger Factory. It is built
 * through create() with six providers. Each get() resolves all six in parameter order and passes
 * the values to the static proxy, which calls the module method and rejects a null result. get()
 * calls the module method on every invocation, so any reuse implied by @RefreshScope has to come
 * from whoever holds this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InsightNormalModule_ProvideNormalChannelRepositoryFactory implements Factory<InsightChannelRepository> {
  private final Provider<ChannelData> channelDataProvider;

  private final Provider<InsightChannelRepositoryFactory> repositoryFactoryProvider;

  private final Provider<InsightChannelLocalDataSource> localDataSourceProvider;

  private final Provider<InsightChannelRemoteDataSource> remoteDataSourceProvider;

  private final Provider<InsightChannelOfflineDataSource> offlineDataSourceProvider;

  /**
   * Like the other five providers, this one is stored unresolved, so nothing is built until get()
   * runs.
   */
  private final Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

  public InsightNormalModule_ProvideNormalChannelRepositoryFactory(
      Provider<ChannelData> channelDataProvider,
      Provider<InsightChannelRepositoryFactory> repositoryFactoryProvider,
      Provider<InsightChannelLocalDataSource> localDataSourceProvider,
      Provider<InsightChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<InsightChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    this.channelDataProvider = channelDataProvider;
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
    this.repositoryHelperProvider = repositoryHelperProvider;
  }

  /**
   * Follows the same path as the static provideInstance, passing this factory's stored providers.
   */
  @Override
  public InsightChannelRepository get() {
    return provideInstance(
        channelDataProvider,
        repositoryFactoryProvider,
        localDataSourceProvider,
        remoteDataSourceProvider,
        offlineDataSourceProvider,
        repositoryHelperProvider);
  }

  /**
   * Static entry point taking the providers as arguments, so a caller can build the repository
   * without holding an instance of this factory.
   */
  public static InsightChannelRepository provideInstance(
      Provider<ChannelData> channelDataProvider,
      Provider<InsightChannelRepositoryFactory> repositoryFactoryProvider,
      Provider<InsightChannelLocalDataSource> localDataSourceProvider,
      Provider<InsightChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<InsightChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    // Each provider is read once, in the order listed; if one throws, construction stops before
    // the module method is reached and before any later provider is read.
    return proxyProvideNormalChannelRepository(
        channelDataProvider.get(),
        repositoryFactoryProvider.get(),
        localDataSourceProvider.get(),
        remoteDataSourceProvider.get(),
        offlineDataSourceProvider.get(),
        repositoryHelperProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved here.
   */
  public static InsightNormalModule_ProvideNormalChannelRepositoryFactory create(
      Provider<ChannelData> channelDataProvider,
      Provider<InsightChannelRepositoryFactory> repositoryFactoryProvider,
      Provider<InsightChannelLocalDataSource> localDataSourceProvider,
      Provider<InsightChannelRemoteDataSource> remoteDataSourceProvider,
      Provider<InsightChannelOfflineDataSource> offlineDataSourceProvider,
      Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
    return new InsightNormalModule_ProvideNormalChannelRepositoryFactory(
        channelDataProvider,
        repositoryFactoryProvider,
        localDataSourceProvider,
        remoteDataSourceProvider,
        offlineDataSourceProvider,
        repositoryHelperProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding plain objects gets the same module call and
   * null check without going through providers.
   */
  public static InsightChannelRepository proxyProvideNormalChannelRepository(
      ChannelData channelData,
      InsightChannelRepositoryFactory repositoryFactory,
      InsightChannelLocalDataSource localDataSource,
      InsightChannelRemoteDataSource remoteDataSource,
      InsightChannelOfflineDataSource offlineDataSource,
      GenericCardRepositoryHelper repositoryHelper) {
    // If the repository factory returns null, this throws a NullPointerException with the message
    // below, so the failure appears where the binding is resolved rather than later inside a
    // consumer.
    return Preconditions.checkNotNull(
        InsightNormalModule.provideNormalChannelRepository(
            channelData,
            repositoryFactory,
            localDataSource,
            remoteDataSource,
            offlineDataSource,
            repositoryHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
