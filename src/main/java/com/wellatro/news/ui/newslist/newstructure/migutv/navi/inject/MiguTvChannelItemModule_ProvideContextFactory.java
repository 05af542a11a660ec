package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls MiguTvChannelItemModule.provideContext.
 */
public final class MiguTvChannelItemModule_ProvideContextFactory implements Factory<Context> {
  private final MiguTvChannelItemModule module;

  public MiguTvChannelItemModule_ProvideContextFactory(MiguTvChannelItemModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(MiguTvChannelItemModule module) {
    return proxyProvideContext(module);
  }

  public static MiguTvChannelItemModule_ProvideContextFactory create(MiguTvChannelItemModule module) {
    return new MiguTvChannelItemModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(MiguTvChannelItemModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
