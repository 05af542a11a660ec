/*
 * Passes the channel id stored in a BProfileVineDataModule to the graph as a String. Each get()
 * reads it from the module again through provideInstance and proxyProvideVineChannelFromId.
 */
package com.wellatro.news.profile.business.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BProfileVineDataModule_ProvideVineChannelFromIdFactory implements Factory<String> {
  public final BProfileVineDataModule module;

  public BProfileVineDataModule_ProvideVineChannelFromIdFactory(BProfileVineDataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(BProfileVineDataModule module) {
    return proxyProvideVineChannelFromId(module);
  }

  public static BProfileVineDataModule_ProvideVineChannelFromIdFactory create(BProfileVineDataModule module) {
    return new BProfileVineDataModule_ProvideVineChannelFromIdFactory(module);
  }

  /**
   * If the module was built with a null id, checkNotNull throws a NullPointerException here
   * instead of injecting null, because the provider method carries no Nullable mark.
   */
  public static String proxyProvideVineChannelFromId(BProfileVineDataModule instance) {
    return Preconditions.checkNotNull(instance.provideVineChannelFromId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
