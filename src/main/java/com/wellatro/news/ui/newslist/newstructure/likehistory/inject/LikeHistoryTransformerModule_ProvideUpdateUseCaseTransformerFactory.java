/*
 * Supplies the @UpdateUseCaseTransformers set that LikeHistoryUpdateUseCase receives through
 * setTransformers. get() calls provideInstance, which calls proxyProvideUpdateUseCaseTransformer.
 * That method invokes provideUpdateUseCaseTransformer on the module and rejects null. No value is
 * kept here, and the module builds a new two-element LinkedHashSet on each call.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class LikeHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory
        implements
            Factory<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> {
    public final LikeHistoryTransformerModule module;


    public LikeHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory(
            LikeHistoryTransformerModule module) {
        this.module = module;
    }


    @Override
    public Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> get() {
        return provideInstance(module);
    }


    /**
     * Static so callers holding only the module can get the set without a factory instance.
     */
    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> provideInstance(
            LikeHistoryTransformerModule module) {
        return proxyProvideUpdateUseCaseTransformer(module);
    }


    /**
     * Wraps the module without calling it; the set is built later, on get().
     */
    public static LikeHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory create(
            LikeHistoryTransformerModule module) {
        return new LikeHistoryTransformerModule_ProvideUpdateUseCaseTransformerFactory(module);
    }


    /**
     * A null from the module throws NullPointerException with the message below; the shown method
     * returns a new set on every call.
     */
    public static Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> proxyProvideUpdateUseCaseTransformer(
            LikeHistoryTransformerModule instance) {
        return Preconditions
                .checkNotNull(
                        instance.provideUpdateUseCaseTransformer(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
