/*
 * Dagger factory for the refresh use case. Each get() takes the repository, IO scheduler and UI
 * scheduler from their providers and passes them to TestModule.provideRefreshUseCase. That method
 * attaches a ProcessCardListTransformer before returning the use case. A null result is rejected
 * with a NullPointerException. Apart from the module method it calls, this factory matches the
 * load-more factory line for line.
 */
package com.wellatro.news.ui.newslist.newstructure.test.newslist;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TestModule_ProvideRefreshUseCaseFactory implements Factory<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> {
  public final TestModule module;

  public final Provider<TestingNewsListRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public TestModule_ProvideRefreshUseCaseFactory(TestModule module,
      Provider<TestingNewsListRepository> repositoryProvider,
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
      TestModule module,
      Provider<TestingNewsListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Provider order here must match the module method's parameters: repository, then IO
    // scheduler, then UI scheduler.
    return proxyProvideRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static TestModule_ProvideRefreshUseCaseFactory create(TestModule module,
      Provider<TestingNewsListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new TestModule_ProvideRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> proxyProvideRefreshUseCase(
      TestModule instance,
      TestingNewsListRepository repository,
      Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRefreshUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
