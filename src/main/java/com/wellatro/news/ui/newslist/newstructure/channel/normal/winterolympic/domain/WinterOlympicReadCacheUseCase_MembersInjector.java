/*
 * Sets the ReadCacheResponse<Card> transformer set on an existing WinterOlympicReadCacheUseCase.
 * injectMembers takes the set from its provider. The static injectSetTransformers, which the
 * factory also uses, makes the single setTransformers call that both paths rely on.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class WinterOlympicReadCacheUseCase_MembersInjector implements MembersInjector<WinterOlympicReadCacheUseCase> {
    /**
     * Kept as a provider rather than a set, so the set is fetched at injection time, not when this
     * injector is created.
     */
    private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

    public WinterOlympicReadCacheUseCase_MembersInjector(
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    observableTransformersProvider) {
        this.observableTransformersProvider = observableTransformersProvider;
    }

    public static MembersInjector<WinterOlympicReadCacheUseCase> create(
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    observableTransformersProvider) {
        return new WinterOlympicReadCacheUseCase_MembersInjector(observableTransformersProvider);
    }

    @Override
    public void injectMembers(WinterOlympicReadCacheUseCase instance) {
        // Fetches the set anew on every call before applying it.
        injectSetTransformers(instance, observableTransformersProvider.get());
    }

    /**
     * Performs no check on the set; it goes as given to setTransformers.
     */
    public static void injectSetTransformers(
            WinterOlympicReadCacheUseCase instance,
            Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
