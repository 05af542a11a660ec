/*
 * Exposes VerticalModule.provideRefreshData as a Factory. get goes through provideInstance to a
 * proxy that calls the module and turns a null RefreshData into a NullPointerException with a
 * fixed message.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerticalModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final VerticalModule module;

  public VerticalModule_ProvideRefreshDataFactory(VerticalModule module) {
    this.module = module;
  }

  /**
   * Each call re-derives RefreshData from the module's VerticalData, because nothing is cached in
   * this factory.
   */
  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(VerticalModule module) {
    return proxyProvideRefreshData(module);
  }

  public static VerticalModule_ProvideRefreshDataFactory create(VerticalModule module) {
    return new VerticalModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(VerticalModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
