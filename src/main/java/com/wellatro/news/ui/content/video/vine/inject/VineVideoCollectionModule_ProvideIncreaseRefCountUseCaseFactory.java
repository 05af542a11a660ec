/*
 * Supplies an IncreaseRefCountUseCase by giving the module's provideIncreaseRefCountUseCase a
 * repository and a UI scheduler taken from two providers. get passes the stored providers to
 * provideInstance, which resolves them. It then calls proxyProvideIncreaseRefCountUseCase, which
 * calls the module and turns a null result into an exception with a fixed message.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineVideoCollectionModule_ProvideIncreaseRefCountUseCaseFactory implements Factory<IncreaseRefCountUseCase> {
  public final VineVideoCollectionModule module;

  public final Provider<NormalChannelRepository> repositoryProvider;

  /**
   * No IO scheduler is injected; the module method uses this UI scheduler for both of the use
   * case's scheduler parameters.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineVideoCollectionModule_ProvideIncreaseRefCountUseCaseFactory(
      VineVideoCollectionModule module, Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public IncreaseRefCountUseCase get() {
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static IncreaseRefCountUseCase provideInstance(VineVideoCollectionModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Providers resolve in argument order, repository first, and again on every get, since nothing
    // is cached in this factory.
    return proxyProvideIncreaseRefCountUseCase(module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineVideoCollectionModule_ProvideIncreaseRefCountUseCaseFactory create(
      VineVideoCollectionModule module, Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Static counterpart of the constructor; nothing is resolved until get runs.
    return new VineVideoCollectionModule_ProvideIncreaseRefCountUseCaseFactory(module, repositoryProvider, uiSchedulerProvider);
  }

  public static IncreaseRefCountUseCase proxyProvideIncreaseRefCountUseCase(
      VineVideoCollectionModule instance, NormalChannelRepository repository, Scheduler uiScheduler) {
    // The shown module method returns a newly constructed use case, so this check never fails for
    // it.
    return Preconditions.checkNotNull(instance.provideIncreaseRefCountUseCase(repository, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
