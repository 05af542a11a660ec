/*
 * Use case that loads further pages of Card items through the news collection repository, built on
 * the library's LoadMoreUseCase. The component supplies the repository and the IO and UI
 * schedulers first, then a separately qualified set of response transformers.
 */
package com.wellatro.news.ui.newsmain.InsightCollection.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.newscollection.data.NewsCollectionRepository;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionRequest;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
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
 * Scoped: the component wraps this class's factory in a caching provider, so it holds one instance
 * for the component's lifetime.
 */
@RefreshScope
public class InsightCollectionLoadMoreUseCase extends LoadMoreUseCase<Card, NewsCollectionRequest, NewsCollectionResponse> {
    @Inject
    public InsightCollectionLoadMoreUseCase(NewsCollectionRepository repository,
                                            @IO Scheduler threadScheduler,
                                            @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    /**
     * Runs after the constructor. The LoadMoreUseCaseTransformers qualifier selects the load-more
     * transformer set, which is a different binding from the set the refresh use case receives.
     */
    @Override
    @Inject
    public void setTransformers(@LoadMoreUseCaseTransformers Set<ObservableTransformer<NewsCollectionResponse, NewsCollectionResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
