/*
 * Supplies MiguHistoryRemoteDataSource for injection; its constructor takes no arguments, so one
 * shared stateless factory instance serves every request.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data;

import dagger.internal.Factory;

/**
 * @see MiguHistoryRemoteDataSource
 */
public final class MiguHistoryRemoteDataSource_Factory
    implements Factory<MiguHistoryRemoteDataSource> {

  public static final MiguHistoryRemoteDataSource_Factory INSTANCE = new MiguHistoryRemoteDataSource_Factory();

  @Override
  public MiguHistoryRemoteDataSource get() {
    // Builds a fresh data source on every call rather than caching one.
    return provideInstance();
  }

  public static MiguHistoryRemoteDataSource provideInstance() {
    return new MiguHistoryRemoteDataSource();
  }

  public static MiguHistoryRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
