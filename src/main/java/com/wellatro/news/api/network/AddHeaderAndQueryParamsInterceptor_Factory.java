/*
 * Dagger factory for AddHeaderAndQueryParamsInterceptor: get and provideInstance each return a new
 * instance, while create hands out the one shared, stateless factory.
 */
package com.wellatro.news.api.network;

import dagger.internal.Factory;

public final class AddHeaderAndQueryParamsInterceptor_Factory implements Factory<AddHeaderAndQueryParamsInterceptor> {
  public static final AddHeaderAndQueryParamsInterceptor_Factory INSTANCE = new AddHeaderAndQueryParamsInterceptor_Factory();

  @Override
  public AddHeaderAndQueryParamsInterceptor get() {
    return provideInstance();
  }

  public static AddHeaderAndQueryParamsInterceptor provideInstance() {
    return new AddHeaderAndQueryParamsInterceptor();
  }

  public static AddHeaderAndQueryParamsInterceptor_Factory create() {
    return INSTANCE;
  }
}
