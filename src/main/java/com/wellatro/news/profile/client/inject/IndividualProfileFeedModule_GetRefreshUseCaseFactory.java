/*
 * Dagger factory for the own-profile RefreshUseCase. It stores the module plus providers for the
 * repository, the IO scheduler and the main scheduler. get() calls provideInstance, which resolves
 * the three providers once each and passes them to the module's getRefreshUseCase via
 * proxyGetRefreshUseCase. That proxy throws instead of returning null, so callers always receive a
 * use case.
 */
package com.wellatro.news.profile.client.inject;

import com.wellatro.news.profile.data.model.MyActivitiesRequest;
import com.wellatro.news.profile.data.model.MyActivitiesResponse;
import com.wellatro.news.profile.data.source.MyProfileRepository;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.thor.domain.RefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class IndividualProfileFeedModule_GetRefreshUseCaseFactory implements Factory<RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> {
  /**
   * Shared module instance whose getRefreshUseCase is called on every get().
   */
  public final IndividualProfileFeedModule module;

  public final Provider<MyProfileRepository> repositoryProvider;

  /**
   * Passed in the mThreadExecutor position of getRefreshUseCase.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Passed in the mPostExecutionThread position of getRefreshUseCase.
   */
  public final Provider<Scheduler> mainSchedulerProvider;

  public IndividualProfileFeedModule_GetRefreshUseCaseFactory(IndividualProfileFeedModule module,
      Provider<MyProfileRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> get() {
    // Forwards the stored fields to the static path so both entry points behave identically.
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> provideInstance(
      IndividualProfileFeedModule module, Provider<MyProfileRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    // The providers are called left to right: repository, then IO scheduler, then main scheduler.
    return proxyGetRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static IndividualProfileFeedModule_GetRefreshUseCaseFactory create(
      IndividualProfileFeedModule module, Provider<MyProfileRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    // Wraps the providers without calling any of them.
    return new IndividualProfileFeedModule_GetRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static RefreshUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> proxyGetRefreshUseCase(
      IndividualProfileFeedModule instance, MyProfileRepository repository, Scheduler mThreadExecutor,
      Scheduler mPostExecutionThread) {
    // Throws NullPointerException with this message on a null result; getRefreshUseCase constructs
    // a new object, so the check passes here.
    return Preconditions.checkNotNull(instance.getRefreshUseCase(repository, mThreadExecutor, mPostExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
