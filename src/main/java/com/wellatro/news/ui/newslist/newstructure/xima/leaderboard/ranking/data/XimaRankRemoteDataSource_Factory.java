/*
 * Supplies XimaRankRemoteDataSource for dependency injection through one shared, stateless
 * INSTANCE. Every get call builds a new data source, so any caching must come from a wrapper such
 * as DoubleCheck.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.data;

import dagger.internal.Factory;

public final class XimaRankRemoteDataSource_Factory implements Factory<XimaRankRemoteDataSource> {
  public static final XimaRankRemoteDataSource_Factory INSTANCE = new XimaRankRemoteDataSource_Factory();

  @Override
  public XimaRankRemoteDataSource get() {
    return provideInstance();
  }

  public static XimaRankRemoteDataSource provideInstance() {
    return new XimaRankRemoteDataSource();
  }

  public static XimaRankRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
