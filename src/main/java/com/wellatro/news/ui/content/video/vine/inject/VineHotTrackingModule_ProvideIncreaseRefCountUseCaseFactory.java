/*
 * Supplies an IncreaseRefCountUseCase by resolving a VineHotTrackingRepository provider and a UI
 * Scheduler provider and passing both values to
 * VineHotTrackingModule.provideIncreaseRefCountUseCase. A call to get() goes through
 * provideInstance and then proxyProvideIncreaseRefCountUseCase, which rejects null. The factory
 * keeps no result, so each get() triggers a new module call.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineHotTrackingRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineHotTrackingModule_ProvideIncreaseRefCountUseCaseFactory implements Factory<IncreaseRefCountUseCase> {
  public final VineHotTrackingModule module;

  public final Provider<VineHotTrackingRepository> repositoryProvider;

  /**
   * This is the only scheduler passed on; the use case receives no IO scheduler.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineHotTrackingModule_ProvideIncreaseRefCountUseCaseFactory(VineHotTrackingModule module,
      Provider<VineHotTrackingRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public IncreaseRefCountUseCase get() {
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static IncreaseRefCountUseCase provideInstance(VineHotTrackingModule module,
      Provider<VineHotTrackingRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Both providers are resolved on every call, repository first, before the module method runs.
    return proxyProvideIncreaseRefCountUseCase(module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineHotTrackingModule_ProvideIncreaseRefCountUseCaseFactory create(VineHotTrackingModule module,
      Provider<VineHotTrackingRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineHotTrackingModule_ProvideIncreaseRefCountUseCaseFactory(module, repositoryProvider, uiSchedulerProvider);
  }

  public static IncreaseRefCountUseCase proxyProvideIncreaseRefCountUseCase(VineHotTrackingModule instance,
      VineHotTrackingRepository repository, Scheduler uiScheduler) {
    // A null result throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideIncreaseRefCountUseCase(repository, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
