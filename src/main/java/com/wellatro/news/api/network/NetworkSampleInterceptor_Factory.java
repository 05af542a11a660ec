/*
 * Dagger factory for NetworkSampleInterceptor: get and provideInstance each build a new
 * interceptor, and create returns the shared factory instance.
 */
package com.wellatro.news.api.network;

import dagger.internal.Factory;

public final class NetworkSampleInterceptor_Factory implements Factory<NetworkSampleInterceptor> {
  public static final NetworkSampleInterceptor_Factory INSTANCE = new NetworkSampleInterceptor_Factory();

  @Override
  public NetworkSampleInterceptor get() {
    return provideInstance();
  }

  public static NetworkSampleInterceptor provideInstance() {
    return new NetworkSampleInterceptor();
  }

  public static NetworkSampleInterceptor_Factory create() {
    return INSTANCE;
  }
}
