/*
 * Dagger factory for XimaPaidRemoteDataSource, which needs no dependencies.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.data;

import dagger.internal.Factory;

public final class XimaPaidRemoteDataSource_Factory implements Factory<XimaPaidRemoteDataSource> {
  /**
   * With no state to hold, one factory instance serves every caller of create().
   */
  private static final XimaPaidRemoteDataSource_Factory INSTANCE = new XimaPaidRemoteDataSource_Factory();

  @Override
  public XimaPaidRemoteDataSource get() {
    return provideInstance();
  }

  /**
   * Each call builds a new data source.
   */
  public static XimaPaidRemoteDataSource provideInstance() {
    return new XimaPaidRemoteDataSource();
  }

  public static XimaPaidRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
