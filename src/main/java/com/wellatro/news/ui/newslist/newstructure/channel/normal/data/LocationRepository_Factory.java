package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import dagger.internal.Factory;

/**
 * Dagger factory: each get() builds a new LocationRepository.
 */
public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private static final LocationRepository_Factory INSTANCE = new LocationRepository_Factory();

  @Override
  public LocationRepository get() {
    return provideInstance();
  }

  public static LocationRepository provideInstance() {
    return new LocationRepository();
  }

  public static LocationRepository_Factory create() {
    return INSTANCE;
  }

  public static LocationRepository newLocationRepository() {
    return new LocationRepository();
  }
}
