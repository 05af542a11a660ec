package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.data.XimaRankRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The refresh use case of XimaRank. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class XimaRankRefreshUseCase extends RefreshUseCase<AlbumBean, XimaRankRequest, XimaRankResponse> {

    @Inject
    public XimaRankRefreshUseCase(XimaRankRepository repository,
                                  @IO Scheduler threadScheduler,
                                  @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
