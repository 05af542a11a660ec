/*
 * Dagger factory for the module's delete-history binding. create stores the module and three
 * providers, and get passes them to provideInstance. provideInstance resolves the repository, the
 * IO scheduler and the UI scheduler and hands them to proxyProvideDeleteAlbumHsitoryUseCase. That
 * method calls the module's provides method and rejects a null result, so the module instance
 * decides how the use case is built.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicReadingHistoryModule_ProvideDeleteAlbumHsitoryUseCaseFactory implements Factory<DeleteAlbumHistoryUseCase> {
    /**
     * Module whose provides method builds the use case; the same module is reused on every get
     * call.
     */
    public final ComicReadingHistoryModule module;

    public final Provider<ComicReadingHistoryRepository> repositoryProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> uiSchedulerProvider;

    public ComicReadingHistoryModule_ProvideDeleteAlbumHsitoryUseCaseFactory(
            ComicReadingHistoryModule module,
            Provider<ComicReadingHistoryRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    @Override
    public DeleteAlbumHistoryUseCase get() {
        // No result is cached here, so each call runs the module method again and yields a new use
        // case.
        return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static DeleteAlbumHistoryUseCase provideInstance(
            ComicReadingHistoryModule module,
            Provider<ComicReadingHistoryRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        // Providers are resolved in the order repository, IO, UI, which matches the parameter
        // order of the module method.
        return proxyProvideDeleteAlbumHsitoryUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    }

    public static ComicReadingHistoryModule_ProvideDeleteAlbumHsitoryUseCaseFactory create(
            ComicReadingHistoryModule module,
            Provider<ComicReadingHistoryRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        return new ComicReadingHistoryModule_ProvideDeleteAlbumHsitoryUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static DeleteAlbumHistoryUseCase proxyProvideDeleteAlbumHsitoryUseCase(
            ComicReadingHistoryModule instance,
            ComicReadingHistoryRepository repository,
            Scheduler ioScheduler,
            Scheduler uiScheduler) {
        // If the module method returns null, Preconditions.checkNotNull throws a
        // NullPointerException with this message instead of returning null to the caller.
        return Preconditions.checkNotNull(instance.provideDeleteAlbumHsitoryUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
