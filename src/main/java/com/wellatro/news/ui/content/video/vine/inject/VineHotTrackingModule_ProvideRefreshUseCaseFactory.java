/*
 * Supplies the RefreshUseCase over Card items, VineHotTrackingRequest requests and RefreshResponse
 * results. It takes a VineHotTrackingRepository, an IO Scheduler and a UI Scheduler from their
 * providers and passes them to VineHotTrackingModule.provideRefreshUseCase. A call to get() flows
 * through provideInstance, which resolves the three providers in order, and then
 * proxyProvideRefreshUseCase, which calls the module and rejects null. Nothing is cached here, so
 * repeated get() calls each invoke the module method again.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.data.VineHotTrackingRepository;
import com.wellatro.news.ui.content.video.vine.domain.VineHotTrackingRequest;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineHotTrackingModule_ProvideRefreshUseCaseFactory implements Factory<RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>>> {
  public final VineHotTrackingModule module;

  public final Provider<VineHotTrackingRepository> repositoryProvider;

  /**
   * Both scheduler providers have the same type, so only constructor position tells them apart.
   * Passing them in swapped order still compiles but hands the module the wrong scheduler for each
   * role.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineHotTrackingModule_ProvideRefreshUseCaseFactory(VineHotTrackingModule module,
      Provider<VineHotTrackingRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>> get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>> provideInstance(
      VineHotTrackingModule module, Provider<VineHotTrackingRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Providers are resolved left to right: repository, then IO scheduler, then UI scheduler. An
    // exception from one skips the rest.
    return proxyProvideRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineHotTrackingModule_ProvideRefreshUseCaseFactory create(VineHotTrackingModule module,
      Provider<VineHotTrackingRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Argument order must match the constructor: IO scheduler before UI scheduler.
    return new VineHotTrackingModule_ProvideRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, VineHotTrackingRequest, RefreshResponse<Card>> proxyProvideRefreshUseCase(
      VineHotTrackingModule instance, VineHotTrackingRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // A null from provideRefreshUseCase is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRefreshUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
