/*
 * Factory for ComicFavoriteRefreshUseCase that routes every request through ComicFavoriteModule.
 * get() forwards to the static provideInstance, which calls get() on the repository, IO-scheduler
 * and UI-scheduler providers. provideInstance then passes the results to
 * proxyProvideComicFavoriteRefreshUseCase. That proxy calls the module's
 * provideComicFavoriteRefreshUseCase and checks the result is not null before returning it. No
 * state changes after construction, so one factory can serve any number of get() calls.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteRefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicFavoriteModule_ProvideComicFavoriteRefreshUseCaseFactory
        implements Factory<ComicFavoriteRefreshUseCase> {

    /**
     * The module instance whose provider method does the actual construction; the three providers
     * feed it its arguments.
     */
    public final ComicFavoriteModule module;
    public final Provider<ComicFavoriteRepository> repositoryProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> uiSchedulerProvider;

    public ComicFavoriteModule_ProvideComicFavoriteRefreshUseCaseFactory(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider,
                                                                         Provider<Scheduler> ioSchedulerProvider,
                                                                         Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    @Override
    public ComicFavoriteRefreshUseCase get() {
        // A new ComicFavoriteRefreshUseCase results on every call, because the module method
        // constructs one each time.
        return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static ComicFavoriteRefreshUseCase provideInstance(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider,
                                                               Provider<Scheduler> ioSchedulerProvider,
                                                               Provider<Scheduler> uiSchedulerProvider) {
        return proxyProvideComicFavoriteRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    }

    /**
     * A static alternative to the constructor that takes the same four arguments and performs no
     * extra work.
     */
    public static ComicFavoriteModule_ProvideComicFavoriteRefreshUseCaseFactory create(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider,
                                                                                        Provider<Scheduler> ioSchedulerProvider,
                                                                                        Provider<Scheduler> uiSchedulerProvider) {
        return new ComicFavoriteModule_ProvideComicFavoriteRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static ComicFavoriteRefreshUseCase proxyProvideComicFavoriteRefreshUseCase(ComicFavoriteModule instance, ComicFavoriteRepository repository,
                                                                                       Scheduler ioScheduler, Scheduler uiScheduler) {
        // If the module method returned null, checkNotNull would throw a NullPointerException
        // carrying the message below instead of returning.
        return Preconditions
                .checkNotNull(instance.provideComicFavoriteRefreshUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
