/*
 * Supplies the RefreshUseCase over cards and VineDirectRequest to Dagger by calling
 * VineSingleModule.provideRefreshUseCase. get() delegates to the static provideInstance, which
 * pulls the repository, IO scheduler and UI scheduler from their providers in that order.
 * proxyProvideRefreshUseCase then invokes the module and rejects a null result. The factory holds
 * no built use case, so repeated get() calls each ask the module for a new one.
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

public final class VineSingleModule_ProvideRefreshUseCaseFactory implements Factory<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> {
  public final VineSingleModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  /**
   * Both scheduler providers share the Scheduler type and are told apart only by position, so
   * callers of the constructor and of create must pass the IO provider before the UI provider.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineSingleModule_ProvideRefreshUseCaseFactory(VineSingleModule module,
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
      VineSingleModule module, Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The arguments resolve as repository, IO scheduler and then UI scheduler, and they are
    // forwarded in the same order the module method declares.
    return proxyProvideRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineSingleModule_ProvideRefreshUseCaseFactory create(VineSingleModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Nothing is resolved here, and the providers are only stored for later get() calls.
    return new VineSingleModule_ProvideRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> proxyProvideRefreshUseCase(
      VineSingleModule instance, VineDirectRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // Dagger's null check turns a null from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideRefreshUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
