/*
 * Dagger factory for MyProfileRepository: create only stores the data-source provider, while get
 * and provideInstance build a new repository on every call, taking a fresh data source from the
 * provider each time, so no instance is reused by this class.
 */
package com.wellatro.news.profile.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileRepository_Factory implements Factory<MyProfileRepository> {
  public final Provider<MyProfileDataSource> dataSourceProvider;

  public MyProfileRepository_Factory(Provider<MyProfileDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MyProfileRepository get() {
    return provideInstance(dataSourceProvider);
  }

  public static MyProfileRepository provideInstance(
      Provider<MyProfileDataSource> dataSourceProvider) {
    return new MyProfileRepository(dataSourceProvider.get());
  }

  public static MyProfileRepository_Factory create(
      Provider<MyProfileDataSource> dataSourceProvider) {
    return new MyProfileRepository_Factory(dataSourceProvider);
  }
}
