/*
 * Dagger factory for the module's GenericCardRepositoryHelper binding. Both get() and
 * provideInstance() delegate to proxyProvideGenericRepositoryHelper, which calls the module method
 * and rejects null.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TalkFeedModule_ProvideGenericRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
  public final TalkFeedModule module;

  public TalkFeedModule_ProvideGenericRepositoryHelperFactory(TalkFeedModule module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    return provideInstance(module);
  }

  public static GenericCardRepositoryHelper provideInstance(TalkFeedModule module) {
    return proxyProvideGenericRepositoryHelper(module);
  }

  public static TalkFeedModule_ProvideGenericRepositoryHelperFactory create(TalkFeedModule module) {
    return new TalkFeedModule_ProvideGenericRepositoryHelperFactory(module);
  }

  public static GenericCardRepositoryHelper proxyProvideGenericRepositoryHelper(
      TalkFeedModule instance) {
    // The module method is not marked nullable, so a null result throws here with the quoted
    // message instead of reaching the repository. The current module method always returns a new
    // helper, so the check passes today.
    return Preconditions.checkNotNull(instance.provideGenericRepositoryHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
