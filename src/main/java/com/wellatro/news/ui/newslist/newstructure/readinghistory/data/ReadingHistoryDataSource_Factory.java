/*
 * Dagger factory for the data source; since the source needs no dependencies, one shared INSTANCE
 * serves every caller of create.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.data;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link ReadingHistoryDataSource}.
 */
public final class ReadingHistoryDataSource_Factory implements Factory<ReadingHistoryDataSource> {
  public static final ReadingHistoryDataSource_Factory INSTANCE =
      new ReadingHistoryDataSource_Factory();

  @Override
  public ReadingHistoryDataSource get() {
    // Does not cache: each call builds a new data source.
    return provideInstance();
  }

  public static ReadingHistoryDataSource provideInstance() {
    return new ReadingHistoryDataSource();
  }

  public static ReadingHistoryDataSource_Factory create() {
    return INSTANCE;
  }
}
