package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls InsightCollectionModule.provideContext.
 */
public final class InsightCollectionModule_ProvideContextFactory implements Factory<Context> {
  private final InsightCollectionModule module;

  public InsightCollectionModule_ProvideContextFactory(InsightCollectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(InsightCollectionModule module) {
    return proxyProvideContext(module);
  }

  public static InsightCollectionModule_ProvideContextFactory create(InsightCollectionModule module) {
    return new InsightCollectionModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(InsightCollectionModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
