/*
 * Dagger Factory for a data source with no dependencies; create() always returns the shared
 * INSTANCE, while each get() or provideInstance() builds a new
 * GetClassificationStationRemoteDataSource.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import dagger.internal.Factory;

public final class GetClassificationStationRemoteDataSource_Factory implements Factory<GetClassificationStationRemoteDataSource> {
  public static final GetClassificationStationRemoteDataSource_Factory INSTANCE = new GetClassificationStationRemoteDataSource_Factory();

  @Override
  public GetClassificationStationRemoteDataSource get() {
    return provideInstance();
  }

  public static GetClassificationStationRemoteDataSource provideInstance() {
    return new GetClassificationStationRemoteDataSource();
  }

  public static GetClassificationStationRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
