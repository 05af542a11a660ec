/*
 * Supplies the get-list use case through Dagger's Factory interface. Each get() resolves the
 * repository, IO scheduler and UI scheduler providers once. It passes them through
 * proxyProvideGetListUseCase to module.provideGetListUseCase, and a null result raises an error.
 * No result is cached here.
 */
package com.wellatro.news.ui.newsmain.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.data.NewsRelatedRepository;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedRequest;
import com.wellatro.news.ui.newsmain.domain.NewsRelatedResponse;
import com.wellatro.thor.domain.GetListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NewsRelatedModule_ProvideGetListUseCaseFactory implements Factory<GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse>> {
  public final NewsRelatedModule module;

  public final Provider<NewsRelatedRepository> repositoryProvider;

  /**
   * The IO and UI schedulers share the Scheduler type; which one each provider gives depends on
   * the qualifier binding it was created from.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public NewsRelatedModule_ProvideGetListUseCaseFactory(NewsRelatedModule module,
      Provider<NewsRelatedRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> provideInstance(
      NewsRelatedModule module, Provider<NewsRelatedRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Providers are resolved in the order repository, IO scheduler, UI scheduler, once per call.
    return proxyProvideGetListUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static NewsRelatedModule_ProvideGetListUseCaseFactory create(NewsRelatedModule module,
      Provider<NewsRelatedRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new NewsRelatedModule_ProvideGetListUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetListUseCase<Card, NewsRelatedRequest, NewsRelatedResponse> proxyProvideGetListUseCase(
      NewsRelatedModule instance, NewsRelatedRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGetListUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
