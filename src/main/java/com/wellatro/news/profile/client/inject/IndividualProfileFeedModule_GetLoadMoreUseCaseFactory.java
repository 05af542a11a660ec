/*
 * Dagger factory for the own-profile LoadMoreUseCase. It holds the module and providers for the
 * repository and the two schedulers. get() goes through provideInstance, which resolves each
 * provider once per call and passes the values to the module's getLoadMoreUseCase.
 * proxyGetLoadMoreUseCase then rejects a null result, so a caller never receives null.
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

public final class IndividualProfileFeedModule_GetLoadMoreUseCaseFactory implements Factory<LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse>> {
  /**
   * The module whose getLoadMoreUseCase is invoked; the same instance is used for every get().
   */
  public final IndividualProfileFeedModule module;

  public final Provider<MyProfileRepository> repositoryProvider;

  /**
   * Fills the mThreadExecutor parameter, because provideInstance passes it third.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Fills the mPostExecutionThread parameter, because provideInstance passes it last.
   */
  public final Provider<Scheduler> mainSchedulerProvider;

  public IndividualProfileFeedModule_GetLoadMoreUseCaseFactory(IndividualProfileFeedModule module,
      Provider<MyProfileRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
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
      IndividualProfileFeedModule module, Provider<MyProfileRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    // Java evaluates arguments left to right, so the repository is resolved before the IO
    // scheduler, and the IO scheduler before the main scheduler.
    return proxyGetLoadMoreUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Static entry point that stores the providers without resolving them.
   */
  public static IndividualProfileFeedModule_GetLoadMoreUseCaseFactory create(
      IndividualProfileFeedModule module, Provider<MyProfileRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new IndividualProfileFeedModule_GetLoadMoreUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static LoadMoreUseCase<IProfileInfo, MyActivitiesRequest, MyActivitiesResponse> proxyGetLoadMoreUseCase(
      IndividualProfileFeedModule instance, MyProfileRepository repository, Scheduler mThreadExecutor,
      Scheduler mPostExecutionThread) {
    // checkNotNull throws NullPointerException with this message if the module returns null;
    // getLoadMoreUseCase always returns a new object, so the check passes here.
    return Preconditions.checkNotNull(instance.getLoadMoreUseCase(repository, mThreadExecutor, mPostExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
