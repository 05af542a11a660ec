/*
 * Exposes the module's item id as the String binding: get reaches the module's
 * provideVineChannelFromId through the static proxy.
 */
package com.wellatro.news.profile.business.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BProfileDataModule_ProvideVineChannelFromIdFactory implements Factory<String> {
  public final BProfileDataModule module;

  public BProfileDataModule_ProvideVineChannelFromIdFactory(BProfileDataModule module) {
    this.module = module;
  }

  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(BProfileDataModule module) {
    return proxyProvideVineChannelFromId(module);
  }

  public static BProfileDataModule_ProvideVineChannelFromIdFactory create(BProfileDataModule module) {
    return new BProfileDataModule_ProvideVineChannelFromIdFactory(module);
  }

  public static String proxyProvideVineChannelFromId(BProfileDataModule instance) {
    // A module built with a null item id makes this throw a NullPointerException with the message,
    // so the constructor needs a non-null id.
    return Preconditions.checkNotNull(instance.provideVineChannelFromId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
