package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls XimaDetailShowsModule.provideContext.
 */
public final class XimaDetailShowsModule_ProvideContextFactory implements Factory<Context> {
  private final XimaDetailShowsModule module;

  public XimaDetailShowsModule_ProvideContextFactory(XimaDetailShowsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(XimaDetailShowsModule module) {
    return proxyProvideContext(module);
  }

  public static XimaDetailShowsModule_ProvideContextFactory create(XimaDetailShowsModule module) {
    return new XimaDetailShowsModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(XimaDetailShowsModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
