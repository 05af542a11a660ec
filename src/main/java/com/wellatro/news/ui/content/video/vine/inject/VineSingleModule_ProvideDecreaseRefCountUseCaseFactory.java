/*
 * Supplies DecreaseRefCountUseCase to Dagger. It resolves the repository and UI scheduler
 * providers and passes them to VineSingleModule.provideDecreaseRefCountUseCase. get() goes through
 * provideInstance and then through proxyProvideDecreaseRefCountUseCase, which fails on a null
 * result. No instance is cached here, so each get() call runs the module method again.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineSingleModule_ProvideDecreaseRefCountUseCaseFactory implements Factory<DecreaseRefCountUseCase> {
  public final VineSingleModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  /**
   * Only a UI scheduler is held, matching the module method's single scheduler parameter.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineSingleModule_ProvideDecreaseRefCountUseCaseFactory(VineSingleModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DecreaseRefCountUseCase get() {
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase provideInstance(VineSingleModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The repository is resolved before the scheduler, following argument order.
    return proxyProvideDecreaseRefCountUseCase(module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineSingleModule_ProvideDecreaseRefCountUseCaseFactory create(VineSingleModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new VineSingleModule_ProvideDecreaseRefCountUseCaseFactory(module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase proxyProvideDecreaseRefCountUseCase(VineSingleModule instance,
      VineDirectRepository repository, Scheduler uiScheduler) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideDecreaseRefCountUseCase(repository, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
