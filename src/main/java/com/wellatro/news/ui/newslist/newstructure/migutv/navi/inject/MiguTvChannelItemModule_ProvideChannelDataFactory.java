/*
 * Supplies the ChannelData held by a MiguTvChannelItemModule through Dagger's Factory interface.
 * The get method passes through provideInstance to the static proxy, which reads
 * provideChannelData.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiguTvChannelItemModule_ProvideChannelDataFactory implements Factory<ChannelData> {
  /**
   * The factory keeps the module for its lifetime and reads the channel data from it again on each
   * get.
   */
  public final MiguTvChannelItemModule module;

  public MiguTvChannelItemModule_ProvideChannelDataFactory(MiguTvChannelItemModule module) {
    this.module = module;
  }

  @Override
  public ChannelData get() {
    return provideInstance(module);
  }

  public static ChannelData provideInstance(MiguTvChannelItemModule module) {
    return proxyProvideChannelData(module);
  }

  public static MiguTvChannelItemModule_ProvideChannelDataFactory create(
      MiguTvChannelItemModule module) {
    return new MiguTvChannelItemModule_ProvideChannelDataFactory(module);
  }

  public static ChannelData proxyProvideChannelData(MiguTvChannelItemModule instance) {
    // If the module was built with null channel data, this throws a NullPointerException on every
    // get, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideChannelData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
