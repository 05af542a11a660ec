/*
 * Builds ComicReadingHistoryRepository through Dagger's Factory interface. It holds a Provider of
 * the local data source and calls that provider on every get(), so each repository receives
 * whatever instance the provider returns.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicReadingHistoryRepository_Factory implements Factory<ComicReadingHistoryRepository> {
  public final Provider<ComicReadingHistoryLocalDataSource> dataSourceProvider;

  public ComicReadingHistoryRepository_Factory(
      Provider<ComicReadingHistoryLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ComicReadingHistoryRepository get() {
    return provideInstance(dataSourceProvider);
  }

  /**
   * A repository can be built from a provider directly, without creating a factory instance.
   */
  public static ComicReadingHistoryRepository provideInstance(
      Provider<ComicReadingHistoryLocalDataSource> dataSourceProvider) {
    return new ComicReadingHistoryRepository(dataSourceProvider.get());
  }

  public static ComicReadingHistoryRepository_Factory create(
      Provider<ComicReadingHistoryLocalDataSource> dataSourceProvider) {
    return new ComicReadingHistoryRepository_Factory(dataSourceProvider);
  }
}
