/*
 * Supplies the module's stored PushNewsListData as a Factory. get goes through provideInstance to
 * the proxy method, which null-checks what the module returns.
 */
package com.wellatro.news.ui.newslist.newstructure.pushnews.inject;

import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNewsListModule_ProvidePushNewsListDataFactory implements Factory<PushNewsListData> {
  public final PushNewsListModule module;

  public PushNewsListModule_ProvidePushNewsListDataFactory(PushNewsListModule module) {
    this.module = module;
  }

  @Override
  public PushNewsListData get() {
    return provideInstance(module);
  }

  /**
   * No caching happens here, so every call returns the module's data field again.
   */
  public static PushNewsListData provideInstance(PushNewsListModule module) {
    return proxyProvidePushNewsListData(module);
  }

  public static PushNewsListModule_ProvidePushNewsListDataFactory create(PushNewsListModule module) {
    return new PushNewsListModule_ProvidePushNewsListDataFactory(module);
  }

  public static PushNewsListData proxyProvidePushNewsListData(PushNewsListModule instance) {
    // If the module was built with null data, this throws NullPointerException with the message on
    // first use rather than handing null on.
    return Preconditions.checkNotNull(
        instance.providePushNewsListData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
