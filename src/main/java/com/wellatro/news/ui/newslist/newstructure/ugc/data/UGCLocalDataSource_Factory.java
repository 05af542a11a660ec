/*
 * Factory for UGCLocalDataSource: create returns one shared factory, while get and provideInstance
 * build a new data source on each call.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.data;

import dagger.internal.Factory;

public final class UGCLocalDataSource_Factory implements Factory<UGCLocalDataSource> {
  public static final UGCLocalDataSource_Factory INSTANCE = new UGCLocalDataSource_Factory();

  @Override
  public UGCLocalDataSource get() {
    return provideInstance();
  }

  public static UGCLocalDataSource provideInstance() {
    return new UGCLocalDataSource();
  }

  public static UGCLocalDataSource_Factory create() {
    return INSTANCE;
  }
}
