/*
 * Dagger factory for MyProfileRepository. get() resolves the ProfileFeedModuleData provider,
 * passes the value to the module's provideMyProfileRepository and rejects a null result, so every
 * call yields a repository from the module method.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.source.MyProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndividualProfileFeedModule_ProvideMyProfileRepositoryFactory implements Factory<MyProfileRepository> {
  public final IndividualProfileFeedModule module;

  /**
   * Resolved on every get(), even though the module method builds the repository from a new data
   * source.
   */
  public final Provider<ProfileFeedModuleData> profileModuleDataProvider;

  public IndividualProfileFeedModule_ProvideMyProfileRepositoryFactory(
      IndividualProfileFeedModule module,
      Provider<ProfileFeedModuleData> profileModuleDataProvider) {
    this.module = module;
    this.profileModuleDataProvider = profileModuleDataProvider;
  }

  @Override
  public MyProfileRepository get() {
    return provideInstance(module, profileModuleDataProvider);
  }

  public static MyProfileRepository provideInstance(IndividualProfileFeedModule module,
      Provider<ProfileFeedModuleData> profileModuleDataProvider) {
    // The module data is fetched first and then handed to the module method.
    return proxyProvideMyProfileRepository(module, profileModuleDataProvider.get());
  }

  public static IndividualProfileFeedModule_ProvideMyProfileRepositoryFactory create(
      IndividualProfileFeedModule module,
      Provider<ProfileFeedModuleData> profileModuleDataProvider) {
    return new IndividualProfileFeedModule_ProvideMyProfileRepositoryFactory(module, profileModuleDataProvider);
  }

  public static MyProfileRepository proxyProvideMyProfileRepository(
      IndividualProfileFeedModule instance, ProfileFeedModuleData profileFeedModuleData) {
    // provideMyProfileRepository always returns a new repository, so this check passes; a null
    // would raise NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideMyProfileRepository(profileFeedModuleData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
