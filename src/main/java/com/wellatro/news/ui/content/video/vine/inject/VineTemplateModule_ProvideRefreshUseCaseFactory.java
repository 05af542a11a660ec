/*
 * Builds the refresh use case for Dagger over Card items, VineDirectRequest requests and
 * RefreshResponse<Card> results. get resolves the Vine repository, an IO scheduler and a UI
 * scheduler from their providers, then calls the module's provideRefreshUseCase through a proxy
 * that refuses null. Each get call asks the providers again and returns whatever object the module
 * builds, with nothing cached in this class.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineTemplateModule_ProvideRefreshUseCaseFactory implements Factory<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> {
  public final VineTemplateModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  /**
   * Both scheduler fields have the type Scheduler, so only position tells them apart: the IO one
   * is always passed second and the UI one third, and swapping them here or in create would still
   * compile.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineTemplateModule_ProvideRefreshUseCaseFactory(VineTemplateModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> provideInstance(
      VineTemplateModule module, Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Providers are called in the order repository, IO scheduler, UI scheduler, all before the
    // module method runs.
    return proxyProvideRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineTemplateModule_ProvideRefreshUseCaseFactory create(VineTemplateModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineTemplateModule_ProvideRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> proxyProvideRefreshUseCase(
      VineTemplateModule instance, VineDirectRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // A null result from the module raises NullPointerException with this message rather than
    // reaching the class being injected.
    return Preconditions.checkNotNull(instance.provideRefreshUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
