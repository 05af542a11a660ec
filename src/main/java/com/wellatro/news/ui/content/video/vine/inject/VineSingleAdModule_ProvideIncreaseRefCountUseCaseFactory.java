/*
 * Supplies an IncreaseRefCountUseCase in the same way as its decrease counterpart. get calls the
 * static provideInstance, which resolves the repository and scheduler providers. It then calls
 * proxyProvideIncreaseRefCountUseCase, which runs
 * VineSingleAdModule.provideIncreaseRefCountUseCase and rejects a null result with a
 * NullPointerException.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineSingleAdModule_ProvideIncreaseRefCountUseCaseFactory
    implements Factory<IncreaseRefCountUseCase> {
  public final VineSingleAdModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineSingleAdModule_ProvideIncreaseRefCountUseCaseFactory(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public IncreaseRefCountUseCase get() {
    // Nothing is cached, so each call resolves both providers and constructs a fresh use case.
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static IncreaseRefCountUseCase provideInstance(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Resolution order is repository first, then scheduler.
    return proxyProvideIncreaseRefCountUseCase(
        module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineSingleAdModule_ProvideIncreaseRefCountUseCaseFactory create(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineSingleAdModule_ProvideIncreaseRefCountUseCaseFactory(
        module, repositoryProvider, uiSchedulerProvider);
  }

  /**
   * Static form that works on resolved values. It returns the module's result unchanged unless
   * that result is null, in which case checkNotNull throws.
   */
  public static IncreaseRefCountUseCase proxyProvideIncreaseRefCountUseCase(
      VineSingleAdModule instance, VineDirectRepository repository, Scheduler uiScheduler) {
    return Preconditions.checkNotNull(
        instance.provideIncreaseRefCountUseCase(repository, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
