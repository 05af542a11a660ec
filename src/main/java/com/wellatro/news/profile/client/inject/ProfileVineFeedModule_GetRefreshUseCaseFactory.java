/*
 * Supplies Dagger with the refresh use case for the profile activity feed, which
 * ProfileVineFeedModule builds from the profile repository, an IO scheduler and a main scheduler.
 * get() forwards to provideInstance, which resolves the three providers in the order repository,
 * IO, main, then calls proxyGetRefreshUseCase. That method asks the module for the use case and
 * throws a NullPointerException if it returns null. Nothing is cached here, so each get() resolves
 * all three dependencies again.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.model.MyActivitiesRequest;
import com.wellatro.news.profile.data.model.MyActivitiesResponse;
import com.wellatro.news.profile.data.source.MyProfileRepository;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.domain.RefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfileVineFeedModule_GetRefreshUseCaseFactory implements Factory<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> {
    public final ProfileVineFeedModule module;

    public final Provider<MyProfileRepository> repositoryProvider;

    /**
     * Both scheduler providers have the type Scheduler, so only their position in the constructor
     * and create() tells them apart. Passing them swapped compiles but gives each scheduler the
     * other's role.
     */
    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> mainSchedulerProvider;

    public ProfileVineFeedModule_GetRefreshUseCaseFactory(
            ProfileVineFeedModule module,
            Provider<MyProfileRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> get() {
        return provideInstance(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> provideInstance(ProfileVineFeedModule module, Provider<MyProfileRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        // Each call resolves the repository first, then the IO scheduler, then the main scheduler,
        // and passes them on positionally.
        return proxyGetRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    public static ProfileVineFeedModule_GetRefreshUseCaseFactory create(ProfileVineFeedModule module, Provider<MyProfileRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new ProfileVineFeedModule_GetRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> proxyGetRefreshUseCase(ProfileVineFeedModule instance, MyProfileRepository repository, Scheduler ioScheduler, Scheduler mainScheduler) {
        // A null from the module's getRefreshUseCase is turned into a NullPointerException here
        // rather than being injected.
        return Preconditions.checkNotNull(instance.getRefreshUseCase(repository, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
