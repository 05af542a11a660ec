package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import android.content.Context;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls FMContentListModule.provideContext.
 */
public final class FMContentListModule_ProvideContextFactory implements Factory<Context> {
  private final FMContentListModule module;

  public FMContentListModule_ProvideContextFactory(FMContentListModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(FMContentListModule module) {
    return proxyProvideContext(module);
  }

  public static FMContentListModule_ProvideContextFactory create(FMContentListModule module) {
    return new FMContentListModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(FMContentListModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
