/*
 * Supplies the updated-list fetch use case by resolving a repository, an IO scheduler and a UI
 * scheduler and passing them to VineDirectModule.provideUpdateUseCase. get passes through
 * provideInstance, which resolves the providers. It then reaches proxyProvideUpdateUseCase, which
 * calls the module and refuses a null result. No built instance is stored, so every get calls the
 * module again.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineDirectModule_ProvideUpdateUseCaseFactory implements Factory<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> {
  public final VineDirectModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  /**
   * The IO and UI scheduler providers are both plain Scheduler providers, distinguished only by
   * position in the constructor and in create.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineDirectModule_ProvideUpdateUseCaseFactory(VineDirectModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideInstance(
      VineDirectModule module, Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The providers are called repository first, then IO scheduler, then UI scheduler; if one
    // throws, the module is not reached.
    return proxyProvideUpdateUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Static entry point that stores the module and providers in a new factory.
   */
  public static VineDirectModule_ProvideUpdateUseCaseFactory create(VineDirectModule module,
      Provider<VineDirectRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineDirectModule_ProvideUpdateUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository proxyProvideUpdateUseCase(
      VineDirectModule instance, VineDirectRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUpdateUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
