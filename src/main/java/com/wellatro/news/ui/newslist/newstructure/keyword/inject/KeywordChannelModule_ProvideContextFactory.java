package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls KeywordChannelModule.provideContext.
 */
public final class KeywordChannelModule_ProvideContextFactory implements Factory<Context> {
  private final KeywordChannelModule module;

  public KeywordChannelModule_ProvideContextFactory(KeywordChannelModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(KeywordChannelModule module) {
    return proxyProvideContext(module);
  }

  public static KeywordChannelModule_ProvideContextFactory create(KeywordChannelModule module) {
    return new KeywordChannelModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(KeywordChannelModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
