package com.wellatro.news.ui.newslist.newstructure.xima.category.list.inject;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory: each get() calls XimaCategoryListModule.provideContext.
 */
public final class XimaCategoryListModule_ProvideContextFactory implements Factory<Context> {
  private final XimaCategoryListModule module;

  public XimaCategoryListModule_ProvideContextFactory(XimaCategoryListModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(XimaCategoryListModule module) {
    return proxyProvideContext(module);
  }

  public static XimaCategoryListModule_ProvideContextFactory create(XimaCategoryListModule module) {
    return new XimaCategoryListModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(XimaCategoryListModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
