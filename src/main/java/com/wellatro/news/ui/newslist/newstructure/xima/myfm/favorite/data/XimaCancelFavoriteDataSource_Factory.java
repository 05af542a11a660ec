/*
 * Supplies XimaCancelFavoriteDataSource instances to Dagger. The constructor takes no
 * dependencies, so create() hands out the one shared INSTANCE to every caller.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data;

import dagger.internal.Factory;

public final class XimaCancelFavoriteDataSource_Factory implements Factory<XimaCancelFavoriteDataSource> {
  public static final XimaCancelFavoriteDataSource_Factory INSTANCE = new XimaCancelFavoriteDataSource_Factory();

  @Override
  public XimaCancelFavoriteDataSource get() {
    return provideInstance();
  }

  public static XimaCancelFavoriteDataSource provideInstance() {
    return new XimaCancelFavoriteDataSource();
  }

  public static XimaCancelFavoriteDataSource_Factory create() {
    return INSTANCE;
  }
}
