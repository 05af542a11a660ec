/*
 * Dagger Factory for DecreaseRefCountUseCase. It resolves the repository and the UI scheduler from
 * providers and passes them to VineChannelModule.provideDecreaseRefCountUseCase. get() goes
 * through provideInstance to proxyProvideDecreaseRefCountUseCase, which rejects a null result.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineChannelModule_ProvideDecreaseRefCountUseCaseFactory implements Factory<DecreaseRefCountUseCase> {
  public final VineChannelModule module;
  public final Provider<NormalChannelRepository> repositoryProvider;
  /**
   * Fed to the module method's uiScheduler parameter, which the module places in both scheduler
   * arguments of the use case.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineChannelModule_ProvideDecreaseRefCountUseCaseFactory(
      VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DecreaseRefCountUseCase get() {
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  /**
   * The repository provider is called before the scheduler provider, matching the module method's
   * parameter order.
   */
  public static DecreaseRefCountUseCase provideInstance(
      VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return proxyProvideDecreaseRefCountUseCase(
        module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineChannelModule_ProvideDecreaseRefCountUseCaseFactory create(
      VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineChannelModule_ProvideDecreaseRefCountUseCaseFactory(
        module, repositoryProvider, uiSchedulerProvider);
  }

  /**
   * The module method returns a newly constructed object, so this null check cannot fail on that
   * path; a null would raise NullPointerException with the message.
   */
  public static DecreaseRefCountUseCase proxyProvideDecreaseRefCountUseCase(
      VineChannelModule instance, NormalChannelRepository repository, Scheduler uiScheduler) {
    return Preconditions.checkNotNull(
        instance.provideDecreaseRefCountUseCase(repository, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
