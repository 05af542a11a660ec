/*
 * Dagger Factory with no dependencies; create() returns the shared INSTANCE, and each get() builds
 * a new GetFMCategoryLocalDataSource.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.data;

import dagger.internal.Factory;

public final class GetFMCategoryLocalDataSource_Factory implements Factory<GetFMCategoryLocalDataSource> {
  public static final GetFMCategoryLocalDataSource_Factory INSTANCE = new GetFMCategoryLocalDataSource_Factory();

  @Override
  public GetFMCategoryLocalDataSource get() {
    return provideInstance();
  }

  public static GetFMCategoryLocalDataSource provideInstance() {
    return new GetFMCategoryLocalDataSource();
  }

  public static GetFMCategoryLocalDataSource_Factory create() {
    return INSTANCE;
  }
}
