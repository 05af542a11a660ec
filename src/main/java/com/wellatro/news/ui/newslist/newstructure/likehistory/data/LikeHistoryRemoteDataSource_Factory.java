/*
 * Dagger factory for LikeHistoryRemoteDataSource. With no constructor arguments, create() returns
 * one static INSTANCE, and each get() constructs a fresh data source.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.data;

import dagger.internal.Factory;

public final class LikeHistoryRemoteDataSource_Factory implements Factory<LikeHistoryRemoteDataSource> {
  public static final LikeHistoryRemoteDataSource_Factory INSTANCE = new LikeHistoryRemoteDataSource_Factory();

  @Override
  public LikeHistoryRemoteDataSource get() {
    return provideInstance();
  }

  public static LikeHistoryRemoteDataSource provideInstance() {
    return new LikeHistoryRemoteDataSource();
  }

  public static LikeHistoryRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
