/*
 * Factory for the refresh use case, bound to TestAdModule.provideRefreshUseCase. On each get, it
 * resolves the repository, the IO scheduler and the UI scheduler from providers and sends them
 * through a static proxy that refuses a null result. The module method attaches a
 * ProcessCardListTransformer, so each use case returned here already has that transformer. No
 * instance is kept between calls.
 */
package com.wellatro.news.ui.newslist.newstructure.test.adlist;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TestAdModule_ProvideRefreshUseCaseFactory implements Factory<RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>>> {
  public final TestAdModule module;

  public final Provider<TestingAdListRepository> repositoryProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so argument order alone decides
   * which one becomes the IO scheduler. A swap would not be caught at compile time.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public TestAdModule_ProvideRefreshUseCaseFactory(TestAdModule module,
      Provider<TestingAdListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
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
      TestAdModule module, Provider<TestingAdListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Each call asks all three providers again, so the result is only as shared as those providers
    // make it.
    return proxyProvideRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static TestAdModule_ProvideRefreshUseCaseFactory create(TestAdModule module,
      Provider<TestingAdListRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new TestAdModule_ProvideRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, RefreshRequest, RefreshResponse<Card>> proxyProvideRefreshUseCase(
      TestAdModule instance, TestingAdListRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // If the module returns null, this throws a NullPointerException with the message shown
    // instead of handing null to the presenter factory.
    return Preconditions.checkNotNull(instance.provideRefreshUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
