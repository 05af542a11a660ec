/*
 * Supplies KeywordData from KeywordChannelModule through Dagger's Factory interface. get delegates
 * through provideInstance to the static proxy, which calls the module. Every get returns the
 * module's stored keyword data, so repeated calls yield the same object.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeywordChannelModule_ProvideKeywordDataFactory implements Factory<KeywordData> {
  public final KeywordChannelModule module;

  public KeywordChannelModule_ProvideKeywordDataFactory(KeywordChannelModule module) {
    this.module = module;
  }

  @Override
  public KeywordData get() {
    return provideInstance(module);
  }

  public static KeywordData provideInstance(KeywordChannelModule module) {
    return proxyProvideKeywordData(module);
  }

  public static KeywordChannelModule_ProvideKeywordDataFactory create(KeywordChannelModule module) {
    return new KeywordChannelModule_ProvideKeywordDataFactory(module);
  }

  public static KeywordData proxyProvideKeywordData(KeywordChannelModule instance) {
    // The module constructor accepts null, so this check is where missing keyword data first
    // fails, with a NullPointerException on the first get.
    return Preconditions.checkNotNull(instance.provideKeywordData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
