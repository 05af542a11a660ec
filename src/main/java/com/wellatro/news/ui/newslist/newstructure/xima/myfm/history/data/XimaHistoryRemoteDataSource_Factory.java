/*
 * Dagger factory for a data source with no dependencies. The factory is a shared INSTANCE returned
 * by create(), but get() still constructs a new data source on every call.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data;

import dagger.internal.Factory;

public final class XimaHistoryRemoteDataSource_Factory implements Factory<XimaHistoryRemoteDataSource> {
  public static final XimaHistoryRemoteDataSource_Factory INSTANCE = new XimaHistoryRemoteDataSource_Factory();

  @Override
  public XimaHistoryRemoteDataSource get() {
    return provideInstance();
  }

  public static XimaHistoryRemoteDataSource provideInstance() {
    return new XimaHistoryRemoteDataSource();
  }

  public static XimaHistoryRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
