/*
 * Supplies the module's GenericCardRepositoryHelper through the Factory interface. get delegates
 * to provideInstance, which delegates to the proxy method, which calls the module and rejects a
 * null result.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNewsListModule_ProvideGenericRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
  public final PushNewsListModule module;

  public PushNewsListModule_ProvideGenericRepositoryHelperFactory(PushNewsListModule module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    return provideInstance(module);
  }

  /**
   * Does no caching of its own, so each call reaches the module again and, with the current
   * module, returns a new helper.
   */
  public static GenericCardRepositoryHelper provideInstance(PushNewsListModule module) {
    return proxyProvideGenericRepositoryHelper(module);
  }

  public static PushNewsListModule_ProvideGenericRepositoryHelperFactory create(
      PushNewsListModule module) {
    return new PushNewsListModule_ProvideGenericRepositoryHelperFactory(module);
  }

  public static GenericCardRepositoryHelper proxyProvideGenericRepositoryHelper(
      PushNewsListModule instance) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // leaking into the graph.
    return Preconditions.checkNotNull(
        instance.provideGenericRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
