package com.wellatro.news.ui.newslist.newstructure.channel;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideRefreshData on the module. Only the component's DoubleCheck wrapper keeps it to
 * one instance.
 */
public final class ChannelModule_ProvideRefreshDataFactory implements Factory<RefreshData> {
  public final ChannelModule module;

  public ChannelModule_ProvideRefreshDataFactory(ChannelModule module) {
    this.module = module;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module);
  }

  public static RefreshData provideInstance(ChannelModule module) {
    return proxyProvideRefreshData(module);
  }

  public static ChannelModule_ProvideRefreshDataFactory create(ChannelModule module) {
    return new ChannelModule_ProvideRefreshDataFactory(module);
  }

  public static RefreshData proxyProvideRefreshData(ChannelModule instance) {
    return Preconditions.checkNotNull(instance.provideRefreshData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
