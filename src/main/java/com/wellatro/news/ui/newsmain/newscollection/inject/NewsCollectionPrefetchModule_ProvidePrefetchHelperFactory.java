/*
 * Supplies a VideoCollectionPrefetchHelper to the Dagger graph by delegating to
 * NewsCollectionPrefetchModule.providePrefetchHelper. get() goes through the static
 * provideInstance, which resolves the refresh and load-more use case providers and passes both use
 * cases to proxyProvidePrefetchHelper. That method calls the module and rejects a null result.
 * create() builds the factory from the same three inputs as the constructor. The factory keeps no
 * helper of its own, so any reuse of one instance depends on whatever wraps it.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionLoadMoreUseCase;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsCollectionPrefetchModule_ProvidePrefetchHelperFactory implements Factory<VideoCollectionPrefetchHelper> {
    public final NewsCollectionPrefetchModule module;

    public final Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider;

    public final Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider;

    public NewsCollectionPrefetchModule_ProvidePrefetchHelperFactory(
            NewsCollectionPrefetchModule module,
            Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider,
            Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
        this.module = module;
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.loadMoreUseCaseProvider = loadMoreUseCaseProvider;
    }

    @Override
    public VideoCollectionPrefetchHelper get() {
        // Each get() call repeats the whole chain, so the module method runs once per request
        // unless a scoping wrapper caches the result.
        return provideInstance(module, refreshUseCaseProvider, loadMoreUseCaseProvider);
    }

    public static VideoCollectionPrefetchHelper provideInstance(NewsCollectionPrefetchModule module,
                                                                Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider, Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
        // Both providers are resolved on every call, refresh first and then load-more, before the
        // module sees either value.
        return proxyProvidePrefetchHelper(module, refreshUseCaseProvider.get(), loadMoreUseCaseProvider.get());
    }

    public static NewsCollectionPrefetchModule_ProvidePrefetchHelperFactory create(
            NewsCollectionPrefetchModule module,
            Provider<NewsCollectionRefreshUseCase> refreshUseCaseProvider,
            Provider<NewsCollectionLoadMoreUseCase> loadMoreUseCaseProvider) {
        return new NewsCollectionPrefetchModule_ProvidePrefetchHelperFactory(module, refreshUseCaseProvider, loadMoreUseCaseProvider);
    }

    public static VideoCollectionPrefetchHelper proxyProvidePrefetchHelper(
            NewsCollectionPrefetchModule instance, NewsCollectionRefreshUseCase refreshUseCase,
            NewsCollectionLoadMoreUseCase loadMoreUseCase) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message, because the @Provides method is not marked @Nullable. A non-null helper is
        // returned as is.
        return Preconditions.checkNotNull(
                instance.providePrefetchHelper(refreshUseCase, loadMoreUseCase),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
