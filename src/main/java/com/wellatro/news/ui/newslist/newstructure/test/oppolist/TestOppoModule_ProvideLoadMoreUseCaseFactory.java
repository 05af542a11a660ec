/*
 * Supplies the load-more use case by calling TestOppoModule.provideLoadMoreUseCase with a
 * repository and two schedulers taken from providers. create only stores the module and the
 * providers. Each get or provideInstance call resolves all three providers again, in the order
 * repository, IO scheduler, UI scheduler. proxyProvideLoadMoreUseCase passes the module's result
 * through checkNotNull, so a null use case fails at injection time with the given message rather
 * than later in the list.
 */
package com.wellatro.news.ui.newslist.newstructure.test.oppolist;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TestOppoModule_ProvideLoadMoreUseCaseFactory implements Factory<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> {
  public final TestOppoModule module;

  public final Provider<TestingOppoListRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public TestOppoModule_ProvideLoadMoreUseCaseFactory(TestOppoModule module,
      Provider<TestingOppoListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> provideInstance(
      TestOppoModule module, Provider<TestingOppoListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The two scheduler providers share one type and are told apart only by position. Swapping
    // them at create would put the IO scheduler in the UI slot without any error.
    return proxyProvideLoadMoreUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static TestOppoModule_ProvideLoadMoreUseCaseFactory create(TestOppoModule module,
      Provider<TestingOppoListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new TestOppoModule_ProvideLoadMoreUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> proxyProvideLoadMoreUseCase(
      TestOppoModule instance, TestingOppoListRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
