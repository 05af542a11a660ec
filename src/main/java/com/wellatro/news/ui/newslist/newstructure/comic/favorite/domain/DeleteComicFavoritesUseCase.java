/*
 * Turns a DeleteComicFavoritesRequest into the repository's delete call and returns its
 * DislikeNewsBean stream. The two schedulers go to the UseCase base. ComicFavoriteModule passes
 * the IO scheduler first and the UI scheduler second.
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
public class DeleteComicFavoritesUseCase extends UseCase<DeleteComicFavoritesRequest, DislikeNewsBean> {
    public ComicFavoriteRepository repository;

    @Inject
    public DeleteComicFavoritesUseCase(ComicFavoriteRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<DislikeNewsBean> buildUserCaseObservable(DeleteComicFavoritesRequest params) {
        // The whole request, including a possibly empty list, is passed straight to the
        // repository.
        return repository.deleteComicFavorite(params);
    }
}
