/*
 * Supplies GetRecommendedWemediaTask objects to Dagger by calling
 * ProfilePageModule.getRecommendedWemediaTask with a repository and two schedulers. The
 * constructor and the static create only store the module and the three providers, and nothing is
 * resolved until get(). Each get() goes through provideInstance, which pulls one value from every
 * provider. It then calls proxyGetRecommendedWemediaTask, which calls the module method and
 * rejects a null result. The static methods also let other code build a task from values it has
 * already resolved, without a factory instance.
 */
package com.wellatro.news.profile.inject;

import com.wellatro.news.profile.data.source.MyProfileRepository;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfilePageModule_GetRecommendedWemediaTaskFactory implements Factory<GetRecommendedWemediaTask> {
  public final ProfilePageModule module;

  public final Provider<MyProfileRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ProfilePageModule_GetRecommendedWemediaTaskFactory(ProfilePageModule module,
      Provider<MyProfileRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public GetRecommendedWemediaTask get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetRecommendedWemediaTask provideInstance(ProfilePageModule module,
      Provider<MyProfileRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The providers are read on every call, in the order repository, io scheduler, ui scheduler,
    // so each task gets whatever those providers return at that moment.
    return proxyGetRecommendedWemediaTask(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ProfilePageModule_GetRecommendedWemediaTaskFactory create(ProfilePageModule module,
      Provider<MyProfileRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ProfilePageModule_GetRecommendedWemediaTaskFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetRecommendedWemediaTask proxyGetRecommendedWemediaTask(ProfilePageModule instance,
      MyProfileRepository repository, Scheduler ioScheduler, Scheduler uiScheduler) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.getRecommendedWemediaTask(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
