package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data.MiguFavoriteRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The load-more use case of MiguFavorite. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class MiguFavoriteLoadMoreUseCase extends LoadMoreUseCase<Card, MiguFavoriteRequest, MiguFavoriteResponse> {

    @Inject
    public MiguFavoriteLoadMoreUseCase(MiguFavoriteRepository repository,
                                       @IO Scheduler threadScheduler,
                                       @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
