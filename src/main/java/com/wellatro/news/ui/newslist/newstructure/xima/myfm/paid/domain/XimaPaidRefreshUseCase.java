package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.data.XimaPaidRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The refresh use case of XimaPaid. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class XimaPaidRefreshUseCase extends RefreshUseCase<XiMaPaidBean, XimaPaidRequest, XimaPaidResponse> {

    @Inject
    public XimaPaidRefreshUseCase(XimaPaidRepository repository,
                                  @IO Scheduler threadScheduler,
                                  @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
