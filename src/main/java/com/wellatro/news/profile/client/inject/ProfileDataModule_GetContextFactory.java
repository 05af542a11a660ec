package com.wellatro.news.profile.client.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileDataModule_GetContextFactory implements Factory<Context> {
  private final ProfileDataModule module;

  public ProfileDataModule_GetContextFactory(ProfileDataModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(ProfileDataModule module) {
    return proxyGetContext(module);
  }

  public static ProfileDataModule_GetContextFactory create(ProfileDataModule module) {
    return new ProfileDataModule_GetContextFactory(module);
  }

  public static Context proxyGetContext(ProfileDataModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
