/*
 * Dagger factory for XimaFavoriteUpdateFavoriteDataSource. Because the constructor has no
 * dependencies, create() hands out the one static INSTANCE instead of a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data;

import dagger.internal.Factory;

public final class XimaFavoriteUpdateFavoriteDataSource_Factory implements Factory<XimaFavoriteUpdateFavoriteDataSource> {
  public static final XimaFavoriteUpdateFavoriteDataSource_Factory INSTANCE = new XimaFavoriteUpdateFavoriteDataSource_Factory();

  @Override
  public XimaFavoriteUpdateFavoriteDataSource get() {
    return provideInstance();
  }

  public static XimaFavoriteUpdateFavoriteDataSource provideInstance() {
    return new XimaFavoriteUpdateFavoriteDataSource();
  }

  public static XimaFavoriteUpdateFavoriteDataSource_Factory create() {
    return INSTANCE;
  }
}
