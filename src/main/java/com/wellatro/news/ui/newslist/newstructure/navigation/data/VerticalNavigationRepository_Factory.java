/*
 * Builds VerticalNavigationRepository instances from a provider of the data source. Each get asks
 * the provider for a data source and constructs a new repository around it. Whether that data
 * source is shared depends on the provider passed to create; the component passes a cached one.
 */
package com.wellatro.news.ui.newslist.newstructure.navigation.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalNavigationRepository_Factory implements Factory<VerticalNavigationRepository> {
  public final Provider<VerticalNavigationDataSource> dataSourceProvider;

  public VerticalNavigationRepository_Factory(Provider<VerticalNavigationDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VerticalNavigationRepository get() {
    return provideInstance(dataSourceProvider);
  }

  public static VerticalNavigationRepository provideInstance(Provider<VerticalNavigationDataSource> dataSourceProvider) {
    return new VerticalNavigationRepository(dataSourceProvider.get());
  }

  public static VerticalNavigationRepository_Factory create(
      Provider<VerticalNavigationDataSource> dataSourceProvider) {
    return new VerticalNavigationRepository_Factory(dataSourceProvider);
  }
}
