/*
 * Supplies the paging use case for other users' activities, typed on IProfileInfo,
 * OtherActivitiesRequest and OtherActivitiesResponse, by calling
 * MyFriendActivitiesModule.getLoadMoreUseCase. get() resolves the OthersProfileFeedRepository and
 * both schedulers, then passes them to a static proxy that rejects null. The refresh-presenter
 * factory uses this same generic type for its second dependency. If the type arguments differ,
 * Dagger cannot match the two bindings.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.profile.data.source.OthersProfileFeedRepository;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.domain.LoadMoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * The three type arguments must stay identical to those on the refresh use case and presenter
 * bindings so that the presenter factory can consume this value.
 */
public final class MyFriendActivitiesModule_GetLoadMoreUseCaseFactory implements Factory<LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse>> {
  public final MyFriendActivitiesModule module;

  /**
   * Same repository type as the refresh use case factory takes, so both use cases read from one
   * kind of source.
   */
  public final Provider<OthersProfileFeedRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public MyFriendActivitiesModule_GetLoadMoreUseCaseFactory(MyFriendActivitiesModule module,
                                                            Provider<OthersProfileFeedRepository> repositoryProvider,
                                                            Provider<Scheduler> ioSchedulerProvider,
                                                            Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> provideInstance(
      MyFriendActivitiesModule module,
      Provider<OthersProfileFeedRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Every call resolves all three providers anew and invokes the module again. The factory adds
    // no reuse of its own, so any sharing comes from how the providers it was given behave.
    return proxyGetLoadMoreUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static MyFriendActivitiesModule_GetLoadMoreUseCaseFactory create(MyFriendActivitiesModule module,
                                                                          Provider<OthersProfileFeedRepository> repositoryProvider,
                                                                          Provider<Scheduler> ioSchedulerProvider,
                                                                          Provider<Scheduler> mainSchedulerProvider) {
    // Deferred construction: providers are kept, not called, so creating the factory has no side
    // effects on the graph.
    return new MyFriendActivitiesModule_GetLoadMoreUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static LoadMoreUseCase<IProfileInfo, OtherActivitiesRequest, OtherActivitiesResponse> proxyGetLoadMoreUseCase(
      MyFriendActivitiesModule instance, OthersProfileFeedRepository repository, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // Guards the non-@Nullable contract: a null use case from the module throws here with this
    // message instead of reaching the presenter.
    return Preconditions.checkNotNull(instance.getLoadMoreUseCase(repository, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
