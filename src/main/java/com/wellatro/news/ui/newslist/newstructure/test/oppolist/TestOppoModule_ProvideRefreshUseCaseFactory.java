/*
 * Supplies the refresh use case for Dagger by calling TestOppoModule.provideRefreshUseCase with a
 * TestingOppoListRepository and two Schedulers. get hands the stored providers to provideInstance.
 * That method resolves the repository, then the I/O scheduler, then the UI scheduler.
 * proxyProvideRefreshUseCase calls the module and refuses a null result.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TestOppoModule_ProvideRefreshUseCaseFactory implements Factory<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> {
  public final TestOppoModule module;

  public final Provider<TestingOppoListRepository> repositoryProvider;

  /**
   * Both scheduler providers have the same type, Provider<Scheduler>, so only argument position
   * tells the I/O one from the UI one; swapping them in create or the constructor would still
   * compile.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public TestOppoModule_ProvideRefreshUseCaseFactory(
      TestOppoModule module,
      Provider<TestingOppoListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> provideInstance(
      TestOppoModule module,
      Provider<TestingOppoListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The values are resolved in this order on every get call, so each use case is built from
    // whatever the providers return at that moment.
    return proxyProvideRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static TestOppoModule_ProvideRefreshUseCaseFactory create(
      TestOppoModule module,
      Provider<TestingOppoListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TestOppoModule_ProvideRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> proxyProvideRefreshUseCase(
      TestOppoModule instance,
      TestingOppoListRepository repository,
      Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideRefreshUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
