package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls MiguFavoriteModule.provideContext.
 */
public final class MiguFavoriteModule_ProvideContextFactory implements Factory<Context> {
  private final MiguFavoriteModule module;

  public MiguFavoriteModule_ProvideContextFactory(MiguFavoriteModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(MiguFavoriteModule module) {
    return proxyProvideContext(module);
  }

  public static MiguFavoriteModule_ProvideContextFactory create(MiguFavoriteModule module) {
    return new MiguFavoriteModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(MiguFavoriteModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
