/*
 * Supplies the module's RefreshData. get() and provideInstance both route to
 * proxyProvideRefreshData. That method asks the module for a new empty RefreshData and uses
 * Preconditions.checkNotNull to turn a null result into a NullPointerException. create only wraps
 * the module.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoveryModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final DiscoveryModule module;

  public DiscoveryModule_ProvideRefreshDataFactory(DiscoveryModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(DiscoveryModule module) {
    return proxyProvideRefreshData(module);
  }

  public static DiscoveryModule_ProvideRefreshDataFactory create(DiscoveryModule module) {
    return new DiscoveryModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(DiscoveryModule instance) {
    // Each call goes back to the module, so each call receives whatever new RefreshData the module
    // builds.
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
