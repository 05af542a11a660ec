/*
 * Runs favorite deletion as a use case: the base UseCase receives the work and result schedulers,
 * and buildUserCaseObservable supplies the repository's delete stream, which completes without
 * emitting when the request holds no ids.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data.MiguFavoriteRepository;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class MiguDeleteFavoriteUseCase extends UseCase<MiguDeleteFavoriteRequest, DislikeNewsBean> {
    public MiguFavoriteRepository mRepository;

    @Inject
    public MiguDeleteFavoriteUseCase(MiguFavoriteRepository repository,
                                          Scheduler threadScheduler,
                                          Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        mRepository = repository;
    }

    @Override
    public Observable<DislikeNewsBean> buildUserCaseObservable(MiguDeleteFavoriteRequest comicRequest) {
        return mRepository.deleteComicFavorite(comicRequest);
    }
}
