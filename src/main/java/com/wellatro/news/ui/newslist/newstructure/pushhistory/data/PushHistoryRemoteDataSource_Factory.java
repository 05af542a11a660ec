/*
 * Dagger factory for PushHistoryRemoteDataSource: with no dependencies, one static INSTANCE serves
 * every caller, and each get() builds a new data source.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.data;

import dagger.internal.Factory;

public final class PushHistoryRemoteDataSource_Factory implements Factory<PushHistoryRemoteDataSource> {
  public static final PushHistoryRemoteDataSource_Factory INSTANCE = new PushHistoryRemoteDataSource_Factory();

  @Override
  public PushHistoryRemoteDataSource get() {
    return provideInstance();
  }

  public static PushHistoryRemoteDataSource provideInstance() {
    return new PushHistoryRemoteDataSource();
  }

  public static PushHistoryRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
