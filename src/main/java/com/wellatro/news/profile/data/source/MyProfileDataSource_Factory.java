/*
 * Supplies MyProfileDataSource for dependency injection through one shared, stateless factory. Its
 * get and provideInstance return a new instance on every call.
 */
package com.wellatro.news.profile.data.source;

import dagger.internal.Factory;

public final class MyProfileDataSource_Factory implements Factory<MyProfileDataSource> {
  /**
   * One shared instance is enough because the factory holds no state.
   */
  public static final MyProfileDataSource_Factory INSTANCE = new MyProfileDataSource_Factory();

  @Override
  public MyProfileDataSource get() {
    return provideInstance();
  }

  public static MyProfileDataSource provideInstance() {
    return new MyProfileDataSource();
  }

  public static MyProfileDataSource_Factory create() {
    return INSTANCE;
  }
}
