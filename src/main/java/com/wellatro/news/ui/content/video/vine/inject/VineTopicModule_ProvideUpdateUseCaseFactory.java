/*
 * Supplies a FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository to the graph by calling
 * VineTopicModule.provideUpdateUseCase. The constructor, or create, stores the module and three
 * providers. get hands them to provideInstance, which pulls one repository and two schedulers from
 * the providers. It then passes them to proxyProvideUpdateUseCase, which calls the module and
 * rejects a null result.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.ui.content.video.vine.data.VineTopicRepository;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineTopicModule_ProvideUpdateUseCaseFactory implements Factory<FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository> {
  public final VineTopicModule module;

  public final Provider<VineTopicRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineTopicModule_ProvideUpdateUseCaseFactory(VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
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
      VineTopicModule module, Provider<VineTopicRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Every call to get resolves all three providers again, and this factory keeps no result of
    // its own. Whether the repository and schedulers are shared therefore depends on how those
    // providers are scoped.
    return proxyProvideUpdateUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the module and providers without resolving
   * any of them.
   */
  public static VineTopicModule_ProvideUpdateUseCaseFactory create(VineTopicModule module,
      Provider<VineTopicRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineTopicModule_ProvideUpdateUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository proxyProvideUpdateUseCase(
      VineTopicModule instance, VineTopicRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // A null from the module method throws a NullPointerException carrying this message rather
    // than entering the graph.
    return Preconditions.checkNotNull(instance.provideUpdateUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
