package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject;

import android.content.Context;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls DiscoveryModule.provideContext.
 */
public final class DiscoveryModule_ProvideContextFactory implements Factory<Context> {
  private final DiscoveryModule module;

  public DiscoveryModule_ProvideContextFactory(DiscoveryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(DiscoveryModule module) {
    return proxyProvideContext(module);
  }

  public static DiscoveryModule_ProvideContextFactory create(DiscoveryModule module) {
    return new DiscoveryModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(DiscoveryModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
