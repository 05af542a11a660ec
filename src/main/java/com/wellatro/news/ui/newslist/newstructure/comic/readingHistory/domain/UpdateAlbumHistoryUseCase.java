/*
 * Use case that updates a comic reading-history record by forwarding an UpdateAlbumHistoryRequest
 * to the repository, leaving scheduling to the base class.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.IReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.common.inject.ActivityScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@ActivityScope
public class UpdateAlbumHistoryUseCase extends AutoDisposalUseCase<UpdateAlbumHistoryRequest, Void>{

    public IReadingHistoryRepository repository;

    @Inject
    public UpdateAlbumHistoryUseCase(IReadingHistoryRepository repository,
                                     Scheduler threadScheduler,
                                     Scheduler postThreadScheduler) {
        // Schedulers are forwarded in the same thread, then post-thread order as the other
        // reading-history use cases.
        super(threadScheduler, postThreadScheduler);
        this.repository = repository;
    }


    @Override
    public Observable<Void> buildUserCaseObservable(UpdateAlbumHistoryRequest request) {
        // Returns the repository's Observable<Void> as is, with no check on the request here.
        return this.repository.updateReadingHistoryRecord(request);
    }
}
