/*
 * Dagger factory that builds a GetAlbumHistoryUseCase through the module's @Provides method. It
 * holds the module and one provider for each argument; get hands them to provideInstance, which
 * resolves the repository, IO scheduler and UI scheduler and passes them to the proxy, and the
 * proxy rejects a null result. The factory keeps no instance, so any ActivityScope reuse has to
 * come from whatever wraps it.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.content;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.GetAlbumHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicWebReaderModule_ProvidesGetAlbumHistoryUseCaseFactory implements Factory<GetAlbumHistoryUseCase> {
  public final ComicWebReaderModule module;

  public final Provider<ComicReadingHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ComicWebReaderModule_ProvidesGetAlbumHistoryUseCaseFactory(ComicWebReaderModule module,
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

  public static GetAlbumHistoryUseCase provideInstance(ComicWebReaderModule module,
      Provider<ComicReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Providers are resolved at each call, in argument order, so a provider that creates a new
    // object per get gives every use case its own.
    return proxyProvidesGetAlbumHistoryUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ComicWebReaderModule_ProvidesGetAlbumHistoryUseCaseFactory create(
      ComicWebReaderModule module, Provider<ComicReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ComicWebReaderModule_ProvidesGetAlbumHistoryUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetAlbumHistoryUseCase proxyProvidesGetAlbumHistoryUseCase(
      ComicWebReaderModule instance, ComicReadingHistoryRepository repository,
      Scheduler ioScheduler, Scheduler uiScheduler) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesGetAlbumHistoryUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
