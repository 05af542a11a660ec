/*
 * Factory for DeleteComicFavoritesUseCase that builds each instance through ComicFavoriteModule.
 * get() delegates to provideInstance, which resolves the repository and the IO and UI schedulers
 * from their providers. It then calls proxyProvideDeleteComicFavoriteUseCase, which invokes the
 * module's provideDeleteComicFavoriteUseCase and fails with a NullPointerException if that yields
 * null. The static methods allow the same construction path with or without a factory instance.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.DeleteComicFavoritesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicFavoriteModule_ProvideDeleteComicFavoriteUseCaseFactory
        implements Factory<DeleteComicFavoritesUseCase> {

    public final ComicFavoriteModule module;
    public final Provider<ComicFavoriteRepository> repositoryProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> uiSchedulerProvider;

    /**
     * Keeps the four collaborators as given; a null provider here only surfaces later, when get()
     * calls it.
     */
    public ComicFavoriteModule_ProvideDeleteComicFavoriteUseCaseFactory(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider,
                                                                        Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    @Override
    public DeleteComicFavoritesUseCase get() {
        return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static DeleteComicFavoritesUseCase provideInstance(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider,
                                                               Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        // Provider order matters: swapping the two scheduler providers would hand the UI scheduler
        // to the use case as its thread scheduler.
        return proxyProvideDeleteComicFavoriteUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    }

    public static ComicFavoriteModule_ProvideDeleteComicFavoriteUseCaseFactory create(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider,
                                                                                      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        return new ComicFavoriteModule_ProvideDeleteComicFavoriteUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    /**
     * The module method is named provideDeleteComicFavoriteUseCase in the singular, though it
     * returns DeleteComicFavoritesUseCase; both names must match exactly for this call to compile.
     */
    public static DeleteComicFavoritesUseCase proxyProvideDeleteComicFavoriteUseCase(ComicFavoriteModule instance, ComicFavoriteRepository repository,
                                                                                     Scheduler ioScheduler, Scheduler uiScheduler) {
        return Preconditions
                .checkNotNull(instance.provideDeleteComicFavoriteUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
