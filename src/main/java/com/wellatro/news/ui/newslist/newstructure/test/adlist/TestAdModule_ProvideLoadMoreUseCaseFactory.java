/*
 * Wraps TestAdModule.provideLoadMoreUseCase as a Dagger Factory for the load-more use case. On
 * each get, it resolves the repository and both schedulers from their providers, then calls the
 * module through proxyProvideLoadMoreUseCase, which rejects a null result. Nothing is kept between
 * calls, so scope is not applied in this class.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TestAdModule_ProvideLoadMoreUseCaseFactory implements Factory<LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>>> {
  public final TestAdModule module;

  public final Provider<TestingAdListRepository> repositoryProvider;

  /**
   * The IO and UI schedulers share the Scheduler type, so only their position tells these two
   * providers apart. Swapping them in create or in the constructor would compile and run with the
   * schedulers reversed.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public TestAdModule_ProvideLoadMoreUseCaseFactory(TestAdModule module,
      Provider<TestingAdListRepository> repositoryProvider,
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
      TestAdModule module, Provider<TestingAdListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Provider values are pulled at call time: the repository first, then the IO scheduler, then
    // the UI scheduler.
    return proxyProvideLoadMoreUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static TestAdModule_ProvideLoadMoreUseCaseFactory create(TestAdModule module,
      Provider<TestingAdListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new TestAdModule_ProvideLoadMoreUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> proxyProvideLoadMoreUseCase(
      TestAdModule instance, TestingAdListRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null use case never reaches a consumer.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
