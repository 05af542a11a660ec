/*
 * Supplies the IApiErrorHandlerFactory from
 * NetworkParamsModule.bindSaveFailRequestErrorHandlerFactory. The factory is a stateless singleton
 * and stores no result. Each get passes through provideInstance to the proxy, which calls the
 * module again. A null result from the module is turned into a NullPointerException with the
 * @Provides message.
 */
package com.wellatro.news;

import com.wellatro.network.error.handler.IApiErrorHandlerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkParamsModule_BindSaveFailRequestErrorHandlerFactoryFactory implements Factory<IApiErrorHandlerFactory> {
  /**
   * Only this instance is handed out by create, since there is no per-factory state to keep apart.
   */
  public static final NetworkParamsModule_BindSaveFailRequestErrorHandlerFactoryFactory INSTANCE = new NetworkParamsModule_BindSaveFailRequestErrorHandlerFactoryFactory();

  @Override
  public IApiErrorHandlerFactory get() {
    return provideInstance();
  }

  public static IApiErrorHandlerFactory provideInstance() {
    return proxyBindSaveFailRequestErrorHandlerFactory();
  }

  public static NetworkParamsModule_BindSaveFailRequestErrorHandlerFactoryFactory create() {
    return INSTANCE;
  }

  public static IApiErrorHandlerFactory proxyBindSaveFailRequestErrorHandlerFactory() {
    return Preconditions.checkNotNull(
        NetworkParamsModule.bindSaveFailRequestErrorHandlerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
