/*
 * Dagger factory that builds a new XimaDetailShowsRepository on each get(), taking its data source
 * from the injected provider.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XimaDetailShowsRepository_Factory implements Factory<XimaDetailShowsRepository> {
    /**
     * Asked once per get(), so whether repositories share a data source depends on that provider's
     * binding.
     */
    public final Provider<XimaDetailShowsRemoteDataSource> remoteDataSourceProvider;

    public XimaDetailShowsRepository_Factory(Provider<XimaDetailShowsRemoteDataSource> remoteDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public XimaDetailShowsRepository get() {
        return provideInstance(remoteDataSourceProvider);
    }

    public static XimaDetailShowsRepository provideInstance(Provider<XimaDetailShowsRemoteDataSource> remoteDataSourceProvider) {
        XimaDetailShowsRepository instance = new XimaDetailShowsRepository(remoteDataSourceProvider.get());
        return instance;
    }

    /**
     * Only stores the provider; nothing is resolved until get() is called.
     */
    public static XimaDetailShowsRepository_Factory create(Provider<XimaDetailShowsRemoteDataSource> remoteDataSourceProvider) {
        return new XimaDetailShowsRepository_Factory(remoteDataSourceProvider);
    }
}
