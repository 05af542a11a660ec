/*
 * Supplies XimaLocalDataSource objects for injection: get and provideInstance build a new instance
 * on every call, and create returns the one shared INSTANCE.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data;

import dagger.internal.Factory;

public final class XimaLocalDataSource_Factory implements Factory<XimaLocalDataSource> {
  public static final XimaLocalDataSource_Factory INSTANCE = new XimaLocalDataSource_Factory();

  @Override
  public XimaLocalDataSource get() {
    return provideInstance();
  }

  public static XimaLocalDataSource provideInstance() {
    return new XimaLocalDataSource();
  }

  public static XimaLocalDataSource_Factory create() {
    return INSTANCE;
  }
}
