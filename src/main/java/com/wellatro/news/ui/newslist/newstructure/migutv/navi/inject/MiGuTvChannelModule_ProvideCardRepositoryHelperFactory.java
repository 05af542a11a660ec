/*
 * Supplies the GenericCardRepositoryHelper built by MiGuTvChannelModule through Dagger's Factory
 * interface. Each get call passes through provideInstance to the static proxy, which calls the
 * module again and does not cache the result.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiGuTvChannelModule_ProvideCardRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
  public final MiGuTvChannelModule module;

  public MiGuTvChannelModule_ProvideCardRepositoryHelperFactory(MiGuTvChannelModule module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    return provideInstance(module);
  }

  public static GenericCardRepositoryHelper provideInstance(MiGuTvChannelModule module) {
    return proxyProvideCardRepositoryHelper(module);
  }

  public static MiGuTvChannelModule_ProvideCardRepositoryHelperFactory create(
      MiGuTvChannelModule module) {
    return new MiGuTvChannelModule_ProvideCardRepositoryHelperFactory(module);
  }

  public static GenericCardRepositoryHelper proxyProvideCardRepositoryHelper(
      MiGuTvChannelModule instance) {
    // A null result from the module is rejected here with a NullPointerException carrying this
    // message, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideCardRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
