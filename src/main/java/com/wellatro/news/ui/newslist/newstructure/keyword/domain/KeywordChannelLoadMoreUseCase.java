package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;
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
 * The load-more use case of KeywordChannel. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class KeywordChannelLoadMoreUseCase extends LoadMoreUseCase<Card, KeywordRequest, KeywordResponse> {

    @Inject
    public KeywordChannelLoadMoreUseCase(KeywordChannelRepository repository,
                                         @IO Scheduler threadScheduler,
                                         @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@LoadMoreUseCaseTransformers Set<ObservableTransformer<KeywordResponse, KeywordResponse>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
