/*
 * Supplies a DeleteFollowingTask by calling ProfileFeedCommonModule.getDeleteFollowingUseCase with
 * an IO scheduler and a UI scheduler. get() delegates to the static provideInstance, which
 * resolves both scheduler providers at that moment and passes them to
 * proxyGetDeleteFollowingUseCase. create is the static way to build the factory from the module
 * and providers. No task is stored here, so repeated get() calls build again unless the component
 * scopes the binding.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.follow.domain.interactor.DeleteFollowingTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfileFeedCommonModule_GetDeleteFollowingUseCaseFactory implements Factory<DeleteFollowingTask> {
  public final ProfileFeedCommonModule module;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ProfileFeedCommonModule_GetDeleteFollowingUseCaseFactory(ProfileFeedCommonModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DeleteFollowingTask get() {
    return provideInstance(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static DeleteFollowingTask provideInstance(ProfileFeedCommonModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The IO scheduler is resolved and passed first and the UI scheduler second. This matches the
    // parameter order of getDeleteFollowingUseCase, so swapping these arguments would swap the
    // schedulers the task receives.
    return proxyGetDeleteFollowingUseCase(module, ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfileFeedCommonModule_GetDeleteFollowingUseCaseFactory create(ProfileFeedCommonModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ProfileFeedCommonModule_GetDeleteFollowingUseCaseFactory(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static DeleteFollowingTask proxyGetDeleteFollowingUseCase(ProfileFeedCommonModule instance,
      Scheduler ioScheduler, Scheduler uiScheduler) {
    // checkNotNull turns a null result from the module into an immediate exception carrying this
    // message.
    return Preconditions.checkNotNull(instance.getDeleteFollowingUseCase(ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
