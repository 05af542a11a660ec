/*
 * Exposes ProfileDataModule.getProfileTab as a Factory<String>. get() forwards to a static proxy
 * that rejects a null tab.
 */
package com.wellatro.news.profile.client.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileDataModule_GetProfileTabFactory implements Factory<String> {
  public final ProfileDataModule module;

  public ProfileDataModule_GetProfileTabFactory(ProfileDataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ProfileDataModule module) {
    return proxyGetProfileTab(module);
  }

  public static ProfileDataModule_GetProfileTabFactory create(ProfileDataModule module) {
    return new ProfileDataModule_GetProfileTabFactory(module);
  }

  public static String proxyGetProfileTab(ProfileDataModule instance) {
    // Throws with this message if the module returns null, so a ProfileDataModule built with a
    // null tab fails when the tab is first injected.
    return Preconditions.checkNotNull(instance.getProfileTab(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
