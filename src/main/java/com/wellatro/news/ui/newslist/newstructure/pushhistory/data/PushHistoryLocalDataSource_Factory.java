/*
 * Dagger factory for PushHistoryLocalDataSource: it has no dependencies, so one static INSTANCE is
 * shared, and each get() builds a new data source.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.data;

import dagger.internal.Factory;

public final class PushHistoryLocalDataSource_Factory implements Factory<PushHistoryLocalDataSource> {
  public static final PushHistoryLocalDataSource_Factory INSTANCE = new PushHistoryLocalDataSource_Factory();

  @Override
  public PushHistoryLocalDataSource get() {
    return provideInstance();
  }

  public static PushHistoryLocalDataSource provideInstance() {
    return new PushHistoryLocalDataSource();
  }

  public static PushHistoryLocalDataSource_Factory create() {
    return INSTANCE;
  }
}
