/*
 * Update use case for the like-history list that takes all of its behaviour from
 * FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository and adds only injection metadata.
 * It is built with the like-history repository, an @IO scheduler and a @UI scheduler, and it
 * receives the @UpdateUseCaseTransformers set through method injection. Because it is
 * @RefreshScope, one instance is shared within a component of that scope.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;
import com.wellatro.thor.domain.bean.UpdateResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class LikeHistoryUpdateUseCase extends FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository {
    /**
     * The qualifiers pick which Scheduler binding fills each argument; the two arguments share a
     * type and are told apart only by these annotations.
     */
    @Inject
    public LikeHistoryUpdateUseCase(LikeHistoryRepository repository,
                                    @IO Scheduler threadScheduler,
                                    @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Override
    @Inject
    public void setTransformers(@UpdateUseCaseTransformers Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
