/*
 * Provides the NetworkInterceptor from NetworkParamsModule.provideStethoInterceptor. Each get
 * reaches the module method through provideInstance and the proxy, and nothing is cached in
 * between. A null from the module ends in a NullPointerException with the @Provides message.
 */
package com.wellatro.news;

import com.wellatro.network.intercepter.NetworkInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkParamsModule_ProvideStethoInterceptorFactory implements Factory<NetworkInterceptor> {
  /**
   * There is no state here, so create hands out only this instance.
   */
  public static final NetworkParamsModule_ProvideStethoInterceptorFactory INSTANCE = new NetworkParamsModule_ProvideStethoInterceptorFactory();

  @Override
  public NetworkInterceptor get() {
    return provideInstance();
  }

  public static NetworkInterceptor provideInstance() {
    return proxyProvideStethoInterceptor();
  }

  public static NetworkParamsModule_ProvideStethoInterceptorFactory create() {
    return INSTANCE;
  }

  public static NetworkInterceptor proxyProvideStethoInterceptor() {
    return Preconditions.checkNotNull(
        NetworkParamsModule.provideStethoInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
