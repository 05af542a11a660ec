/*
 * Supplies DecreaseRefCountUseCase by resolving the repository and UI scheduler providers and
 * passing both to VineTopicModule.provideDecreaseRefCountUseCase. get and the static
 * provideInstance share one path, which ends in a null check on the module's result. create
 * mirrors the constructor, and no instance is kept between calls.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineTopicModule_ProvideDecreaseRefCountUseCaseFactory implements Factory<DecreaseRefCountUseCase> {
  public final VineTopicModule module;

  public final Provider<VineTopicRepository> repositoryProvider;

  /**
   * Only a UI scheduler is needed, because the module method passes it for both scheduler
   * arguments of the use case.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineTopicModule_ProvideDecreaseRefCountUseCaseFactory(
      VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DecreaseRefCountUseCase get() {
    // Each call builds a new use case.
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase provideInstance(
      VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The repository is resolved before the scheduler, and both are resolved before the module
    // method runs.
    return proxyProvideDecreaseRefCountUseCase(
        module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineTopicModule_ProvideDecreaseRefCountUseCaseFactory create(
      VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineTopicModule_ProvideDecreaseRefCountUseCaseFactory(
        module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase proxyProvideDecreaseRefCountUseCase(
      VineTopicModule instance, VineTopicRepository repository, Scheduler uiScheduler) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideDecreaseRefCountUseCase(repository, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
