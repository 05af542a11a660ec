package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

/**
 * Sets the refresh transformer set on an instance that is already constructed. It must run after
 * the constructor, never before.
 */
public final class LikeHistoryRefreshUseCase_MembersInjector
        implements MembersInjector<LikeHistoryRefreshUseCase> {
    public static void injectSetTransformers(
            LikeHistoryRefreshUseCase instance,
            Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>
                    observableTransformers) {
        instance.setTransformers(observableTransformers);
    }
}
