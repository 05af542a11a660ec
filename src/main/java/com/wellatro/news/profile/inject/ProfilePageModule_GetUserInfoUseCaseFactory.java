/*
 * Supplies GetUserInfoTask objects to Dagger; the factory and the module method are named for a
 * use case, but the type they build is GetUserInfoTask. The factory holds the module plus
 * providers for the profile repository and for the io and ui schedulers. On each get(),
 * provideInstance resolves all three and passes the values to proxyGetUserInfoUseCase, which
 * invokes ProfilePageModule.getUserInfoUseCase.
 */
package com.wellatro.news.profile.inject;

import com.wellatro.news.profile.data.source.MyProfileRepository;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfilePageModule_GetUserInfoUseCaseFactory implements Factory<GetUserInfoTask> {
  public final ProfilePageModule module;

  public final Provider<MyProfileRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ProfilePageModule_GetUserInfoUseCaseFactory(ProfilePageModule module,
      Provider<MyProfileRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public GetUserInfoTask get() {
    // get() caches nothing, so each call repeats the provider lookups and the module call.
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetUserInfoTask provideInstance(ProfilePageModule module,
      Provider<MyProfileRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return proxyGetUserInfoUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfilePageModule_GetUserInfoUseCaseFactory create(ProfilePageModule module,
      Provider<MyProfileRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ProfilePageModule_GetUserInfoUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetUserInfoTask proxyGetUserInfoUseCase(ProfilePageModule instance,
      MyProfileRepository repository, Scheduler ioScheduler, Scheduler uiScheduler) {
    // A null return from the module method is rejected here with a NullPointerException, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.getUserInfoUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
