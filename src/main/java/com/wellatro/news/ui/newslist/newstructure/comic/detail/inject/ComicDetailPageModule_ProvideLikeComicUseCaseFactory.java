/*
 * Dagger factory that builds a LikeComicUseCase by calling ComicDetailPageModule with a favorite
 * repository and the IO and UI schedulers taken from three providers. The call chain runs get(),
 * then provideInstance, then the proxy, then the module method. The providers are read freshly on
 * each call, and the result is null-checked before it is returned.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.LikeComicUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicDetailPageModule_ProvideLikeComicUseCaseFactory implements Factory<LikeComicUseCase> {
  public final ComicDetailPageModule module;

  /**
   * This provider is queried on each get(), so a provider that is not scoped can hand each new use
   * case a different repository.
   */
  public final Provider<ComicFavoriteRepository> repositoryProvider;

  /**
   * The IO and UI providers have the same type and are told apart only by their position in the
   * constructor and in create(). Reversing them would compile and would silently swap the
   * schedulers the use case receives.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ComicDetailPageModule_ProvideLikeComicUseCaseFactory(ComicDetailPageModule module,
      Provider<ComicFavoriteRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LikeComicUseCase get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LikeComicUseCase provideInstance(ComicDetailPageModule module,
      Provider<ComicFavoriteRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The repository is resolved first, then the IO scheduler, then the UI scheduler. The argument
    // order must match the module method's parameter order, because both scheduler arguments have
    // the same type.
    return proxyProvideLikeComicUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ComicDetailPageModule_ProvideLikeComicUseCaseFactory create(
      ComicDetailPageModule module, Provider<ComicFavoriteRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ComicDetailPageModule_ProvideLikeComicUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LikeComicUseCase proxyProvideLikeComicUseCase(ComicDetailPageModule instance,
      ComicFavoriteRepository repository, Scheduler ioScheduler, Scheduler uiScheduler) {
    // checkNotNull turns a null return from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideLikeComicUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
