/*
 * Supplies the refresh use case for other users' activities by calling
 * MyFriendActivitiesModule.getRefreshUseCase with a repository and two schedulers. get() resolves
 * all three from their providers and hands them to a static proxy that rejects null. It is the
 * counterpart to the load-more factory and takes the same inputs. The refresh-presenter factory
 * consumes its output together with that load-more use case.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.profile.data.source.OthersProfileFeedRepository;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.domain.RefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Type arguments must match the presenter's RefreshUseCase dependency exactly, or Dagger cannot
 * wire the presenter.
 */
public final class MyFriendActivitiesModule_GetRefreshUseCaseFactory implements Factory<RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> {
  public final MyFriendActivitiesModule module;

  /**
   * Same repository binding as the load-more factory; whether both get one shared instance depends
   * on that binding's scope.
   */
  public final Provider<OthersProfileFeedRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public MyFriendActivitiesModule_GetRefreshUseCaseFactory(MyFriendActivitiesModule module,
                                                           Provider<OthersProfileFeedRepository> repositoryProvider,
                                                           Provider<Scheduler> ioSchedulerProvider,
                                                           Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> provideInstance(
      MyFriendActivitiesModule module,
      Provider<OthersProfileFeedRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Providers are called in repository, IO, main order. Both scheduler providers have the same
    // type, so only position keeps them apart.
    return proxyGetRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static MyFriendActivitiesModule_GetRefreshUseCaseFactory create(MyFriendActivitiesModule module,
                                                                         Provider<OthersProfileFeedRepository> repositoryProvider,
                                                                         Provider<Scheduler> ioSchedulerProvider,
                                                                         Provider<Scheduler> mainSchedulerProvider) {
    // Only captures the module and providers; creating the factory resolves none of them.
    return new MyFriendActivitiesModule_GetRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static RefreshUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> proxyGetRefreshUseCase(
      MyFriendActivitiesModule instance, OthersProfileFeedRepository repository, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // A null use case from the module triggers a NullPointerException with this message instead of
    // a later failure inside the presenter.
    return Preconditions.checkNotNull(instance.getRefreshUseCase(repository, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
