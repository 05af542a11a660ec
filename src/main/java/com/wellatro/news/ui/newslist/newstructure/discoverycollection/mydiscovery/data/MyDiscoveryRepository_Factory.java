/*
 * Creates MyDiscoveryRepository objects from a provider of the remote data source. create() only
 * wraps the provider, and each get() asks it for a data source and passes that to a new
 * repository.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDiscoveryRepository_Factory implements Factory<MyDiscoveryRepository> {
    public final Provider<MyDiscoveryRemoteDataSource> remoteDataSourceProvider;

    public MyDiscoveryRepository_Factory(Provider<MyDiscoveryRemoteDataSource> remoteDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public MyDiscoveryRepository get() {
        return provideInstance(remoteDataSourceProvider);
    }

    public static MyDiscoveryRepository provideInstance(Provider<MyDiscoveryRemoteDataSource> remoteDataSourceProvider) {
        // Whether repositories share a data source depends on the provider; the component wraps it
        // in DoubleCheck, so they do.
        return new MyDiscoveryRepository(remoteDataSourceProvider.get());
    }

    public static MyDiscoveryRepository_Factory create(Provider<MyDiscoveryRemoteDataSource> remoteDataSourceProvider) {
        return new MyDiscoveryRepository_Factory(remoteDataSourceProvider);
    }
}
