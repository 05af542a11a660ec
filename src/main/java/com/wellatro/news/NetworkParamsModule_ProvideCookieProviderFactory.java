/*
 * Supplies the AddCookieInterceptor.ICookieProvider returned by
 * NetworkParamsModule.provideCookieProvider. get and provideInstance delegate to the proxy, so the
 * module method runs on every request. A null return fails fast with a NullPointerException
 * carrying the @Provides message.
 */
package com.wellatro.news;

import com.wellatro.network.intercepter.AddCookieInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkParamsModule_ProvideCookieProviderFactory implements Factory<AddCookieInterceptor.ICookieProvider> {
  /**
   * Stateless, so create always returns this same object.
   */
  public static final NetworkParamsModule_ProvideCookieProviderFactory INSTANCE = new NetworkParamsModule_ProvideCookieProviderFactory();

  @Override
  public AddCookieInterceptor.ICookieProvider get() {
    return provideInstance();
  }

  public static AddCookieInterceptor.ICookieProvider provideInstance() {
    return proxyProvideCookieProvider();
  }

  public static NetworkParamsModule_ProvideCookieProviderFactory create() {
    return INSTANCE;
  }

  public static AddCookieInterceptor.ICookieProvider proxyProvideCookieProvider() {
    return Preconditions.checkNotNull(
        NetworkParamsModule.provideCookieProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
