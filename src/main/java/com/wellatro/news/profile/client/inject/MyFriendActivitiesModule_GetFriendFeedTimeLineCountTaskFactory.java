/*
 * Supplies a GetFriendFeedTimeLineCountTask to the Dagger graph through
 * MyFriendActivitiesModule.getFriendFeedTimeLineCountTask. On each get(), the repository, IO
 * scheduler and main scheduler are pulled from their providers and passed to the static proxy,
 * which refuses a null result. Nothing is cached here, so each get() produces whatever the module
 * method returns on that call.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.source.OthersProfileFeedRepository;
import com.wellatro.news.profile.domain.interactor.GetFriendFeedTimeLineCountTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Unlike the following-task factory, the repository comes first in both the fields and the module
 * call.
 */
public final class MyFriendActivitiesModule_GetFriendFeedTimeLineCountTaskFactory implements Factory<GetFriendFeedTimeLineCountTask> {
  public final MyFriendActivitiesModule module;

  public final Provider<OthersProfileFeedRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public MyFriendActivitiesModule_GetFriendFeedTimeLineCountTaskFactory(
      MyFriendActivitiesModule module,
      Provider<OthersProfileFeedRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public GetFriendFeedTimeLineCountTask get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static GetFriendFeedTimeLineCountTask provideInstance(
      MyFriendActivitiesModule module,
      Provider<OthersProfileFeedRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Resolution order follows the module signature: repository, then IO scheduler, then main
    // scheduler. The two Scheduler providers share a type, so their order is kept only by
    // position.
    return proxyGetFriendFeedTimeLineCountTask(module, repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static MyFriendActivitiesModule_GetFriendFeedTimeLineCountTaskFactory create(
      MyFriendActivitiesModule module,
      Provider<OthersProfileFeedRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Stores the arguments as-is, with no provider called here.
    return new MyFriendActivitiesModule_GetFriendFeedTimeLineCountTaskFactory(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static GetFriendFeedTimeLineCountTask proxyGetFriendFeedTimeLineCountTask(
      MyFriendActivitiesModule instance, OthersProfileFeedRepository repository, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // A null return from the module method becomes a NullPointerException carrying this message,
    // raised before any caller receives the task.
    return Preconditions.checkNotNull(instance.getFriendFeedTimeLineCountTask(repository, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
