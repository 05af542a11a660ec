package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.data.XimaHistoryRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The load-more use case of the listening history. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class XimaHistoryLoadMoreUseCase extends LoadMoreUseCase<XiMaHistoryBean, XimaHistoryRequest, XimaHistoryResponse> {

    @Inject
    public XimaHistoryLoadMoreUseCase(XimaHistoryRepository repository,
            @IO Scheduler threadScheduler,
            @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
