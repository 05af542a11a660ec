/*
 * Turns the repository's update-favourite call into a use case that yields an UpdateLikeBean. The
 * constructor passes the IO and UI schedulers to AutoDisposalUseCase. buildUserCaseObservable
 * hands the XimaFavoriteRequest to XimaFavoriteRepository.updateFavourite and returns its
 * Observable.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain;

import com.wellatro.apidatasource.api.doc.reponse.UpdateLikeBean;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data.XimaFavoriteRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class XimaUpDateFavoriteUseCase extends AutoDisposalUseCase<XimaFavoriteRequest, UpdateLikeBean> {

    public XimaFavoriteRepository repository;

    @Inject
    public XimaUpDateFavoriteUseCase(XimaFavoriteRepository repository, @IO Scheduler threadScheduler, @UI Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    /**
     * Uses the same request type as the cancel use case; only the repository method called is
     * different.
     */
    @Override
    public Observable<UpdateLikeBean> buildUserCaseObservable(XimaFavoriteRequest params) {
        return repository.updateFavourite(params);
    }
}
