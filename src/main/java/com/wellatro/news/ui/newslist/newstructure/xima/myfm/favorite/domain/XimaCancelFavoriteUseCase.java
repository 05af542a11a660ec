/*
 * Wraps the repository's cancel-favourite call as a use case that yields a DislikeNewsBean. The IO
 * and UI schedulers go to AutoDisposalUseCase, and buildUserCaseObservable passes the request to
 * XimaFavoriteRepository.cancelFavourite and returns its Observable.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class XimaCancelFavoriteUseCase extends AutoDisposalUseCase<XimaFavoriteRequest, DislikeNewsBean> {

    public XimaFavoriteRepository repository;

    @Inject
    public XimaCancelFavoriteUseCase(XimaFavoriteRepository repository, @IO Scheduler threadScheduler, @UI Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    /**
     * The request goes to the repository as is; no field of it is read or checked here.
     */
    @Override
    public Observable<DislikeNewsBean> buildUserCaseObservable(XimaFavoriteRequest params) {
        return repository.cancelFavourite(params);
    }
}
