/*
 * Supplies PushNewsListDataSource instances; the data source takes no dependencies, so one shared
 * factory object serves every caller.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.data;

import dagger.internal.Factory;

public final class PushNewsListDataSource_Factory implements Factory<PushNewsListDataSource> {
  public static final PushNewsListDataSource_Factory INSTANCE = new PushNewsListDataSource_Factory();

  @Override
  public PushNewsListDataSource get() {
    // The factory is shared, but each get call builds a new data source.
    return provideInstance();
  }

  public static PushNewsListDataSource provideInstance() {
    return new PushNewsListDataSource();
  }

  public static PushNewsListDataSource_Factory create() {
    return INSTANCE;
  }
}
