/*
 * Supplies ComicFavoriteLoadMoreUseCase instances by delegating to ComicFavoriteModule. A call to
 * get() resolves the repository and both schedulers through provideInstance and passes the values
 * to proxyProvideComicFavoriteLoadMoreUseCase. The proxy invokes
 * provideComicFavoriteLoadMoreUseCase on the module and rejects a null result with a
 * NullPointerException. create builds the factory from the module and three providers, the same
 * four arguments as the constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.inject;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain.ComicFavoriteLoadMoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComicFavoriteModule_ProvideComicFavoriteLoadMoreUseCaseFactory
        implements Factory<ComicFavoriteLoadMoreUseCase> {

    public final ComicFavoriteModule module;
    public final Provider<ComicFavoriteRepository> repositoryProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> uiSchedulerProvider;

    /**
     * Stores the module and the three providers without resolving them; nothing is built until
     * get() or provideInstance is called.
     */
    public ComicFavoriteModule_ProvideComicFavoriteLoadMoreUseCaseFactory(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider,
                                                                          Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;

    }

    @Override
    public ComicFavoriteLoadMoreUseCase get() {
        return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static ComicFavoriteLoadMoreUseCase provideInstance(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider,
                                                               Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        // The IO scheduler becomes the first scheduler argument and the UI scheduler the second,
        // as the module's provider method expects.
        return proxyProvideComicFavoriteLoadMoreUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    }

    public static ComicFavoriteModule_ProvideComicFavoriteLoadMoreUseCaseFactory create(ComicFavoriteModule module, Provider<ComicFavoriteRepository> repositoryProvider,
                                                                                        Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        return new ComicFavoriteModule_ProvideComicFavoriteLoadMoreUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    /**
     * Can be called directly with an already-resolved repository and schedulers, skipping the
     * providers entirely.
     */
    public static ComicFavoriteLoadMoreUseCase proxyProvideComicFavoriteLoadMoreUseCase(ComicFavoriteModule instance, ComicFavoriteRepository repository,
                                                                                        Scheduler ioScheduler, Scheduler uiScheduler) {
        return Preconditions
                .checkNotNull(instance.provideComicFavoriteLoadMoreUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
