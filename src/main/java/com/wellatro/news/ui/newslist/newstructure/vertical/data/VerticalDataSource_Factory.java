/*
 * Dagger factory for VerticalDataSource: the constructor takes no arguments, so one shared
 * INSTANCE serves every caller, and each get() still builds a new data source.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.data;

import dagger.internal.Factory;

public final class VerticalDataSource_Factory implements Factory<VerticalDataSource> {
  public static final VerticalDataSource_Factory INSTANCE = new VerticalDataSource_Factory();

  @Override
  public VerticalDataSource get() {
    return provideInstance();
  }

  public static VerticalDataSource provideInstance() {
    return new VerticalDataSource();
  }

  public static VerticalDataSource_Factory create() {
    return INSTANCE;
  }
}
