/*
 * Wraps the repository's likeComic call as a UseCase that emits a LikeDocBean, mirroring the
 * dislike use case but with a different result type.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain;

import com.wellatro.apidatasource.api.doc.reponse.LikeDocBean;
import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class LikeComicUseCase extends UseCase<LikeComicRequest, LikeDocBean> {
    public final ComicFavoriteRepository repository;

    /**
     * Built by injection; the thread and post-thread schedulers go straight to the UseCase base.
     */
    @Inject
    public LikeComicUseCase(ComicFavoriteRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<LikeDocBean> buildUserCaseObservable(LikeComicRequest params) {
        return repository.likeComic(params);
    }
}
