/*
 * Use case that deletes locally stored comic reading-history entries: the request is handed
 * straight to the repository, and the base class receives the two schedulers.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.IReadingHistoryRepository;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * 删除本地的漫画ComicReadingHistory
 */
@RefreshScope
public class DeleteAlbumHistoryUseCase extends AutoDisposalUseCase<DeleteAlbumReadingHistoryRequest, Void> {

    public IReadingHistoryRepository repository;

    @Inject
    public DeleteAlbumHistoryUseCase(IReadingHistoryRepository repository,
                                     Scheduler threadScheduler,
                                     Scheduler postThreadScheduler) {
        // Order matters: the first scheduler is the thread scheduler and the second is the
        // post-thread scheduler. The module passes its IO and UI schedulers in that order.
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<Void> buildUserCaseObservable(DeleteAlbumReadingHistoryRequest request) {
        return this.repository.deleteAlbumReadingHistory(request);
    }
}
