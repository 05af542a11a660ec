/*
 * Supplies BlackListManager, which has no dependencies; create returns one shared factory, but
 * each get builds a new manager.
 */
package com.wellatro.account.apiservice.impl;

import dagger.internal.Factory;

public final class BlackListManager_Factory implements Factory<BlackListManager> {
  public static final BlackListManager_Factory INSTANCE = new BlackListManager_Factory();

  @Override
  public BlackListManager get() {
    return provideInstance();
  }

  public static BlackListManager provideInstance() {
    return new BlackListManager();
  }

  public static BlackListManager_Factory create() {
    return INSTANCE;
  }
}
