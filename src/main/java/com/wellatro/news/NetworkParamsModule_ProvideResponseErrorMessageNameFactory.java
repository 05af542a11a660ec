/*
 * Supplies the ResponseErrorMessageName produced by
 * NetworkParamsModule.provideResponseErrorMessageName. The chain get, provideInstance, proxy
 * reaches the module on every call. A null result is rejected with a NullPointerException carrying
 * the @Provides message.
 */
package com.wellatro.news;

import com.wellatro.network.exception.ResponseErrorMessageName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkParamsModule_ProvideResponseErrorMessageNameFactory implements Factory<ResponseErrorMessageName> {
  /**
   * The factory is stateless, so this single instance is what create returns to every caller.
   */
  public static final NetworkParamsModule_ProvideResponseErrorMessageNameFactory INSTANCE = new NetworkParamsModule_ProvideResponseErrorMessageNameFactory();

  @Override
  public ResponseErrorMessageName get() {
    return provideInstance();
  }

  public static ResponseErrorMessageName provideInstance() {
    return proxyProvideResponseErrorMessageName();
  }

  public static NetworkParamsModule_ProvideResponseErrorMessageNameFactory create() {
    return INSTANCE;
  }

  public static ResponseErrorMessageName proxyProvideResponseErrorMessageName() {
    return Preconditions.checkNotNull(
        NetworkParamsModule.provideResponseErrorMessageName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
