/*
 * Dagger factory for the refresh transformer set. get() passes through provideInstance and
 * proxyProvideRefreshUseCaseTransformer to the module method, then rejects a null result. Since
 * nothing is stored, every get() yields a new set from the module.
 */
package com.wellatro.news.ui.newsmain.newscollection.inject;

import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class NewsCollectionListTransformerModule_ProvideRefreshUseCaseTransformerFactory implements Factory<Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>>> {
    /**
     * Module instance, set at construction and shared by every get() call.
     */
    public final NewsCollectionListTransformerModule module;

    public NewsCollectionListTransformerModule_ProvideRefreshUseCaseTransformerFactory(NewsCollectionListTransformerModule module) {
        this.module = module;
    }

    @Override
    public Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> get() {
        // Each call goes back to the module, so a new set is returned every time.
        return provideInstance(module);
    }

    public static Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> provideInstance(
            NewsCollectionListTransformerModule module) {
        return proxyProvideRefreshUseCaseTransformer(module);
    }

    public static NewsCollectionListTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
            NewsCollectionListTransformerModule module) {
        // Wraps the module so that the factory can be handed to the graph and called later.
        return new NewsCollectionListTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
    }

    public static Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> proxyProvideRefreshUseCaseTransformer(
            NewsCollectionListTransformerModule instance) {
        // The binding is not @Nullable, so Preconditions.checkNotNull throws a
        // NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideRefreshUseCaseTransformer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
