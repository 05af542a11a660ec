/*
 * Supplies ComicReadingHistoryLocalDataSource through Dagger's Factory interface; one shared
 * factory instance serves every caller, and each get() call constructs a new data source.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data;

import dagger.internal.Factory;

public final class ComicReadingHistoryLocalDataSource_Factory implements Factory<ComicReadingHistoryLocalDataSource> {
  public static final ComicReadingHistoryLocalDataSource_Factory INSTANCE = new ComicReadingHistoryLocalDataSource_Factory();

  @Override
  public ComicReadingHistoryLocalDataSource get() {
    return provideInstance();
  }

  public static ComicReadingHistoryLocalDataSource provideInstance() {
    return new ComicReadingHistoryLocalDataSource();
  }

  public static ComicReadingHistoryLocalDataSource_Factory create() {
    return INSTANCE;
  }
}
