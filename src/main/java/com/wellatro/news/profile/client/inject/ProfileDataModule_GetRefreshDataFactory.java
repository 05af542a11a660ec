/*
 * Exposes ProfileDataModule.getRefreshData as a Factory. On get(), the ProfileFeedModuleData is
 * resolved from its provider and passed with the module to a static proxy, which calls
 * getRefreshData and rejects null. The module data comes through the provider, not from the
 * module's own field.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDataModule_GetRefreshDataFactory implements Factory<RefreshData> {
  public final ProfileDataModule module;

  /**
   * Supplies the module data argument; in a graph using this module it can be the
   * getProfileModuleData binding.
   */
  public final Provider<ProfileFeedModuleData> moduleDataProvider;

  public ProfileDataModule_GetRefreshDataFactory(ProfileDataModule module,
                                                 Provider<ProfileFeedModuleData> moduleDataProvider) {
    this.module = module;
    this.moduleDataProvider = moduleDataProvider;
  }

  @Override
  public RefreshData get() {
    return provideInstance(module, moduleDataProvider);
  }

  public static RefreshData provideInstance(ProfileDataModule module,
                                            Provider<ProfileFeedModuleData> moduleDataProvider) {
    // Resolves the module data on each call, then converts it, so no RefreshData is kept here.
    return proxyGetRefreshData(module, moduleDataProvider.get());
  }

  public static ProfileDataModule_GetRefreshDataFactory create(ProfileDataModule module,
                                                               Provider<ProfileFeedModuleData> moduleDataProvider) {
    return new ProfileDataModule_GetRefreshDataFactory(module, moduleDataProvider);
  }

  public static RefreshData proxyGetRefreshData(ProfileDataModule instance,
                                                ProfileFeedModuleData moduleData) {
    // Throws a NullPointerException with this message if the conversion returns null.
    return Preconditions.checkNotNull(instance.getRefreshData(moduleData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
