/*
 * Supplies IncreaseRefCountUseCase to Dagger by resolving a repository and a UI scheduler and
 * passing them to VineSingleModule.provideIncreaseRefCountUseCase. The call path is get(), then
 * provideInstance, then proxyProvideIncreaseRefCountUseCase, and that last step refuses a null
 * result. The factory stores only providers and the module, so every get() produces the use case
 * afresh from the module.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineSingleModule_ProvideIncreaseRefCountUseCaseFactory implements Factory<IncreaseRefCountUseCase> {
  public final VineSingleModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  /**
   * The only scheduler provider kept, because the module method asks for the UI scheduler alone.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineSingleModule_ProvideIncreaseRefCountUseCaseFactory(VineSingleModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public IncreaseRefCountUseCase get() {
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static IncreaseRefCountUseCase provideInstance(VineSingleModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Both providers are resolved on every call, so any caching depends on the providers passed
    // in.
    return proxyProvideIncreaseRefCountUseCase(module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineSingleModule_ProvideIncreaseRefCountUseCaseFactory create(VineSingleModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new VineSingleModule_ProvideIncreaseRefCountUseCaseFactory(module, repositoryProvider, uiSchedulerProvider);
  }

  public static IncreaseRefCountUseCase proxyProvideIncreaseRefCountUseCase(VineSingleModule instance,
      VineDirectRepository repository, Scheduler uiScheduler) {
    // A null return from the module method surfaces here as a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideIncreaseRefCountUseCase(repository, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
