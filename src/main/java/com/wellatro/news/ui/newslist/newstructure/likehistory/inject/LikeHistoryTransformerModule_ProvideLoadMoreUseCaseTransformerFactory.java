/*
 * Supplies the @LoadMoreUseCaseTransformers set from LikeHistoryTransformerModule. get() passes
 * the stored module to provideInstance, which calls proxyProvideLoadMoreUseCaseTransformer. That
 * method invokes provideLoadMoreUseCaseTransformer and rejects a null result. This class holds no
 * cached value, and the module method creates a new LinkedHashSet on each call.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class LikeHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory
        implements Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
    public final LikeHistoryTransformerModule module;


    public LikeHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(
            LikeHistoryTransformerModule module) {
        this.module = module;
    }


    @Override
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
        return provideInstance(module);
    }


    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(
            LikeHistoryTransformerModule module) {
        return proxyProvideLoadMoreUseCaseTransformer(module);
    }


    /**
     * Wraps the module only; no set is built until get() runs.
     */
    public static LikeHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory create(
            LikeHistoryTransformerModule module) {
        return new LikeHistoryTransformerModule_ProvideLoadMoreUseCaseTransformerFactory(module);
    }


    /**
     * Throws NullPointerException with the message below if the module returns null; the shown
     * module method returns a new set on every call.
     */
    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideLoadMoreUseCaseTransformer(
            LikeHistoryTransformerModule instance) {
        return Preconditions
                .checkNotNull(
                        instance.provideLoadMoreUseCaseTransformer(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
