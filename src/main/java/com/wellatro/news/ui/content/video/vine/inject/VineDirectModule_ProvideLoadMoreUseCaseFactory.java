/*
 * Supplies the load-more use case for Vine cards by resolving a repository, an IO scheduler and a
 * UI scheduler and passing them to VineDirectModule.provideLoadMoreUseCase. get goes through
 * provideInstance, which resolves the three providers, and then through
 * proxyProvideLoadMoreUseCase, which calls the module and rejects a null result. The factory keeps
 * only the module and providers given at construction, so each get builds through the module
 * again.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineDirectModule_ProvideLoadMoreUseCaseFactory implements Factory<LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> {
  public final VineDirectModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  /**
   * The IO and UI providers share the type Scheduler and are told apart only by position. Swapping
   * them in create or the constructor would still compile.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineDirectModule_ProvideLoadMoreUseCaseFactory(VineDirectModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> provideInstance(
      VineDirectModule module, Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Providers are resolved in the order repository, IO scheduler, UI scheduler before the module
    // is called.
    return proxyProvideLoadMoreUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Static entry point for building this factory from the module and three providers.
   */
  public static VineDirectModule_ProvideLoadMoreUseCaseFactory create(VineDirectModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineDirectModule_ProvideLoadMoreUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card, VineDirectRequest, RefreshResponse<Card>> proxyProvideLoadMoreUseCase(
      VineDirectModule instance, VineDirectRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // If the module returns null, this throws NullPointerException with this message rather than
    // handing null back.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
