/*
 * Supplies the FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository used by the
 * hot-tracking presenter. It resolves a VineHotTrackingRepository, an IO Scheduler and a UI
 * Scheduler and passes them to VineHotTrackingModule.provideUpdateUseCase. A call to get() runs
 * through provideInstance and then proxyProvideUpdateUseCase, which rejects null. Each get() calls
 * the providers and the module method anew, because the factory stores no result.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineHotTrackingRepository;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineHotTrackingModule_ProvideUpdateUseCaseFactory implements Factory<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> {
  public final VineHotTrackingModule module;

  public final Provider<VineHotTrackingRepository> repositoryProvider;

  /**
   * Shares its type with uiSchedulerProvider, so only the parameter position keeps the IO and UI
   * roles apart.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineHotTrackingModule_ProvideUpdateUseCaseFactory(VineHotTrackingModule module,
      Provider<VineHotTrackingRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideInstance(
      VineHotTrackingModule module, Provider<VineHotTrackingRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The three providers are resolved in argument order before the module method is called.
    return proxyProvideUpdateUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineHotTrackingModule_ProvideUpdateUseCaseFactory create(
      VineHotTrackingModule module, Provider<VineHotTrackingRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The IO scheduler provider must come before the UI one, as in the constructor.
    return new VineHotTrackingModule_ProvideUpdateUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository proxyProvideUpdateUseCase(
      VineHotTrackingModule instance, VineHotTrackingRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // A null update use case becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUpdateUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
