package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The refresh use case of XimaFavorite. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class XimaFavoriteRefreshUseCase extends RefreshUseCase<XiMaFavoriteBean, XimaFavoriteRequest, XimaFavoriteResponse> {

    @Inject
    public XimaFavoriteRefreshUseCase(XimaFavoriteRepository repository,
                                      @IO Scheduler threadScheduler,
                                      @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
