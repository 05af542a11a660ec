/*
 * Exposes UGCModule.provideRefreshData as a Factory. get, provideInstance and the proxy form a
 * chain that ends in a module call. That call is checked so that a null RefreshData from
 * fromUgcData becomes a NullPointerException.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UGCModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final UGCModule module;

  public UGCModule_ProvideRefreshDataFactory(UGCModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(UGCModule module) {
    return proxyProvideRefreshData(module);
  }

  public static UGCModule_ProvideRefreshDataFactory create(UGCModule module) {
    return new UGCModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(UGCModule instance) {
    // The null check makes a null RefreshData fail at provision instead of later, where it is
    // used.
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
