/*
 * Supplies RefreshData from KeywordChannelModule through Dagger's Factory interface. get calls
 * provideInstance, which calls the proxy, which calls the module. Each get therefore calls
 * RefreshData.fromKeyword again, and the component caches the result with DoubleCheck.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeywordChannelModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final KeywordChannelModule module;

  public KeywordChannelModule_ProvideRefreshDataFactory(KeywordChannelModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(KeywordChannelModule module) {
    return proxyProvideRefreshData(module);
  }

  public static KeywordChannelModule_ProvideRefreshDataFactory create(KeywordChannelModule module) {
    return new KeywordChannelModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(KeywordChannelModule instance) {
    // A null from RefreshData.fromKeyword fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
