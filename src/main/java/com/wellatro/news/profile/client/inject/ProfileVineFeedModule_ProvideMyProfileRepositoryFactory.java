/*
 * Supplies Dagger with the MyProfileRepository that ProfileVineFeedModule builds from the profile
 * feed data and the VineProfileRepositoryFactory cache. get() goes through provideInstance, which
 * resolves both providers, and then through proxyProvideMyProfileRepository, which calls the
 * module and throws a NullPointerException on a null result. Nothing is cached here, so each get()
 * resolves both inputs and calls the module again.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.source.MyProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileVineFeedModule_ProvideMyProfileRepositoryFactory implements Factory<MyProfileRepository> {
    public final ProfileVineFeedModule module;

    public final Provider<ProfileFeedModuleData> profileModuleDataProvider;

    /**
     * This provider hands the module the cache of repository wrappers keyed by user token, so the
     * module can reuse a repository that was registered earlier.
     */
    public final Provider<VineProfileRepositoryFactory> factoryProvider;

    public ProfileVineFeedModule_ProvideMyProfileRepositoryFactory(
            ProfileVineFeedModule module,
            Provider<ProfileFeedModuleData> profileModuleDataProvider,
            Provider<VineProfileRepositoryFactory> factoryProvider) {
        this.module = module;
        this.profileModuleDataProvider = profileModuleDataProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public MyProfileRepository get() {
        return provideInstance(module, profileModuleDataProvider, factoryProvider);
    }

    public static MyProfileRepository provideInstance(ProfileVineFeedModule module, Provider<ProfileFeedModuleData> profileModuleDataProvider, Provider<VineProfileRepositoryFactory> factoryProvider) {
        // The feed data is resolved before the factory; both are resolved fresh on each call.
        return proxyProvideMyProfileRepository(module, profileModuleDataProvider.get(), factoryProvider.get());
    }

    public static ProfileVineFeedModule_ProvideMyProfileRepositoryFactory create(ProfileVineFeedModule module, Provider<ProfileFeedModuleData> profileModuleDataProvider, Provider<VineProfileRepositoryFactory> factoryProvider) {
        return new ProfileVineFeedModule_ProvideMyProfileRepositoryFactory(module, profileModuleDataProvider, factoryProvider);
    }

    public static MyProfileRepository proxyProvideMyProfileRepository(ProfileVineFeedModule instance, ProfileFeedModuleData profileModuleData, VineProfileRepositoryFactory factory) {
        return Preconditions.checkNotNull(instance.provideMyProfileRepository(profileModuleData, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
