package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls XimaPaidModule.provideContext.
 */
public final class XimaPaidModule_ProvideContextFactory implements Factory<Context> {
  private final XimaPaidModule module;

  public XimaPaidModule_ProvideContextFactory(XimaPaidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(XimaPaidModule module) {
    return proxyProvideContext(module);
  }

  public static XimaPaidModule_ProvideContextFactory create(XimaPaidModule module) {
    return new XimaPaidModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(XimaPaidModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
