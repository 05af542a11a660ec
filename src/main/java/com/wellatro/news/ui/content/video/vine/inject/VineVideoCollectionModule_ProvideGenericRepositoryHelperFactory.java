/*
 * Supplies a GenericCardRepositoryHelper by calling the module's provideGenericRepositoryHelper.
 * That method takes no dependencies, so the factory holds only the module.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VineVideoCollectionModule_ProvideGenericRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
  public final VineVideoCollectionModule module;

  public VineVideoCollectionModule_ProvideGenericRepositoryHelperFactory(
      VineVideoCollectionModule module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    // Each get yields a fresh helper from the module. Sharing within a RefreshScope has to come
    // from how the graph wraps this factory.
    return provideInstance(module);
  }

  public static GenericCardRepositoryHelper provideInstance(VineVideoCollectionModule module) {
    return proxyProvideGenericRepositoryHelper(module);
  }

  public static VineVideoCollectionModule_ProvideGenericRepositoryHelperFactory create(
      VineVideoCollectionModule module) {
    return new VineVideoCollectionModule_ProvideGenericRepositoryHelperFactory(module);
  }

  public static GenericCardRepositoryHelper proxyProvideGenericRepositoryHelper(
      VineVideoCollectionModule instance) {
    // A null from the module throws with this message; the shown module method builds a new helper
    // each time, so that case does not arise.
    return Preconditions.checkNotNull(instance.provideGenericRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
