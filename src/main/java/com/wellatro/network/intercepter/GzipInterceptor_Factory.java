/*
 * Dagger factory for GzipInterceptor, which has no dependencies. create returns one shared
 * factory, and each get() builds a new interceptor.
 */
package com.wellatro.network.intercepter;

import dagger.internal.Factory;

public final class GzipInterceptor_Factory implements Factory<GzipInterceptor> {
  public static final GzipInterceptor_Factory INSTANCE = new GzipInterceptor_Factory();

  @Override
  public GzipInterceptor get() {
    return provideInstance();
  }

  public static GzipInterceptor provideInstance() {
    return new GzipInterceptor();
  }

  public static GzipInterceptor_Factory create() {
    return INSTANCE;
  }
}
