/*
 * Exposes ProfileDataModule.getProfileModuleData as a Factory. get() passes the module to a static
 * proxy, which rejects null. No providers are involved, because the value comes straight from the
 * module's field.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.ProfileFeedModuleData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileDataModule_GetProfileModuleDataFactory implements Factory<ProfileFeedModuleData> {
  public final ProfileDataModule module;

  public ProfileDataModule_GetProfileModuleDataFactory(ProfileDataModule module) {
    this.module = module;
  }

  @Override
  public ProfileFeedModuleData get() {
    return provideInstance(module);
  }

  public static ProfileFeedModuleData provideInstance(ProfileDataModule module) {
    // No dependencies to resolve, so this simply forwards to the proxy.
    return proxyGetProfileModuleData(module);
  }

  public static ProfileDataModule_GetProfileModuleDataFactory create(ProfileDataModule module) {
    return new ProfileDataModule_GetProfileModuleDataFactory(module);
  }

  public static ProfileFeedModuleData proxyGetProfileModuleData(ProfileDataModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.getProfileModuleData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
