/*
 * Supplies a DecreaseRefCountUseCase by resolving a repository provider and a UI scheduler
 * provider and passing both to VineDirectModule.provideDecreaseRefCountUseCase. get routes through
 * provideInstance, which resolves the providers. It then goes through
 * proxyProvideDecreaseRefCountUseCase, which calls the module and rejects a null result. Nothing
 * is cached between calls.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineDirectModule_ProvideDecreaseRefCountUseCaseFactory implements Factory<DecreaseRefCountUseCase> {
  public final VineDirectModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  /**
   * Only a UI scheduler is taken; no IO scheduler reaches this use case through this factory.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineDirectModule_ProvideDecreaseRefCountUseCaseFactory(VineDirectModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DecreaseRefCountUseCase get() {
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase provideInstance(VineDirectModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The repository provider is resolved before the scheduler provider, and a failure in either
    // stops the module call.
    return proxyProvideDecreaseRefCountUseCase(module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineDirectModule_ProvideDecreaseRefCountUseCaseFactory create(VineDirectModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineDirectModule_ProvideDecreaseRefCountUseCaseFactory(module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase proxyProvideDecreaseRefCountUseCase(VineDirectModule instance,
      VineDirectRepository repository, Scheduler uiScheduler) {
    // If the module method returns null, this throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDecreaseRefCountUseCase(repository, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
