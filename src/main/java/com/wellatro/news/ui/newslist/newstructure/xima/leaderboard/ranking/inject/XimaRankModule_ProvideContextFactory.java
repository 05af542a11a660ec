package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls XimaRankModule.provideContext.
 */
public final class XimaRankModule_ProvideContextFactory implements Factory<Context> {
  private final XimaRankModule module;

  public XimaRankModule_ProvideContextFactory(XimaRankModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(XimaRankModule module) {
    return proxyProvideContext(module);
  }

  public static XimaRankModule_ProvideContextFactory create(XimaRankModule module) {
    return new XimaRankModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(XimaRankModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
