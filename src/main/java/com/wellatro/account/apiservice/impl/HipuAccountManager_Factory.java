/*
 * Supplies HipuAccountManager, which has no dependencies; the factory is a shared constant, yet
 * get() creates a fresh manager on every call.
 */
package com.wellatro.account.apiservice.impl;

import dagger.internal.Factory;

public final class HipuAccountManager_Factory implements Factory<HipuAccountManager> {
  public static final HipuAccountManager_Factory INSTANCE = new HipuAccountManager_Factory();

  @Override
  public HipuAccountManager get() {
    return provideInstance();
  }

  public static HipuAccountManager provideInstance() {
    return new HipuAccountManager();
  }

  public static HipuAccountManager_Factory create() {
    return INSTANCE;
  }
}
