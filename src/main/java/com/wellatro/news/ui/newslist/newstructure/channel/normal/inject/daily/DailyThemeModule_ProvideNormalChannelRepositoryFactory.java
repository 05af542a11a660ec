/*
 * Builds NormalChannelRepository instances for Dagger by holding one Provider for each parameter
 * of DailyThemeModule.provideNormalChannelRepository. get() resolves every provider in parameter
 * order and passes the values through proxyProvideNormalChannelRepository, which calls the module
 * method and rejects a null result. The static create, provideInstance and proxy methods let
 * callers build the factory, resolve values from providers, or pass already-resolved values. The
 * factory holds no cached instance, so the refresh-scope single instance depends on whoever wraps
 * it.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyThemeModule_ProvideNormalChannelRepositoryFactory implements Factory<NormalChannelRepository> {
    /**
     * One provider field per module-method parameter, in the same order, each stored as given and
     * never replaced.
     */
    private final Provider<ChannelData> channelDataProvider;

    private final Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider;

    private final Provider<NormalChannelLocalDataSource> localDataSourceProvider;

    private final Provider<DailyThemeRemoteDataSource> remoteDataSourceProvider;

    private final Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider;

    private final Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

    public DailyThemeModule_ProvideNormalChannelRepositoryFactory(Provider<ChannelData> channelDataProvider,
                                                                  Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider,
                                                                  Provider<NormalChannelLocalDataSource> localDataSourceProvider,
                                                                  Provider<DailyThemeRemoteDataSource> remoteDataSourceProvider,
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
     * Every call resolves all six providers again and builds a new repository; nothing here reuses
     * an earlier result.
     */
    @Override
    public NormalChannelRepository get() {
        return provideInstance(this.channelDataProvider, this.repositoryFactoryProvider, this.localDataSourceProvider,
                this.remoteDataSourceProvider, this.offlineDataSourceProvider, this.repositoryHelperProvider);
    }

    /**
     * Providers are resolved left to right before the module method runs. If one throws, the later
     * ones are never asked and no repository is built.
     */
    public static NormalChannelRepository provideInstance(Provider<ChannelData> channelDataProvider,
                                                          Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider,
                                                          Provider<NormalChannelLocalDataSource> localDataSourceProvider,
                                                          Provider<DailyThemeRemoteDataSource> remoteDataSourceProvider,
                                                          Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
                                                          Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
        return proxyProvideNormalChannelRepository(channelDataProvider.get(), repositoryFactoryProvider.get(),
                localDataSourceProvider.get(), remoteDataSourceProvider.get(), offlineDataSourceProvider
                        .get(), repositoryHelperProvider.get());
    }

    /**
     * Same as calling the constructor directly; the provider arguments are not checked here.
     */
    public static DailyThemeModule_ProvideNormalChannelRepositoryFactory create(Provider<ChannelData> channelDataProvider,
                                                                                Provider<NormalChannelRepositoryFactory> repositoryFactoryProvider,
                                                                                Provider<NormalChannelLocalDataSource> localDataSourceProvider,
                                                                                Provider<DailyThemeRemoteDataSource> remoteDataSourceProvider,
                                                                                Provider<NormalChannelOfflineDataSource> offlineDataSourceProvider,
                                                                                Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
        return new DailyThemeModule_ProvideNormalChannelRepositoryFactory(channelDataProvider,
                repositoryFactoryProvider, localDataSourceProvider, remoteDataSourceProvider, offlineDataSourceProvider, repositoryHelperProvider);
    }

    public static NormalChannelRepository proxyProvideNormalChannelRepository(ChannelData channelData,
                                                                              NormalChannelRepositoryFactory repositoryFactory,
                                                                              NormalChannelLocalDataSource localDataSource,
                                                                              DailyThemeRemoteDataSource remoteDataSource,
                                                                              NormalChannelOfflineDataSource offlineDataSource,
                                                                              GenericCardRepositoryHelper repositoryHelper) {
        return Preconditions.checkNotNull(DailyThemeModule.provideNormalChannelRepository(channelData, repositoryFactory,
                localDataSource, remoteDataSource, offlineDataSource, repositoryHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
