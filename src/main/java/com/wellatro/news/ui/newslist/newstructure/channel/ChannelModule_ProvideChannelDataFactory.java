package com.wellatro.news.ui.newslist.newstructure.channel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideChannelData on the module. Only the component's DoubleCheck wrapper keeps it to
 * one instance.
 */
public final class ChannelModule_ProvideChannelDataFactory implements Factory<ChannelData> {
  public final ChannelModule module;

  public ChannelModule_ProvideChannelDataFactory(ChannelModule module) {
    this.module = module;
  }

  @Override
  public ChannelData get() {
    return provideInstance(module);
  }

  public static ChannelData provideInstance(ChannelModule module) {
    return proxyProvideChannelData(module);
  }

  public static ChannelModule_ProvideChannelDataFactory create(ChannelModule module) {
    return new ChannelModule_ProvideChannelDataFactory(module);
  }

  public static ChannelData proxyProvideChannelData(ChannelModule instance) {
    return Preconditions.checkNotNull(instance.provideChannelData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
