/*
 * Delegates a friend feed timeline count lookup to an IActivitiesUpdateCount source given at
 * construction, turning an OtherActivitiesRequest into an observable OtherActivitiesResponse.
 * ProfileTaskProvider builds it with an OthersProfileFeedRepository and the IO and main-thread
 * schedulers.
 */
package com.wellatro.news.profile.domain.interactor;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;
import com.wellatro.news.profile.domain.repository.IActivitiesUpdateCount;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetFriendFeedTimeLineCountTask extends AutoDisposalUseCase<OtherActivitiesRequest, OtherActivitiesResponse> {

    /**
     * Supplied through the constructor, so any IActivitiesUpdateCount implementation can be used.
     */
    public final IActivitiesUpdateCount dataSource;

    public GetFriendFeedTimeLineCountTask(IActivitiesUpdateCount dataSource,
                                          Scheduler threadScheduler,
                                          Scheduler postExecutionThread) {
        super(threadScheduler, postExecutionThread);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<OtherActivitiesResponse> buildUserCaseObservable(OtherActivitiesRequest request) {
        // The request is forwarded untouched; this task does no mapping or filtering of its own.
        return dataSource.getActivitiesUpdateCount(request);
    }

}
