/*
 * Dagger factory creating a GetFollowingStateTask through
 * ProfilePageModule.getGetFollowingStatusUseCase, with schedulers resolved from the IO and UI
 * providers on each request. get delegates to provideInstance, which resolves the providers and
 * calls the proxy; the proxy calls the module and throws if it returns null.
 */
package com.wellatro.news.profile.inject;

import com.wellatro.news.follow.domain.interactor.GetFollowingStateTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfilePageModule_GetGetFollowingStatusUseCaseFactory implements Factory<GetFollowingStateTask> {
  public final ProfilePageModule module;

  /**
   * Resolved lazily: the scheduler is obtained on each get(), not when the factory is built.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Passed to the module as the second scheduler argument.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public ProfilePageModule_GetGetFollowingStatusUseCaseFactory(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public GetFollowingStateTask get() {
    // No instance is cached, so repeated calls invoke the module repeatedly.
    return provideInstance(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetFollowingStateTask provideInstance(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return proxyGetGetFollowingStatusUseCase(module, ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfilePageModule_GetGetFollowingStatusUseCaseFactory create(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Stores its arguments without checking them, so a null module or provider fails only on the
    // first get().
    return new ProfilePageModule_GetGetFollowingStatusUseCaseFactory(
        module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetFollowingStateTask proxyGetGetFollowingStatusUseCase(
      ProfilePageModule instance, Scheduler ioScheduler, Scheduler uiScheduler) {
    // Rejects a null task with NullPointerException rather than injecting null.
    return Preconditions.checkNotNull(
        instance.getGetFollowingStatusUseCase(ioScheduler, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
