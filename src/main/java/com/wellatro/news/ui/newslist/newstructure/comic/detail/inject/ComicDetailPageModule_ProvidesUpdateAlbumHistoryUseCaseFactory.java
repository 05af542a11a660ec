/*
 * Builds an UpdateAlbumHistoryUseCase for injection from a ComicReadingHistoryRepository and two
 * Schedulers, one passed as the io scheduler and one as the UI scheduler. The factory keeps the
 * module and three providers. get() hands them to provideInstance, which resolves each provider
 * and passes the values to the module's providesUpdateAlbumHistoryUseCase. The result is checked
 * for null before it is returned.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.UpdateAlbumHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicDetailPageModule_ProvidesUpdateAlbumHistoryUseCaseFactory implements
    Factory<UpdateAlbumHistoryUseCase> {
  public final ComicDetailPageModule module;

  public final Provider<ComicReadingHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public ComicDetailPageModule_ProvidesUpdateAlbumHistoryUseCaseFactory(
      ComicDetailPageModule module,
      Provider<ComicReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public UpdateAlbumHistoryUseCase get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static UpdateAlbumHistoryUseCase provideInstance(
      ComicDetailPageModule module,
      Provider<ComicReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // Each call resolves all three providers afresh, in the order repository, io scheduler, UI
    // scheduler. Whether that yields new or shared objects depends on the providers given to
    // create or the constructor.
    return proxyProvidesUpdateAlbumHistoryUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ComicDetailPageModule_ProvidesUpdateAlbumHistoryUseCaseFactory create(
      ComicDetailPageModule module,
      Provider<ComicReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new ComicDetailPageModule_ProvidesUpdateAlbumHistoryUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static UpdateAlbumHistoryUseCase proxyProvidesUpdateAlbumHistoryUseCase(
      ComicDetailPageModule instance,
      ComicReadingHistoryRepository repository,
      Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // A null use case from the module is rejected here with a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNull(
        instance.providesUpdateAlbumHistoryUseCase(repository, ioScheduler,uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
