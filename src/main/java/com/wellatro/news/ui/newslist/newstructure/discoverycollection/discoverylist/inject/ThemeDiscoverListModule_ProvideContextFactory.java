package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.inject;

import android.content.Context;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls ThemeDiscoverListModule.provideContext.
 */
public final class ThemeDiscoverListModule_ProvideContextFactory implements Factory<Context> {
  private final ThemeDiscoverListModule module;

  public ThemeDiscoverListModule_ProvideContextFactory(ThemeDiscoverListModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(ThemeDiscoverListModule module) {
    return proxyProvideContext(module);
  }

  public static ThemeDiscoverListModule_ProvideContextFactory create(ThemeDiscoverListModule module) {
    return new ThemeDiscoverListModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(ThemeDiscoverListModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
