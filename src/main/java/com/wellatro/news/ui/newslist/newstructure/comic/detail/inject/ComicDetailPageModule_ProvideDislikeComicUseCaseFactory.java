/*
 * Dagger factory that builds a DislikeComicUseCase from ComicDetailPageModule plus three
 * providers: one for the favorite repository and one each for the IO and UI schedulers. get()
 * resolves all three providers at call time and hands the values to the module method through the
 * proxy, which rejects a null result. Nothing is cached here, so each get() yields a new use case
 * built by the module.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DislikeComicUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicDetailPageModule_ProvideDislikeComicUseCaseFactory implements Factory<DislikeComicUseCase> {
  public final ComicDetailPageModule module;

  /**
   * This provider is asked for a repository on every get(), not once at construction.
   */
  public final Provider<ComicFavoriteRepository> repositoryProvider;

  /**
   * The IO and UI providers share the Scheduler type. Passing them to create() in the wrong order
   * would still compile and would give the use case the two schedulers reversed.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ComicDetailPageModule_ProvideDislikeComicUseCaseFactory(ComicDetailPageModule module,
      Provider<ComicFavoriteRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DislikeComicUseCase get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static DislikeComicUseCase provideInstance(ComicDetailPageModule module,
      Provider<ComicFavoriteRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Providers are read in the order repository, IO, UI. Each call asks every provider again, so
    // whether values are shared depends on how those providers are scoped.
    return proxyProvideDislikeComicUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ComicDetailPageModule_ProvideDislikeComicUseCaseFactory create(
      ComicDetailPageModule module, Provider<ComicFavoriteRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ComicDetailPageModule_ProvideDislikeComicUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static DislikeComicUseCase proxyProvideDislikeComicUseCase(ComicDetailPageModule instance,
      ComicFavoriteRepository repository, Scheduler ioScheduler, Scheduler uiScheduler) {
    // A null use case from the module becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideDislikeComicUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
