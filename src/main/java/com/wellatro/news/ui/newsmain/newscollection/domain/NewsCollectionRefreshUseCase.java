package com.wellatro.news.ui.newsmain.newscollection.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * The refresh use case of a news collection. It loads on the IO scheduler and posts results on the UI
 * scheduler.
 */
@RefreshScope
public class NewsCollectionRefreshUseCase extends RefreshUseCase<Card, NewsCollectionRequest, NewsCollectionResponse> {

    @Inject
    public NewsCollectionRefreshUseCase(NewsCollectionRepository repository,
                  @IO Scheduler threadScheduler,
                  @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@RefreshUseCaseTransformers Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
