package com.wellatro.news.ui.newslist.newstructure.pushnews.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.LoadMoreUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * The load-more use case of PushNewsList. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class PushNewsListLoadMoreUseCase extends LoadMoreUseCase<Card, PushNewsListRequest, PushNewsListResponse> {

    @Inject
    public PushNewsListLoadMoreUseCase(PushNewsListRepository repository,
                                       @IO Scheduler threadScheduler,
                                       @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@LoadMoreUseCaseTransformers Set<ObservableTransformer<PushNewsListResponse, PushNewsListResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
