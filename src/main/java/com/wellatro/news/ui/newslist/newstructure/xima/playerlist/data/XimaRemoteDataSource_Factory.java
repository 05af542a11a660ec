/*
 * Supplies XimaRemoteDataSource objects for injection: get and provideInstance build a new
 * instance on every call, and create returns the one shared INSTANCE.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data;

import dagger.internal.Factory;

public final class XimaRemoteDataSource_Factory implements Factory<XimaRemoteDataSource> {
  public static final XimaRemoteDataSource_Factory INSTANCE = new XimaRemoteDataSource_Factory();

  @Override
  public XimaRemoteDataSource get() {
    return provideInstance();
  }

  public static XimaRemoteDataSource provideInstance() {
    return new XimaRemoteDataSource();
  }

  public static XimaRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
