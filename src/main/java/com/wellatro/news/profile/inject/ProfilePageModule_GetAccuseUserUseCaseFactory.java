/*
 * Dagger factory that produces an AccuseUserTask from ProfilePageModule. get() resolves the IO and
 * UI scheduler providers when called, then asks the module's getAccuseUserUseCase method for the
 * task and rejects a null result. The static create and provideInstance methods let components
 * build the factory, or an instance, without holding one.
 */
package com.wellatro.news.profile.inject;

import com.wellatro.news.profile.domain.interactor.AccuseUserTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfilePageModule_GetAccuseUserUseCaseFactory implements Factory<AccuseUserTask> {
  public final ProfilePageModule module;

  /**
   * Read on every get(), so each call receives whatever scheduler the provider returns at that
   * moment.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ProfilePageModule_GetAccuseUserUseCaseFactory(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AccuseUserTask get() {
    // Nothing is cached here: each get() calls the module again and may yield a new task.
    return provideInstance(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static AccuseUserTask provideInstance(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The IO scheduler is fetched before the UI scheduler, matching the module method's argument
    // order.
    return proxyGetAccuseUserUseCase(module, ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfilePageModule_GetAccuseUserUseCaseFactory create(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ProfilePageModule_GetAccuseUserUseCaseFactory(
        module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static AccuseUserTask proxyGetAccuseUserUseCase(
      ProfilePageModule instance, Scheduler ioScheduler, Scheduler uiScheduler) {
    // If the module method returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.getAccuseUserUseCase(ioScheduler, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
