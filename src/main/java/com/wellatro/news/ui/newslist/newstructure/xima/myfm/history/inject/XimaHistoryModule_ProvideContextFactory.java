package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls XimaHistoryModule.provideContext.
 */
public final class XimaHistoryModule_ProvideContextFactory implements Factory<Context> {
  private final XimaHistoryModule module;

  public XimaHistoryModule_ProvideContextFactory(XimaHistoryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(XimaHistoryModule module) {
    return proxyProvideContext(module);
  }

  public static XimaHistoryModule_ProvideContextFactory create(XimaHistoryModule module) {
    return new XimaHistoryModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(XimaHistoryModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
