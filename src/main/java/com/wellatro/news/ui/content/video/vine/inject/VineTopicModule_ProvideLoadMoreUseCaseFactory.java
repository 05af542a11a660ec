/*
 * Supplies the load-more use case by resolving the repository, IO scheduler and UI scheduler
 * providers and handing them to VineTopicModule.provideLoadMoreUseCase. get delegates to the
 * static provideInstance, which calls the providers and then the proxy; the proxy rejects a null
 * result. create mirrors the constructor. No instance is cached, so each get builds a new use
 * case.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.news.ui.content.video.vine.domain.VineTopicRequest;
import com.wellatro.thor.domain.LoadMoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineTopicModule_ProvideLoadMoreUseCaseFactory implements Factory<LoadMoreUseCase<Card, VineTopicRequest, VineResponse>> {
  public final VineTopicModule module;

  public final Provider<VineTopicRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineTopicModule_ProvideLoadMoreUseCaseFactory(
      VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LoadMoreUseCase<Card, VineTopicRequest, VineResponse> get() {
    // Resolves all three providers again on every call.
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card, VineTopicRequest, VineResponse> provideInstance(
      VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The providers are asked in order: repository, IO scheduler, UI scheduler.
    return proxyProvideLoadMoreUseCase(
        module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineTopicModule_ProvideLoadMoreUseCaseFactory create(
      VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineTopicModule_ProvideLoadMoreUseCaseFactory(
        module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * The argument order must match provideLoadMoreUseCase, which takes the io scheduler before the
   * ui scheduler.
   */
  public static LoadMoreUseCase<Card, VineTopicRequest, VineResponse> proxyProvideLoadMoreUseCase(
      VineTopicModule instance,
      VineTopicRepository repository,
      Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideLoadMoreUseCase(repository, ioScheduler, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
