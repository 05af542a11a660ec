/*
 * Supplies GetMyStationRemoteDataSource objects through one shared factory that holds no state;
 * create always returns that same factory, and get builds a new data source with no dependencies.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import dagger.internal.Factory;

public final class GetMyStationRemoteDataSource_Factory implements Factory<GetMyStationRemoteDataSource> {
  public static final GetMyStationRemoteDataSource_Factory INSTANCE = new GetMyStationRemoteDataSource_Factory();

  @Override
  public GetMyStationRemoteDataSource get() {
    return provideInstance();
  }

  public static GetMyStationRemoteDataSource provideInstance() {
    // A new object is made on every call, so callers never share a data source through this
    // factory.
    return new GetMyStationRemoteDataSource();
  }

  public static GetMyStationRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
