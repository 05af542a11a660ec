/*
 * Supplies BProfileDataSource to Dagger through one shared, stateless factory instance. Each get()
 * call builds a new data source with the no-argument constructor, and scoping is applied outside
 * this class.
 */
package com.wellatro.news.profile.business.data;

import dagger.internal.Factory;

public final class BProfileDataSource_Factory implements Factory<BProfileDataSource> {
  public static final BProfileDataSource_Factory INSTANCE = new BProfileDataSource_Factory();

  @Override
  public BProfileDataSource get() {
    return provideInstance();
  }

  public static BProfileDataSource provideInstance() {
    return new BProfileDataSource();
  }

  public static BProfileDataSource_Factory create() {
    return INSTANCE;
  }
}
