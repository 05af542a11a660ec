package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls MyDiscoveryModule.provideContext.
 */
public final class MyDiscoveryModule_ProvideContextFactory implements Factory<Context> {
  private final MyDiscoveryModule module;

  public MyDiscoveryModule_ProvideContextFactory(MyDiscoveryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(MyDiscoveryModule module) {
    return proxyProvideContext(module);
  }

  public static MyDiscoveryModule_ProvideContextFactory create(MyDiscoveryModule module) {
    return new MyDiscoveryModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(MyDiscoveryModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
