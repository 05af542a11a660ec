/*
 * Binds the shared load-more use case to LikeHistoryRepository, passing the @IO scheduler as
 * threadScheduler and the @UI scheduler as postThreadScheduler. The load-more logic itself is in
 * LoadMoreUseCase.
 */
package com.wellatro.news.ui.newslist.newstructure.likehistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.likehistory.data.LikeHistoryRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class LikeHistoryLoadMoreUseCase extends LoadMoreUseCase<Card, RefreshRequest, RefreshResponse<Card>> {

    @Inject
    public LikeHistoryLoadMoreUseCase(LikeHistoryRepository likeHistoryRepo
            , @IO Scheduler threadScheduler
            , @UI Scheduler postThreadScheduler) {
        super(likeHistoryRepo, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@LoadMoreUseCaseTransformers Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
