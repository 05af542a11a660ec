/*
 * Dagger Factory for GenericCardRepositoryHelper that needs only the module and no providers:
 * get() reaches provideGenericRepositoryHelper through provideInstance and the proxy method.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VineChannelModule_ProvideGenericRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
  public final VineChannelModule module;

  public VineChannelModule_ProvideGenericRepositoryHelperFactory(VineChannelModule module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    return provideInstance(module);
  }

  public static GenericCardRepositoryHelper provideInstance(VineChannelModule module) {
    return proxyProvideGenericRepositoryHelper(module);
  }

  public static VineChannelModule_ProvideGenericRepositoryHelperFactory create(
      VineChannelModule module) {
    return new VineChannelModule_ProvideGenericRepositoryHelperFactory(module);
  }

  /**
   * provideGenericRepositoryHelper constructs a new helper on each call, so every call here
   * returns a distinct object and the null check cannot fail on that path.
   */
  public static GenericCardRepositoryHelper proxyProvideGenericRepositoryHelper(
      VineChannelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGenericRepositoryHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
