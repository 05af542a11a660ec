/*
 * Applies a set of ReadCacheResponse<Card> transformers to an existing
 * PopularChannelReadCacheUseCase through its setter. injectMembers reads the set from the stored
 * provider and routes it to the static injectSetTransformers, the same helper the factory calls
 * right after construction.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class PopularChannelReadCacheUseCase_MembersInjector
        implements MembersInjector<PopularChannelReadCacheUseCase> {
    private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
            observableTransformersProvider;

    public PopularChannelReadCacheUseCase_MembersInjector(
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    observableTransformersProvider) {
        this.observableTransformersProvider = observableTransformersProvider;
    }

    /**
     * Wraps the provider without reading it; the read happens in injectMembers.
     */
    public static MembersInjector<PopularChannelReadCacheUseCase> create(
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    observableTransformersProvider) {
        return new PopularChannelReadCacheUseCase_MembersInjector(observableTransformersProvider);
    }

    @Override
    public void injectMembers(PopularChannelReadCacheUseCase instance) {
        // Each call queries the provider anew, so repeated injection on one instance repeats
        // setTransformers.
        injectSetTransformers(instance, observableTransformersProvider.get());
    }

    public static void injectSetTransformers(
            PopularChannelReadCacheUseCase instance,
            Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>
                    observableTransformers) {
        // The set is forwarded unchanged to the use case's setter.
        instance.setTransformers(observableTransformers);
    }
}
