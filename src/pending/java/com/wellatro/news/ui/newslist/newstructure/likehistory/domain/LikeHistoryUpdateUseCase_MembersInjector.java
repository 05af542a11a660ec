package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * Sets the update transformer set on an instance that is already constructed. It must run after
 * the constructor, never before.
 */
public final class LikeHistoryUpdateUseCase_MembersInjector
        implements MembersInjector<LikeHistoryUpdateUseCase> {
    public static void injectSetTransformers(
            LikeHistoryUpdateUseCase instance,
            Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
