package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls MiguHistoryModule.provideContext.
 */
public final class MiguHistoryModule_ProvideContextFactory implements Factory<Context> {
  private final MiguHistoryModule module;

  public MiguHistoryModule_ProvideContextFactory(MiguHistoryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(MiguHistoryModule module) {
    return proxyProvideContext(module);
  }

  public static MiguHistoryModule_ProvideContextFactory create(MiguHistoryModule module) {
    return new MiguHistoryModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(MiguHistoryModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
