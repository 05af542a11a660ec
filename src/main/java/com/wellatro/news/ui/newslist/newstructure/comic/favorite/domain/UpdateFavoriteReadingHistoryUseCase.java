/*
 * Wraps the repository's updateReadingHistory call as a UseCase that emits an
 * UpdateFavoriteReadingHistoryResponse. ComicFavoriteModule builds it with the IO scheduler as
 * thread scheduler and the UI scheduler as post-thread scheduler.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain;

import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.data.ComicFavoriteRepository;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class UpdateFavoriteReadingHistoryUseCase extends UseCase<UpdateFavoriteReadingHistoryRequest, UpdateFavoriteReadingHistoryResponse> {

    public final ComicFavoriteRepository repository;

    @Inject
    public UpdateFavoriteReadingHistoryUseCase(ComicFavoriteRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<UpdateFavoriteReadingHistoryResponse> buildUserCaseObservable(UpdateFavoriteReadingHistoryRequest params) {
        // The request's docId and comicChapter are not checked here; the repository receives them
        // as given.
        return repository.updateReadingHistory(params);
    }
}
