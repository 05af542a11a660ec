package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.GetListUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The get-list use case of MiguHistory. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class MiguHistoryGetListUseCase extends GetListUseCase<Card, MiguHistoryRequest, MiguHistoryResponse> {

    @Inject
    public MiguHistoryGetListUseCase(MiguHistoryRepository repository,
                                     @IO Scheduler threadScheduler,
                                     @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
