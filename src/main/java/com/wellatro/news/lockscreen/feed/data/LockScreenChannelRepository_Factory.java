package com.wellatro.news.lockscreen.feed.data;

import com.wellatro.news.ui.newslist.newstructure.channel.popular.data.PopularRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenChannelRepository_Factory implements Factory<LockScreenChannelRepository> {
    private final Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider;

    private final Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider;

    public LockScreenChannelRepository_Factory(Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider, Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider) {
        this.popularRemoteDataSourceProvider = popularRemoteDataSourceProvider;
        this.genericCardRepositoryHelperProvider = genericCardRepositoryHelperProvider;
    }

    @Override
    public LockScreenChannelRepository get() {
        return provideInstance(popularRemoteDataSourceProvider, genericCardRepositoryHelperProvider);
    }

    public static LockScreenChannelRepository provideInstance(Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider, Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider) {
        return new LockScreenChannelRepository(popularRemoteDataSourceProvider.get(), genericCardRepositoryHelperProvider.get());
    }

    public static LockScreenChannelRepository_Factory create(Provider<PopularRemoteDataSource> popularRemoteDataSourceProvider, Provider<GenericCardRepositoryHelper> genericCardRepositoryHelperProvider) {
        return new LockScreenChannelRepository_Factory(popularRemoteDataSourceProvider, genericCardRepositoryHelperProvider);
    }

    public static LockScreenChannelRepository newLockScreenChannelRepository(PopularRemoteDataSource popularRemoteDataSource, GenericCardRepositoryHelper genericCardRepositoryHelper) {
        return new LockScreenChannelRepository(popularRemoteDataSource, genericCardRepositoryHelper);
    }
}
