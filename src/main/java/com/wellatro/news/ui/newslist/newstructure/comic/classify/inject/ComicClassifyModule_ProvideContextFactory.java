package com.wellatro.news.ui.newslist.newstructure.comic.classify.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls ComicClassifyModule.provideContext.
 */
public final class ComicClassifyModule_ProvideContextFactory implements Factory<Context> {
  private final ComicClassifyModule module;

  public ComicClassifyModule_ProvideContextFactory(ComicClassifyModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(ComicClassifyModule module) {
    return proxyProvideContext(module);
  }

  public static ComicClassifyModule_ProvideContextFactory create(ComicClassifyModule module) {
    return new ComicClassifyModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(ComicClassifyModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
