/*
 * Dagger factory for the remote data source, which has no dependencies, so one shared INSTANCE
 * serves every caller; get still builds a new data source on each call through provideInstance.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.data;

import dagger.internal.Factory;

public final class XimaCategoryAllRemoteDataSource_Factory implements Factory<XimaCategoryAllRemoteDataSource> {
  public static final XimaCategoryAllRemoteDataSource_Factory INSTANCE = new XimaCategoryAllRemoteDataSource_Factory();

  @Override
  public XimaCategoryAllRemoteDataSource get() {
    return provideInstance();
  }

  public static XimaCategoryAllRemoteDataSource provideInstance() {
    return new XimaCategoryAllRemoteDataSource();
  }

  public static XimaCategoryAllRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
