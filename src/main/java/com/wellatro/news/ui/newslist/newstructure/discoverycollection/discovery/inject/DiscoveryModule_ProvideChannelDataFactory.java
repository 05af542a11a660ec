/*
 * Supplies the module's ChannelData. get() and provideInstance both end in
 * proxyProvideChannelData. That method calls the module and rejects a null result through
 * Preconditions.checkNotNull. create only wraps the module.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoveryModule_ProvideChannelDataFactory implements Factory<ChannelData> {
  public final DiscoveryModule module;

  public DiscoveryModule_ProvideChannelDataFactory(DiscoveryModule module) {
    this.module = module;
  }

  @Override
  public ChannelData get() {
    return provideInstance(module);
  }

  public static ChannelData provideInstance(DiscoveryModule module) {
    return proxyProvideChannelData(module);
  }

  public static DiscoveryModule_ProvideChannelDataFactory create(DiscoveryModule module) {
    return new DiscoveryModule_ProvideChannelDataFactory(module);
  }

  public static ChannelData proxyProvideChannelData(DiscoveryModule instance) {
    // A module built with null channel data fails here with a NullPointerException carrying this
    // message. The failure happens when the value is first requested, not when the module is
    // constructed.
    return Preconditions.checkNotNull(instance.provideChannelData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
