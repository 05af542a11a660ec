/*
 * Supplies the profile-activities LoadMoreUseCase by calling
 * ProfileVineFeedModule.getLoadMoreUseCase with a MyProfileRepository, an IO scheduler and a main
 * scheduler. get() passes the stored providers to provideInstance. provideInstance resolves them
 * and forwards the results to proxyGetLoadMoreUseCase, where the null check happens. The factory
 * keeps no built instance. The @RefreshScope on the module method is what lets a component reuse
 * one use case, and with it the repository also given to the refresh side.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.model.MyActivitiesRequest;
import com.wellatro.news.profile.data.model.MyActivitiesResponse;
import com.wellatro.news.profile.data.source.MyProfileRepository;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.domain.LoadMoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProfileVineFeedModule_GetLoadMoreUseCaseFactory implements Factory<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> {
  public final ProfileVineFeedModule module;

  /**
   * This provider yields the repository handed to the use case. Under RefreshScope it is the same
   * instance RefreshUseCase and the presenter's stack receive.
   */
  public final Provider<MyProfileRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public ProfileVineFeedModule_GetLoadMoreUseCaseFactory(ProfileVineFeedModule module,
      Provider<MyProfileRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> provideInstance(
      ProfileVineFeedModule module, Provider<MyProfileRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    // Providers are resolved at call time in argument order: repository, then IO, then main.
    // Resolving the repository can itself run provideMyProfileRepository, including its
    // factory.create call, when the scope holds no repository yet.
    return proxyGetLoadMoreUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static ProfileVineFeedModule_GetLoadMoreUseCaseFactory create(
      ProfileVineFeedModule module, Provider<MyProfileRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new ProfileVineFeedModule_GetLoadMoreUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> proxyGetLoadMoreUseCase(
      ProfileVineFeedModule instance, MyProfileRepository repository, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // getLoadMoreUseCase as shown always returns a new LoadMoreUseCase. checkNotNull can throw
    // here only if that method starts returning null.
    return Preconditions.checkNotNull(instance.getLoadMoreUseCase(repository, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
