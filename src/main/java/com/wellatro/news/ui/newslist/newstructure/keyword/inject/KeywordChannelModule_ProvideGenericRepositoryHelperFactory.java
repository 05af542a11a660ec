/*
 * Adapts KeywordChannelModule.provideGenericRepositoryHelper to Dagger's Factory interface. get
 * goes through provideInstance to the static proxy, which calls the module and rejects a null
 * result. The factory stores no instance, so each get returns a new helper unless a wrapper such
 * as DoubleCheck caches it.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeywordChannelModule_ProvideGenericRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
  public final KeywordChannelModule module;

  public KeywordChannelModule_ProvideGenericRepositoryHelperFactory(KeywordChannelModule module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    return provideInstance(module);
  }

  public static GenericCardRepositoryHelper provideInstance(KeywordChannelModule module) {
    return proxyProvideGenericRepositoryHelper(module);
  }

  public static KeywordChannelModule_ProvideGenericRepositoryHelperFactory create(KeywordChannelModule module) {
    return new KeywordChannelModule_ProvideGenericRepositoryHelperFactory(module);
  }

  public static GenericCardRepositoryHelper proxyProvideGenericRepositoryHelper(KeywordChannelModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideGenericRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
