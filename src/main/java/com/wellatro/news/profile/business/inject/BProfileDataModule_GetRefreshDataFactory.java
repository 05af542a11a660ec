/*
 * Builds RefreshData for injection. Each get first pulls feed data from the provider, then passes
 * it to the module's getRefreshData, which converts it with RefreshData.fromProfileTab. Whether
 * the same feed data object is reused depends on the provider passed in.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BProfileDataModule_GetRefreshDataFactory implements Factory<RefreshData> {
  public final BProfileDataModule module;

  public final Provider<ProfileFeedModuleData> profileDataProvider;

  public BProfileDataModule_GetRefreshDataFactory(BProfileDataModule module,
      Provider<ProfileFeedModuleData> profileDataProvider) {
    this.module = module;
    this.profileDataProvider = profileDataProvider;
  }

  public RefreshData get() {
    return provideInstance(module, profileDataProvider);
  }

  public static RefreshData provideInstance(BProfileDataModule module,
      Provider<ProfileFeedModuleData> profileDataProvider) {
    // The provider is read on every call, not at construction, so a scoped provider yields the
    // same feed data each time.
    return proxyGetRefreshData(module, profileDataProvider.get());
  }

  public static BProfileDataModule_GetRefreshDataFactory create(BProfileDataModule module,
      Provider<ProfileFeedModuleData> profileDataProvider) {
    return new BProfileDataModule_GetRefreshDataFactory(module, profileDataProvider);
  }

  public static RefreshData proxyGetRefreshData(BProfileDataModule instance,
      ProfileFeedModuleData profileData) {
    // A null result from the module raises a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.getRefreshData(profileData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
