package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The refresh use case of MiguHistory. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class MiguHistoryRefreshUseCase extends RefreshUseCase<Card, MiguHistoryRequest, MiguHistoryResponse> {

    @Inject
    public MiguHistoryRefreshUseCase(MiguHistoryRepository repository,
                                     @IO Scheduler threadScheduler,
                                     @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
