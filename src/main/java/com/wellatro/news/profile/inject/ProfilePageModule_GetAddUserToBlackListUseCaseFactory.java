/*
 * Dagger factory that yields an AddUserToBlackListUseCase by calling
 * ProfilePageModule.getAddUserToBlackListUseCase with schedulers drawn from two providers. The
 * flow runs from get to provideInstance to the proxy method, where a null from the module becomes
 * an exception; create builds the factory itself.
 */
package com.wellatro.news.profile.inject;

import com.wellatro.news.profile.domain.interactor.AddUserToBlackListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfilePageModule_GetAddUserToBlackListUseCaseFactory implements Factory<AddUserToBlackListUseCase> {
  public final ProfilePageModule module;

  /**
   * Supplies the first scheduler argument, which the module receives as its IO scheduler.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Supplies the second scheduler argument, which the module receives as its UI scheduler.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public ProfilePageModule_GetAddUserToBlackListUseCaseFactory(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AddUserToBlackListUseCase get() {
    // Every call reaches the module afresh; this factory caches nothing.
    return provideInstance(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static AddUserToBlackListUseCase provideInstance(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Both providers are invoked on each call, so their values are not fixed when the factory is
    // created.
    return proxyGetAddUserToBlackListUseCase(module, ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfilePageModule_GetAddUserToBlackListUseCaseFactory create(
      ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ProfilePageModule_GetAddUserToBlackListUseCaseFactory(
        module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static AddUserToBlackListUseCase proxyGetAddUserToBlackListUseCase(
      ProfilePageModule instance, Scheduler ioScheduler, Scheduler uiScheduler) {
    // Preconditions.checkNotNull raises NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.getAddUserToBlackListUseCase(ioScheduler, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
