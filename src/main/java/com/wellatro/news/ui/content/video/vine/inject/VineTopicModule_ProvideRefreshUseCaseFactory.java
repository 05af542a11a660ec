/*
 * Supplies the refresh use case by resolving the repository, IO scheduler and UI scheduler
 * providers and passing them to VineTopicModule.provideRefreshUseCase. get and the static
 * provideInstance share one path that ends in a null check on the module's result. create is a
 * static equivalent of the constructor. Nothing is cached, so each get yields a new use case built
 * from whatever the providers return at that moment.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.news.ui.content.video.vine.domain.VineTopicRequest;
import com.wellatro.thor.domain.RefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineTopicModule_ProvideRefreshUseCaseFactory implements Factory<RefreshUseCase<Card, VineTopicRequest, VineResponse>> {
  public final VineTopicModule module;

  public final Provider<VineTopicRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineTopicModule_ProvideRefreshUseCaseFactory(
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
  public RefreshUseCase<Card, VineTopicRequest, VineResponse> get() {
    // Re-resolves the repository and both schedulers on each call.
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, VineTopicRequest, VineResponse> provideInstance(
      VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Providers are resolved repository first, then IO, then UI, before the module method is
    // invoked.
    return proxyProvideRefreshUseCase(
        module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineTopicModule_ProvideRefreshUseCaseFactory create(
      VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineTopicModule_ProvideRefreshUseCaseFactory(
        module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * Takes already-resolved dependencies in the same order as provideRefreshUseCase.
   */
  public static RefreshUseCase<Card, VineTopicRequest, VineResponse> proxyProvideRefreshUseCase(
      VineTopicModule instance,
      VineTopicRepository repository,
      Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideRefreshUseCase(repository, ioScheduler, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
