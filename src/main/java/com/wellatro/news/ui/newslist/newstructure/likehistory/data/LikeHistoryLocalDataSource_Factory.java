/*
 * Dagger factory for LikeHistoryLocalDataSource. It holds no dependencies, so one shared INSTANCE
 * serves every caller, while get() builds a new data source on each call.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.data;

import dagger.internal.Factory;

public final class LikeHistoryLocalDataSource_Factory implements Factory<LikeHistoryLocalDataSource> {
  public static final LikeHistoryLocalDataSource_Factory INSTANCE = new LikeHistoryLocalDataSource_Factory();

  @Override
  public LikeHistoryLocalDataSource get() {
    return provideInstance();
  }

  public static LikeHistoryLocalDataSource provideInstance() {
    return new LikeHistoryLocalDataSource();
  }

  public static LikeHistoryLocalDataSource_Factory create() {
    return INSTANCE;
  }
}
