package com.wellatro.news.ui.newslist.newstructure.likehistory.inject;

import android.content.Context;
import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls LikeHistoryModule.provideContext.
 */
public final class LikeHistoryModule_ProvideContextFactory implements Factory<Context> {
  private final LikeHistoryModule module;

  public LikeHistoryModule_ProvideContextFactory(LikeHistoryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(LikeHistoryModule module) {
    return proxyProvideContext(module);
  }

  public static LikeHistoryModule_ProvideContextFactory create(LikeHistoryModule module) {
    return new LikeHistoryModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(LikeHistoryModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
