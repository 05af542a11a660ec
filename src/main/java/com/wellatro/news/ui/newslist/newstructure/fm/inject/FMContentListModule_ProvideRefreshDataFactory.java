/*
 * Exposes FMContentListModule.provideRefreshData as a Factory. get, provideInstance and
 * proxyProvideRefreshData each forward to the module. No caching happens here, so every get yields
 * a new empty RefreshData for the module's uniqueId.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FMContentListModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final FMContentListModule module;

  public FMContentListModule_ProvideRefreshDataFactory(FMContentListModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(FMContentListModule module) {
    return proxyProvideRefreshData(module);
  }

  public static FMContentListModule_ProvideRefreshDataFactory create(FMContentListModule module) {
    return new FMContentListModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(FMContentListModule instance) {
    // Rejects a null result with a NullPointerException carrying this message, so callers never
    // receive null from this binding.
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
