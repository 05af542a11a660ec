/*
 * Dagger Factory that yields the RefreshData from PushHistoryModule: get() passes the held module
 * through provideInstance to proxyProvideRefreshData, which calls provideRefreshData and rejects a
 * null result.
 */
package com.wellatro.news.ui.newslist.newstructure.pushhistory.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushHistoryModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final PushHistoryModule module;

  public PushHistoryModule_ProvideRefreshDataFactory(PushHistoryModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(PushHistoryModule module) {
    return proxyProvideRefreshData(module);
  }

  public static PushHistoryModule_ProvideRefreshDataFactory create(PushHistoryModule module) {
    return new PushHistoryModule_ProvideRefreshDataFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if
   * provideRefreshData returns null, so get() and provideInstance never hand out null.
   */
  public static RefreshData proxyProvideRefreshData(PushHistoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRefreshData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
