/*
 * Dagger factory supplying a CreateFollowingTask from ProfilePageModule.getCreateFollowingUseCase,
 * feeding it the schedulers from the IO and UI providers. The module decides how the task is
 * built; this class only resolves the providers, forwards them and refuses a null result.
 */
package com.wellatro.news.profile.inject;

import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfilePageModule_GetCreateFollowingUseCaseFactory implements Factory<CreateFollowingTask> {
  /**
   * The module whose provides-method builds the task; it is held for the factory's whole lifetime.
   */
  public final ProfilePageModule module;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ProfilePageModule_GetCreateFollowingUseCaseFactory(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CreateFollowingTask get() {
    // Delegates to the static path, so components can also create instances without a factory
    // object.
    return provideInstance(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static CreateFollowingTask provideInstance(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Providers are resolved here in IO-then-UI order, matching the module method's parameters.
    return proxyGetCreateFollowingUseCase(module, ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfilePageModule_GetCreateFollowingUseCaseFactory create(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Static creation point, used in place of calling the constructor directly.
    return new ProfilePageModule_GetCreateFollowingUseCaseFactory(
        module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static CreateFollowingTask proxyGetCreateFollowingUseCase(
      ProfilePageModule instance, Scheduler ioScheduler, Scheduler uiScheduler) {
    // A null task from the module fails here with NullPointerException instead of being passed on.
    return Preconditions.checkNotNull(
        instance.getCreateFollowingUseCase(ioScheduler, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
