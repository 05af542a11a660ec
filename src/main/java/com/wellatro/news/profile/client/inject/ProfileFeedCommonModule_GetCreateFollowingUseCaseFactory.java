/*
 * Supplies a CreateFollowingTask by calling ProfileFeedCommonModule.getCreateFollowingUseCase with
 * an IO scheduler and a UI scheduler. The flow is get() to provideInstance to
 * proxyGetCreateFollowingUseCase. Along the way provideInstance resolves both scheduler providers
 * on each call. create wraps the module and the two providers in a new factory. The factory holds
 * only these three references and no built task, so how often a task is built depends on the
 * component's scoping.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfileFeedCommonModule_GetCreateFollowingUseCaseFactory implements Factory<CreateFollowingTask> {
  public final ProfileFeedCommonModule module;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ProfileFeedCommonModule_GetCreateFollowingUseCaseFactory(ProfileFeedCommonModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CreateFollowingTask get() {
    return provideInstance(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static CreateFollowingTask provideInstance(ProfileFeedCommonModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Arguments are evaluated left to right, so the IO provider is asked before the UI one. They
    // are passed positionally, IO first and UI second, in the order getCreateFollowingUseCase
    // takes them.
    return proxyGetCreateFollowingUseCase(module, ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfileFeedCommonModule_GetCreateFollowingUseCaseFactory create(ProfileFeedCommonModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ProfileFeedCommonModule_GetCreateFollowingUseCaseFactory(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static CreateFollowingTask proxyGetCreateFollowingUseCase(ProfileFeedCommonModule instance,
      Scheduler ioScheduler, Scheduler uiScheduler) {
    // If the module returns null, checkNotNull throws with this message rather than handing null
    // to whoever injects CreateFollowingTask.
    return Preconditions.checkNotNull(instance.getCreateFollowingUseCase(ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
