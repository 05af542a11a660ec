/*
 * Dagger factory for XimaFavoriteRemoteDataSource. With no constructor dependencies, create()
 * returns the single INSTANCE to all callers.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data;

import dagger.internal.Factory;

public final class XimaFavoriteRemoteDataSource_Factory implements Factory<XimaFavoriteRemoteDataSource> {
  public static final XimaFavoriteRemoteDataSource_Factory INSTANCE = new XimaFavoriteRemoteDataSource_Factory();

  @Override
  public XimaFavoriteRemoteDataSource get() {
    return provideInstance();
  }

  public static XimaFavoriteRemoteDataSource provideInstance() {
    return new XimaFavoriteRemoteDataSource();
  }

  public static XimaFavoriteRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
