/*
 * Dagger factory for AddCookieInterceptor. get() and provideInstance build a new interceptor on
 * each call, while create only wraps the Provider.
 */
package com.wellatro.network.intercepter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCookieInterceptor_Factory implements Factory<AddCookieInterceptor> {
  public final Provider<AddCookieInterceptor.ICookieProvider> cookieProvider;

  public AddCookieInterceptor_Factory(Provider<AddCookieInterceptor.ICookieProvider> cookieProvider) {
    this.cookieProvider = cookieProvider;
  }

  @Override
  public AddCookieInterceptor get() {
    return provideInstance(cookieProvider);
  }

  public static AddCookieInterceptor provideInstance(Provider<AddCookieInterceptor.ICookieProvider> cookieProvider) {
    // Provider.get() runs here on each call, not when the factory is created.
    return new AddCookieInterceptor(cookieProvider.get());
  }

  public static AddCookieInterceptor_Factory create(Provider<AddCookieInterceptor.ICookieProvider> cookieProvider) {
    return new AddCookieInterceptor_Factory(cookieProvider);
  }
}
