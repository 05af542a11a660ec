/*
 * Dagger factory that builds a DiscoveryRepository from providers for its local and remote data
 * sources. get asks both providers for an instance and constructs a new repository on every call.
 * provideInstance does the same statically, and create only wraps the two providers. Whether data
 * sources are shared across repositories depends on what the providers return, not on this class.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryRepository_Factory implements Factory<DiscoveryRepository> {
  public final Provider<DiscoveryLocalDataSource> localDataSourceProvider;

  public final Provider<DiscoveryRemoteDataSource> remoteDataSourceProvider;

  public DiscoveryRepository_Factory(
      Provider<DiscoveryLocalDataSource> localDataSourceProvider,
      Provider<DiscoveryRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DiscoveryRepository get() {
    return provideInstance(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static DiscoveryRepository provideInstance(
      Provider<DiscoveryLocalDataSource> localDataSourceProvider,
      Provider<DiscoveryRemoteDataSource> remoteDataSourceProvider) {
    return new DiscoveryRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static DiscoveryRepository_Factory create(
      Provider<DiscoveryLocalDataSource> localDataSourceProvider,
      Provider<DiscoveryRemoteDataSource> remoteDataSourceProvider) {
    return new DiscoveryRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
