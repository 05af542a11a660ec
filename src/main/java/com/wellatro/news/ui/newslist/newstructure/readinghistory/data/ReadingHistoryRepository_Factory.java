/*
 * Dagger factory that builds a reading-history repository from a provider of its data source.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.data;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ReadingHistoryRepository}.
 */
public final class ReadingHistoryRepository_Factory implements Factory<ReadingHistoryRepository> {
  public final Provider<ReadingHistoryDataSource> dataSourceProvider;

  public ReadingHistoryRepository_Factory(Provider<ReadingHistoryDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ReadingHistoryRepository get() {
    // Does not cache: each call asks the provider for a data source and builds a new repository.
    return provideInstance(dataSourceProvider);
  }

  public static ReadingHistoryRepository provideInstance(
      Provider<ReadingHistoryDataSource> dataSourceProvider) {
    return new ReadingHistoryRepository(dataSourceProvider.get());
  }

  public static ReadingHistoryRepository_Factory create(
      Provider<ReadingHistoryDataSource> dataSourceProvider) {
    // Only wraps the provider; nothing is built until get is called.
    return new ReadingHistoryRepository_Factory(dataSourceProvider);
  }
}
