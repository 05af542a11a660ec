/*
 * Supplies an UpdateFavoriteReadingHistoryUseCase to Dagger by delegating to
 * ComicFavoriteModule.provideUpdateFavoriteReadingHistoryUseCase. The factory holds the module and
 * three providers: one for the repository and one each for the io and ui schedulers. On each get()
 * it resolves all three providers and passes their values, with the module, to the static proxy.
 * The proxy rejects a null result. Nothing is cached, so every get() returns whatever the module
 * method builds from the current provider values.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.UpdateFavoriteReadingHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicFavoriteModule_ProvideUpdateFavoriteReadingHistoryUseCaseFactory implements Factory<UpdateFavoriteReadingHistoryUseCase> {
  public final ComicFavoriteModule module;

  public final Provider<ComicFavoriteRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ComicFavoriteModule_ProvideUpdateFavoriteReadingHistoryUseCaseFactory(
      ComicFavoriteModule module,
      Provider<ComicFavoriteRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public UpdateFavoriteReadingHistoryUseCase get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static UpdateFavoriteReadingHistoryUseCase provideInstance(
      ComicFavoriteModule module,
      Provider<ComicFavoriteRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Providers are resolved at call time rather than at construction, so whether the repository
    // and schedulers are shared or fresh depends only on how those providers are scoped.
    return proxyProvideUpdateFavoriteReadingHistoryUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Stores the module and providers without resolving any of them; the first provider lookup
   * happens on the first get().
   */
  public static ComicFavoriteModule_ProvideUpdateFavoriteReadingHistoryUseCaseFactory create(
      ComicFavoriteModule module,
      Provider<ComicFavoriteRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ComicFavoriteModule_ProvideUpdateFavoriteReadingHistoryUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static UpdateFavoriteReadingHistoryUseCase proxyProvideUpdateFavoriteReadingHistoryUseCase(
      ComicFavoriteModule instance,
      ComicFavoriteRepository repository,
      Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so get() never hands null to the object graph.
    return Preconditions.checkNotNull(instance.provideUpdateFavoriteReadingHistoryUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
