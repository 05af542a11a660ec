/*
 * Dagger factory for CityRepository. It holds the CityLocalDataSource provider, and each get()
 * asks that provider for a data source and builds a new repository around it. The static create()
 * and provideInstance() offer the same wiring without an instance.
 */
package com.wellatro.news.ui.settings.city.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityRepository_Factory implements Factory<CityRepository> {
  public final Provider<CityLocalDataSource> localDataSourceProvider;

  public CityRepository_Factory(Provider<CityLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public CityRepository get() {
    return provideInstance(localDataSourceProvider);
  }

  public static CityRepository provideInstance(
      Provider<CityLocalDataSource> localDataSourceProvider) {
    return new CityRepository(localDataSourceProvider.get());
  }

  public static CityRepository_Factory create(Provider<CityLocalDataSource> localDataSourceProvider) {
    return new CityRepository_Factory(localDataSourceProvider);
  }
}
