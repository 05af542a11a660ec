/*
 * Builds the load-more use case for related news by handing a repository and two schedulers to
 * NewsRelatedModule.provideLoadMoreUseCase. The instance keeps the module and three providers.
 * get() passes them to the static provideInstance, which takes one value from each provider and
 * hands them to the static proxy method. The proxy calls the module method and throws if it
 * returns null. No result is cached here, so whether instances are shared depends only on the
 * providers and the module.
 */
package com.wellatro.news.ui.newsmain.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.data.NewsRelatedRepository;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedResponse;
import com.wellatro.thor.domain.LoadMoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NewsRelatedModule_ProvideLoadMoreUseCaseFactory implements Factory<LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> {
  public final NewsRelatedModule module;

  public final Provider<NewsRelatedRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public NewsRelatedModule_ProvideLoadMoreUseCaseFactory(NewsRelatedModule module,
      Provider<NewsRelatedRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> get() {
    // Each call builds a fresh result through the module, because this factory keeps nothing
    // between calls.
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> provideInstance(
      NewsRelatedModule module, Provider<NewsRelatedRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The argument order must match the module method: repository, then IO scheduler, then UI
    // scheduler. The two schedulers share one type, so swapping them would still compile.
    return proxyProvideLoadMoreUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static NewsRelatedModule_ProvideLoadMoreUseCaseFactory create(
      NewsRelatedModule module, Provider<NewsRelatedRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Gives the same result as calling the constructor directly.
    return new NewsRelatedModule_ProvideLoadMoreUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> proxyProvideLoadMoreUseCase(
      NewsRelatedModule instance, NewsRelatedRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // If the module method returns null, checkNotNull throws with this message, so callers never
    // receive a null use case.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
