/*
 * Supplies RemoveUserFromBlackListUseCase objects to Dagger through
 * ProfilePageModule.getRemoveUserFromBlackListUseCase, which takes only an io scheduler and a ui
 * scheduler and no repository. Construction just stores the module and both providers. get()
 * resolves the providers in provideInstance and hands the values to
 * proxyGetRemoveUserFromBlackListUseCase, which calls the module.
 */
package com.wellatro.news.profile.inject;

import com.wellatro.news.profile.domain.interactor.RemoveUserFromBlackListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfilePageModule_GetRemoveUserFromBlackListUseCaseFactory implements Factory<RemoveUserFromBlackListUseCase> {
  public final ProfilePageModule module;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ProfilePageModule_GetRemoveUserFromBlackListUseCaseFactory(ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RemoveUserFromBlackListUseCase get() {
    return provideInstance(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RemoveUserFromBlackListUseCase provideInstance(ProfilePageModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Both scheduler providers are queried again on each call, io first, so every get() calls the
    // module method again.
    return proxyGetRemoveUserFromBlackListUseCase(module, ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfilePageModule_GetRemoveUserFromBlackListUseCaseFactory create(
      ProfilePageModule module, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ProfilePageModule_GetRemoveUserFromBlackListUseCaseFactory(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RemoveUserFromBlackListUseCase proxyGetRemoveUserFromBlackListUseCase(
      ProfilePageModule instance, Scheduler ioScheduler, Scheduler uiScheduler) {
    // checkNotNull turns a null from the module into a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(instance.getRemoveUserFromBlackListUseCase(ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
