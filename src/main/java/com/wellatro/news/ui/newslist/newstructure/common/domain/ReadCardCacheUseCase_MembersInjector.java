/*
 * Sets the response-transformer set on a ReadCardCacheUseCase. Only the static
 * injectSetTransformers does this; injectMembers always throws UnsupportedOperationException, so
 * ReadCardCacheUseCase_Factory calls the static method directly.
 */
package com.wellatro.news.ui.newslist.newstructure.common.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ReadCardCacheUseCase_MembersInjector implements MembersInjector<ReadCardCacheUseCase> {
    @Override
    public void injectMembers(ReadCardCacheUseCase instance) {
        throw new UnsupportedOperationException("Cannot inject members into a @Provides method");
    }

    public static void injectSetTransformers(ReadCardCacheUseCase instance, Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
