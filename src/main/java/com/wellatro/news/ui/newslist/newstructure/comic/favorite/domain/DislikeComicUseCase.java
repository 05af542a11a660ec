/*
 * Wraps the repository's dislikeComic call as a UseCase producing a DislikeNewsBean stream, the
 * same result type the delete-favorites use case yields.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class DislikeComicUseCase extends UseCase<DislikeComicRequest, DislikeNewsBean> {
    public final ComicFavoriteRepository repository;

    /**
     * The two schedulers are handed to the UseCase base in the order thread, then post-thread.
     */
    @Inject
    public DislikeComicUseCase(ComicFavoriteRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }


    @Override
    public Observable<DislikeNewsBean> buildUserCaseObservable(DislikeComicRequest params) {
        // No check on docId happens here; a null id reaches the repository as is.
        return repository.dislikeComic(params);
    }
}
