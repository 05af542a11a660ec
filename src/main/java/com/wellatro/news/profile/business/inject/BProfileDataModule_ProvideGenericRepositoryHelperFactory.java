/*
 * Supplies a GenericCardRepositoryHelper by calling the module's provideGenericRepositoryHelper,
 * which builds a new helper on each call. Any sharing within a component comes from a scoped
 * wrapper around this factory, not from the factory itself.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BProfileDataModule_ProvideGenericRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
  public final BProfileDataModule module;

  public BProfileDataModule_ProvideGenericRepositoryHelperFactory(BProfileDataModule module) {
    this.module = module;
  }

  public GenericCardRepositoryHelper get() {
    return provideInstance(module);
  }

  public static GenericCardRepositoryHelper provideInstance(BProfileDataModule module) {
    return proxyProvideGenericRepositoryHelper(module);
  }

  public static BProfileDataModule_ProvideGenericRepositoryHelperFactory create(
      BProfileDataModule module) {
    return new BProfileDataModule_ProvideGenericRepositoryHelperFactory(module);
  }

  public static GenericCardRepositoryHelper proxyProvideGenericRepositoryHelper(
      BProfileDataModule instance) {
    // The check enforces the non-null binding; the shown module returns a newly constructed object
    // here, so this message is not reached with it.
    return Preconditions.checkNotNull(instance.provideGenericRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
