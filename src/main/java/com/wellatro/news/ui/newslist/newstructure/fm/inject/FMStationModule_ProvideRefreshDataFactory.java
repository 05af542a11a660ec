/*
 * Supplies a RefreshData object to Dagger by calling FMStationModule.provideRefreshData. get,
 * provideInstance and proxyProvideRefreshData form one chain, so every request calls the module
 * method again and nothing is cached here.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FMStationModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final FMStationModule module;

  public FMStationModule_ProvideRefreshDataFactory(FMStationModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(FMStationModule module) {
    return proxyProvideRefreshData(module);
  }

  public static FMStationModule_ProvideRefreshDataFactory create(FMStationModule module) {
    return new FMStationModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(FMStationModule instance) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
