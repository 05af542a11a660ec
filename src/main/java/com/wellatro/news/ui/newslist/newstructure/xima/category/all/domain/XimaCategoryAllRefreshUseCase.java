package com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.data.XimaCategoryAllRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The refresh use case of XimaCategoryAll. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class XimaCategoryAllRefreshUseCase extends RefreshUseCase<XiMaFMCategoryCard, XimaCategoryAllRequest, XimaCategoryAllResponse> {

    @Inject
    public XimaCategoryAllRefreshUseCase(XimaCategoryAllRepository repository,
                                         @IO Scheduler threadScheduler,
                                         @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
