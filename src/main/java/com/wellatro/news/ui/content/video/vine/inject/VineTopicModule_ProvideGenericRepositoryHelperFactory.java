/*
 * Supplies GenericCardRepositoryHelper by calling VineTopicModule.provideGenericRepositoryHelper.
 * That method takes no dependencies, so this class holds only the module, and get, provideInstance
 * and the proxy form a direct chain to it.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VineTopicModule_ProvideGenericRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
  public final VineTopicModule module;

  public VineTopicModule_ProvideGenericRepositoryHelperFactory(VineTopicModule module) {
    this.module = module;
  }

  @Override
  public GenericCardRepositoryHelper get() {
    // Every call reaches the module method, which constructs a new helper each time.
    return provideInstance(module);
  }

  public static GenericCardRepositoryHelper provideInstance(VineTopicModule module) {
    return proxyProvideGenericRepositoryHelper(module);
  }

  public static VineTopicModule_ProvideGenericRepositoryHelperFactory create(
      VineTopicModule module) {
    return new VineTopicModule_ProvideGenericRepositoryHelperFactory(module);
  }

  public static GenericCardRepositoryHelper proxyProvideGenericRepositoryHelper(
      VineTopicModule instance) {
    // A null return from the module method raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideGenericRepositoryHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
