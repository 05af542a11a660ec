/*
 * Factory that produces a ComicFavoriteGetListUseCase from ComicFavoriteModule. get() calls
 * provideInstance, which pulls the repository, IO scheduler and UI scheduler from their providers
 * and hands them to proxyProvideComicFavoriteGetListUseCase. That method calls the module's
 * provider method and throws a NullPointerException with the given message if it returns null. The
 * static create method and the proxy let callers build the factory or an instance without going
 * through get().
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteGetListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicFavoriteModule_ProvideComicFavoriteGetListUseCaseFactory
        implements Factory<ComicFavoriteGetListUseCase> {

    /**
     * Fields are fixed at construction; the providers are kept rather than their values, so each
     * get() can resolve them anew.
     */
    public final ComicFavoriteModule module;
    public final Provider<ComicFavoriteRepository> repositoryProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> uiSchedulerProvider;

    public ComicFavoriteModule_ProvideComicFavoriteGetListUseCaseFactory(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider,
                                                                         Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    /**
     * Each call asks the three providers again and builds a fresh use case through the module; any
     * caching comes from the surrounding scope, not from this factory.
     */
    @Override
    public ComicFavoriteGetListUseCase get() {
        return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static ComicFavoriteGetListUseCase provideInstance(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        // The providers are read in the order repository, IO scheduler, UI scheduler, matching the
        // module method's parameter order.
        return proxyProvideComicFavoriteGetListUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    }

    public static ComicFavoriteModule_ProvideComicFavoriteGetListUseCaseFactory create(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider,
                                                                                      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        return new ComicFavoriteModule_ProvideComicFavoriteGetListUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static ComicFavoriteGetListUseCase proxyProvideComicFavoriteGetListUseCase(ComicFavoriteModule instance, ComicFavoriteRepository repository,
                                                                                      Scheduler ioScheduler, Scheduler uiScheduler) {
        return Preconditions
                .checkNotNull(instance.provideComicFavoriteGetListUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
