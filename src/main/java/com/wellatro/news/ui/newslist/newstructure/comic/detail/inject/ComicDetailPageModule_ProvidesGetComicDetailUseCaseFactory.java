/*
 * Dagger factory for GetComicDetailUseCase. It combines ComicDetailPageModule with providers for
 * the comic detail repository and the IO and UI schedulers. get() resolves the three providers and
 * passes their values through the proxy to the module method, which builds a new use case each
 * time. The result is checked for null before it is returned.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.data.ComicDetailRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.domain.GetComicDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicDetailPageModule_ProvidesGetComicDetailUseCaseFactory implements Factory<GetComicDetailUseCase> {
  public final ComicDetailPageModule module;

  /**
   * Resolved again on every get(). Whether the same repository is reused depends on how this
   * provider is scoped, not on this factory.
   */
  public final Provider<ComicDetailRepository> repositoryProvider;

  /**
   * The IO and UI providers share the Scheduler type, so their order in the constructor and in
   * create() is the only thing that keeps them apart.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ComicDetailPageModule_ProvidesGetComicDetailUseCaseFactory(ComicDetailPageModule module,
      Provider<ComicDetailRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public GetComicDetailUseCase get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetComicDetailUseCase provideInstance(ComicDetailPageModule module,
      Provider<ComicDetailRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Values are pulled in the order repository, IO, UI and passed in that same order to the
    // module method, whose two scheduler parameters are also both of type Scheduler.
    return proxyProvidesGetComicDetailUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ComicDetailPageModule_ProvidesGetComicDetailUseCaseFactory create(
      ComicDetailPageModule module, Provider<ComicDetailRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ComicDetailPageModule_ProvidesGetComicDetailUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetComicDetailUseCase proxyProvidesGetComicDetailUseCase(
      ComicDetailPageModule instance, ComicDetailRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // A null use case from the module throws a NullPointerException with this message, so nothing
    // null is handed on.
    return Preconditions.checkNotNull(instance.providesGetComicDetailUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
