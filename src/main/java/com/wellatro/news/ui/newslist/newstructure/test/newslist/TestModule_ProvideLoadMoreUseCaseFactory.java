/*
 * Dagger factory for the load-more use case. It stores the module and three providers. Each get()
 * pulls the repository, IO scheduler and UI scheduler from their providers and passes them to
 * TestModule.provideLoadMoreUseCase. A null result is rejected with a NullPointerException. The
 * static create and proxy methods let a generated component build or call this factory without
 * going through get().
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TestModule_ProvideLoadMoreUseCaseFactory implements Factory<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> {
  public final TestModule module;

  public final Provider<TestingNewsListRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get() runs.
   */
  public TestModule_ProvideLoadMoreUseCaseFactory(TestModule module,
      Provider<TestingNewsListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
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
      TestModule module,
      Provider<TestingNewsListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The providers are read in parameter order: repository, then IO scheduler, then UI scheduler.
    // Each call asks the providers again, so the use case gets whatever instances they return at
    // that moment.
    return proxyProvideLoadMoreUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static TestModule_ProvideLoadMoreUseCaseFactory create(TestModule module,
      Provider<TestingNewsListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TestModule_ProvideLoadMoreUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> proxyProvideLoadMoreUseCase(
      TestModule instance,
      TestingNewsListRepository repository,
      Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
