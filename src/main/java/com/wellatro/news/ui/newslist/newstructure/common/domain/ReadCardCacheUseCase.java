package com.wellatro.news.ui.newslist.newstructure.common.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.ReadCacheUseCaseTransformers;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.repository.IReadCacheRepository;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

/**
 * Reads the cached cards of any card repository that keeps a cache.
 */
@RefreshScope
public class ReadCardCacheUseCase extends ReadCacheUseCase<Card> {

    @Inject
    public ReadCardCacheUseCase(IReadCacheRepository<Card> repository,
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
