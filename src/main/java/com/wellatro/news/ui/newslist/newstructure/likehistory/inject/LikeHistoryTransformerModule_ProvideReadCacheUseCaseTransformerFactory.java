/*
 * Supplies the @ReadCacheUseCaseTransformers set from LikeHistoryTransformerModule. get()
 * delegates to provideInstance, and provideInstance delegates to
 * proxyProvideReadCacheUseCaseTransformer. The proxy calls provideReadCacheUseCaseTransformer on
 * the module and refuses null. Nothing is cached here, and every call into the module creates a
 * new two-element LinkedHashSet.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class LikeHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory
        implements Factory<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> {
    public final LikeHistoryTransformerModule module;


    public LikeHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory(
            LikeHistoryTransformerModule module) {
        this.module = module;
    }


    @Override
    public Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> get() {
        return provideInstance(module);
    }


    /**
     * Static so callers holding only the module can obtain the set without creating a factory.
     */
    public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> provideInstance(
            LikeHistoryTransformerModule module) {
        return proxyProvideReadCacheUseCaseTransformer(module);
    }


    /**
     * Stores the module and builds nothing; the set is created on the first get() call.
     */
    public static LikeHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory create(
            LikeHistoryTransformerModule module) {
        return new LikeHistoryTransformerModule_ProvideReadCacheUseCaseTransformerFactory(module);
    }


    /**
     * A null result would throw NullPointerException with the message below; the shown module
     * method returns a new set on every call.
     */
    public static Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> proxyProvideReadCacheUseCaseTransformer(
            LikeHistoryTransformerModule instance) {
        return Preconditions
                .checkNotNull(
                        instance.provideReadCacheUseCaseTransformer(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
