/*
 * Dagger factory for VerticalRepository that keeps providers for its two dependencies and resolves
 * them on each get(), so every call builds a new repository from whatever the providers return
 * then. The static provideInstance does the same construction for callers without a factory
 * instance, and create only wraps the providers.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalRepository_Factory implements Factory<VerticalRepository> {
  public final Provider<VerticalDataSource> dataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> helperProvider;

  public VerticalRepository_Factory(Provider<VerticalDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public VerticalRepository get() {
    return provideInstance(dataSourceProvider, helperProvider);
  }

  public static VerticalRepository provideInstance(
      Provider<VerticalDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    // The data source provider is queried first, then the helper provider, in constructor-argument
    // order.
    return new VerticalRepository(dataSourceProvider.get(), helperProvider.get());
  }

  public static VerticalRepository_Factory create(
      Provider<VerticalDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new VerticalRepository_Factory(dataSourceProvider, helperProvider);
  }
}
