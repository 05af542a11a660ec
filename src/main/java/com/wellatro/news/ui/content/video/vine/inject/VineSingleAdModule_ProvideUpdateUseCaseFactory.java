/*
 * Supplies the FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository that
 * VineSingleAdModule builds from a VineDirectRepository plus IO and UI schedulers. get calls the
 * static provideInstance with the stored module and providers. provideInstance resolves
 * repository, IO scheduler and UI scheduler in that order, then calls proxyProvideUpdateUseCase.
 * That method runs the module's provideUpdateUseCase and throws NullPointerException if it returns
 * null. The presenter factory resolves this use case last and passes it as the final presenter
 * argument.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineSingleAdModule_ProvideUpdateUseCaseFactory
    implements Factory<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> {
  public final VineSingleAdModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineSingleAdModule_ProvideUpdateUseCaseFactory(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository get() {
    // Each call resolves all three providers again and constructs a new wrapper.
    return provideInstance(
        module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideInstance(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Unlike the ref-count factories, this one passes two distinct schedulers to the module.
    return proxyProvideUpdateUseCase(
        module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineSingleAdModule_ProvideUpdateUseCaseFactory create(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineSingleAdModule_ProvideUpdateUseCaseFactory(
        module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository
      proxyProvideUpdateUseCase(
          VineSingleAdModule instance,
          VineDirectRepository repository,
          Scheduler ioScheduler,
          Scheduler uiScheduler) {
    // A non-null result is returned as is; a null one causes checkNotNull to throw with the
    // @Provides message.
    return Preconditions.checkNotNull(
        instance.provideUpdateUseCase(repository, ioScheduler, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
