/*
 * Hands out the ProfileFeedModuleData held by a BProfileDataModule: get goes through
 * provideInstance to the static proxy, which calls the module's getter.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.profile.data.ProfileFeedModuleData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BProfileDataModule_GetProfileFeedDataFactory implements Factory<ProfileFeedModuleData> {
  public final BProfileDataModule module;

  public BProfileDataModule_GetProfileFeedDataFactory(BProfileDataModule module) {
    this.module = module;
  }

  public ProfileFeedModuleData get() {
    return provideInstance(module);
  }

  public static ProfileFeedModuleData provideInstance(BProfileDataModule module) {
    return proxyGetProfileFeedData(module);
  }

  public static BProfileDataModule_GetProfileFeedDataFactory create(BProfileDataModule module) {
    return new BProfileDataModule_GetProfileFeedDataFactory(module);
  }

  public static ProfileFeedModuleData proxyGetProfileFeedData(BProfileDataModule instance) {
    // If the module was built with null feed data, this throws a NullPointerException carrying the
    // message, because the binding is not @Nullable.
    return Preconditions.checkNotNull(instance.getProfileFeedData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
