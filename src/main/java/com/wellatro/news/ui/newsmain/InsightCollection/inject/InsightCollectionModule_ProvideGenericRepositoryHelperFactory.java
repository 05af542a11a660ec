/*
 * Factory for GenericCardRepositoryHelper. get() passes through provideInstance to the proxy,
 * which calls the module's provider each time, so a new helper is built on every call. Any sharing
 * within the scope has to come from whoever holds this factory. A null return from the module is
 * rejected with a NullPointerException.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InsightCollectionModule_ProvideGenericRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
  public final InsightCollectionModule module;

  public InsightCollectionModule_ProvideGenericRepositoryHelperFactory(InsightCollectionModule module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    return provideInstance(module);
  }

  public static GenericCardRepositoryHelper provideInstance(InsightCollectionModule module) {
    return proxyProvideGenericRepositoryHelper(module);
  }

  public static InsightCollectionModule_ProvideGenericRepositoryHelperFactory create(
      InsightCollectionModule module) {
    return new InsightCollectionModule_ProvideGenericRepositoryHelperFactory(module);
  }

  public static GenericCardRepositoryHelper proxyProvideGenericRepositoryHelper(
      InsightCollectionModule instance) {
    // Fails fast with NullPointerException if the provider returns null, since null is not allowed
    // here.
    return Preconditions.checkNotNull(instance.provideGenericRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
