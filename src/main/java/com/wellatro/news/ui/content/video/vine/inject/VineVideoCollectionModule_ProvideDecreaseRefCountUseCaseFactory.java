/*
 * Supplies a DecreaseRefCountUseCase by giving the module's provideDecreaseRefCountUseCase a
 * repository and a UI scheduler taken from two providers. get goes through provideInstance, which
 * resolves the providers. It then calls proxyProvideDecreaseRefCountUseCase, which calls the
 * module and throws with a fixed message if the result is null.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineVideoCollectionModule_ProvideDecreaseRefCountUseCaseFactory implements Factory<DecreaseRefCountUseCase> {
  public final VineVideoCollectionModule module;

  public final Provider<NormalChannelRepository> repositoryProvider;

  /**
   * Only a UI scheduler is requested; the module passes it into both scheduler slots of the use
   * case.
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public VineVideoCollectionModule_ProvideDecreaseRefCountUseCaseFactory(
      VineVideoCollectionModule module, Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DecreaseRefCountUseCase get() {
    return provideInstance(module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase provideInstance(VineVideoCollectionModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The repository is resolved before the scheduler. Both providers are resolved again on every
    // get, because this factory stores no result.
    return proxyProvideDecreaseRefCountUseCase(module, repositoryProvider.get(), uiSchedulerProvider.get());
  }

  public static VineVideoCollectionModule_ProvideDecreaseRefCountUseCaseFactory create(
      VineVideoCollectionModule module, Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineVideoCollectionModule_ProvideDecreaseRefCountUseCaseFactory(module, repositoryProvider, uiSchedulerProvider);
  }

  public static DecreaseRefCountUseCase proxyProvideDecreaseRefCountUseCase(
      VineVideoCollectionModule instance, NormalChannelRepository repository, Scheduler uiScheduler) {
    // The shown module method always constructs a new use case, so this null check cannot fire for
    // it.
    return Preconditions.checkNotNull(instance.provideDecreaseRefCountUseCase(repository, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
