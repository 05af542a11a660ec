/*
 * Builds PushNewsListRepository from a data source and a card repository helper, each taken from
 * its own provider.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.data;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNewsListRepository_Factory implements Factory<PushNewsListRepository> {
  public final Provider<PushNewsListDataSource> dataSourceProvider;

  public final Provider<GenericCardRepositoryHelper> helperProvider;

  public PushNewsListRepository_Factory(Provider<PushNewsListDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public PushNewsListRepository get() {
    // Each get builds a new repository; nothing is cached in this factory.
    return provideInstance(dataSourceProvider, helperProvider);
  }

  public static PushNewsListRepository provideInstance(
      Provider<PushNewsListDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    // Both providers are read on every call, and the arguments follow the constructor order, data
    // source first, then helper.
    return new PushNewsListRepository(dataSourceProvider.get(), helperProvider.get());
  }

  public static PushNewsListRepository_Factory create(
      Provider<PushNewsListDataSource> dataSourceProvider,
      Provider<GenericCardRepositoryHelper> helperProvider) {
    return new PushNewsListRepository_Factory(dataSourceProvider, helperProvider);
  }
}
