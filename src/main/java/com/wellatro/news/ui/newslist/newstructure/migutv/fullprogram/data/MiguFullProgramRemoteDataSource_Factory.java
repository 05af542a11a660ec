/*
 * Supplies MiguFullProgramRemoteDataSource for Dagger; having no dependencies, create() returns
 * one shared factory INSTANCE, while get() and provideInstance build a new data source on each
 * call.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.data;

import dagger.internal.Factory;

public final class MiguFullProgramRemoteDataSource_Factory
    implements Factory<MiguFullProgramRemoteDataSource> {
  public static final MiguFullProgramRemoteDataSource_Factory INSTANCE =
      new MiguFullProgramRemoteDataSource_Factory();

  @Override
  public MiguFullProgramRemoteDataSource get() {
    return provideInstance();
  }

  public static MiguFullProgramRemoteDataSource provideInstance() {
    return new MiguFullProgramRemoteDataSource();
  }

  public static MiguFullProgramRemoteDataSource_Factory create() {
    return INSTANCE;
  }
}
