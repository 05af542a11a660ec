package com.wellatro.news.lockscreen.feed.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockScreenFeedModule_ProvideChannelDataFactory implements Factory<ChannelData> {
  private final LockScreenFeedModule module;

  public LockScreenFeedModule_ProvideChannelDataFactory(LockScreenFeedModule module) {
    this.module = module;
  }

  @Override
  public ChannelData get() {
    return provideInstance(module);
  }

  public static ChannelData provideInstance(LockScreenFeedModule module) {
    return proxyProvideChannelData(module);
  }

  public static LockScreenFeedModule_ProvideChannelDataFactory create(LockScreenFeedModule module) {
    return new LockScreenFeedModule_ProvideChannelDataFactory(module);
  }

  public static ChannelData proxyProvideChannelData(LockScreenFeedModule instance) {
    return Preconditions.checkNotNull(instance.provideChannelData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
