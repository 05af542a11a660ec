/*
 * Produces the delete-favorite use case by pulling the repository and both schedulers from their
 * providers and passing them to the module's provides method. The component obtains this factory
 * through create() and wraps it in a memoizing provider, which is where the single shared instance
 * comes from. provideInstance and the proxy method are static, so they also serve callers that
 * already hold the providers or the resolved values.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data.MiguFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguDeleteFavoriteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings(value = "ALL")
public final class MiguFavoriteModule_ProvideMiguDeleteFavoriteUseCaseFactory
        implements Factory<MiguDeleteFavoriteUseCase> {
    public final MiguFavoriteModule module;

    public final Provider<MiguFavoriteRepository> repositoryProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> uiSchedulerProvider;

    public MiguFavoriteModule_ProvideMiguDeleteFavoriteUseCaseFactory(
            MiguFavoriteModule module,
            Provider<MiguFavoriteRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    @Override
    public MiguDeleteFavoriteUseCase get() {
        // Nothing is cached here: every call resolves the providers again and asks the module for
        // a new use case.
        return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static MiguDeleteFavoriteUseCase provideInstance(
            MiguFavoriteModule module,
            Provider<MiguFavoriteRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        // The providers are resolved in argument order, repository first, before the module method
        // runs.
        return proxyProvideMiguDeleteFavoriteUseCase(
                module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    }

    public static MiguFavoriteModule_ProvideMiguDeleteFavoriteUseCaseFactory create(
            MiguFavoriteModule module,
            Provider<MiguFavoriteRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        // Only stores the module and providers; nothing is resolved until get() is called.
        return new MiguFavoriteModule_ProvideMiguDeleteFavoriteUseCaseFactory(
                module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    public static MiguDeleteFavoriteUseCase proxyProvideMiguDeleteFavoriteUseCase(
            MiguFavoriteModule instance,
            MiguFavoriteRepository repository,
            Scheduler ioScheduler,
            Scheduler uiScheduler) {
        // If the module's method returns null, this becomes a NullPointerException carrying this
        // message instead of a null flowing into the graph.
        return Preconditions.checkNotNull(
                instance.provideMiguDeleteFavoriteUseCase(repository, ioScheduler, uiScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
