/*
 * Dagger factory that produces a DeleteFollowingTask by asking
 * ProfilePageModule.getDeleteFollowingUseCase for one, using schedulers pulled from the two
 * providers when get() runs. Construction only stores the module and providers; no scheduler is
 * fetched until an instance is requested, and a null from the module is rejected.
 */
package com.wellatro.news.profile.inject;

import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfilePageModule_GetDeleteFollowingUseCaseFactory implements Factory<DeleteFollowingTask> {
  public final ProfilePageModule module;

  /**
   * Called only when an instance is requested, never in the constructor.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ProfilePageModule_GetDeleteFollowingUseCaseFactory(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DeleteFollowingTask get() {
    // Each get() makes a new call to the module; whether the same task comes back depends on the
    // module.
    return provideInstance(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static DeleteFollowingTask provideInstance(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The IO scheduler is passed first and the UI scheduler second.
    return proxyGetDeleteFollowingUseCase(module, ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfilePageModule_GetDeleteFollowingUseCaseFactory create(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ProfilePageModule_GetDeleteFollowingUseCaseFactory(
        module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static DeleteFollowingTask proxyGetDeleteFollowingUseCase(
      ProfilePageModule instance, Scheduler ioScheduler, Scheduler uiScheduler) {
    // Turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.getDeleteFollowingUseCase(ioScheduler, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
