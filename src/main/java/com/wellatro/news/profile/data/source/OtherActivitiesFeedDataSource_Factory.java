/*
 * Dagger factory for OtherActivitiesFeedDataSource; having no dependencies, create always returns
 * the single shared INSTANCE, while get builds a new data source on every call.
 */
package com.wellatro.news.profile.data.source;

import dagger.internal.Factory;

public final class OtherActivitiesFeedDataSource_Factory implements Factory<OtherActivitiesFeedDataSource> {
  public static final OtherActivitiesFeedDataSource_Factory INSTANCE = new OtherActivitiesFeedDataSource_Factory();

  @Override
  public OtherActivitiesFeedDataSource get() {
    return provideInstance();
  }

  public static OtherActivitiesFeedDataSource provideInstance() {
    return new OtherActivitiesFeedDataSource();
  }

  public static OtherActivitiesFeedDataSource_Factory create() {
    return INSTANCE;
  }
}
