/*
 * Dagger factory for DnsInterceptor: get and provideInstance each return a new interceptor, and
 * create returns the shared factory.
 */
package com.wellatro.news.api.network;

import dagger.internal.Factory;

public final class DnsInterceptor_Factory implements Factory<DnsInterceptor> {
  public static final DnsInterceptor_Factory INSTANCE = new DnsInterceptor_Factory();

  @Override
  public DnsInterceptor get() {
    return provideInstance();
  }

  public static DnsInterceptor provideInstance() {
    return new DnsInterceptor();
  }

  public static DnsInterceptor_Factory create() {
    return INSTANCE;
  }
}
