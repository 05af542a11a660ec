package com.wellatro.news.ui.newslist.newstructure.ugc.data;

import dagger.internal.Factory;

/**
 * Factory for UGCRemoteDataSource: create returns one shared factory, while get and
 * provideInstance build a new data source on each call.
 */
public final class UGCRemoteDataSource_Factory implements Factory<UGCRemoteDataSource> {
  public static final UGCRemoteDataSource_Factory INSTANCE = new UGCRemoteDataSource_Factory();

  @Override
  public UGCRemoteDataSource get() {
    return provideInstance();
  }

  public static UGCRemoteDataSource provideInstance() {
    return new UGCRemoteDataSource();
  }

  public static UGCRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
