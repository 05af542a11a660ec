/*
 * Supplies a DecreaseRefCountUseCase from a VineDirectRepository and a scheduler through
 * VineSingleAdModule.provideDecreaseRefCountUseCase. get forwards to the static provideInstance.
 * provideInstance resolves both providers and calls proxyProvideDecreaseRefCountUseCase. That last
 * step throws NullPointerException if the module returns null.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineSingleAdModule_ProvideDecreaseRefCountUseCaseFactory
    implements Factory<DecreaseRefCountUseCase> {
  public final VineSingleAdModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineSingleAdModule_ProvideDecreaseRefCountUseCaseFactory(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DecreaseRefCountUseCase get() {
    // Builds a new use case on each call; no instance is kept here.
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase provideInstance(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The repository is resolved before the scheduler.
    return proxyProvideDecreaseRefCountUseCase(
        module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineSingleAdModule_ProvideDecreaseRefCountUseCaseFactory create(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineSingleAdModule_ProvideDecreaseRefCountUseCaseFactory(
        module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase proxyProvideDecreaseRefCountUseCase(
      VineSingleAdModule instance, VineDirectRepository repository, Scheduler uiScheduler) {
    return Preconditions.checkNotNull(
        instance.provideDecreaseRefCountUseCase(repository, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
