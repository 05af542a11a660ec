package com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.data.XimaCategoryListRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The load-more use case of XimaCategoryList. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class XimaCategoryListLoadMoreUseCase extends LoadMoreUseCase<AlbumBean, XimaCategoryListRequest, XimaCategoryListResponse> {

    @Inject
    public XimaCategoryListLoadMoreUseCase(XimaCategoryListRepository repository,
                                           @IO Scheduler threadScheduler,
                                           @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
