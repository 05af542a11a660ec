/*
 * Provides the NetworkErrorCodeMessageMap from
 * NetworkParamsModule.provideNetworkErrorCodeMessageMap. Every get calls through provideInstance
 * and the proxy to the module. Nothing is cached here. The proxy turns a null result into a
 * NullPointerException with the @Provides message.
 */
package com.wellatro.news;

import com.wellatro.network.exception.NetworkErrorCodeMessageMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkParamsModule_ProvideNetworkErrorCodeMessageMapFactory implements Factory<NetworkErrorCodeMessageMap> {
  /**
   * One shared instance is enough, because the factory holds no fields; create returns it.
   */
  public static final NetworkParamsModule_ProvideNetworkErrorCodeMessageMapFactory INSTANCE = new NetworkParamsModule_ProvideNetworkErrorCodeMessageMapFactory();

  @Override
  public NetworkErrorCodeMessageMap get() {
    return provideInstance();
  }

  public static NetworkErrorCodeMessageMap provideInstance() {
    return proxyProvideNetworkErrorCodeMessageMap();
  }

  public static NetworkParamsModule_ProvideNetworkErrorCodeMessageMapFactory create() {
    return INSTANCE;
  }

  public static NetworkErrorCodeMessageMap proxyProvideNetworkErrorCodeMessageMap() {
    return Preconditions.checkNotNull(
        NetworkParamsModule.provideNetworkErrorCodeMessageMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
