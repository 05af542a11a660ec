package com.wellatro.news.ui.newslist.newstructure.pushhistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.data.PushHistoryRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.ReadCacheUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * The read-cache use case of PushHistory. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class PushHistoryReadCacheUseCase extends ReadCacheUseCase<Card> {

    @Inject
    public PushHistoryReadCacheUseCase(PushHistoryRepository repository,
                                       @IO Scheduler threadScheduler,
                                       @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }

    @Inject
    @Override
    public void setTransformers(@ReadCacheUseCaseTransformers Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>> observableTransformers) {
        super.setTransformers(observableTransformers);
    }
}
