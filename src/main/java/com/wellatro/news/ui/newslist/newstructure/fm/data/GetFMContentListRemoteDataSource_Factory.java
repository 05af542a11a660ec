/*
 * Dagger Factory with no dependencies; create() hands out the shared INSTANCE, while each get()
 * builds a new GetFMContentListRemoteDataSource.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import dagger.internal.Factory;

public final class GetFMContentListRemoteDataSource_Factory implements Factory<GetFMContentListRemoteDataSource> {
  public static final GetFMContentListRemoteDataSource_Factory INSTANCE = new GetFMContentListRemoteDataSource_Factory();

  @Override
  public GetFMContentListRemoteDataSource get() {
    return provideInstance();
  }

  public static GetFMContentListRemoteDataSource provideInstance() {
    return new GetFMContentListRemoteDataSource();
  }

  public static GetFMContentListRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
