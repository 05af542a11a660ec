/*
 * Builds the decrease-reference-count use case for Dagger by fetching the Vine repository and a UI
 * scheduler from their providers and handing both to the module's provideDecreaseRefCountUseCase.
 * get goes through provideInstance and then the null-checking proxy method, and the module is
 * asked for a use case on every get call.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineTemplateModule_ProvideDecreaseRefCountUseCaseFactory implements Factory<DecreaseRefCountUseCase> {
  public final VineTemplateModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  /**
   * Scheduler passed as the second argument; unlike the refresh and load-more factories, no IO
   * scheduler is requested.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineTemplateModule_ProvideDecreaseRefCountUseCaseFactory(VineTemplateModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DecreaseRefCountUseCase get() {
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase provideInstance(VineTemplateModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The repository provider is asked before the scheduler provider, following Java's
    // left-to-right argument evaluation.
    return proxyProvideDecreaseRefCountUseCase(module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineTemplateModule_ProvideDecreaseRefCountUseCaseFactory create(
      VineTemplateModule module, Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineTemplateModule_ProvideDecreaseRefCountUseCaseFactory(module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase proxyProvideDecreaseRefCountUseCase(
      VineTemplateModule instance, VineDirectRepository repository, Scheduler uiScheduler) {
    // Throws NullPointerException with this message if the module returns null; otherwise the
    // module's object is returned as is.
    return Preconditions.checkNotNull(instance.provideDecreaseRefCountUseCase(repository, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
