/*
 * Adapts VerticalModule.provideGenericRepositoryHelper to a Factory. get passes the stored module
 * through provideInstance to the proxy, which calls the module method and rejects a null result
 * with a NullPointerException.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerticalModule_ProvideGenericRepositoryHelperFactory
        implements Factory<GenericCardRepositoryHelper> {
  public final VerticalModule module;

  public VerticalModule_ProvideGenericRepositoryHelperFactory(
      VerticalModule module) {
    this.module = module;
  }

  /**
   * Calls the module each time, so each get yields a new helper. Callers that need a single
   * instance must wrap this factory in a memoizing provider, as the component does.
   */
  @Override
  public GenericCardRepositoryHelper get() {
    return provideInstance(module);
  }

  public static GenericCardRepositoryHelper provideInstance(VerticalModule module) {
    return proxyProvideGenericRepositoryHelper(module);
  }

  public static VerticalModule_ProvideGenericRepositoryHelperFactory create(
      VerticalModule module) {
    return new VerticalModule_ProvideGenericRepositoryHelperFactory(module);
  }

  /**
   * Static so the module method can be invoked without a factory instance; the null check enforces
   * the non-null contract of the provides method.
   */
  public static GenericCardRepositoryHelper proxyProvideGenericRepositoryHelper(
      VerticalModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGenericRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
