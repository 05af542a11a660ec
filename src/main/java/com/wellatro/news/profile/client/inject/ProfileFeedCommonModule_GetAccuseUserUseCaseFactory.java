/*
 * Supplies an AccuseUserTask to the Dagger graph by asking ProfileFeedCommonModule to build one
 * from the IO and UI schedulers. get() passes the stored module and providers to the static
 * provideInstance. That method resolves both schedulers at call time and forwards them to
 * proxyGetAccuseUserUseCase. create builds the factory from the same three inputs. Nothing is
 * cached here, so each get() resolves the schedulers again and calls the module again. Any reuse
 * of a single task depends on how the component scopes the binding.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.domain.interactor.AccuseUserTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfileFeedCommonModule_GetAccuseUserUseCaseFactory implements Factory<AccuseUserTask> {
  public final ProfileFeedCommonModule module;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ProfileFeedCommonModule_GetAccuseUserUseCaseFactory(ProfileFeedCommonModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public AccuseUserTask get() {
    return provideInstance(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static AccuseUserTask provideInstance(ProfileFeedCommonModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return proxyGetAccuseUserUseCase(module, ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfileFeedCommonModule_GetAccuseUserUseCaseFactory create(ProfileFeedCommonModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ProfileFeedCommonModule_GetAccuseUserUseCaseFactory(module, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static AccuseUserTask proxyGetAccuseUserUseCase(ProfileFeedCommonModule instance,
      Scheduler ioScheduler, Scheduler uiScheduler) {
    // A null from getAccuseUserUseCase makes checkNotNull throw with this message, so null never
    // enters the graph as an AccuseUserTask.
    return Preconditions.checkNotNull(instance.getAccuseUserUseCase(ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
