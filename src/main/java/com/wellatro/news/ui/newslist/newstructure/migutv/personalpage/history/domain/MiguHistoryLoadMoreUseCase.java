package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The load-more use case of MiguHistory. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class MiguHistoryLoadMoreUseCase extends LoadMoreUseCase<Card, MiguHistoryRequest, MiguHistoryResponse> {

    @Inject
    public MiguHistoryLoadMoreUseCase(MiguHistoryRepository repository,
                                      @IO Scheduler threadScheduler,
                                      @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
