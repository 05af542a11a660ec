/*
 * Dagger factory for YdApiErrorCodeMessageMap: get and provideInstance each build a new map
 * object, and create returns the shared factory.
 */
package com.wellatro.news.api.network;

import dagger.internal.Factory;

public final class YdApiErrorCodeMessageMap_Factory implements Factory<YdApiErrorCodeMessageMap> {
  public static final YdApiErrorCodeMessageMap_Factory INSTANCE = new YdApiErrorCodeMessageMap_Factory();

  @Override
  public YdApiErrorCodeMessageMap get() {
    return provideInstance();
  }

  public static YdApiErrorCodeMessageMap provideInstance() {
    return new YdApiErrorCodeMessageMap();
  }

  public static YdApiErrorCodeMessageMap_Factory create() {
    return INSTANCE;
  }
}
