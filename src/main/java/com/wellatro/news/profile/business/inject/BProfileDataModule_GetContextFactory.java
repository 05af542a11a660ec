package com.wellatro.news.profile.business.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BProfileDataModule_GetContextFactory implements Factory<Context> {
  private final BProfileDataModule module;

  public BProfileDataModule_GetContextFactory(BProfileDataModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(BProfileDataModule module) {
    return proxyGetContext(module);
  }

  public static BProfileDataModule_GetContextFactory create(BProfileDataModule module) {
    return new BProfileDataModule_GetContextFactory(module);
  }

  public static Context proxyGetContext(BProfileDataModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
