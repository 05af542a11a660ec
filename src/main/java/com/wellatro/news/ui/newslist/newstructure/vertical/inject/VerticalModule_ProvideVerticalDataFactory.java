/*
 * Wraps VerticalModule.provideVerticalData as a Factory whose get returns, through provideInstance
 * and the proxy, the VerticalData held by the module.
 */
package com.wellatro.news.ui.newslist.newstructure.vertical.inject;

import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerticalModule_ProvideVerticalDataFactory
        implements Factory<VerticalData> {
  public final VerticalModule module;

  public VerticalModule_ProvideVerticalDataFactory(VerticalModule module) {
    this.module = module;
  }

  @Override
  public VerticalData get() {
    return provideInstance(module);
  }

  public static VerticalData provideInstance(VerticalModule module) {
    return proxyProvideVerticalData(module);
  }

  public static VerticalModule_ProvideVerticalDataFactory create(VerticalModule module) {
    return new VerticalModule_ProvideVerticalDataFactory(module);
  }

  /**
   * Fails with a NullPointerException when the module was constructed with a null VerticalData,
   * because provideVerticalData returns that field unchanged.
   */
  public static VerticalData proxyProvideVerticalData(VerticalModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVerticalData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
