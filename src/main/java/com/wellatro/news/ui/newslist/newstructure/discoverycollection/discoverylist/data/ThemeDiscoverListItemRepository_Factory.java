/*
 * Builds ThemeDiscoverListItemRepository instances for injection from two stored providers, the
 * remote data source and the card repository helper. Each get resolves both providers and calls
 * the repository's constructor, and create only stores the providers.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeDiscoverListItemRepository_Factory implements Factory<ThemeDiscoverListItemRepository> {
  public final Provider<ThemeDiscoverListRemoteDataSource> remoteDataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> genericRepoHelperProvider;

  public ThemeDiscoverListItemRepository_Factory(
      Provider<ThemeDiscoverListRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.genericRepoHelperProvider = genericRepoHelperProvider;
  }

  @Override
  public ThemeDiscoverListItemRepository get() {
    // Delegates to the static provideInstance so that every construction path passes the arguments
    // in one order.
    return provideInstance(remoteDataSourceProvider, genericRepoHelperProvider);
  }

  public static ThemeDiscoverListItemRepository provideInstance(
      Provider<ThemeDiscoverListRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    // The providers are resolved on each call. Whether repeated calls return one repository or
    // many depends on provider scoping, not on this method.
    return new ThemeDiscoverListItemRepository(remoteDataSourceProvider.get(), genericRepoHelperProvider.get());
  }

  /**
   * Stores the providers without resolving them.
   */
  public static ThemeDiscoverListItemRepository_Factory create(
      Provider<ThemeDiscoverListRemoteDataSource> remoteDataSourceProvider,
      Provider<GenericCardRepositoryHelper> genericRepoHelperProvider) {
    return new ThemeDiscoverListItemRepository_Factory(remoteDataSourceProvider, genericRepoHelperProvider);
  }
}
