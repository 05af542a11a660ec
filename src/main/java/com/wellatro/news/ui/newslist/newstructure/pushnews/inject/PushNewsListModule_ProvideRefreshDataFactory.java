/*
 * Supplies RefreshData from the module through the Factory interface. get delegates to
 * provideInstance, then to the proxy method, which checks the module's result for null.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNewsListModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final PushNewsListModule module;

  public PushNewsListModule_ProvideRefreshDataFactory(PushNewsListModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  /**
   * There is no caching here, so each call asks the module to derive a new RefreshData.
   */
  public static RefreshData provideInstance(PushNewsListModule module) {
    return proxyProvideRefreshData(module);
  }

  public static PushNewsListModule_ProvideRefreshDataFactory create(PushNewsListModule module) {
    return new PushNewsListModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(PushNewsListModule instance) {
    // A null result from provideRefreshData is rejected here with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
