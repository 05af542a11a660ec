/*
 * Provides the API server string from NetworkParamsModule.provideApiServer. Each get goes through
 * provideInstance and the proxy to the module. A null from the module raises a
 * NullPointerException. The singleton keeps no state and no cached value.
 */
package com.wellatro.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkParamsModule_ProvideApiServerFactory implements Factory<String> {
  public static final NetworkParamsModule_ProvideApiServerFactory INSTANCE = new NetworkParamsModule_ProvideApiServerFactory();

  @Override
  public String get() {
    return provideInstance();
  }

  public static String provideInstance() {
    return proxyProvideApiServer();
  }

  public static NetworkParamsModule_ProvideApiServerFactory create() {
    return INSTANCE;
  }

  public static String proxyProvideApiServer() {
    return Preconditions.checkNotNull(
        NetworkParamsModule.provideApiServer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
