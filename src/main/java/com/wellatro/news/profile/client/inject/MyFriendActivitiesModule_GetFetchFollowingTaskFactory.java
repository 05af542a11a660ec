/*
 * Supplies a FetchFollowingTask to the Dagger graph by calling
 * MyFriendActivitiesModule.getFetchFollowingTask. Each get() resolves the IO scheduler, the main
 * scheduler and the ProfileFeedModuleData from their providers. It hands them, with the module
 * instance, to the static proxy, which rejects a null result. The factory keeps no instance
 * itself, so every get() asks the module for a task again.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.follow.domain.interactor.FetchFollowingTask;
import com.wellatro.news.profile.data.ProfileFeedModuleData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * The fields are final and set once in the constructor; nothing is resolved until get() is called.
 */
public final class MyFriendActivitiesModule_GetFetchFollowingTaskFactory implements Factory<FetchFollowingTask> {
  public final MyFriendActivitiesModule module;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Despite its name, this provider supplies ProfileFeedModuleData, which becomes the third
   * argument of the module method, not the module itself.
   */
  public final Provider<ProfileFeedModuleData> moduleProvider;

  public MyFriendActivitiesModule_GetFetchFollowingTaskFactory(MyFriendActivitiesModule module,
                                                               Provider<Scheduler> ioSchedulerProvider,
                                                               Provider<Scheduler> mainSchedulerProvider,
                                                               Provider<ProfileFeedModuleData> moduleProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.moduleProvider = moduleProvider;
  }

  @Override
  public FetchFollowingTask get() {
    return provideInstance(module, ioSchedulerProvider, mainSchedulerProvider, moduleProvider);
  }

  public static FetchFollowingTask provideInstance(MyFriendActivitiesModule module,
                                                   Provider<Scheduler> ioSchedulerProvider,
                                                   Provider<Scheduler> mainSchedulerProvider,
                                                   Provider<ProfileFeedModuleData> moduleProvider) {
    // Providers are read in the module method's parameter order: IO scheduler, main scheduler,
    // then module data. Swapping the two scheduler providers would still compile, because both are
    // Provider<Scheduler>, but it would run work on the wrong threads.
    return proxyGetFetchFollowingTask(module, ioSchedulerProvider.get(), mainSchedulerProvider.get(), moduleProvider.get());
  }

  public static MyFriendActivitiesModule_GetFetchFollowingTaskFactory create(MyFriendActivitiesModule module,
                                                                             Provider<Scheduler> ioSchedulerProvider,
                                                                             Provider<Scheduler> mainSchedulerProvider,
                                                                             Provider<ProfileFeedModuleData> moduleProvider) {
    // Only stores the module and providers, so building the factory never triggers creation of any
    // dependency.
    return new MyFriendActivitiesModule_GetFetchFollowingTaskFactory(module, ioSchedulerProvider, mainSchedulerProvider, moduleProvider);
  }

  public static FetchFollowingTask proxyGetFetchFollowingTask(MyFriendActivitiesModule instance,
                                                              Scheduler ioScheduler, Scheduler mainScheduler,
                                                              ProfileFeedModuleData module) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a missing task fails at injection time instead of at first use.
    return Preconditions.checkNotNull(instance.getFetchFollowingTask(ioScheduler, mainScheduler, module), "Cannot return null from a non-@Nullable @Provides method");
  }
}
