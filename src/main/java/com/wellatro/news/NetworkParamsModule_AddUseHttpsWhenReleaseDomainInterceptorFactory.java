/*
 * Hands the dependency graph the NormalInterceptor made by
 * NetworkParamsModule.addUseHttpsWhenReleaseDomainInterceptor. The factory caches nothing. get and
 * provideInstance fall through to the proxy method, which calls the module on every request. If
 * the module returns null, the proxy throws a NullPointerException carrying the @Provides message.
 */
package com.wellatro.news;

import com.wellatro.network.intercepter.NormalInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkParamsModule_AddUseHttpsWhenReleaseDomainInterceptorFactory implements Factory<NormalInterceptor> {
  /**
   * The factory has no fields, so create returns this one shared object to every caller.
   */
  public static final NetworkParamsModule_AddUseHttpsWhenReleaseDomainInterceptorFactory INSTANCE = new NetworkParamsModule_AddUseHttpsWhenReleaseDomainInterceptorFactory();

  @Override
  public NormalInterceptor get() {
    return provideInstance();
  }

  public static NormalInterceptor provideInstance() {
    return proxyAddUseHttpsWhenReleaseDomainInterceptor();
  }

  public static NetworkParamsModule_AddUseHttpsWhenReleaseDomainInterceptorFactory create() {
    return INSTANCE;
  }

  public static NormalInterceptor proxyAddUseHttpsWhenReleaseDomainInterceptor() {
    return Preconditions.checkNotNull(
        NetworkParamsModule.addUseHttpsWhenReleaseDomainInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
