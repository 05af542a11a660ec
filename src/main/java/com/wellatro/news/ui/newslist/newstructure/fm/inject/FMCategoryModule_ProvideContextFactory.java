package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import android.content.Context;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls FMCategoryModule.provideContext.
 */
public final class FMCategoryModule_ProvideContextFactory implements Factory<Context> {
  private final FMCategoryModule module;

  public FMCategoryModule_ProvideContextFactory(FMCategoryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(FMCategoryModule module) {
    return proxyProvideContext(module);
  }

  public static FMCategoryModule_ProvideContextFactory create(FMCategoryModule module) {
    return new FMCategoryModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(FMCategoryModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
