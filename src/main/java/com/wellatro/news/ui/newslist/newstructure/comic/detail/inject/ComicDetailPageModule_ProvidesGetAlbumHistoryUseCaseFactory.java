/*
 * Dagger factory that produces a GetAlbumHistoryUseCase from ComicDetailPageModule, a
 * reading-history repository provider and the IO and UI scheduler providers. create() stores the
 * module and the three providers. get() pulls a value from each provider, passes them to the
 * module method through the proxy, and throws if the module returns null. No result is stored, so
 * repeated calls produce separate use cases unless something outside this class caches one.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.GetAlbumHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicDetailPageModule_ProvidesGetAlbumHistoryUseCaseFactory implements Factory<GetAlbumHistoryUseCase> {
  public final ComicDetailPageModule module;

  /**
   * This repository provider is distinct from the favorite repository used by the like and dislike
   * factories. It supplies the reading-history repository.
   */
  public final Provider<ComicReadingHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Positional twin of the IO provider. Both are Provider of Scheduler, so the compiler cannot
   * catch the two being swapped in create().
   */
  public final Provider<Scheduler> uiSchedulerProvider;

  public ComicDetailPageModule_ProvidesGetAlbumHistoryUseCaseFactory(ComicDetailPageModule module,
      Provider<ComicReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public GetAlbumHistoryUseCase get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetAlbumHistoryUseCase provideInstance(ComicDetailPageModule module,
      Provider<ComicReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Every provider is asked again on each call, in the order repository, IO, UI, which matches
    // the parameter order of the module method.
    return proxyProvidesGetAlbumHistoryUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ComicDetailPageModule_ProvidesGetAlbumHistoryUseCaseFactory create(
      ComicDetailPageModule module,
      Provider<ComicReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ComicDetailPageModule_ProvidesGetAlbumHistoryUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetAlbumHistoryUseCase proxyProvidesGetAlbumHistoryUseCase(
      ComicDetailPageModule instance, ComicReadingHistoryRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // Guards the contract that a @Provides method without @Nullable never returns null. A null
    // result fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providesGetAlbumHistoryUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
