/*
 * Dagger Factory for IncreaseRefCountUseCase, mirroring the decrease factory. It pulls the shared
 * repository and the UI scheduler from providers and hands both to
 * VineChannelModule.provideIncreaseRefCountUseCase. The result passes a non-null check before
 * being returned.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineChannelModule_ProvideIncreaseRefCountUseCaseFactory implements Factory<IncreaseRefCountUseCase> {
  public final VineChannelModule module;
  public final Provider<NormalChannelRepository> repositoryProvider;
  /**
   * The single scheduler the module uses for both scheduler slots of the increase use case.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineChannelModule_ProvideIncreaseRefCountUseCaseFactory(
      VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public IncreaseRefCountUseCase get() {
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  /**
   * Resolves the repository first and the scheduler second, then calls the module through the
   * proxy method; a new use case is produced on every call.
   */
  public static IncreaseRefCountUseCase provideInstance(
      VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return proxyProvideIncreaseRefCountUseCase(
        module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineChannelModule_ProvideIncreaseRefCountUseCaseFactory create(
      VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineChannelModule_ProvideIncreaseRefCountUseCaseFactory(
        module, repositoryProvider, uiSchedulerProvider);
  }

  /**
   * provideIncreaseRefCountUseCase always builds a new object, so the NullPointerException path of
   * checkNotNull is not reached through it.
   */
  public static IncreaseRefCountUseCase proxyProvideIncreaseRefCountUseCase(
      VineChannelModule instance, NormalChannelRepository repository, Scheduler uiScheduler) {
    return Preconditions.checkNotNull(
        instance.provideIncreaseRefCountUseCase(repository, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
