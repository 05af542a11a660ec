package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data.XimaHistoryRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The refresh use case of the listening history. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class XimaHistoryRefreshUseCase extends RefreshUseCase<XiMaHistoryBean, XimaHistoryRequest, XimaHistoryResponse> {

    @Inject
    public XimaHistoryRefreshUseCase(XimaHistoryRepository repository,
            @IO Scheduler threadScheduler,
            @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
