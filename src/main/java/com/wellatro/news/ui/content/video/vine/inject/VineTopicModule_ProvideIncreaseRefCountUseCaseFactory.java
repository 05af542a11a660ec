/*
 * Supplies IncreaseRefCountUseCase by resolving the repository and UI scheduler providers and
 * passing both to VineTopicModule.provideIncreaseRefCountUseCase. get and the static
 * provideInstance follow the same path, which ends in a null check. create is a static equivalent
 * of the constructor, and the class caches no use case.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineTopicModule_ProvideIncreaseRefCountUseCaseFactory implements Factory<IncreaseRefCountUseCase> {
  public final VineTopicModule module;

  public final Provider<VineTopicRepository> repositoryProvider;

  /**
   * The only scheduler taken, because the module method uses the UI scheduler for both scheduler
   * arguments.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineTopicModule_ProvideIncreaseRefCountUseCaseFactory(
      VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public IncreaseRefCountUseCase get() {
    // A new use case is built on every call.
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static IncreaseRefCountUseCase provideInstance(
      VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Both providers are resolved, repository first, before the module method is called.
    return proxyProvideIncreaseRefCountUseCase(
        module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineTopicModule_ProvideIncreaseRefCountUseCaseFactory create(
      VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineTopicModule_ProvideIncreaseRefCountUseCaseFactory(
        module, repositoryProvider, uiSchedulerProvider);
  }

  public static IncreaseRefCountUseCase proxyProvideIncreaseRefCountUseCase(
      VineTopicModule instance, VineTopicRepository repository, Scheduler uiScheduler) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideIncreaseRefCountUseCase(repository, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
