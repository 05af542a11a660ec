/*
 * Runs a history deletion as a use case by handing the request to MiguHistoryRepository, which
 * forwards it to the data source. The two schedulers go to the base class, which handles where the
 * work runs and where results are delivered.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.data.MiguHistoryRepository;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class MiguDeleteHistoryUseCase extends AutoDisposalUseCase<MiguDeleteHistoryRequest, Void> {

    public MiguHistoryRepository mRepository;

    @Inject
    public MiguDeleteHistoryUseCase(MiguHistoryRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildUserCaseObservable(MiguDeleteHistoryRequest requestValues) {
        // The returned Observable only completes, so subscribers learn of success from onComplete
        // and of failure from onError.
        return mRepository.deleteMiguFavorite(requestValues);
    }
}
