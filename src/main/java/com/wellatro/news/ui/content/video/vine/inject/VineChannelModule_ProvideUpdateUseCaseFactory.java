/*
 * Provides the FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository used by the vine
 * channel graph to fetch updated card lists. Every get resolves the NormalChannelRepository along
 * with the IO and UI schedulers and defers to VineChannelModule.provideUpdateUseCase. The static
 * create and provideInstance paths serve callers that keep a factory and callers that do not.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineChannelModule_ProvideUpdateUseCaseFactory implements Factory<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> {
  public final VineChannelModule module;

  public final Provider<NormalChannelRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineChannelModule_ProvideUpdateUseCaseFactory(VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository get() {
    // No result is stored on the factory, so each call may produce a new wrapper.
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository provideInstance(
      VineChannelModule module, Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The IO scheduler is passed before the UI scheduler; swapping the providers would silently
    // swap which scheduler each role receives, since both share one type.
    return proxyProvideUpdateUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineChannelModule_ProvideUpdateUseCaseFactory create(VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new VineChannelModule_ProvideUpdateUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository proxyProvideUpdateUseCase(
      VineChannelModule instance, NormalChannelRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // The module's return value is null-checked, and a null raises a NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(instance.provideUpdateUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
