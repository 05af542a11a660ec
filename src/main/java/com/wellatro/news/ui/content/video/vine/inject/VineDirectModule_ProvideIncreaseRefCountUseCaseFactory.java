/*
 * Supplies an IncreaseRefCountUseCase by passing a resolved repository and UI scheduler to
 * VineDirectModule.provideIncreaseRefCountUseCase. get delegates to provideInstance, which calls
 * both providers. proxyProvideIncreaseRefCountUseCase then invokes the module and refuses a null
 * result. Each get repeats the whole path; no instance is stored.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineDirectModule_ProvideIncreaseRefCountUseCaseFactory implements Factory<IncreaseRefCountUseCase> {
  public final VineDirectModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  /**
   * This factory takes a UI scheduler only and has no IO scheduler input.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineDirectModule_ProvideIncreaseRefCountUseCaseFactory(VineDirectModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public IncreaseRefCountUseCase get() {
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static IncreaseRefCountUseCase provideInstance(VineDirectModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Arguments are evaluated left to right: repository first, then scheduler. An exception from
    // either leaves the module method uncalled.
    return proxyProvideIncreaseRefCountUseCase(module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineDirectModule_ProvideIncreaseRefCountUseCaseFactory create(
      VineDirectModule module, Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineDirectModule_ProvideIncreaseRefCountUseCaseFactory(module, repositoryProvider, uiSchedulerProvider);
  }

  public static IncreaseRefCountUseCase proxyProvideIncreaseRefCountUseCase(VineDirectModule instance,
      VineDirectRepository repository, Scheduler uiScheduler) {
    // A null from provideIncreaseRefCountUseCase becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIncreaseRefCountUseCase(repository, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
