/*
 * Dagger factory for UpdateAlbumHistoryUseCase, built the same way as the get-history factory: the
 * module and the providers for repository, IO scheduler and UI scheduler are held as fields, and
 * each get resolves the three providers and calls the module's @Provides method through the proxy.
 * A null from the module becomes a NullPointerException, and no result is cached here.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.content;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.UpdateAlbumHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicWebReaderModule_ProvidesUpdateAlbumHistoryUseCaseFactory implements Factory<UpdateAlbumHistoryUseCase> {
  public final ComicWebReaderModule module;

  public final Provider<ComicReadingHistoryRepository> repositoryProvider;

  /**
   * Paired with uiSchedulerProvider below; both are Provider<Scheduler>, so the constructor order,
   * IO before UI, is the only thing that tells them apart.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ComicWebReaderModule_ProvidesUpdateAlbumHistoryUseCaseFactory(ComicWebReaderModule module,
      Provider<ComicReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public UpdateAlbumHistoryUseCase get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static UpdateAlbumHistoryUseCase provideInstance(ComicWebReaderModule module,
      Provider<ComicReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Each call resolves fresh values from the providers before the module runs, so the use case
    // gets whatever they return at that moment.
    return proxyProvidesUpdateAlbumHistoryUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ComicWebReaderModule_ProvidesUpdateAlbumHistoryUseCaseFactory create(
      ComicWebReaderModule module, Provider<ComicReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Only stores the arguments; nothing is resolved until get runs.
    return new ComicWebReaderModule_ProvidesUpdateAlbumHistoryUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static UpdateAlbumHistoryUseCase proxyProvidesUpdateAlbumHistoryUseCase(
      ComicWebReaderModule instance, ComicReadingHistoryRepository repository,
      Scheduler ioScheduler, Scheduler uiScheduler) {
    return Preconditions.checkNotNull(instance.providesUpdateAlbumHistoryUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
