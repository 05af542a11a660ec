package com.wellatro.news.ui.newsmain.newscollection.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls NewsCollectionModule.provideContext.
 */
public final class NewsCollectionModule_ProvideContextFactory implements Factory<Context> {
  private final NewsCollectionModule module;

  public NewsCollectionModule_ProvideContextFactory(NewsCollectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(NewsCollectionModule module) {
    return proxyProvideContext(module);
  }

  public static NewsCollectionModule_ProvideContextFactory create(NewsCollectionModule module) {
    return new NewsCollectionModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(NewsCollectionModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
