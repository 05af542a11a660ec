/*
 * Supplies the refresh use case for Vine cards by resolving a repository, an IO scheduler and a UI
 * scheduler and passing them to VineDirectModule.provideRefreshUseCase. get delegates to
 * provideInstance, which resolves the three providers, and then to proxyProvideRefreshUseCase,
 * which calls the module and rejects null. Only the module and providers from construction are
 * held, and every get goes back through the module.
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

public final class VineDirectModule_ProvideRefreshUseCaseFactory implements Factory<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> {
  public final VineDirectModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  /**
   * Both scheduler providers have the same type Scheduler, so only argument position keeps IO and
   * UI apart; an exchange would compile silently.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineDirectModule_ProvideRefreshUseCaseFactory(VineDirectModule module,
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
      VineDirectModule module, Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Resolution order is repository, IO scheduler, UI scheduler, and a failing provider prevents
    // the module call.
    return proxyProvideRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Static entry point that only wraps its arguments in a new factory.
   */
  public static VineDirectModule_ProvideRefreshUseCaseFactory create(VineDirectModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineDirectModule_ProvideRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> proxyProvideRefreshUseCase(
      VineDirectModule instance, VineDirectRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // A null use case from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRefreshUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
