/*
 * Dagger factory for SessionTimeoutErrorHandlerFactory: get and provideInstance each return a new
 * handler factory, while create hands out the one shared, stateless factory.
 */
package com.wellatro.news.api.network;

import dagger.internal.Factory;

public final class SessionTimeoutErrorHandlerFactory_Factory implements Factory<SessionTimeoutErrorHandlerFactory> {
  public static final SessionTimeoutErrorHandlerFactory_Factory INSTANCE = new SessionTimeoutErrorHandlerFactory_Factory();

  @Override
  public SessionTimeoutErrorHandlerFactory get() {
    return provideInstance();
  }

  public static SessionTimeoutErrorHandlerFactory provideInstance() {
    return new SessionTimeoutErrorHandlerFactory();
  }

  public static SessionTimeoutErrorHandlerFactory_Factory create() {
    return INSTANCE;
  }
}
