package com.wellatro.news.ui.newslist.newstructure.comic.favorite.data;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;

import dagger.MembersInjector;

public final class ComicFavoriteRepository_MembersInjector implements MembersInjector<ComicFavoriteRepository> {
  public ComicFavoriteRepository_MembersInjector() {
  }

  /**
   * Writes the field directly, so readingHistoryRepository must stay non-private.
   */
  public static void injectReadingHistoryRepository(ComicFavoriteRepository instance,
      ComicReadingHistoryRepository readingHistoryRepository) {
    instance.readingHistoryRepository = readingHistoryRepository;
  }
}
