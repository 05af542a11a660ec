/*
 * Fills ComicFavoriteRepository's one injected field, readingHistoryRepository, on an instance
 * that already exists. injectMembers pulls a fresh value from the provider on each call, while the
 * static injectReadingHistoryRepository lets the factory assign a value it already holds.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.data;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicFavoriteRepository_MembersInjector implements MembersInjector<ComicFavoriteRepository> {
  private final Provider<ComicReadingHistoryRepository> readingHistoryRepositoryProvider;

  public ComicFavoriteRepository_MembersInjector(
      Provider<ComicReadingHistoryRepository> readingHistoryRepositoryProvider) {
    this.readingHistoryRepositoryProvider = readingHistoryRepositoryProvider;
  }

  public static MembersInjector<ComicFavoriteRepository> create(
      Provider<ComicReadingHistoryRepository> readingHistoryRepositoryProvider) {
    return new ComicFavoriteRepository_MembersInjector(readingHistoryRepositoryProvider);
  }

  @Override
  public void injectMembers(ComicFavoriteRepository instance) {
    injectReadingHistoryRepository(instance, readingHistoryRepositoryProvider.get());
  }

  public static void injectReadingHistoryRepository(ComicFavoriteRepository instance,
      ComicReadingHistoryRepository readingHistoryRepository) {
    // Direct assignment needs the field to be visible from this package; making it private would
    // stop this line from compiling.
    instance.readingHistoryRepository = readingHistoryRepository;
  }
}
