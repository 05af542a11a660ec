/*
 * Supplies the @RefreshUseCaseTransformers set from LikeHistoryTransformerModule. get() goes
 * through provideInstance to proxyProvideRefreshUseCaseTransformer, which calls
 * provideRefreshUseCaseTransformer and rejects null. The factory caches nothing. The module
 * returns a new four-element LinkedHashSet on each call, ordered with the two list transformers
 * first and the two tip transformers after them.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class LikeHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory
        implements
            Factory<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> {
    public final LikeHistoryTransformerModule module;


    public LikeHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory(
            LikeHistoryTransformerModule module) {
        this.module = module;
    }


    @Override
    public Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> get() {
        return provideInstance(module);
    }


    /**
     * Static so the set can be obtained from a module alone, without a factory instance.
     */
    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> provideInstance(
            LikeHistoryTransformerModule module) {
        return proxyProvideRefreshUseCaseTransformer(module);
    }


    /**
     * Only wraps the module; no transformer is created until get() runs.
     */
    public static LikeHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory create(
            LikeHistoryTransformerModule module) {
        return new LikeHistoryTransformerModule_ProvideRefreshUseCaseTransformerFactory(module);
    }


    /**
     * Throws NullPointerException with the message below if the module returns null; the shown
     * module method returns a new set on every call.
     */
    public static Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> proxyProvideRefreshUseCaseTransformer(
            LikeHistoryTransformerModule instance) {
        return Preconditions
                .checkNotNull(
                        instance.provideRefreshUseCaseTransformer(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
