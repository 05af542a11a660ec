/*
 * Dagger factory for the load-more transformer set. get() delegates through provideInstance and
 * proxyProvideLoadMoreUseCaseTransformer to the module method, then checks that the set is
 * non-null. The factory holds no result, so each call returns a new set built by the module.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class NewsCollectionListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> {
    /**
     * Module instance, set at construction and reused by every get() call.
     */
    public final NewsCollectionListTransformerModule module;

    public NewsCollectionListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(NewsCollectionListTransformerModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> get() {
        // No caching here; every call asks the module for a new set.
        return provideInstance(module);
    }

    public static Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> provideInstance(
            NewsCollectionListTransformerModule module) {
        return proxyProvideLoadMoreUseCaseTransformer(module);
    }

    public static NewsCollectionListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
            NewsCollectionListTransformerModule module) {
        // Wraps the module so that the factory can be handed to the graph and called later.
        return new NewsCollectionListTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
    }

    public static Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> proxyProvideLoadMoreUseCaseTransformer(
            NewsCollectionListTransformerModule instance) {
        // A null set from the module makes Preconditions.checkNotNull throw a NullPointerException
        // with this message, because the binding is not @Nullable.
        return Preconditions.checkNotNull(instance.provideLoadMoreUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
